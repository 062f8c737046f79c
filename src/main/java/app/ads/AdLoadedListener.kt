/*
 * Turns the ad wrapper's placement callbacks into analytics events, each carrying the screen name
 * fixed at construction and the item's list position.
 */
package app.ads

import com.belmerix.utilities.reporting.ReportingHelper
import com.mopub.nativeads.MoPubNativeAdLoadedListener
import com.mopub.nativeads.MoPubRecyclerAdapter

/** Reports each ad the wrapper places on a screen, and each it takes away. */
class AdLoadedListener(
    private val adapter: MoPubRecyclerAdapter,
    private val screen: String,
    private val reporter: ReportingHelper
) : MoPubNativeAdLoadedListener {
    override fun onAdLoaded(position: Int) {
        // The position is sent as text, so position 4 is logged as "4".
        reporter.logEventWithAttributes("native_ad_loaded", mapOf("screen" to screen, "position" to position.toString()))
    }

    override fun onAdRemoved(position: Int) {
        reporter.logEventWithAttributes("native_ad_removed", mapOf("screen" to screen, "position" to position.toString()))
    }
}
