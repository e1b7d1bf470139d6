// Stand-in for the AdMob SDK's ad sizes; the app names its two sizes j and l.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize j = new AdSize();
    public static final AdSize l = new AdSize();

    private AdSize() {
    }
}
