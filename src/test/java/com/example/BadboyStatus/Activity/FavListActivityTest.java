/*
 * Robolectric tests of FavListActivity over favorites.db. saveFavourites writes ids 3 and 7
 * through FavoriteDatabase into the same database the screen reads. The tests check the empty
 * message, reloading on resume, the extras sent to TestingActivity and the interstitial on the
 * fifth tap. The last test then starts TestingActivity with the list's own intent, so the extras
 * both screens use must agree.
 */
package com.example.BadboyStatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.status.core.database.FavoriteDatabase;

import com.status.BedBoyStatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavListActivityTest {

    private static void saveFavourites() {
        FavoriteDatabase favourites = new FavoriteDatabase(RuntimeEnvironment.getApplication());
        favourites.addFavorite(3, "third");
        favourites.addFavorite(7, "seventh");
    }

    @Test
    public void showsMessageWhenEmptyAndSavedFavouritesOnReturn() {
        ActivityController<FavListActivity> controller = Robolectric.buildActivity(FavListActivity.class).setup();
        FavListActivity favList = controller.get();
        assertEquals(View.VISIBLE, favList.findViewById(R.id.txt_msg).getVisibility());
        assertEquals(0, ((RecyclerView) favList.findViewById(R.id.recyclerview1)).getAdapter().getItemCount());

        saveFavourites();
        // Pausing and resuming is enough for the new rows to show; the screen is not recreated.
        controller.pause().resume();
        assertEquals(2, AllStatusActivityTest.showAllRows(favList).getChildCount());
    }

    @Test
    public void tapOpensTheFavouriteAndEveryFifthTapShowsTheLoadedInterstitialFirst() {
        saveFavourites();
        FavListActivity favList = Robolectric.buildActivity(FavListActivity.class).setup().get();
        RecyclerView rows = AllStatusActivityTest.showAllRows(favList);
        for (int tap = 1; tap <= 4; tap++) {
            // Child 1 is the "seventh" row, the second one saved.
            AllStatusActivityTest.tap(rows, rows.getChildAt(1));
            Intent opened = shadowOf(favList).getNextStartedActivity();
            assertEquals("seventh", opened.getStringExtra("key"));
            // The id goes as the string "7", and idarray follows imagearray index by index.
            assertEquals("7", opened.getStringExtra("id"));
            assertEquals(Arrays.asList("third", "seventh"), opened.getStringArrayListExtra("imagearray"));
            assertEquals(Arrays.asList("3", "7"), opened.getStringArrayListExtra("idarray"));
            // The position is the tapped row's index as a string.
            assertEquals("1", opened.getStringExtra("position"));
        }

        HomeActivityTest.loadAds();
        rows = AllStatusActivityTest.showAllRows(favList);
        // This fifth tap, on the "third" row, meets a loaded interstitial, so nothing starts until
        // the looper idles.
        AllStatusActivityTest.tap(rows, rows.getChildAt(0));
        assertNull(shadowOf(favList).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(favList).getNextStartedActivity();
        assertEquals(TestingActivity.class.getName(), opened.getComponent().getClassName());

        // With no message extra, TestingActivity uses key "third", which is at index 0 of
        // imagearray.
        TestingActivity status = Robolectric.buildActivity(TestingActivity.class, opened).setup().get();
        assertEquals(0, ((ViewPager) status.findViewById(R.id.pager)).getCurrentItem());
    }
}
