package com.garvolor.casts.lib.ui.home

import com.mopub.common.SdkInitializationListener
import com.mopub.nativeads.MoPubRecyclerAdapter
import app.ads.AdRendererRegistry

internal class AdInitListener(
    private val adapter: MoPubRecyclerAdapter,
    private val adUnitId: String,
    private val fragment: HomeFragment
) : SdkInitializationListener {

    /**
     * Runs once the ad SDK is ready; it does nothing if the fragment is no longer attached to an
     * activity.
     */
    override fun onInitializationFinished() {
        val activity = fragment.activity ?: return
        AdRendererRegistry.attachAds(
            activity.contentResolver, adapter, adUnitId
        )
    }
}
