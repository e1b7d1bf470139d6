// Stand-in for the Facebook Audience Network SDK's AdView: a placeholder view.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setText("Facebook banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF1877F2);
        setGravity(Gravity.CENTER);
        setMinHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    /**
     * Fakes a fill for any non-empty placement id, where the SDK requests a banner.
     */
    public void loadAd(LoadAdConfig<AdListener> config) {
        config.report(this, placementId, null);
    }
}
