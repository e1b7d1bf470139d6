package app.main;

import com.android.volley.Response;

import com.dravedex.superbunnyman.testament.Exodus;

/**
 * Holds no state, so the single shared INSTANCE can be reused.
 */
public final class ExodusDataCallback implements Response.Listener<String> {
    public static final ExodusDataCallback INSTANCE = new ExodusDataCallback();

    @Override
    public final void onResponse(String value) {
        String string = (String) value;
        char[] keyChars = Exodus.key;
    }
}
