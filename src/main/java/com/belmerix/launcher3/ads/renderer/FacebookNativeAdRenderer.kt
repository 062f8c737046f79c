package com.belmerix.launcher3.ads.renderer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.mopub.nativeads.MoPubAdRenderer

/** Shows Audience Network native ads in the given layout. Ads can't be served here (a plain ad stand-in): none ever fills it. */
class FacebookNativeAdRenderer(@LayoutRes private val layoutId: Int) : MoPubAdRenderer<Any> {
    /**
     * Inflated with the parent's layout params but not attached; the caller adds the view itself.
     */
    override fun createAdView(context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(layoutId, parent, false)
}
