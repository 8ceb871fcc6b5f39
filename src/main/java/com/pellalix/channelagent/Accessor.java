package com.pellalix.channelagent;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The channel agent as the game sees it: the game calls it through Singleton(), and its results
 * go back to the game as Unity messages.
 */
public abstract class Accessor
{
    /** The game object that receives the callbacks. */
    private static final String GAME_OBJECT = "ChannelAgent";
    private static Accessor singleton;

    protected Accessor()
    {
        singleton = this;
    }

    /** The agent that MainActivity created. */
    public static Accessor Singleton()
    {
        return singleton;
    }

    public abstract void Init();

    public abstract void Login();

    public abstract void Logout();

    public abstract void OnUserInfoGet(UserInfo userInfo);

    public abstract void Pay(PayRequest payRequest);

    public abstract void OnBehaviourTrigger(String eventName);

    public abstract String AgentId();

    public abstract boolean SDKHasUpdateVoid();

    public abstract void Charge(String productId, String orderId, int chargedCents);

    public void InitCallBack(String result)
    {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "InitCallBack", result);
    }

    public void LoginCallBack(LoginData data)
    {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "LoginCallBack", data.toString());
    }

    /** A failed or cancelled sign-in; a signed-in account comes as LoginData. */
    public void LoginCallBack(String result)
    {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "LoginCallBack", result);
    }

    public void LogoutCallBack(String result)
    {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "LogoutCallBack", result);
    }

    /** The back key: true when the agent took it. */
    public boolean ExitPressed()
    {
        return onExitPressed();
    }

    protected boolean onExitPressed()
    {
        return true;
    }

    public void onCreate(Bundle savedInstanceState)
    {
    }

    public void onStart()
    {
    }

    public void onRestart()
    {
    }

    public void onPause()
    {
    }

    public void onResume()
    {
    }

    public void onStop()
    {
    }

    public void onDestroy()
    {
    }

    public void onNewIntent(Intent intent)
    {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }
}
