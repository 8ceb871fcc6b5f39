package com.quicksdk;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the channel SDK's Application: it only logs that the app started.
 */
public class QuickSdkApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.i("QuickSdk", "Application onCreate: " + getClass().getName());
    }
}
