// Stand-in for the Facebook Audience Network SDK's NativeAd.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;

    /**
     * Context ignored here, unlike the Audience Network SDK.
     */
    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        config.report(this, placementId, null);
    }
}
