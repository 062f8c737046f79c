package com.belmerix.launcher3.ads.renderer

import androidx.annotation.LayoutRes
import com.mopub.nativeads.MoPubAdRenderer

/** Renders a AdMob native ad into the given layout (a plain ad stand-in: no ad ever fills). */
class AdMobNativeAdRenderer(@LayoutRes val layoutId: Int) : MoPubAdRenderer<Any>
