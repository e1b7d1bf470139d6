// Stand-in for the Unity Ads SDK's UnityAds: remembers the game id.
package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public final class UnityAds {
    private static String gameId;

    public static void initialize(Context context, String gameId) {
        UnityAds.gameId = gameId;
    }

    public static boolean isInitialized() {
        return !TextUtils.isEmpty(gameId);
    }

    public static boolean isReady(String placementId) {
        // True for any non-empty placement once a game id is set; the real SDK waits for fill.
        return isInitialized() && !TextUtils.isEmpty(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText("Unity video");
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.show();
    }
}
