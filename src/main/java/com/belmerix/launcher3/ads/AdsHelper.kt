package com.belmerix.launcher3.ads

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.ads.MoPubRendererProvider
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubRecyclerAdapter
import kotlin.math.ceil

/**
 * Native ads in the app's lists: the ad wrapper's requests, the renderers and how often an ad repeats.
 * Ads can't be served here (the MoPub stand-in never fills), so the lists show their own rows only.
 */
object AdsHelper {
    /**
     * Floor of the ad interval, so an ad never sits after every single row.
     */
    private const val MIN_REPEAT_INTERVAL = 2

    /**
     * Asks the wrapper for ads of the unit, unless ad-free time bought in the offerwall is left. banner:
     * whether the unit is a banner; lists place native ads only.
     */
    @JvmStatic
    fun loadAds(activity: Activity, adapter: MoPubRecyclerAdapter?, adUnitId: String, banner: Boolean) {
        // Any ad-free time left skips the request. A null adapter does nothing, and banner is not
        // read.
        if (AdFreeManager.getRemainingAdFreeTime(activity) > 0) return
        adapter?.loadAds(adUnitId)
    }

    /**
     * The fragment must be attached, since requireActivity throws otherwise.
     */
    @JvmStatic
    fun loadAds(fragment: Fragment, adapter: MoPubRecyclerAdapter, adUnitId: String, banner: Boolean) =
        loadAds(fragment.requireActivity(), adapter, adUnitId, banner)

    @JvmStatic
    fun loadAd(activity: Activity, adapter: MoPubRecyclerAdapter?, adUnitId: String, banner: Boolean) =
        loadAds(activity, adapter, adUnitId, banner)

    @JvmStatic
    fun attachNativeAds(activity: Activity, adapter: MoPubRecyclerAdapter, adUnitId: String, banner: Boolean) =
        loadAds(activity, adapter, adUnitId, banner)

    @JvmStatic
    fun setupAds(fragment: Fragment, adapter: MoPubRecyclerAdapter, adUnitId: String, banner: Boolean) =
        loadAds(fragment, adapter, adUnitId, banner)

    /** The renderers of the medium native ad, one per network. */
    @JvmStatic
    fun getMediumRenderers(): Array<MoPubAdRenderer<*>> = MoPubRendererProvider.createAdRenderers()

    @JvmStatic
    fun defaultPositioning(): Array<MoPubAdRenderer<*>> = getMediumRenderers()

    /**
     * How many rows of the layout fill one screen, at least 2: an ad then comes about once a screen.
     */
    @JvmStatic
    fun getRepeatInterval(context: Context, @LayoutRes layoutId: Int): Int {
        val metrics = context.resources.displayMetrics
        // Inflated against a throwaway FrameLayout so the row's layout params resolve, without
        // attaching the row.
        val row = LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)
        // Measured at full screen width with unbounded height, which gives the row's natural
        // height.
        row.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // A row of zero height would divide by zero, so it falls back to the floor.
        if (row.measuredHeight <= 0) return MIN_REPEAT_INTERVAL
        // With a 1920 px screen and a 300 px row, ceil(6.4) = 7. A 1200 px row gives ceil(1.6) =
        // 2.
        return maxOf(MIN_REPEAT_INTERVAL, ceil(metrics.heightPixels / row.measuredHeight.toDouble()).toInt())
    }

    /**
     * Returns the row count from getRepeatInterval, not a pixel height.
     */
    @JvmStatic
    fun getLayoutHeight(context: Context, @LayoutRes layoutId: Int): Int = getRepeatInterval(context, layoutId)

    @JvmStatic
    fun repeatingAdPositions(context: Context, @LayoutRes layoutId: Int): Int = getRepeatInterval(context, layoutId)
}
