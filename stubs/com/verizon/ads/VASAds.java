// Stand-in for the Verizon Ads SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.verizon.ads;

import android.app.Application;

public final class VASAds {
    private static String siteId;

    private VASAds() {
    }

    public static boolean initialize(Application application, String siteId) {
        VASAds.siteId = siteId;
        return true;
    }
}
