// Stand-in for the AdMob SDK's logger (shrunk name).
package c.e.b.c.c;

import android.util.Log;

public final class k {
    private static final String TAG = "Ads";

    public static void a2(String message) {
        Log.i(TAG, message);
    }

    public static void R1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void N1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
