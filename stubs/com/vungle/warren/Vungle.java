// Stand-in for the Vungle SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

public final class Vungle {
    private Vungle() {
    }

    /** No ad server can be reached, so start-up fails as it does off line. */
    public static void init(String appId, Context context, InitCallback callback, VungleSettings settings) {
        if (callback != null) {
            // This stub ignores appId; the SDK needs it to start.
            callback.onError(new VungleException(VungleException.NO_SERVE));
        }
    }
}
