/*
 * Carries share settings whose starting background is given as an image URL string, beside the
 * topic, message, ad and tracking values ShareInfo declares.
 */
package com.belmerix.common_library.share.data

import android.os.Parcelable
import com.belmerix.common_library.share.data.enums.UnsplashCollection
import kotlinx.parcelize.Parcelize

/**
 * The URL is stored as given, and Parcelize writes it along with the other constructor properties.
 */
@Parcelize
data class UnsplashWithRemoteInitial(
    override val collectionTopic: UnsplashCollection,
    val backGroundImageUrl: String,
    override val message: String,
    override val adUnitId: String,
    override val adScreenName: String,
    override val appUrl: String,
    override val adjustImpressionToken: String,
    override val adjustClickToken: String,
) : ShareInfo(),Parcelable
