package com.belmerix.utilities.ads.services

import androidx.annotation.Keep
import com.belmerix.utilities.ads.models.ScreenConfig

/**
 * Interface used to determine interstitial frequency config values.
 */
@Keep
interface InterstitialScreenConfig {
    /**
     * Get the number of times a user sees an action before triggering an interstitial.
     *
     * @return The number of events that trigger an app interstitial in the app
     */
    fun interstitialThreshold(screenName: String) : Int

    /**
     * Get the minimum time to wait between displaying app interstitial ads.
     *
     * @return Time between ads.
     */
    fun minTimeToWaitBetweenInterstitial(screenName: String) : Int

    /**
     * Supplies the enabled flag, event threshold and minimum seconds for a screen.
     */
    fun getScreenConfig(screenName: String) : ScreenConfig

    /**
     * The enabled check is one of the values used to decide whether an interstitial can be shown.
     */
    fun areInterstitialsEnabledForScreen(screenName: String): Boolean
}
