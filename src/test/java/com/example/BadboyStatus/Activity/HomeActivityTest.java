/*
 * Robolectric tests of HomeActivity's buttons, ads and exit dialog, run against a fresh
 * HomeActivity that startHome sets up for each test. loadAds runs the main looper for
 * AdRequest.LOAD_MILLIS so that ads requested at setup count as loaded; the list screens' tests
 * use it too. click presses a button and returns the class of the activity that started, or null,
 * taking that start off the queue. The ad checks compare the shown text with "Test native ad: "
 * plus the native unit id.
 */
package com.example.BadboyStatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.status.BedBoyStatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    HomeActivity home;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities(); // the permission request
    }

    static void loadAds() {
        // Work scheduled later than LOAD_MILLIS waits for a later idle.
        ShadowLooper.idleMainLooper(AdRequest.LOAD_MILLIS, TimeUnit.MILLISECONDS);
    }

    private String click(int button) {
        home.findViewById(button).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Null means nothing started, as when an ad is shown first.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void showsBannerAndNativeAdOnceLoaded() {
        LinearLayout banner = home.findViewById(R.id.lin2);
        TextView template = home.findViewById(R.id.my_template);
        // The AdView must be in place straight after setup, before anything has loaded.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, template.getVisibility());

        loadAds();
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Test native ad: " + home.getString(R.string.nativeunitid), template.getText().toString());
    }

    /** Nothing loaded yet: the screen opens at once; once the ad has loaded it opens when the ad closes. */
    private void assertOpensAtOnceOrWhenTheLoadedAdCloses(int button, Class<?> screen) {
        // With nothing loaded yet, the screen opens on the click itself.
        assertEquals(screen.getName(), click(button));

        loadAds();
        // Once the ad is loaded, the click shows it and starts nothing.
        assertNull(click(button));
        // Idling lets the ad close, which then starts the screen.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusesButtonGoesThroughTheInterstitial() {
        assertOpensAtOnceOrWhenTheLoadedAdCloses(R.id.Txt_Dress, AllStatusActivity.class);
    }

    @Test
    public void favouritesButtonGoesThroughTheRewardedAd() {
        assertOpensAtOnceOrWhenTheLoadedAdCloses(R.id.Txt_fav, FavListActivity.class);
    }

    @Test
    public void shareOffersTitleAndStoreLink() {
        home.findViewById(R.id.Txt_Share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // EXTRA_INTENT holds the wrapped send intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(home.getString(R.string.Title)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.status.BedBoyStatus"));
    }

    @Test
    public void rateOpensMarketLinkElseHttpLink() throws Exception {
        home.findViewById(R.id.Txt_Rateus).performClick();
        // By default Robolectric records every started intent, whether or not an app handles it,
        // so the market link is recorded.
        assertEquals("market://details?id=com.status.BedBoyStatus", shadowOf(home).getNextStartedActivity().getDataString());

        // No app takes the market link, only a browser the http one.
        shadowOf(home.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
        http.addCategory(Intent.CATEGORY_DEFAULT);
        http.addDataScheme("http");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        // The browser accepts VIEW with the DEFAULT category and the http scheme, which the
        // fallback intent resolves to.
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, http);
        home.findViewById(R.id.Txt_Rateus).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.status.BedBoyStatus", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeExitWithTheNativeAdOnceLoaded() {
        // A back press shows the dialog instead of finishing.
        home.onBackPressed();
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No ad has loaded yet, so the template stays GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.exit_template).getVisibility());
        dialog.findViewById(R.id.exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        loadAds();
        home.onBackPressed();
        dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        TextView ad = dialog.findViewById(R.id.exit_template);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Test native ad: " + home.getString(R.string.nativeunitid), ad.getText().toString());
        dialog.findViewById(R.id.exit_confirm).performClick();
        // Confirming calls finishAffinity, which marks home as finishing.
        assertTrue(home.isFinishing());
    }
}
