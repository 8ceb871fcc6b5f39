/*
 * Only the first resume schedules onSplashStop, on the main looper after 1000 ms; the started flag
 * blocks later ones.
 */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the channel SDK's splash: a plain view in the subclass's colour, stopped once, a
 * moment after the first resume.
 */
public abstract class QuickSdkSplashActivity extends Activity
{
    private boolean started = false;

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        Log.i("QuickSdk", "splash shown");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (!started)
        {
            started = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    Log.i("QuickSdk", "splash stopped");
                    onSplashStop();
                }
            }, 1000);
        }
    }
}
