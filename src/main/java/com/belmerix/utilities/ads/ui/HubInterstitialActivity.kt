package com.belmerix.utilities.ads.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belmerix.utilities.ads.loader.MoPubInterstitialLoader
import com.belmerix.utilities.ads.view.AdEventListener
import com.belmerix.utilities.reporting.ReportingHelper

/**
 * Shows a loaded interstitial over the app. The loaders are kept per screen until their ad is shown.
 */
class HubInterstitialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ad's own screen comes on top; this one leaves at once, so going back returns to the app.
        synchronized(loaders) { loaders.entries.firstOrNull { it.value.isLoaded }?.also { loaders.remove(it.key) } }
            ?.value?.show()
        finish()
    }

    companion object {
        /**
         * There is one loader per screen name. Every read and write happens inside
         * synchronized(loaders).
         */
        private val loaders = HashMap<String, MoPubInterstitialLoader>()

        /**
         * An unknown screen gives false.
         */
        @JvmStatic
        fun isLoaded(screenName: String): Boolean = synchronized(loaders) { loaders[screenName]?.isLoaded == true }

        @JvmStatic
        fun isLoading(screenName: String): Boolean = synchronized(loaders) { loaders[screenName]?.isLoading == true }

        /** Loads an interstitial of the ad unit for the screen; the callback hears how it went. */
        @JvmStatic
        fun loadAd(activity: AppCompatActivity, adUnitId: String, screenName: String, callback: AdEventListener?) {
            val loader = MoPubInterstitialLoader(activity, adUnitId, ReportingHelper.getInstance(activity), screenName)
            callback?.let { loader.addListener(it) }
            // This replaces any earlier loader for this screen, whether it was loaded or not.
            synchronized(loaders) { loaders[screenName] = loader }
            loader.loadAd(activity.lifecycle)
        }

        /** Opens this screen with a loaded interstitial; fails when none is loaded. */
        @JvmStatic
        fun showAd(activity: Activity) {
            // This throws IllegalStateException when no screen has a loaded ad, so callers check
            // isLoaded first.
            check(synchronized(loaders) { loaders.values.any { it.isLoaded } }) { "no interstitial is loaded" }
            activity.startActivity(Intent(activity, HubInterstitialActivity::class.java))
        }
    }
}
