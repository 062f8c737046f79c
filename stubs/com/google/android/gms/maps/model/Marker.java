// Stand-in for the Google Maps SDK (Maps needs Google Play services and a key, which can't be had here): a plain map that keeps what the app adds.
package com.google.android.gms.maps.model;

public final class Marker {
    /** What the map does when a marker asks for its info window. */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    private final MarkerOptions options;
    private final InfoWindowHost host;

    public Marker(MarkerOptions options, InfoWindowHost host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
