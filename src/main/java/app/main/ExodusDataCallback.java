/*
 * Volley string listener that ignores each response. INSTANCE lets callers share this single
 * stateless object.
 */
package app.main;

import com.android.volley.Response;

public final class ExodusDataCallback implements Response.Listener<String> {
    public static final ExodusDataCallback INSTANCE = new ExodusDataCallback();

    @Override
    public final void onResponse(String value) {
    }
}
