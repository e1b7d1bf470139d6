// Stand-in for the push SDK's entry point (shrunk name): remembers the start and app id.
package c.g;

import android.content.Context;

public final class o2 {
    private static Context context;
    private static String appId;

    public static void x(Context context) {
        o2.context = context.getApplicationContext();
    }

    public static void K(String appId) {
        o2.appId = appId;
    }
}
