// Stand-in for the OneSignal push SDK's entry point: remembers the start and app id.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static Context context;
    private static String appId;

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }
}
