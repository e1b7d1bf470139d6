// Stand-in for the AdMob SDK's adapter set-up (shrunk name): nothing to do offline.
package c.e.b.c.f.a;

import android.content.Context;

public class ka {
    public static ka b;

    public void a(Context context, Object unused) {
    }
}
