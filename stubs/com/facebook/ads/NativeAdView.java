// Stand-in for the Facebook Audience Network SDK's NativeAdView: a placeholder view.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Facebook native");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1877F2);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
