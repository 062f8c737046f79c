// Stand-in for the IronSource SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public final class IronSource {
    private static String appKey;
    private static String userId;
    private static OfferwallListener offerwallListener;

    private IronSource() {
    }

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    /** Keeps the app key; there is no network to reach, so no ad unit ever loads. */
    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    /** Keeps the app key; the offerwall has no offers to load here, which the listener is told. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
        if (offerwallListener != null) offerwallListener.onOfferwallAvailable(false);
    }

    public static void setUserId(String userId) {
        IronSource.userId = userId;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    /** No offerwall ever loads here, so none is shown and no offer is ever credited. */
    public static boolean isOfferwallAvailable() {
        return false;
    }

    public static void showOfferwall(String placementName) {
        if (offerwallListener != null) {
            offerwallListener.onOfferwallShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "no offerwall to show"));
        }
    }

    /** The advertising id comes from Play services, which can't be reached here: none is known. */
    public static String getAdvertiserId(Context context) {
        return "";
    }

    /**
     * Does nothing here; the SDK uses this and onPause to follow the activity's lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
