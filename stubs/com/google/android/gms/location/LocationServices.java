// Stand-in for Google Play services location (the fused location provider needs the Google Play services app, which can't run here): the last fix comes from the platform LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
