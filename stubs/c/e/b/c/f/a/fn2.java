// Stand-in for the AdMob SDK's settings singleton (shrunk name).
package c.e.b.c.f.a;

import android.content.Context;

public final class fn2 {
    private static fn2 instance;

    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public xl2 c_4;
    public gn2 h;

    private fn2() {
    }

    public static synchronized fn2 c() {
        if (instance == null) {
            instance = new fn2();
        }
        return instance;
    }

    public void b(Context context) {
        if (c_4 == null) {
            c_4 = new xl2(this);
        }
    }

    public String a() {
        return "0";
    }
}
