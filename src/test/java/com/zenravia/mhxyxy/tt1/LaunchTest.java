/*
 * Tests the launch path: the splash, its runtime permission request and the hand-off to
 * MainActivity. splashUntilStop runs the splash past its delayed stop and returns the request, and
 * answer then replies as the system permission screen would; both use the splash controller field,
 * so call them in that order on one instance.
 */
package com.zenravia.mhxyxy.tt1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.pellalix.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    private final ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);

    /** The splash from its creation until it stops; returns the permission screen it opened. */
    private Intent splashUntilStop()
    {
        splash.setup();
        // Two seconds covers the one-second delay the splash base class posts after its first
        // resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash.get()).getNextStartedActivityForResult().intent;
    }

    /** The user's answer on the permission screen: Allow for each permission but the denied one. */
    private void answer(Intent screen, String denied)
    {
        String[] names = screen.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // New int arrays hold 0, which is PERMISSION_GRANTED, so only the denied name needs
        // setting.
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++)
        {
            if (names[i].equals(denied))
            {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
            else
            {
                // Granted names are also granted on the application, so later permission checks
                // agree with the answer.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names[i]);
            }
        }
        Log.i("Launch", "permission request for " + Arrays.toString(names) + " answered " + Arrays.toString(results));
        // The reply is tied to the same intent, which is how Robolectric finds the pending
        // request.
        shadowOf(splash.get()).receiveResult(screen, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The start: the launcher's part, with the permission request answered Allow. */
    @Test
    public void start()
    {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        Intent screen = splashUntilStop();
        ViewGroup content = splash.get().findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // A null name matches nothing, so every permission is allowed.
        answer(screen, null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // MainActivity is built from the intent the splash started, and creating it must log
        // InitCallBack with 0 under the Unity tag.
        Robolectric.buildActivity(MainActivity.class, next).create();
        assertTrue(GameLog.messages("Unity").contains("ChannelAgent.InitCallBack(0)"));
    }

    @Test
    public void deniedPhoneStateShowsToastAndStillOpensTheGame()
    {
        answer(splashUntilStop(), Manifest.permission.READ_PHONE_STATE);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void emptyAnswerAsksAgainOnNextResume()
    {
        Intent screen = splashUntilStop();
        // A cancelled result without data is an empty answer; the splash must stay open.
        shadowOf(splash.get()).receiveResult(screen, Activity.RESULT_CANCELED, null);
        assertFalse(splash.get().isFinishing());

        // Pausing and resuming must bring up a new permission request.
        splash.pause().resume();
        assertNotNull(shadowOf(splash.get()).getNextStartedActivityForResult());
    }
}
