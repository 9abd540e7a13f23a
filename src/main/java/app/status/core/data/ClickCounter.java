/*
 * Wraps one private preferences file that holds three int keys, count, flag and adshown, with one
 * setter for each key and a getter for count.
 */
package app.status.core.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tap count and ad values kept in the app's SharedPreferences, so every screen and every new
 * ClickCounter reads the same stored values.
 */
public class ClickCounter {
    private static final String PREFS = "click_counter";
    private final SharedPreferences preferences;

    public ClickCounter(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getCount() {
        // Returns 0 until a count has been stored.
        return preferences.getInt("count", 0);
    }

    public void setCount(int count) {
        // apply() writes to disk in the background, but the new value is already in memory, so a
        // getCount right after this call sees it.
        preferences.edit().putInt("count", count).apply();
    }

    public void setFlag(int flag) {
        preferences.edit().putInt("flag", flag).apply();
    }

    public void setAdShown(int adShown) {
        preferences.edit().putInt("adshown", adShown).apply();
    }
}
