// Stand-in for the AdMob SDK's native loader factory (shrunk name).
package c.e.b.c.f.a;

import android.content.Context;

public class lk2 {
    private final String unitId;

    public lk2(fk2 client, Context context, String unitId, qa adapterSettings) {
        this.unitId = unitId;
    }

    public Object b(Context context, boolean unused) {
        return new el2(unitId);
    }
}
