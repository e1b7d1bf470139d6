// Stand-in for the Facebook Audience Network SDK's InterstitialAd: show() opens a plain dialog.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private LoadAdConfig<InterstitialAdListener> config;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        this.config = config;
        config.report(this, placementId, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Opens a plain dialog closed by tapping its text, where the SDK shows a full-screen ad
     * activity; each fill allows one show.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        InterstitialAdListener listener = config.listener;
        Dialog dialog = new Dialog(context);
        TextView text = new TextView(context);
        text.setText("Facebook interstitial");
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }
}
