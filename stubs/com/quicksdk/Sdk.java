/*
 * init and exit answer at once, on the caller's thread, through the notifiers held by QuickSDK, so
 * set those before either call.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

/**
 * Stand-in for the channel SDK's core: init turns the game to landscape when asked to, init and
 * exit report to their notifiers, and each lifecycle call writes one log line.
 */
public class Sdk
{
    private static final String TAG = "QuickSdk";
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance()
    {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey)
    {
        Log.i(TAG, "init " + productCode);
        if (QuickSDK.getInstance().isLandScape())
        {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void onCreate(Activity activity)
    {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity)
    {
        Log.i(TAG, "onStart");
    }

    public void onRestart(Activity activity)
    {
        Log.i(TAG, "onRestart");
    }

    public void onPause(Activity activity)
    {
        Log.i(TAG, "onPause");
    }

    public void onResume(Activity activity)
    {
        Log.i(TAG, "onResume");
    }

    public void onStop(Activity activity)
    {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity)
    {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent)
    {
        Log.i(TAG, "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void exit(Activity activity)
    {
        Log.i(TAG, "exit");
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }
}
