// Stand-in for the AdMob SDK's interstitial: show() opens a plain dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Loads whenever the unit id is non-empty, with no network request.
            loaded = !TextUtils.isEmpty(adUnitId);
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context);
        TextView text = new TextView(context);
        text.setText("AdMob interstitial");
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        // Only closing is reported; the real interstitial also reports when the ad opens.
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        dialog.show();
    }
}
