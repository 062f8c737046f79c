package com.garvolor.casts.lib

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One podcast, episode or browse node as the screens show it. */
@Parcelize
data class MediaItemData(
    val mediaId: String,
    val title: String,
    val subtitle: String,
    val albumArtUri: Uri?,
    val duration: Long,
    val pubDate: String?,
    val browsable: Boolean,
    var resourceId: Int,
    val mediaUri: Uri?,
    val hasBadge: Boolean = false,
    val summary: String? = null
) : Parcelable
