/*
 * Forwards each call to AdsHelper unchanged, so ad spacing, renderers and the ad-free check behave
 * the same whichever name a screen uses.
 */
package com.belmerix.launcher3.ads

import android.app.Activity
import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubRecyclerAdapter

/** The native-ad calls of AdsHelper under the names some screens use. */
object NativeUtil {
    @JvmStatic
    fun getMediumRenderers(): Array<MoPubAdRenderer<*>> = AdsHelper.getMediumRenderers()

    /**
     * Gives the rows of the layout that fill one screen, never below 2. For example, a 2000 px
     * tall screen with 150 px rows gives ceil(13.3) = 14.
     */
    @JvmStatic
    fun getAdSpacing(context: Context, @LayoutRes layoutId: Int): Int = AdsHelper.getRepeatInterval(context, layoutId)

    @JvmStatic
    fun setupAds(activity: Activity, adapter: MoPubRecyclerAdapter, adUnitId: String, banner: Boolean) =
        AdsHelper.loadAds(activity, adapter, adUnitId, banner)

    @JvmStatic
    fun attachAd(fragment: Fragment, adapter: MoPubRecyclerAdapter, adUnitId: String, banner: Boolean) =
        AdsHelper.loadAds(fragment, adapter, adUnitId, banner)
}
