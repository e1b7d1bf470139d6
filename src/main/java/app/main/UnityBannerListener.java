/*
 * Unity Ads banner listener. It adds the stored banner to the layout once the banner loads, and on
 * a failed load passes the layout to Exodus.loadNativeFallback with 2. Clicks and leaving the
 * application are ignored.
 */
package app.main;

import android.widget.LinearLayout;

import com.dravedex.superbunnyman.testament.Exodus;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class UnityBannerListener implements BannerView.IListener {
    public final LinearLayout layout;
    public final BannerView bannerView;

    public UnityBannerListener(LinearLayout linearLayout, BannerView bannerView) {
        this.layout = linearLayout;
        this.bannerView = bannerView;
    }

    @Override
    public void onBannerLoaded(BannerView view) {
        // Adds the bannerView field given at construction, not the view argument of this callback.
        this.layout.addView(bannerView);
    }

    @Override
    public void onBannerClick(BannerView view) {
    }

    @Override
    public void onBannerFailedToLoad(BannerView view, BannerErrorInfo info) {
        Exodus.loadNativeFallback(2, this.layout);
    }

    @Override
    public void onBannerLeftApplication(BannerView view) {
    }
}
