package com.belmerix.utilities.ads.view

/**
 * What an ad loader reports; each call does nothing unless overridden. Banners report loaded, failed,
 * opened, closed, clicked and impression; interstitials report ad loaded, failed, shown, clicked and
 * dismissed.
 */
abstract class AdEventListener {
    /**
     * These are the banner events.
     */
    open fun onLoaded() {}
    open fun onFailed(code: Int) {}
    open fun onOpened() {}
    open fun onClosed() {}
    open fun onClicked() {}
    open fun onImpression() {}

    /**
     * These are the interstitial events. They are kept apart from the banner calls of the same
     * kind.
     */
    open fun onAdLoaded() {}
    open fun onAdFailed(code: Int) {}
    open fun onAdShown() {}
    open fun onAdClicked() {}
    open fun onAdDismissed() {}
}
