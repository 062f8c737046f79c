/*
 * Decides per screen whether to show a preloaded interstitial before running caller code, and runs
 * that code immediately when no ad is shown. Loading goes through HubInterstitialActivity, either
 * fire-and-forget or as a flow of load events. Showing reads the screen's event count and
 * last-view time from the repository, shows the ad, then resets that record. The pending caller
 * code is held in one field and runs either at once or when the observed activity resumes after
 * the ad.
 */
package com.belmerix.utilities.ads.services

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads.Logger
import com.belmerix.utilities.ads.models.ScreenConfig
import com.belmerix.utilities.ads.respository.InterstitialRepository
import com.belmerix.utilities.ads.ui.HubInterstitialActivity
import com.belmerix.utilities.ads.view.AdEventListener
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Registers itself as a lifecycle observer of the activity so that the stored code can run on
 * ON_RESUME after an interstitial closes.
 */
@Keep
class DefaultInterstitialService(
    private val activity: AppCompatActivity,
    private val repo: InterstitialRepository,
    private val config: InterstitialScreenConfig,
) : InterstitialService, LifecycleObserver {

    /**
     * Holds at most one pending callback; a later show call replaces an earlier one that has not
     * yet run.
     */
    private var codeToBeBlockedByInterstitial: (() -> Unit)? = null

    private fun hasBeenEnoughTime(lastViewedTime: OffsetDateTime?, timeThresholdInSeconds: Int) : Boolean {
        // A screen never shown before passes the time gate.
        if(lastViewedTime == null) {
            return true
        }
        val currentTime = OffsetDateTime.now()
        val millis = ChronoUnit.SECONDS.between(lastViewedTime, currentTime)
        // Strict comparison: with a threshold of 30, exactly 30 elapsed seconds fails and 31
        // passes.
        return millis > timeThresholdInSeconds
    }

    /**
     * load interstitial (and optionally alert the event flow) so it's ready to be shown when needed.
     */
    override suspend fun loadInterstitialAsFlow(adUnitId: String, screenName: String): Flow<InterstitialEvent> = callbackFlow {

        // Turns the load callbacks into flow emissions; if the ad is already loaded or loading, no
        // load starts and this listener is never called.
        val callback = object : AdEventListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                trySend(InterstitialEvent.Loaded)
            }

            override fun onAdFailed(code: Int) {
                super.onAdFailed(code)
                trySend(InterstitialEvent.Failed)
            }

        }

        // The load is started on the main thread even when the flow is collected elsewhere.
        withContext(Dispatchers.Main) {
            loadInterstitial(adUnitId, screenName, callback)
        }

        // Keeps the flow open after loading until the collector cancels it.
        awaitClose()
    }

    override fun loadInterstitial(adUnitId: String, screenName: String) {
        loadInterstitial(adUnitId, screenName, null)
    }

    internal fun loadInterstitial(adUnitId: String, screenName: String, callback: AdEventListener?) {
        // Observation starts at load time, so a later resume can release the pending code.
        activity?.lifecycle?.addObserver(this)
        // An empty ad unit id, or a load already done or in progress for this screen, skips the
        // load.
        if (adUnitId.isNotEmpty() && !HubInterstitialActivity.isLoaded(screenName) && !HubInterstitialActivity.isLoading(screenName)) {
            HubInterstitialActivity.loadAd(activity, adUnitId, screenName, callback)
        }
    }

    /**
     * retrieve the new record based on the screenName passed.
     * check if an interstitial should be shown
     * if yes, in a background (IO) scope
     *      - launch Activity
     *      - reset the event count; the code that is passed (could be normal app code, i.e. setPage of the viewPager)
     *        runs when this activity resumes
     * if the interstitial can't be shown for any reason or no interstitial intended to be show, run the code blocked
     */
    override fun showInterstitialAndRunBlockedCode(screenName: String, onComplete: () -> Unit) {
        codeToBeBlockedByInterstitial = onComplete

        val screenConfig = config.getScreenConfig(screenName)
        val enabled = screenConfig.enabled
        // A disabled screen runs the code right away on the caller's thread.
        if(enabled) {
            CoroutineScope(Dispatchers.IO).launch {
                val shouldShow = shouldShowInterstitial(screenName, screenConfig)
                // Not showing means the code runs on the main thread instead of waiting for a
                // resume.
                if(!shouldShow) {
                    withContext(Dispatchers.Main) {
                        runBlockedCode()
                    }
                    return@launch
                }
                try {
                    HubInterstitialActivity.showAd(activity)
                    // Runs only if showAd returns without throwing; the stored code then waits for
                    // ON_RESUME.
                    resetEventCountFor(screenName)
                } catch (e: Exception) {
                    Logger.log("showInterstitial: error. ${e.message}")
                    withContext(Dispatchers.Main) {
                        runBlockedCode()
                    }
                }
            }
        } else {
            runBlockedCode()
        }
    }

    internal suspend fun shouldShowInterstitial(screenName: String, screenConfig: ScreenConfig) : Boolean {
        // A screen with no recorded events has nothing counted yet.
        val screenInfo = repo.findByTag(screenName) ?: return false
        val hasBeenEnoughTime = hasBeenEnoughTime(screenInfo.last_viewed_time, screenConfig.minNumOfSecondsBetweenDisplaying)
        // For example, a threshold of 3 with a count of 3, 120 seconds since the last view, a
        // 60-second minimum and a loaded ad gives true.
        val eventThresholdReached = screenInfo.event_cnt >= screenConfig.eventThreshold
        val isLoaded = HubInterstitialActivity.isLoaded(screenName)
        val shouldBeShown = eventThresholdReached && hasBeenEnoughTime && isLoaded
        return shouldBeShown
    }

    override suspend fun resetEventCountFor(screenName: String) {
        val currentTime = OffsetDateTime.now()
        // A count of 0 and the current time restart both the event gate and the time gate.
        repo.updateLastShown(screenName, 0, currentTime)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Does nothing when no code is pending.
        runBlockedCode()
    }

    private fun runBlockedCode() {
        this.codeToBeBlockedByInterstitial?.invoke()
        // Cleared after the call so the same code does not run again on a later resume.
        this.codeToBeBlockedByInterstitial = null
    }

}
