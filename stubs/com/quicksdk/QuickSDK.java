package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/**
 * Stand-in for the channel SDK's settings: it keeps the orientation and the notifiers that the
 * other stand-in classes report to. This channel shows no exit box of its own unless a test sets
 * one.
 */
public class QuickSDK
{
    private static final QuickSDK instance = new QuickSDK();
    private boolean landScape;
    private boolean showExitDialog;
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static QuickSDK getInstance()
    {
        return instance;
    }

    public void setIsLandScape(boolean landScape)
    {
        this.landScape = landScape;
    }

    public boolean isLandScape()
    {
        return landScape;
    }

    public QuickSDK setInitNotifier(InitNotifier notifier)
    {
        initNotifier = notifier;
        return this;
    }

    public QuickSDK setLoginNotifier(LoginNotifier notifier)
    {
        loginNotifier = notifier;
        return this;
    }

    public QuickSDK setLogoutNotifier(LogoutNotifier notifier)
    {
        logoutNotifier = notifier;
        return this;
    }

    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier)
    {
        switchAccountNotifier = notifier;
        return this;
    }

    /** The SDK's own account UI is not rebuilt: a switched account is reported through this. */
    public SwitchAccountNotifier getSwitchAccountNotifier()
    {
        return switchAccountNotifier;
    }

    public QuickSDK setPayNotifier(PayNotifier notifier)
    {
        payNotifier = notifier;
        return this;
    }

    public QuickSDK setExitNotifier(ExitNotifier notifier)
    {
        exitNotifier = notifier;
        return this;
    }

    public boolean isShowExitDialog()
    {
        return showExitDialog;
    }

    public void setShowExitDialog(boolean showExitDialog)
    {
        this.showExitDialog = showExitDialog;
    }
}
