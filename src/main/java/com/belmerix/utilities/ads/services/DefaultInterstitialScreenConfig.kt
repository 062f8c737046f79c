/*
 * Looks up a per-screen JSON string in Firebase Remote Config, using the screen name as the key,
 * and parses it into ScreenConfig with toModel. Each method fetches and parses the string again on
 * every call. When parsing yields null, each method falls back to fixed defaults: enabled, a
 * threshold of 5, and 60 seconds.
 */
package com.belmerix.utilities.ads.services

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belmerix.utilities.ads.models.ScreenConfig

@Keep
class DefaultInterstitialScreenConfig(private val remoteConfig: FirebaseRemoteConfig) : InterstitialScreenConfig {

    override fun areInterstitialsEnabledForScreen(screenName: String): Boolean {
        val configString = remoteConfig.getString(screenName)
        return configString.toModel<ScreenConfig>()?.enabled ?: true
    }

    override fun getScreenConfig(screenName: String) : ScreenConfig {
        val configString = remoteConfig.getString(screenName)
        // These are the same default values that the methods below use one at a time, so change
        // them all together.
        return configString.toModel<ScreenConfig>() ?: ScreenConfig(true, 5, 60)
    }

    override fun interstitialThreshold(screenName: String): Int {
        val configString = remoteConfig.getString(screenName)
        return configString.toModel<ScreenConfig>()?.eventThreshold ?: 5 // Default to 5 if not set
    }

    override fun minTimeToWaitBetweenInterstitial(screenName: String): Int {
        val configString = remoteConfig.getString(screenName)
        return configString.toModel<ScreenConfig>()?.minNumOfSecondsBetweenDisplaying ?: 60 // Default to 60 seconds (1 min)
    }
}
