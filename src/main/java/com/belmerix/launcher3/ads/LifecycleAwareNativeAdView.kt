package com.belmerix.launcher3.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle

/**
 * A native ad slot that asks for an ad while its screen is alive. Ads can't be served here (a plain ad
 * stand-in): every request ends without a fill, and the slot stays empty and hidden.
 */
class LifecycleAwareNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var renderers: Array<Any> = emptyArray()
    private var banner = false
    private var adUnit: String? = null
    private var clickToken: String? = null
    private var impressionToken: String? = null
    private var screen: String? = null

    /** True once an ad has filled the slot; never here. */
    var isLoaded = false
        private set

    init {
        visibility = View.GONE
    }

    fun setRenderers(renderers: Array<Any>) { this.renderers = renderers }
    fun setBanner(banner: Boolean) { this.banner = banner }
    fun setAdUnit(adUnit: String) { this.adUnit = adUnit }
    fun setClickToken(token: String) { clickToken = token }
    fun setImpressionToken(token: String) { impressionToken = token }
    fun setScreen(screen: String) { this.screen = screen }

    /** Asks for an ad while the lifecycle is at least started; no ad ever fills. */
    fun makeRequest(lifecycle: Lifecycle) {
        isLoaded = false
        visibility = View.GONE
    }
}
