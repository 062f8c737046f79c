// Stand-in for the MoPub SDK (discontinued, not served): ads can't be served here and never fill. Only the members the app calls.
package com.mopub.common;

import android.content.Context;

public final class MoPub {
    private static boolean initialized;

    private MoPub() {
    }

    /** The stand-in has nothing to set up: it is ready at once and tells the listener so. */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) {
            // Synchronous here, unlike the SDK's callback.
            listener.onInitializationFinished();
        }
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }
}
