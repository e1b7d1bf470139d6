package app;

import android.graphics.Color;

/**
 * Colours that NativeAdView2 draws an AdMob native ad with; the defaults are dark text on white.
 */
public class NativeAdStyles {
    public int backgroundColor = Color.WHITE;
    public int headlineColor = Color.BLACK;
    public int bodyColor = Color.DKGRAY;
}
