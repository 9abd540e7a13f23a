// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** How long a load takes here: ads arrive on the main looper after this delay. */
    public static final long LOAD_MILLIS = 1000;

    /**
     * Loads here take a fixed LOAD_MILLIS and no network, unlike the SDK's.
     */
    static void later(Runnable loaded) {
        new Handler(Looper.getMainLooper()).postDelayed(loaded, LOAD_MILLIS);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
