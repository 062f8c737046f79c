package app.ads

import android.content.ContentResolver
import com.mopub.nativeads.MoPubRecyclerAdapter

/**
 * The native ad renderers the podcast lists register with their ad wrapper. Ads can't be served here
 * (a plain ad stand-in): there is no renderer, and attaching asks for ads that never fill.
 */
object AdRendererRegistry {
    /**
     * Empty, so the ad wrapper gets no renderer to register.
     */
    fun renderers(): Array<Any> = emptyArray()

    /** Starts the wrapper's ad requests for the ad unit once the ad SDK is ready. */
    fun attachAds(contentResolver: ContentResolver, adapter: MoPubRecyclerAdapter, adUnitId: String) {
        adapter.loadAds(adUnitId)
    }
}
