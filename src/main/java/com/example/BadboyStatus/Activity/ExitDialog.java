/*
 * A dialog that inflates dialog_exit in onCreate and wires its confirm and cancel buttons. It
 * keeps the activity it is built with so that confirming can finish it. The ad is read only in
 * onCreate, so it has to be passed when the dialog is built.
 */
package com.example.BadboyStatus.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.example.BadboyStatus.ad.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.status.BedBoyStatus.R;

/** Asks before leaving the app, showing the native ad when one has loaded (null before that). */
public class ExitDialog extends Dialog {
    private final Activity activity;
    private final UnifiedNativeAd nativeAd;

    public ExitDialog(Activity activity, UnifiedNativeAd nativeAd) {
        super(activity);
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        // With no ad, exit_template keeps the visibility the layout gives it; the tests expect
        // GONE.
        if (nativeAd != null) {
            TemplateView template = findViewById(R.id.exit_template);
            template.setVisibility(View.VISIBLE);
            // The template is made visible before the headline is set into it.
            template.setNativeAd(nativeAd);
        }
        findViewById(R.id.exit_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every screen of the task closes, so the splash does not come back.
                dismiss();
                activity.finishAffinity();
            }
        });
        findViewById(R.id.exit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog, and the activity keeps running.
                dismiss();
            }
        });
    }
}
