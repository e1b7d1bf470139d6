package app.main;

import android.widget.LinearLayout;

import app.NativeAdStyles;
import app.NativeAdView2;

import c.e.b.c.a.u.k;

import com.dravedex.superbunnyman.testament.Exodus;

/**
 * Each delivered ad gets a new NativeAdView2 with default NativeAdStyles, which is appended to the
 * layout.
 */
public final class NativeAdViewListener implements k.a_2 {
    public final LinearLayout layout;

    public NativeAdViewListener(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    @Override
    public final void m(k nativeAd) {
        LinearLayout linearLayout = this.layout;
        char[] arr = Exodus.key;
        NativeAdStyles nativeAdStyles = new NativeAdStyles();
        NativeAdView2 nativeAdView = new NativeAdView2(linearLayout.getContext());
        nativeAdView.setStyles(nativeAdStyles);
        nativeAdView.setNativeAd(nativeAd);
        // Views are only added here, so every call appends another one.
        linearLayout.addView(nativeAdView);
    }
}
