package app.main;

import c.a.b.q;

import com.dravedex.superbunnyman.testament.Exodus;

/**
 * Holds no state, so the single shared INSTANCE can be reused.
 */
public final class ExodusDataCallback implements q.b_2 {
    public static final ExodusDataCallback INSTANCE = new ExodusDataCallback();

    @Override
    public final void a(Object value) {
        String string = (String) value;
        char[] keyChars = Exodus.key;
    }
}
