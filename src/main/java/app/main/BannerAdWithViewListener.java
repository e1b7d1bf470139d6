package app.main;

import android.widget.LinearLayout;

import c.e.b.c.a.c_2;
import c.e.b.c.a.h_2;
import c.e.b.c.a.m;

import com.dravedex.superbunnyman.testament.Exodus;

/**
 * B adds the stored banner to the layout. u instead passes the layout to Exodus.loadNativeFallback
 * with 3.
 */
public final class BannerAdWithViewListener extends c_2 {
    public final LinearLayout layout;
    public final h_2 banner;

    public BannerAdWithViewListener(LinearLayout linearLayout, h_2 adView) {
        super();
        this.layout = linearLayout;
        this.banner = adView;
    }

    @Override
    public void B() {
        // The banner must not already have a parent, or addView throws IllegalStateException.
        this.layout.addView(banner);
    }

    @Override
    public void u(m error) {
        Exodus.loadNativeFallback(3, this.layout);
    }
}
