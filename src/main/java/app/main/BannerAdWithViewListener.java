/*
 * Keeps a layout and a banner together, so the banner joins the layout only once it has loaded,
 * and a failed load hands that same layout to the native fallback instead.
 */
package app.main;

import android.widget.LinearLayout;

import com.dravedex.superbunnyman.testament.Exodus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * onAdLoaded adds the stored banner to the layout. onAdFailedToLoad instead passes the layout to
 * Exodus.loadNativeFallback with 3.
 */
public final class BannerAdWithViewListener extends AdListener {
    public final LinearLayout layout;
    public final AdView banner;

    public BannerAdWithViewListener(LinearLayout linearLayout, AdView adView) {
        super();
        this.layout = linearLayout;
        this.banner = adView;
    }

    @Override
    public void onAdLoaded() {
        // The banner is added only when the load succeeds, so the layout stays empty until an ad
        // actually arrives.
        this.layout.addView(banner);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Exodus.loadNativeFallback(3, this.layout);
    }
}
