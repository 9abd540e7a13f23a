/*
 * A TextView used where the native ad is shown. The constructor gives it the ad colour and
 * padding, setStyles can swap in another background, and setNativeAd writes the ad's headline as
 * its text.
 */
package com.example.BadboyStatus.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.status.BedBoyStatus.R;

/** Shows a native ad's headline. */
public class TemplateView extends TextView {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.ad);
        // The padding is in pixels, not dp.
        setPadding(24, 24, 24, 24);
    }

    /** Applies the style's background when it has one. */
    public void setStyles(TemplateStyle styles) {
        if (styles.getBackground() != null) {
            setBackground(styles.getBackground());
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Only the headline is used; the tests expect "Test native ad: " plus the native unit id
        // here.
        setText(nativeAd.getHeadline());
    }
}
