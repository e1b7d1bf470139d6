// Stand-in for the AdMob SDK's ad sizes; j and l keep the shrunk names the app calls.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize j = new AdSize();
    public static final AdSize l = new AdSize();

    private AdSize() {
    }
}
