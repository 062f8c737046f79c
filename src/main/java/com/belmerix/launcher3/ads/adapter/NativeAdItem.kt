package com.belmerix.launcher3.ads.adapter

import androidx.lifecycle.Lifecycle
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.launcher3.widget.ValueHolder

/** An ad row in a list: its ad view and the lifecycle its requests follow. Its value (52) is the ad row's view type. */
class NativeAdItem @JvmOverloads constructor(
    val view: LifecycleAwareNativeAdView,
    private val lifecycle: Lifecycle,
    val banner: Boolean = false
) : ValueHolder(52) {
    /**
     * Stays false, since the view's request never sets it.
     */
    fun isLoaded(): Boolean = view.isLoaded

    /**
     * Each call makes a new request, which hides the view again.
     */
    fun load() = view.makeRequest(lifecycle)

    fun loadAd() = load()
}
