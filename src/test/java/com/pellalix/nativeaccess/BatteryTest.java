/*
 * Checks that DeviceTool's battery level follows ACTION_BATTERY_CHANGED broadcasts sent through a
 * running MainActivity.
 */
package com.pellalix.nativeaccess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pellalix.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Alone in its class: DeviceTool registers its receiver once, through the first MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTest
{
    @Test
    public void batteryLevelFollowsTheBroadcasts()
    {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        DeviceTool.getBatteryLevel();
        game.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        // Broadcasts are delivered on the main looper, so it is idled before the level is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Level 45 on a scale of 50 is expected as 45 * 100 / 50 = 90 percent.
        assertEquals(90, DeviceTool.getBatteryLevel());

        game.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 10));
        shadowOf(Looper.getMainLooper()).idle();
        // Without a scale extra the broadcast is expected to leave 90 in place rather than report
        // 10.
        assertEquals(90, DeviceTool.getBatteryLevel());
    }
}
