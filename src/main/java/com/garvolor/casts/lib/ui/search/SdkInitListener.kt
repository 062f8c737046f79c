package com.garvolor.casts.lib.ui.search

import app.ads.AdRendererRegistry
import com.mopub.common.SdkInitializationListener
import com.mopub.nativeads.MoPubRecyclerAdapter

internal class SdkInitListener(
    private val adapter: MoPubRecyclerAdapter,
    private val searchTitle: String,
    private val fragment: SearchFragment
) : SdkInitializationListener {

    /**
     * Registers renderers only after the ad SDK finishes initializing. Registration is skipped if
     * the fragment is detached by the time this fires.
     */
    override fun onInitializationFinished() {
        val activity = fragment.activity ?: return
        AdRendererRegistry.attachAds(
            activity.contentResolver,
            adapter,
            searchTitle
        )
    }

}
