/*
 * Writes debug-level messages to Android's log under the fixed tag Game.
 */
package com.pellalix.utility;

import android.util.Log;

public class Debugger
{
    private static final String TAG = "Game";

    public static void LogD(String message)
    {
        Log.d(TAG, message);
    }
}
