// Stand-in for the AdMob SDK's ad listener wrapper (shrunk name).
package c.e.b.c.f.a;

import c.e.b.c.a.c_2;

public class mj2 {
    public final c_2 listener;

    public mj2(c_2 listener) {
        this.listener = listener;
    }
}
