// Stand-in for the Google Maps SDK (Maps needs Google Play services and a key, which can't be had here): a plain map that keeps what the app adds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Nothing to load for the plain map; 0 is success. */
    public static int initialize(Context context) {
        return 0;
    }
}
