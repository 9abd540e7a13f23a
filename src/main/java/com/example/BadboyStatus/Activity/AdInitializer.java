/*
 * Creating an instance is its whole effect: the constructor passes the appid string resource to
 * MobileAds.initialize, and the object keeps no state.
 */
package com.example.BadboyStatus.Activity;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.status.BedBoyStatus.R;

/** Starts the Mobile Ads SDK with the app id. */
public class AdInitializer {

    public AdInitializer(Context context) {
        MobileAds.initialize(context, context.getString(R.string.appid));
    }
}
