// Stand-in for the AdMob SDK's native ad loader (shrunk name): fills on a non-empty unit id.
package c.e.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c.e.b.c.a.u.k;
import c.e.b.c.f.a.el2;

public class d_2 {
    private final el2 loader;

    public d_2(Context context, el2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(loader.unitId)) {
                if (loader.nativeListener != null) {
                    loader.nativeListener.listener.m(new k(loader.unitId));
                }
            } else if (loader.adListener != null) {
                loader.adListener.listener.u(new m());
            }
        });
    }
}
