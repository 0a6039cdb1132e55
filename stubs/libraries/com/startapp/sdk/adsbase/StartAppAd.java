/*
 * Stand-in for the StartApp (start.io) ad SDK, which no package registry here serves. An ad
 * service is not rebuilt: showAd(listener) shows a placeholder ad as a dialog over the activity
 * the ad was made with. It reports adDisplayed when it shows, adClicked when the ad is tapped and
 * adHidden when it is closed. The static showAd(Context) has no activity to show in and returns.
 */
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd {
    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * Loads nothing in this stub, unlike the SDK, which fetches an ad; showAd works without it.
     */
    public void loadAd() {
    }

    public void showAd(final AdDisplayListener listener) {
        final Ad ad = new Ad();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            listener.adNotDisplayed(ad);
            return;
        }
        TextView adView = new TextView(context);
        adView.setText("Ad\n(tap to open)");
        adView.setTextSize(24);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(0xFF1565C0);
        adView.setGravity(Gravity.CENTER);
        adView.setMinHeight(400);
        adView.setOnClickListener(view -> listener.adClicked(ad));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(adView)
                .setNegativeButton("Close", null)
                .create();
        dialog.setOnDismissListener(d -> listener.adHidden(ad));
        dialog.show();
        listener.adDisplayed(ad);
    }

    public static void showAd(Context context) {
    }
}
