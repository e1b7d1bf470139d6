// Stand-in for the AdMob SDK's native listener wrapper (shrunk name).
package c.e.b.c.f.a;

import c.e.b.c.a.u.k;

public class i5 {
    public final k.a_2 listener;

    public i5(k.a_2 listener) {
        this.listener = listener;
    }
}
