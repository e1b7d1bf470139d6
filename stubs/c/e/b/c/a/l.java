// Stand-in for the AdMob SDK's interstitial (shrunk name): f() opens a plain dialog.
package c.e.b.c.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class l {
    private final Context context;
    private String adUnitId;
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
        this.context = context;
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !TextUtils.isEmpty(adUnitId);
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.B();
            } else {
                listener.u(new m());
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context);
        TextView text = new TextView(context);
        text.setText("AdMob interstitial");
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.p();
            }
        });
        dialog.show();
    }
}
