package app.main;

import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravedex.superbunnyman.R;
import com.dravedex.superbunnyman.testament.Genisys;

/**
 * A failed config fetch: Genisys tells the user and retries on the next tap.
 */
public final class GenisysLoadCallback implements Response.ErrorListener {
    public final Genisys genisys;

    public GenisysLoadCallback(Genisys genisys) {
        this.genisys = genisys;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ((TextView) genisys.findViewById(R.id.status)).setText(R.string.no_connection);
        genisys.findViewById(R.id.genisys_root).setOnClickListener(new GenisysTapListener(genisys));
    }
}
