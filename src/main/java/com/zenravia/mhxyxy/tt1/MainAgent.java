/*
 * Connects the channel SDK to the game's Accessor interface. onCreate registers the result
 * notifiers before initializing the SDK. Each notifier turns SDK outcomes into Singleton()
 * callbacks: "0" for success, "1" for failure, or LoginData for a login. Before Pay or role
 * reporting, the game must pass a UserInfo through OnUserInfoGet and report a behaviour event,
 * because getRoleInfo reads both userInfo and userbehavior. Activity lifecycle events are
 * forwarded to the SDK after the base class handles them.
 */
package com.zenravia.mhxyxy.tt1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.LoginData;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.utility.Debugger;
import com.pellalix.utility.Helper;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class MainAgent extends Accessor {

    /**
     * Set by the switch-account notifier and cleared by the next Login, which then reports
     * switchUser directly.
     */
    private boolean switchAccount = false;
    /**
     * Game-side role and currency data read by getRoleInfo and getOrderInfo. It is null until
     * OnUserInfoGet runs.
     */
    private com.pellalix.channelagent.UserInfo userInfo;
    public String productName;
    /**
     * PRO_CODE and PRO_ID are passed to Sdk.init unchanged in onCreate.
     */
    String PRO_CODE = "YOUR_PRODUCT_CODE";
    String PRO_ID = "YOUR_PRODUCT_ID";
    private UserInfo switchUser;
    /**
     * Name of the last event given to OnBehaviourTrigger. getRoleInfo uses it to decide whether to
     * stamp a fresh creation time.
     */
    private String userbehavior;
    /**
     * 默认初始化
     */
    @Override
    public void Init() {
    }

    /**
     * OnCreate回调
     *
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 调用此方法，设置横屏
        QuickSDK.getInstance().setIsLandScape(true);

        // Notifiers are set before init so they are in place when the SDK reports the init result.
        initQkNotifiers();
        Sdk.getInstance().init(MainActivity.Get(),PRO_CODE,PRO_ID);
        Sdk.getInstance().onCreate(MainActivity.Get());
    }

    private void initQkNotifiers()
    {
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier()
                {
                    @Override
                    public void onSuccess()
                    {
                        // InitCallBack gets "0" on success and "1" on failure. The SDK's failure
                        // code and message are not passed on.
                        Singleton().InitCallBack("0");
                    }
                    @Override
                    public void onFailed(String s, String s1)
                    {
                        Singleton().InitCallBack("1");
                    }
                })
                .setLoginNotifier(new LoginNotifier()
                {
                    @Override
                    public void onSuccess(UserInfo userInfo)
                    {
                        // A successful SDK login becomes a LoginData callback through gameLogin.
                        gameLogin(userInfo);
                    }

                    @Override
                    public void onFailed(String s, String s1)
                    {
                        // Failure and cancel both report "1", so the game cannot tell them apart.
                        Singleton().LoginCallBack("1");
                    }

                    @Override
                    public void onCancel()
                    {
                        Singleton().LoginCallBack("1");
                    }
                })
                .setLogoutNotifier(new LogoutNotifier()
                {
                    @Override
                    public void onSuccess()
                    {
                        Singleton().LogoutCallBack("0");
                    }

                    @Override
                    public void onFailed(String s, String s1)
                    {
                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier()
                {
                    @Override
                    public void onSuccess(UserInfo userInfo)
                    {
                        // The new user is not reported as a login here. The game is told to log
                        // out, and its following Login call picks up switchUser.
                        switchUser=userInfo;
                        switchAccount=true;
                        if (log) {
                            cLogd("账号切换：" + userInfo + "," + userInfo.getUID());
                        }
                        //注销
                        Singleton().LogoutCallBack("0");

                    }

                    @Override
                    public void onFailed(String s, String s1) {
                    }

                    @Override
                    public void onCancel()
                    {
                    }
                })
                .setPayNotifier(new PayNotifier()
                {
                    @Override
                    public void onFailed(String s, String s1, String s2)
                    {
                    }

                    @Override
                    public void onSuccess(String s, String s1, String s2)
                    {
                    }

                    @Override
                    public void onCancel(String s)
                    {
                    }
                })
                .setExitNotifier(new ExitNotifier()
                {
                    @Override
                    public void onSuccess()
                    {
                        // Runs once the SDK's own exit flow reports success, and closes the
                        // application.
                        Helper.ExitApplicationi();
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                    }
                });
    }

    /**
     * 渠道SDK登录
     */
    @Override
    public void Login() {
        cLogd("开始登陆...");
        // After an account switch, the stored user goes straight to gameLogin and the SDK login UI
        // is skipped. The flag is cleared first, so only one Login call uses it.
        if (switchAccount)
        {
            switchAccount=false;
            gameLogin(switchUser);
        }else
        {
            // The SDK login is posted to the UI thread. Its result comes back through the login
            // notifier, not through this method.
            MainActivity.Get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().login(MainActivity.Get());
                }
            });
        }
    }

    /**
     * 渠道SDK注销
     */
    @Override
    public void Logout() {
        User.getInstance().logout(MainActivity.Get());
    }

    /**
     * 渠道SDK用户信息获得时，调用此接口上报
     */
    @Override
    public void OnUserInfoGet(com.pellalix.channelagent.UserInfo userInfo) {
        // The stored reference is read later by Pay and by role reporting.
        this.userInfo=userInfo;
    }

    /**
     * 发起支付请求
     */
    @Override
    public void Pay(PayRequest mPayRequest) {
        // Both the role info and the order need userInfo, and getRoleInfo also reads userbehavior.
        // The outcome comes back through the pay notifier, whose callbacks do nothing.
        GameRoleInfo gameRoleInfo =getRoleInfo();
        OrderInfo orderInfo =getOrderInfo(mPayRequest);
        Payment.getInstance().pay(MainActivity.Get(), orderInfo, gameRoleInfo);
    }
    private OrderInfo getOrderInfo(PayRequest mPayRequest)
    {
        String orderId = mPayRequest.GetOrderId();
        int productCount=mPayRequest.GetCurrencyAmount();
        int money = mPayRequest.GetMoneyAmount();
        // The goods ID is a fixed prefix followed by the money amount. For example, 60 appends
        // "60".
        String productid = "com.zalrelor.qianxingjiBT"
                + mPayRequest.GetMoneyAmount();
        int balance = userInfo.GetDiamond();
        // The goods name depends only on the money amount: 28 and 60 get the two card names, and
        // every other amount gets 元宝.
        if (money == 28)
        {
            productName = "月卡";
        }
        else if (money == 60)
        {
            productName = "至尊卡";
        }
        else
        {
            productName = "元宝";
        }

        OrderInfo orderInfo=new OrderInfo();
        orderInfo.setCpOrderID(orderId);
        orderInfo.setGoodsName(productName);
        // Count is always 1 whatever productCount says, and productCount is only logged. The order
        // ID is sent both as the CP order ID and as the extras parameter.
        orderInfo.setCount(1);
        orderInfo.setAmount(money);
        orderInfo.setGoodsID(productid);
        orderInfo.setExtrasParams(orderId);
        orderInfo.setGoodsDesc(productName);
        cLogd("支付信息:\n"+
                "orderId:"+orderId+"\n"+
                "productName:"+productName+"\n"+
                "productCount:"+productCount+"\n"+
                "money:"+money+"\n"+
                "balance:"+balance+"\n"+
                "productId:"+productid+"\n"+
                "ext:"+orderId+"\n");
        return orderInfo;
    }
    /**
     * Maps a payment amount to a tier index string. For example, 98 gives "6", and any amount not
     * listed, including 0, gives "16".
     */
    private String payInt(int n) {
        int result = 0;
        switch (n) {
            case 6:
                result = 1;
                break;

            case 25:
                result = 2;
                break;

            case 30:
                result = 3;
                break;

            case 50:
                result = 4;
                break;

            case 60:
                result = 5;
                break;

            case 98:
                result = 6;
                break;

            case 108:
                result = 7;
                break;

            case 198:
                result = 8;
                break;

            case 328:
                result = 9;
                break;

            case 488:
                result = 10;
                break;

            case 648:
                result = 11;
                break;

            case 1000:
                result = 12;
                break;

            case 2000:
                result = 13;
                break;

            case 5000:
                result = 14;
                break;

            case 10000:
                result = 15;
                break;

            default:
                result = 16;
                break;
        }
        return String.valueOf(result);
    }
    /**
     * userInfoSendEventName 接口调用事件的名字
     */
    @Override
    public void OnBehaviourTrigger( String userInfoSendEventName)
    {
        userbehavior=userInfoSendEventName;
        // Only these three event names reach the SDK, with true marking a newly created role. Any
        // other name is stored in userbehavior but not sent.
        switch (userInfoSendEventName) {
            case "CreateRole":
                User.getInstance().setGameRoleInfo(MainActivity.Get(),getRoleInfo(), true);
                break;
            case "LevelUp":
                User.getInstance().setGameRoleInfo(MainActivity.Get(), getRoleInfo(), false);
                break;
            case "RoleLogin":
                User.getInstance().setGameRoleInfo(MainActivity.Get(), getRoleInfo(), false);
                break;
        }
    }
    private GameRoleInfo getRoleInfo()
    {
        GameRoleInfo gameRoleInfo=new GameRoleInfo();
        // Every field is read from the stored userInfo, so its values are as of the last
        // OnUserInfoGet call.
        int currentServerId = userInfo.GetZoneId();
        String currentServerName = userInfo.GetZoneName();
        String currentRoleName = userInfo.GetRoleName();
        int currentRoleId = userInfo.GetRoleId();
        int currentGold = userInfo.GetDiamond();
        int currentVIP = userInfo.GetVip();
        int currentRoleLevel = userInfo.GeteRoleLevel();
        String currentPartyName = userInfo.GetPartyName();
        String roleCreateTime;
        // The creation time is the current time in seconds for a CreateRole event, and the
        // game-supplied value otherwise.
        if (userbehavior.equals("CreateRole"))
        {
            String s=String.valueOf(System.currentTimeMillis());
            // The first 10 digits of a 13-digit millisecond count are the seconds. For example,
            // 1234567890123 gives 1234567890.
            roleCreateTime=s.substring(0, 10);
            gameRoleInfo.setRoleCreateTime(roleCreateTime);
            cLogd("当前roleCreateTime:"+roleCreateTime);
        }else
        {
            roleCreateTime=userInfo.GetRoleCreateTime();
            gameRoleInfo.setRoleCreateTime(roleCreateTime);
        }
        // The SDK takes these values as strings, so numeric fields are converted with
        // String.valueOf.
        gameRoleInfo.setServerID(String.valueOf(currentServerId));
        gameRoleInfo.setServerName(currentServerName);
        gameRoleInfo.setGameRoleName(currentRoleName);
        gameRoleInfo.setGameRoleID(String.valueOf(currentRoleId));
        gameRoleInfo.setGameBalance(String.valueOf(currentGold));
        gameRoleInfo.setVipLevel(String.valueOf(currentVIP));
        gameRoleInfo.setGameUserLevel(String.valueOf(currentRoleLevel));
        gameRoleInfo.setPartyName(currentPartyName);
        cLogd("角色信息:\n"+
                "serverId:"+currentServerId+"\n"+
                "serverName:"+currentServerName+"\n"+
                "roleName:"+currentRoleName+"\n"+
                "roleId:"+currentRoleId+"\n"+
                "roleLevel:"+currentRoleLevel+"\n"+
                "vipLevel:"+currentVIP+"\n"+
                "patryName:"+currentPartyName+"\n"+
                "roleCreateTime1:"+userInfo.GetRoleCreateTime()+"\n"+
                "System.currentTimeMillis:"+System.currentTimeMillis()+"\n");
        return gameRoleInfo;
    }

    // 是否日志强制显示逻辑
    private static boolean log = true;

    /**
     * Log的输出方法
     */
    static void cLogd(String str) {
        // The static log flag starts as true, so every cLogd message goes to Debugger unless the
        // flag is changed.
        if(log)
        {
            Debugger.LogD(str);
        }
    }

    /**
     * 获得渠道 ID
     */
    @Override
    public String AgentId() {
        // The channel identifier is a fixed string.
        return "qz1";
    }

    /**
     * 指示当前渠道SDK是否有SDK更新需求
     */
    @Override
    public boolean SDKHasUpdateVoid() {
        return false;
    }

    /**
     * 渠道SDK以请求方式开始静默充值
     */
    @Override
    public void Charge(String productId, String orderId, int chargedCents) {
    }

    private void gameLogin(UserInfo userInfo)
    {
        // Builds the login payload from the SDK user: UID, token, the current time in
        // milliseconds, and the channel type as a dynamic parameter.
        LoginData info = new LoginData();
        info.SetAccountId(userInfo.getUID());
        info.SetToken(userInfo.getToken());
        info.SetTimeStamp(String.valueOf(System.currentTimeMillis()));
        info.AddDynamicParams(String.valueOf(Extend.getInstance().getChannelType()));
        Singleton().LoginCallBack(info);
    }
    @Override
    protected boolean onExitPressed()
    {
        // 渠道提供退出框时直接调用SDK退出，否则弹出游戏自己的退出框
        boolean shown = QuickSDK.getInstance().isShowExitDialog();
        // When the SDK provides its own exit dialog, exit is requested directly. Otherwise the
        // game shows a confirm dialog whose positive button requests the same SDK exit, and the
        // exit notifier then closes the app.
        if (shown)
        {
            Sdk.getInstance().exit(MainActivity.Get());
        }
        else
        {
            new AlertDialog.Builder(MainActivity.Get())
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            //SDK退出
                            Sdk.getInstance().exit(MainActivity.Get());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Cancelling only closes the dialog, and the game keeps running.
                            dialog.cancel();
                        }
                    }).show();
        }
        // The base class result is returned whichever dialog path was taken.
        return super.onExitPressed();
    }
    /**
     * Each lifecycle override calls the base class first, then forwards the same event to the SDK
     * with the main activity.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        Sdk.getInstance().onStart(MainActivity.Get());
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
        Sdk.getInstance().onRestart(MainActivity.Get());

    }

    @Override
    public void onPause()
    {
        super.onPause();
        Sdk.getInstance().onPause(MainActivity.Get());

    }

    @Override
    public void onResume()
    {
        super.onResume();
        Sdk.getInstance().onResume(MainActivity.Get());

    }
    @Override
    public void onStop()
    {
        super.onStop();
        Sdk.getInstance().onStop(MainActivity.Get());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(MainActivity.Get());
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // onNewIntent is forwarded with only the intent, while the other lifecycle calls also pass
        // the activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the SDK handle the results of activities it started.
        Sdk.getInstance().onActivityResult(MainActivity.Get(), requestCode, resultCode, data);
    }

}
