// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill. Only the members the app calls.
package com.mopub.mobileads;

import android.content.Context;

import java.util.Map;

/** Starts the Mintegral SDK for the MoPub adapter; there is no ad server here, so start-up fails. */
public final class MintegralSdkManager {
    private static final MintegralSdkManager INSTANCE = new MintegralSdkManager();

    private MintegralSdkManager() {
    }

    public static MintegralSdkManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appKey, String appId, boolean debug,
                           Map<String, String> extras, MBSDKInitializeListener listener) {
        if (listener != null) {
            listener.onInitializeFailure("no Mintegral ad server can be reached");
        }
    }

    public interface MBSDKInitializeListener {
        void onInitializeFailure(String error);

        void onInitializeSuccess(String appKey, String appId);
    }
}
