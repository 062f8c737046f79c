package com.belmerix.launcher3.ads

import android.app.Activity
import com.mopub.nativeads.MoPubRecyclerAdapter

/** The native-ad calls of AdsHelper under the names some screens use. */
object NativeUtil {
    @JvmStatic
    fun getMediumRenderers(): Array<Any> = AdsHelper.getMediumRenderers()

    @JvmStatic
    fun setupAds(activity: Activity, adapter: MoPubRecyclerAdapter, adUnitId: String, banner: Boolean) =
        AdsHelper.loadAds(activity, adapter, adUnitId, banner)
}
