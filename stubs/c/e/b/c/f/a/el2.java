// Stand-in for the AdMob SDK's native loader builder (shrunk name): holds the listeners.
package c.e.b.c.f.a;

import android.os.RemoteException;

public class el2 {
    public final String unitId;
    public i5 nativeListener;
    public mj2 adListener;

    el2(String unitId) {
        this.unitId = unitId;
    }

    public void I5(i5 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void a5(mj2 listener) throws RemoteException {
        adListener = listener;
    }

    public el2 T5() throws RemoteException {
        return this;
    }
}
