/*
 * Exercises the banner loader and the interstitial gate. Ads fail to fill unless a test calls
 * setFillForTests(true), which is reset after every test. DefaultInterstitialService takes three
 * things: an activity, a repository over an in-memory Room database, and a screen config read from
 * FirebaseRemoteConfig. For a screen tag, it either runs the blocked code at once, or starts
 * HubInterstitialActivity and runs the code only when the host activity resumes. The order
 * matters: the stored count decides which path a call takes, and showing the interstitial resets
 * that count to zero. Loads and database work are asynchronous, so every check goes through
 * waitFor.
 */
package com.belmerix.utilities.ads

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.belmerix.utilities.ads.loader.MoPubBannerLoader
import com.belmerix.utilities.ads.respository.DefaultInterstitialRepository
import com.belmerix.utilities.ads.respository.InterstitialDatabase
import com.belmerix.utilities.ads.services.DefaultInterstitialScreenConfig
import com.belmerix.utilities.ads.services.DefaultInterstitialService
import com.belmerix.utilities.ads.ui.HubInterstitialActivity
import com.belmerix.utilities.ads.view.AdEventListener
import com.belmerix.utilities.reporting.ReportingHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.mopub.mobileads.MoPubView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The ad loaders and the interstitial gate, on the MoPub stand-in (ads never fill unless a test asks). */
@RunWith(RobolectricTestRunner::class)
class AdsLibraryTest {
    /**
     * Each round sleeps 10 ms of real time and advances the main looper by 10 ms, so both
     * background work and callbacks posted to the main thread make progress. After ten seconds,
     * check throws "timed out" and the test fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    @After
    fun noFill() = MoPubInterstitial.setFillForTests(false)

    @Test
    fun bannerLoaderReportsTheFailedLoadToItsListenerAndLogsIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var failed: Int? = null
        // The listener is added before loadAd, so the failure callback cannot fire before anyone
        // listens.
        MoPubBannerLoader(MoPubView(activity).apply { setAdUnitId("banner_unit") }, ReportingHelper.getInstance(activity), "home")
            .addListener(object : AdEventListener() {
                override fun onFailed(code: Int) { failed = code }
            }).loadAd()
        waitFor { failed != null }
        // With no fill, the listener gets the NETWORK_NO_FILL int code, and an "ad_banner_failed"
        // event is logged under the "Reporting" tag.
        assertEquals(MoPubErrorCode.NETWORK_NO_FILL.intCode, failed)
        assertTrue(ShadowLog.getLogsForTag("Reporting").any { it.msg.startsWith("ad_banner_failed") })
    }

    @Test
    fun gateRunsTheBlockedCodeWhenTheScreensServerValueIsNotJson() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // allowMainThreadQueries lets the test thread call the DAO directly as well.
        val dao = Room.inMemoryDatabaseBuilder(activity, InterstitialDatabase::class.java).allowMainThreadQueries().build().interstitialDao()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val gate = DefaultInterstitialService(activity, DefaultInterstitialRepository(dao), DefaultInterstitialScreenConfig(remoteConfig))
        // The "broken" screen's value is text that is not JSON, and the gate must still run the
        // code. The defaults are emptied in finally so that other tests see no such key.
        remoteConfig.setDefaultsAsync(mapOf("broken" to "not json"))
        try {
            var runs = 0
            gate.showInterstitialAndRunBlockedCode("broken") { runs++ }
            waitFor { runs == 1 }
        } finally {
            remoteConfig.setDefaultsAsync(emptyMap())
        }
    }

    @Test
    fun gateRunsTheBlockedCodeBelowTheCountAndShowsTheInterstitialAtTheCountWithAnAdLoaded() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val dao = Room.inMemoryDatabaseBuilder(activity, InterstitialDatabase::class.java).allowMainThreadQueries().build().interstitialDao()
        val repo = DefaultInterstitialRepository(dao)
        val gate = DefaultInterstitialService(activity, repo, DefaultInterstitialScreenConfig(FirebaseRemoteConfig.getInstance()))
        MoPubInterstitial.setFillForTests(true)
        // As at the app's start (AdsInitializer), the ad SDK is set up before any screen loads an ad.
        MoPub.initializeSdk(activity, SdkConfiguration.Builder("interstitial_unit").build(), null)
        gate.loadInterstitial("interstitial_unit", "games")
        // isLoaded is keyed by screen tag, so this waits for the ad of the "games" screen.
        waitFor { HubInterstitialActivity.isLoaded("games") }

        var runs = 0
        // Stores 4 for "games", which keeps the first call below the count, so it only runs the
        // code and starts no activity.
        runBlocking { repo.updateLastShown("games", 4, null) }
        gate.showInterstitialAndRunBlockedCode("games") { runs++ }
        waitFor { runs == 1 }
        assertNull(shadowOf(activity).nextStartedActivity)

        // The DAO increment brings the record up to the count, so the next call shows the
        // interstitial instead of running the code.
        dao.increment("games")
        gate.showInterstitialAndRunBlockedCode("games") { runs++ }
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HubInterstitialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Showing the interstitial resets event_cnt for "games" to zero in the repository.
        waitFor { runBlocking { repo.findByTag("games") }!!.event_cnt == 0 }
        // The blocked code has not run yet while the interstitial is up.
        assertEquals(1, runs)
        // Pausing and resuming the host activity, as happens when the interstitial closes, is what
        // runs the code the second time.
        controller.pause().resume()
        assertEquals(2, runs)
    }
}
