/*
 * Carries share settings that name no starting background image, only the collection topic,
 * message, ad identifiers, app link and tracking tokens ShareInfo declares.
 */
package com.belmerix.common_library.share.data

import android.os.Parcelable
import com.belmerix.common_library.share.data.enums.UnsplashCollection
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from these seven constructor properties.
 */
@Parcelize
data class UnsplashWithRandomInitial(
    override val collectionTopic: UnsplashCollection,
    override val message: String,
    override val adUnitId: String,
    override val adScreenName: String,
    override val appUrl: String,
    override val adjustImpressionToken: String,
    override val adjustClickToken: String
) : ShareInfo(),Parcelable
