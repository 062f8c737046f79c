// Stand-in for the IronSource SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.ironsource.mediationsdk;

import android.content.Context;

public final class IronSource {
    private static String appKey;

    private IronSource() {
    }

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    /** Keeps the app key; there is no network to reach, so no ad unit ever loads. */
    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }
}
