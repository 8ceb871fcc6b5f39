/*
 * Application subclass whose onCreate only runs the SDK base class's startup.
 */
package com.zenravia.mhxyxy.tt1;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication
{
    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}
