// Stand-in for the AdMob SDK's flags (shrunk name): fixed values.
package c.e.b.c.f.a;

import android.content.Context;

public class d0 {
    public static final s<Boolean> M2 = new s<>(Boolean.TRUE);

    public static void a(Context context) {
    }

    public <T> T a(s<T> flag) {
        return flag.value;
    }
}
