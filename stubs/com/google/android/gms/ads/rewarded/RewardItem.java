// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here; the SDK's reward gives its type and amount.
 */
public interface RewardItem {
}
