// Stand-in for the AdMob SDK's start-up listener (shrunk name).
package c.e.b.c.f.a;

import android.content.Context;

public class en2 {
    public en2(fn2 settings, Context context) {
    }
}
