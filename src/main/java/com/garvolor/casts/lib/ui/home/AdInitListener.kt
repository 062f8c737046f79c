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
     * Runs once the ad SDK is ready; it needs the fragment still attached to an activity, since
     * requireActivity throws otherwise.
     */
    override fun onInitializationFinished() {
        AdRendererRegistry.attachAds(
            fragment.requireActivity().contentResolver, adapter, adUnitId
        )
    }
}
