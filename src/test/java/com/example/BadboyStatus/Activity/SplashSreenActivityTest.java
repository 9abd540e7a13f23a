/*
 * Robolectric tests of SplashSreenActivity. The first advances the main looper in two steps, which
 * pins the start of HomeActivity between four and five seconds after setup. The second calls
 * onRequestPermissionsResult directly with request code 101 to check when the toast appears.
 */
package com.example.BadboyStatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.status.BedBoyStatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashSreenActivityTest {

    @Test
    public void asksPermissionsThenOpensHomeAfterFiveSecondsAndCloses() {
        SplashSreenActivity splash = Robolectric.buildActivity(SplashSreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ProgressBar01).getVisibility());
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        shadowOf(splash).clearNextStartedActivities(); // the permission request

        // At four seconds, nothing has started yet.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more second, five in all, starts Home.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing()); // back from Home leaves the app
    }

    @Test
    public void deniedPermissionShowsToast() {
        SplashSreenActivity splash = Robolectric.buildActivity(SplashSreenActivity.class).setup().get();
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Empty arrays, as from a request that was interrupted, must show no toast.
        splash.onRequestPermissionsResult(101, new String[0], new int[0]);
        assertNull(ShadowToast.getLatestToast());

        // A denied storage permission shows the toast.
        splash.onRequestPermissionsResult(101, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }
}
