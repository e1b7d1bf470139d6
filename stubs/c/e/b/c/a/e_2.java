// Stand-in for the AdMob SDK's ad request (shrunk name): keeps network extras per adapter.
package c.e.b.c.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private final Map<Class<?>, Bundle> extras;

    public e_2(a_2 builder) {
        this.extras = new HashMap<>(builder.extras);
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return extras.get(adapterClass);
    }

    public static class a_2 {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public a_2 a(Class<?> adapterClass, Bundle networkExtras) {
            extras.put(adapterClass, networkExtras);
            return this;
        }
    }
}
