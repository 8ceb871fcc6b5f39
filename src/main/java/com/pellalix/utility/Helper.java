package com.pellalix.utility;

import android.os.Process;

import com.pellalix.MainActivity;

public class Helper
{
    /** Ends the app: the activity, then the process. */
    public static void ExitApplicationi()
    {
        MainActivity.Get().finish();
        Process.killProcess(Process.myPid());
    }
}
