// Stand-in for the AdMob SDK's native listener wrapper (shrunk name).
package c.e.b.c.f.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class i5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public i5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
