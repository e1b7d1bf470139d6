// Stand-in for the AdMob SDK's ad listener wrapper (shrunk name).
package c.e.b.c.f.a;

import com.google.android.gms.ads.AdListener;

public class mj2 {
    public final AdListener listener;

    public mj2(AdListener listener) {
        this.listener = listener;
    }
}
