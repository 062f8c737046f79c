package com.belmerix.launcher3.ads

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.belmerix.launcher3.ads.renderer.AdMobNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.MintegralNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.launcher3.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.spoco.R
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubRecyclerAdapter

/** Native ads in lists: the renderers, how often an ad repeats, and the ad requests (ads never fill here). */
object AdsHelper {
    /** One ad per screenful of rows of the given layout, at least every second row. */
    @JvmStatic
    fun getRepeatInterval(context: Context?, @LayoutRes rowLayout: Int): Int {
        context ?: return 2
        val row = LayoutInflater.from(context).inflate(rowLayout, FrameLayout(context), false)
        val metrics = context.resources.displayMetrics
        row.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
        return if (row.measuredHeight <= 0) 2 else (metrics.heightPixels / row.measuredHeight + 1).coerceAtLeast(2)
    }

    @JvmStatic
    fun getMediumRenderers(): Array<MoPubAdRenderer<*>> = arrayOf(
        AdMobNativeAdRenderer(R.layout.activity_mobile_web_article_native_ad_content_am),
        FacebookNativeAdRenderer(R.layout.activity_mobile_web_article_native_ad_content_fb),
        VerizonNativeAdRenderer(R.layout.activity_mobile_web_article_native_ad_content_mp),
        MintegralNativeAdRenderer(R.layout.activity_mobile_web_article_native_ad_content_mintegral),
        MoPubNativeAdRenderer(R.layout.activity_mobile_web_article_native_ad_content_mp)
    )

    @JvmStatic
    fun loadAds(activity: Activity, adapter: MoPubRecyclerAdapter, adUnitId: String, banner: Boolean) =
        adapter.loadAds(adUnitId)

    @JvmStatic
    fun loadAds(fragment: Fragment, adapter: MoPubRecyclerAdapter, adUnitId: String, banner: Boolean) =
        adapter.loadAds(adUnitId)

    @JvmStatic
    fun loadAd(activity: Activity, adapter: MoPubRecyclerAdapter?, adUnitId: String, banner: Boolean) {
        adapter?.loadAds(adUnitId)
    }
}
