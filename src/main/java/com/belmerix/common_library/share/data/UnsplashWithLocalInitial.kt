/*
 * Carries share settings whose starting background is an app drawable, plus the topic, message, ad
 * and tracking values ShareInfo declares.
 */
package com.belmerix.common_library.share.data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.belmerix.common_library.share.data.enums.UnsplashCollection
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnsplashWithLocalInitial(
    override val collectionTopic: UnsplashCollection,
    @DrawableRes val backGroundImageResId: Int,
    override val message: String,
    override val adUnitId: String,
    override val adScreenName: String,
    override val appUrl: String,
    override val adjustImpressionToken: String,
    override val adjustClickToken: String,
) : ShareInfo(),Parcelable
