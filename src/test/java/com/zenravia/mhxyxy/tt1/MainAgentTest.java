/*
 * Tests the channel agent that MainActivity creates. Each test starts a MainActivity with the
 * QuickSDK exit box off, then drives Accessor.Singleton() and checks two logs: what reaches the
 * game under the Unity tag and what reaches the SDK under the QuickSdk tag. Sign-in goes through
 * an AlertDialog with a text field that tests fill and click.
 */
package com.zenravia.mhxyxy.tt1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;

import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.UserInfo;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAgentTest
{
    private ActivityController<MainActivity> game;

    @Before
    public void startGame()
    {
        // QuickSDK keeps this flag in a static singleton, so it is reset before each start rather
        // than left from another test.
        QuickSDK.getInstance().setShowExitDialog(false);
        game = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String lastToGame()
    {
        return GameLog.last("Unity");
    }

    private static String lastToSdk()
    {
        return GameLog.last("QuickSdk");
    }

    /** The account in a LoginCallBack message. */
    private static JSONObject loginData(String message) throws Exception
    {
        assertTrue(message, message.startsWith("ChannelAgent.LoginCallBack("));
        // Drops the prefix and the final parenthesis, leaving the JSON object the agent sent.
        return new JSONObject(message.substring("ChannelAgent.LoginCallBack(".length(), message.length() - 1));
    }

    private static void click(AlertDialog dialog, int button)
    {
        dialog.getButton(button).performClick();
        // Idling runs what the click posted to the main looper, such as the dismissal, before any
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog signInShown()
    {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private static void handRole()
    {
        // Zone 3, role 77, balance 500, VIP 2, level 40 and creation time 1600000000 reappear
        // below as serverID, gameRoleID, gameBalance, vipLevel, gameUserLevel and roleCreateTime.
        Accessor.Singleton().OnUserInfoGet(new UserInfo(3, "zone3", "hero", 77, 500, 2, 40, "guild", "1600000000"));
    }

    @Test
    public void initReachesTheGameInLandscape()
    {
        // Sdk.init sets this orientation only when QuickSDK's landscape flag is on, so the agent
        // must turn the flag on before init.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.get().getRequestedOrientation());
        assertTrue(GameLog.messages("Unity").contains("ChannelAgent.InitCallBack(0)"));
    }

    @Test
    public void loginReportsTheSignedInAccount() throws Exception
    {
        Accessor.Singleton().Login();
        AlertDialog signIn = signInShown();
        ((EditText) shadowOf(signIn).getView()).setText("player1");
        // Taken before the click, so the TimeStamp, in milliseconds, must lie between this and the
        // time after the callback.
        long before = System.currentTimeMillis();
        click(signIn, DialogInterface.BUTTON_POSITIVE);

        JSONObject data = loginData(lastToGame());
        assertEquals("player1", data.getString("AccountId"));
        assertFalse(data.getString("Token").isEmpty());
        long timeStamp = Long.parseLong(data.getString("TimeStamp"));
        assertTrue(timeStamp >= before && timeStamp <= System.currentTimeMillis());
        assertEquals(1, data.getJSONArray("DynamicParams").length());
        // DynamicParams has exactly one entry: Extend's channel type as a string.
        assertEquals(String.valueOf(Extend.getInstance().getChannelType()), data.getJSONArray("DynamicParams").get(0));

        Accessor.Singleton().Login();
        click(signInShown(), DialogInterface.BUTTON_NEGATIVE);
        // Cancelling sends LoginCallBack with the plain string 1 instead of account JSON.
        assertEquals("ChannelAgent.LoginCallBack(1)", lastToGame());
    }

    @Test
    public void logoutReachesTheGame()
    {
        Accessor.Singleton().Logout();
        assertEquals("ChannelAgent.LogoutCallBack(0)", lastToGame());
    }

    @Test
    public void switchedAccountIsUsedByExactlyOneLogin() throws Exception
    {
        com.quicksdk.entity.UserInfo switched = new com.quicksdk.entity.UserInfo();
        switched.setUID("player2");
        // The switch is fired straight through the notifier the agent registered; the agent must
        // answer the game with a logout.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(switched);
        assertEquals("ChannelAgent.LogoutCallBack(0)", lastToGame());

        Accessor.Singleton().Login();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("player2", loginData(lastToGame()).getString("AccountId"));

        Accessor.Singleton().Login();
        // The switched account serves one login only; the next Login shows the sign-in dialog
        // again.
        signInShown();
    }

    @Test
    public void roleReportsCarryTheCreationFlagAndTime()
    {
        handRole();
        // Taken before the trigger; the reported create time may equal it or be one second later.
        long seconds = System.currentTimeMillis() / 1000;
        Accessor.Singleton().OnBehaviourTrigger("CreateRole");
        String created = lastToSdk();
        String fields = ", serverID=3, serverName=zone3, gameRoleName=hero, gameRoleID=77, gameBalance=500, "
                + "vipLevel=2, gameUserLevel=40, partyName=guild}";
        // CreateRole reports create=true with the current time instead of the role's own creation
        // time.
        assertTrue(created, created.matches("setGameRoleInfo \\{roleCreateTime=\\d+" + fields + " create=true"));
        long createTime = Long.parseLong(created.replaceAll(".*roleCreateTime=(\\d+).*", "$1"));
        assertTrue(createTime >= seconds && createTime <= seconds + 1);

        for (String event : new String[] {"LevelUp", "RoleLogin"})
        {
            Accessor.Singleton().OnBehaviourTrigger(event);
            // LevelUp and RoleLogin report the stored creation time with create=false.
            assertEquals("setGameRoleInfo {roleCreateTime=1600000000" + fields + " create=false", lastToSdk());
        }

        int reports = GameLog.messages("QuickSdk").size();
        Accessor.Singleton().OnBehaviourTrigger("EnterGame");
        // EnterGame must send nothing to the SDK, so the QuickSdk log size stays the same.
        assertEquals(reports, GameLog.messages("QuickSdk").size());
    }

    @Test
    public void payNamesTheGoodsByAmount()
    {
        handRole();
        Accessor.Singleton().OnBehaviourTrigger("RoleLogin");
        Object[][] orders = {{28, "月卡"}, {60, "至尊卡"}, {30, "元宝"}};
        for (Object[] order : orders)
        {
            // Only the money amount varies: 28, 60 and 30 pick the goods name, the amount and the
            // goods ID suffix, while the currency amount 300 appears nowhere in the expected line.
            Accessor.Singleton().Pay(new PayRequest("order" + order[0], 300, (Integer) order[0]));
            assertTrue(lastToSdk(), lastToSdk().startsWith("pay {cpOrderID=order" + order[0] + ", goodsName=" + order[1]
                    + ", count=1, amount=" + order[0] + ", goodsID=com.zalrelor.qianxingjiBT" + order[0]
                    + ", extrasParams=order" + order[0] + ", goodsDesc=" + order[1] + "} role {roleCreateTime=1600000000, serverID=3"));
        }
    }

    @Test
    public void channelFacts()
    {
        Accessor agent = Accessor.Singleton();
        assertEquals("qz1", agent.AgentId());
        assertFalse(agent.SDKHasUpdateVoid());
        int logged = ShadowLog.getLogs().size();
        agent.Charge("goods", "order", 600);
        // Charge must log nothing under any tag, so the whole log size is compared.
        assertEquals(logged, ShadowLog.getLogs().size());
    }

    @Test
    public void backKeyAsksBeforeExit()
    {
        game.get().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // With the channel exit box off, the agent shows its own dialog; cancelling it must leave
        // the game running.
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(game.get().isFinishing());

        game.get().onBackPressed();
        click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backKeyUsesTheChannelExitBox()
    {
        QuickSDK.getInstance().setShowExitDialog(true);
        game.get().onBackPressed();
        // With the channel exit box on, no dialog of the agent's own may appear and the game must
        // end at once.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(game.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecycleReachesTheSdk()
    {
        game.pause().stop().restart().resume().newIntent(new Intent());
        shadowOf(game.get()).callOnActivityResult(5, -1, null);
        game.pause().stop().destroy();
        // The whole QuickSdk log since start: the application line, init with the product code,
        // then each lifecycle call once, in the order the controller drove them.
        assertEquals(List.of("Application onCreate: " + GameApplication.class.getName(), "init YOUR_PRODUCT_CODE",
                "onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent", "onActivityResult 5 -1", "onPause", "onStop", "onDestroy"), GameLog.messages("QuickSdk"));
    }
}
