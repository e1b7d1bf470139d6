/*
 * When a unified native ad arrives, wraps it in a new NativeAdView2 built on the layout's context
 * and appends that view to the layout.
 */
package app.main;

import android.widget.LinearLayout;

import app.NativeAdStyles;
import app.NativeAdView2;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdViewListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final LinearLayout layout;

    public NativeAdViewListener(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        NativeAdView2 nativeAdView = new NativeAdView2(layout.getContext());
        // Each loaded ad gets a fresh view and a fresh NativeAdStyles, so repeated loads add one
        // more view to the layout per ad.
        nativeAdView.setStyles(new NativeAdStyles());
        nativeAdView.setNativeAd(nativeAd);
        layout.addView(nativeAdView);
    }
}
