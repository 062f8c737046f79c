package com.belmerix.launcher3.ads

import android.app.Activity
import com.mopub.nativeads.MoPubRecyclerAdapter

/**
 * Native ads in the app's lists (minimal form for the wallpaper grids; the ads region owns the full
 * one). The ad stand-in never fills.
 */
object AdsHelper {
    @JvmStatic
    fun loadAds(activity: Activity, adapter: MoPubRecyclerAdapter, adUnitId: String, banner: Boolean) =
        adapter.loadAds(adUnitId)

    /** The renderers of the medium native ad; none here. */
    @JvmStatic
    fun getMediumRenderers(): Array<Any> = emptyArray()
}
