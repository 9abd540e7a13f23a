// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Nothing to set up here: every load fills on its own. */
    public static void initialize(Context context, String applicationId) {
    }

    /** Reports the initialization on the main looper, as the SDK does once its adapters are ready. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        AdRequest.later(new Runnable() {
            @Override
            public void run() {
                // Passes an empty status, while the SDK's reports each adapter's state.
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
