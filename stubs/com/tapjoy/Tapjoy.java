// Stand-in for the Tapjoy SDK (not served): ads can't be served here and never fill. Only the members the app calls.
package com.tapjoy;

import android.content.Context;

public final class Tapjoy {
    private static boolean connected;

    private Tapjoy() {
    }

    /** Nothing to connect to here: the connection is refused. */
    public static boolean connect(Context context, String sdkKey) {
        connected = false;
        return connected;
    }
}
