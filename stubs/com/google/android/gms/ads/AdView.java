// Stand-in for the AdMob SDK's banner view: a placeholder view.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setText("AdMob banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF34A853);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is ignored here; the real AdView sizes the banner with it and throws if it is unset
     * at loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(new LoadAdError());
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
