// Stand-in for the AdMob SDK's ads service (shrunk name): initialize() sets fn2.e.
package c.e.b.c.f.a;

import android.os.RemoteException;

import c.e.b.c.d.b_2;

public class xl2 {
    private final fn2 settings;

    xl2(fn2 settings) {
        this.settings = settings;
    }

    public void s3(qa adapterSettings) throws RemoteException {
    }

    public void initialize() throws RemoteException {
        settings.e = true;
    }

    public void s6(Object unused, b_2<?> listener) throws RemoteException {
    }
}
