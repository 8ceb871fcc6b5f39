/*
 * Static pass-throughs for two Android reads: the telephony device ID, whose deprecation warning
 * is suppressed, and a named Settings.Secure string.
 */
package com;

import android.content.ContentResolver;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The device facts that DeviceTool reads.
 */
public class Stack
{
    @SuppressWarnings("deprecation")
    public static String getDeviceId(TelephonyManager telephonyManager)
    {
        return telephonyManager.getDeviceId();
    }

    public static String secureGetString(ContentResolver resolver, String name)
    {
        return Settings.Secure.getString(resolver, name);
    }
}
