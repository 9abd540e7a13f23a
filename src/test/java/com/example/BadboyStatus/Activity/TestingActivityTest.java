/*
 * Drives the status flow end to end under Robolectric: tapping a row in AllStatusActivity yields
 * an intent that opens TestingActivity on the same page, the favourite button stores the page
 * being shown, and FavListActivity then lists it. The expected texts come from the list activity
 * through AllStatusActivityTest's helpers, so row order, pager order and stored favourites must
 * all agree.
 */
package com.example.BadboyStatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.status.core.database.FavoriteDatabase;

import com.status.BedBoyStatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestingActivityTest {

    @Test
    public void pagesFromTheTappedStatusAndSavesTheShownOneAsFavourite() throws Exception {
        AllStatusActivity list = Robolectric.buildActivity(AllStatusActivity.class).setup().get();
        RecyclerView rows = AllStatusActivityTest.showAllRows(list);
        AllStatusActivityTest.tap(rows, rows.getLayoutManager().findViewByPosition(2));
        ShadowLooper.idleMainLooper(); // the row's click
        // Robolectric records started activities instead of launching them, so the intent is read
        // here and handed to buildActivity below.
        Intent tapped = shadowOf(list).getNextStartedActivity();

        TestingActivity status = Robolectric.buildActivity(TestingActivity.class, tapped).setup().get();
        ViewPager pager = status.findViewById(R.id.pager);
        List<String> statuses = AllStatusActivityTest.shippedStatuses(list);
        // Row position 2 must arrive as pager index 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(statuses.size(), pager.getAdapter().getCount());

        pager.setCurrentItem(3);
        status.findViewById(R.id.fav_button).performClick();
        // A second click on the same page must not add a row, so the count below stays 1.
        status.findViewById(R.id.fav_button).performClick();
        Cursor favourites = new FavoriteDatabase(status).getAllFavorites();
        assertEquals(1, favourites.getCount());
        favourites.moveToFirst();
        // Pager index 3 is stored as 4 in column 0, one more than the index.
        assertEquals(4, favourites.getInt(0));
        assertEquals(statuses.get(3), favourites.getString(1));

        FavListActivity favList = Robolectric.buildActivity(FavListActivity.class).setup().get();
        RecyclerView favRows = AllStatusActivityTest.showAllRows(favList);
        assertEquals(statuses.get(3), ((TextView) favRows.getChildAt(0).findViewById(R.id.VolleyImageView)).getText().toString());
    }
}
