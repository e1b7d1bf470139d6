// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
