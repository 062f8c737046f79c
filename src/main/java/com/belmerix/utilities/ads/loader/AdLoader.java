/*
 * Contract for a screen-bound ad loader: attach a listener, load (optionally tied to a lifecycle),
 * report loading state, and release.
 */
package com.belmerix.utilities.ads.loader;

import androidx.lifecycle.Lifecycle;

import com.belmerix.utilities.ads.view.AdEventListener;

public interface AdLoader {
    String getScreenName();

    boolean isLoading();

    AdLoader addListener(AdEventListener listener);
    AdLoader loadAd();
    AdLoader loadAd(Lifecycle lifecycle);
    void destroy();
}
