/*
 * Ad listener for a layout that reacts only to a failed load, by handing the layout to
 * Exodus.loadNativeFallback with 3. A successful load adds nothing to the layout here.
 */
package app.main;

import android.widget.LinearLayout;

import com.dravedex.superbunnyman.testament.Exodus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class LinearBannerAdListener extends AdListener {
    public final LinearLayout layout;

    public LinearBannerAdListener(LinearLayout linearLayout) {
        super();
        this.layout = linearLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Exodus.loadNativeFallback(3, this.layout);
    }
}
