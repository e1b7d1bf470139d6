// Stand-in for the AdMob SDK's AdMobAdapter: only its Class is used.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
