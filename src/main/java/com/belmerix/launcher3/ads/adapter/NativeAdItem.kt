package com.belmerix.launcher3.ads.adapter

import androidx.lifecycle.Lifecycle
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView

/** An ad row in a list: its ad view and the lifecycle its requests follow. */
class NativeAdItem(val view: LifecycleAwareNativeAdView, private val lifecycle: Lifecycle) {
    fun isLoaded(): Boolean = view.isLoaded

    fun load() = view.makeRequest(lifecycle)
}
