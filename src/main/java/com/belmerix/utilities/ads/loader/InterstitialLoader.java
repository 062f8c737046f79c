/*
 * Extends the ad loader with a check for a loaded ad and a call to show it.
 */
package com.belmerix.utilities.ads.loader;

public interface InterstitialLoader extends AdLoader {
    boolean isLoaded();
    void show();
}
