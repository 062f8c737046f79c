/*
 * Holds one Discover row: its optional list, optional load status, row type and optional native
 * ad, exposed as items, status, type and nativeAd.
 */
package com.garvolor.casts.lib.ui.discover

import com.belmerix.launcher3.ads.adapter.NativeAdItem
import com.garvolor.casts.mediaplayer.network.PodcastApiStatus

/** One Discover row: 1 = popular podcasts, 2 = genres, 3 = an ad. */
class DiscoverItem(
    list: List<Any?>? = null,
    val status: PodcastApiStatus? = null,
    viewType: Int,
    adAdapter: NativeAdItem? = null
) {
    val items = list
    val type = viewType
    val nativeAd = adAdapter
}
