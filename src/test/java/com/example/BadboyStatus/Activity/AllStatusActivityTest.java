/*
 * Robolectric tests of AllStatusActivity's list. They check the list's order and ad rows, the
 * extras a tap sends to TestingActivity, and that the loaded interstitial comes before every fifth
 * opening, counting taps across screens. The static helpers are also used by FavListActivityTest:
 * showAllRows lays the list out, tap sends a real touch pair, and shippedStatuses gives the
 * expected texts.
 */
package com.example.BadboyStatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.status.adapter.StatusAdapter;

import com.status.BedBoyStatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllStatusActivityTest {

    /** Lays the list out tall enough for every row to be on screen. */
    static RecyclerView showAllRows(Activity activity) {
        RecyclerView rows = activity.findViewById(R.id.recyclerview1);
        // Rows past the laid-out height get no view holder, and findViewHolderForAdapterPosition
        // would return null for them.
        rows.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 20000);
        return rows;
    }

    /** A finger's tap on the middle of a row, through the list's touch handling. */
    static void tap(RecyclerView rows, View row) {
        // Row left and top are relative to the list, the same frame dispatchTouchEvent uses, so
        // this point lands in the row's centre.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN, well under the long-press timeout, so this counts as a click;
        // View posts that click, which is why callers idle the looper afterwards.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Lines are read raw: not trimmed, blanks kept. createDatabase trims them and skips blanks, so
     * the two match only while the asset has no blank or padded lines.
     */
    static List<String> shippedStatuses(Activity activity) throws Exception {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("statuses.txt")));
        for (String line; (line = reader.readLine()) != null; ) {
            lines.add(line);
        }
        return lines;
    }

    private static Intent startedStatus(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestingActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void listsEveryShippedStatusInOrderWithAnAdRowAtEverySixthPosition() throws Exception {
        AllStatusActivity list = Robolectric.buildActivity(AllStatusActivity.class).setup().get();
        assertTrue(((View) list.findViewById(R.id.lin2)).isShown());
        showAllRows(list);
        HomeActivityTest.loadAds();
        RecyclerView rows = showAllRows(list);

        List<String> statuses = new ArrayList<>();
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
            // Ad rows are recorded as "ad at N", and their template must be shown.
            if (row instanceof StatusAdapter.AdViewHolder) {
                statuses.add("ad at " + position);
                assertTrue(((View) row.itemView.findViewById(R.id.re_my_template)).isShown());
            } else {
                statuses.add(((StatusAdapter.ItemViewHolder) row).titleView.getText().toString());
            }
        }
        List<String> expected = shippedStatuses(list);
        expected.add(6, "ad at 6");
        expected.add(12, "ad at 12");
        assertEquals(expected, statuses);
    }

    @Test
    public void tapOnTheLastRowOpensThatStatus() throws Exception {
        AllStatusActivity list = Robolectric.buildActivity(AllStatusActivity.class).setup().get();
        RecyclerView rows = showAllRows(list);
        // The last adapter position, ad rows included.
        int last = rows.getAdapter().getItemCount() - 1;
        tap(rows, rows.getLayoutManager().findViewByPosition(last));
        ShadowLooper.idleMainLooper(); // the row's click

        assertEquals(last, AllStatusActivity.selectedPosition);
        Intent status = startedStatus(list);
        List<String> statuses = shippedStatuses(list);
        // The tap must send the last asset line as message, every line as imagearray, and the
        // number of lines as the position string.
        assertEquals(statuses.get(statuses.size() - 1), status.getStringExtra("message"));
        assertEquals(statuses, status.getStringArrayListExtra("imagearray"));
        assertEquals(String.valueOf(statuses.size()), status.getStringExtra("position"));
    }

    @Test
    public void everyFifthTapAcrossScreensShowsTheLoadedInterstitialFirst() {
        AllStatusActivity list = Robolectric.buildActivity(AllStatusActivity.class).setup().get();
        TextView first = showAllRows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.VolleyImageView);
        // The first four taps open the status at once; each start is taken off the queue.
        for (int tap = 1; tap <= 4; tap++) {
            first.performClick();
            startedStatus(list);
        }

        // The count is kept, so the fifth tap comes on a new list screen.
        list = Robolectric.buildActivity(AllStatusActivity.class).setup().get();
        first = showAllRows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.VolleyImageView);
        // Ads load only now, so the fifth tap finds an interstitial ready.
        HomeActivityTest.loadAds();
        first.performClick();
        // While the ad is up, nothing has started.
        assertNull(shadowOf(list).getNextStartedActivity());
        // Idling lets the ad close, and the tapped status then opens with its text.
        ShadowLooper.idleMainLooper();
        assertEquals(first.getText().toString(), startedStatus(list).getStringExtra("message"));

        // The sixth tap opens at once again.
        first.performClick();
        startedStatus(list);
    }
}
