// Stand-in for the AdMob SDK's native ad.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String unitId;

    public UnifiedNativeAd(String unitId) {
        this.unitId = unitId;
    }

    public String getHeadline() {
        return "AdMob native ad";
    }

    public String getBody() {
        // Gives the unit id, not ad text.
        return unitId;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
