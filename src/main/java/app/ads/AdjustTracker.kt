package app.ads

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/** Sends an attribution event by its Adjust token. */
object AdjustTracker {
    /**
     * JvmStatic lets Java call it directly, without going through INSTANCE.
     */
    @JvmStatic
    fun trackEvent(token: String) {
        Adjust.trackEvent(AdjustEvent(token))
    }
}
