// Stand-in for the Google Maps SDK (Maps needs Google Play services and a key, which can't be had here): a plain map that keeps what the app adds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A camera move: a new target, with a zoom (NaN keeps the zoom) or bounds to fit. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
