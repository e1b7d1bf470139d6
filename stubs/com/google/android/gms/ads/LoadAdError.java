// Stand-in for the AdMob SDK's load error.
package com.google.android.gms.ads;

public class LoadAdError {
}
