// Stand-in for the AdMob SDK's banner view (shrunk name): a placeholder view.
package c.e.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class h_2 extends TextView {
    private String adUnitId;
    private c_2 listener;

    public h_2(Context context) {
        super(context);
        setText("AdMob banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF34A853);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.u(new m());
            } else {
                listener.B();
            }
        });
    }
}
