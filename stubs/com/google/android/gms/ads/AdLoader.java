// Stand-in for the AdMob SDK's native ad loader: fills on a non-empty unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import c.e.b.c.f.a.el2;

public class AdLoader {
    private final el2 loader;

    public AdLoader(Context context, el2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Fills whenever the unit id is non-empty, with no network request; a real load can
            // fail even with a valid id.
            if (!TextUtils.isEmpty(loader.unitId)) {
                if (loader.nativeListener != null) {
                    loader.nativeListener.listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(loader.unitId));
                }
            } else if (loader.adListener != null) {
                loader.adListener.listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }
}
