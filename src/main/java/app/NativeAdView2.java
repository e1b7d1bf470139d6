/*
 * Builds a text-only card for a native ad. The constructor creates the two text views and applies
 * default colours. setStyles only recolours the background and texts, and setNativeAd only fills
 * in the texts, so the two calls can come in either order.
 */
package app;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows an AdMob native ad: its headline over its body, in the colours of its NativeAdStyles.
 */
public class NativeAdView2 extends LinearLayout {
    public final TextView headline;
    public final TextView body;

    public NativeAdView2(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(16, 16, 16, 16);
        headline = new TextView(context);
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        body = new TextView(context);
        addView(headline);
        addView(body);
        // Applies the default NativeAdStyles, so a new view already shows dark text on white
        // before a caller passes its own styles.
        setStyles(new NativeAdStyles());
    }

    public void setStyles(NativeAdStyles styles) {
        setBackgroundColor(styles.backgroundColor);
        headline.setTextColor(styles.headlineColor);
        body.setTextColor(styles.bodyColor);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
    }
}
