// Stand-in for the Facebook Audience Network SDK's load config: reports a load.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class LoadAdConfig<L extends AdListener> {
    L listener;

    LoadAdConfig() {
    }

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    /**
     * Fills on any non-empty placement id, without the network request the SDK makes.
     */
    void report(Ad ad, String placementId, Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean filled = !TextUtils.isEmpty(placementId);
            if (filled && onFill != null) {
                onFill.run();
            }
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError());
            }
        });
    }
}
