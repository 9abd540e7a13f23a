/*
 * Runs the app under Robolectric the way a launcher would and prints a trace instead of asserting.
 * start resolves the launch intent, launch turns any intent's component into an activity that has
 * been set up, and print walks the final screen's views. The output is a "started" line for each
 * launched screen, then "== " with the screen's name, then one indented line for each visible
 * TextView.
 */
package com.example.BadboyStatus.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start, as the host does it: launches the manifest's launcher activity (its Application
 * first), lets the splash delay pass, opens the screen that the splash starts and prints what it
 * shows. Not part of the test suite: run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent names the manifest's launcher activity.
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Five seconds, the same splash delay the splash test pins.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The intent the splash started, taken from its shadow.
        Activity screen = launch(shadowOf(splash).getNextStartedActivity());
        // Ads load before printing, so ad views show their text.
        ShadowLooper.idleMainLooper(AdRequest.LOAD_MILLIS, TimeUnit.MILLISECONDS);
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("started " + type.getSimpleName());
        // The intent is passed on, so the activity sees its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // Views that are gone or invisible are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView is printed as a leaf; a ViewGroup's children are walked depth-first in child
        // order.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
