package app.main;

import android.widget.LinearLayout;

import c.e.b.c.a.c_2;
import c.e.b.c.a.m;

import com.dravedex.superbunnyman.testament.Exodus;

/**
 * Its only override passes this layout to Exodus.loadNativeFallback with 3 and ignores the error.
 */
public final class LinearBannerAdListener extends c_2 {
    public final LinearLayout layout;

    public LinearBannerAdListener(LinearLayout linearLayout) {
        super();
        this.layout = linearLayout;
    }

    @Override
    public void u(m error) {
        Exodus.loadNativeFallback(3, this.layout);
    }
}
