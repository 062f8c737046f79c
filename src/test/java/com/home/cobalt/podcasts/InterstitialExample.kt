package com.home.cobalt.podcasts

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.belmerix.utilities.ads.respository.DefaultInterstitialRepository
import com.belmerix.utilities.ads.respository.InterstitialDatabase
import com.belmerix.utilities.ads.services.DefaultInterstitialScreenConfig
import com.belmerix.utilities.ads.services.DefaultInterstitialService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The interstitial gate's library call, which nothing in the app makes (not a test): a screen loads an
 * interstitial for itself, counts its "next" taps in the gate's table (InterstitialDao) and lets the gate
 * (DefaultInterstitialService) run each turn; at the count a loaded ad would open HubInterstitialActivity
 * first, but no ad fills here, so the gate runs the turn at once. Shown as AppStart shows a screen.
 *
 * Run: mvn -B -q test -Dtest=InterstitialExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InterstitialExample {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MoPub.initializeSdk(activity, SdkConfiguration.Builder("interstitial_unit").build(), null)
        val dao = Room.inMemoryDatabaseBuilder(activity, InterstitialDatabase::class.java).allowMainThreadQueries().build().interstitialDao()
        val repo = DefaultInterstitialRepository(dao)
        val gate = DefaultInterstitialService(activity, repo, DefaultInterstitialScreenConfig(FirebaseRemoteConfig.getInstance()))
        gate.loadInterstitial("interstitial_unit", "episodes")
        runBlocking { repo.updateLastShown("episodes", 4, null) }

        val title = TextView(activity).apply { text = "Episode 1" }
        val next = Button(activity).apply { text = "Next episode" }
        next.setOnClickListener {
            dao.increment("episodes")
            gate.showInterstitialAndRunBlockedCode("episodes") { title.text = "Episode 2" }
        }
        activity.setContentView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(title); addView(next) })
        next.performClick()
        val end = System.currentTimeMillis() + 5000
        while (title.text == "Episode 1" && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        AppStart().show(activity)
    }
}
