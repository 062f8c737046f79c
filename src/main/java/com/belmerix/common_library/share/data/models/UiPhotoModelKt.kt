/*
 * Converts Unsplash photos and server wallpaper lists into plain photo rows, matching the
 * selectable conversions but without a selection flag.
 */
package com.belmerix.common_library.share.data.models

import com.belmerix.common_library.networking.data.ImagesModel
import com.belmerix.common_library.networking.data.unsplash.photo.UnsplashPhotoModel

/**
 * Unsplash results credit the photographer and portfolio link; absent fields become empty strings.
 */
fun UnsplashPhotoModel.toUiModel(): UiPhotoModel {
    return UiPhotoModel(
            attributionSource = "Unsplash",
            attributionPhotographer = this.user?.name ?: "",
            attributionLink = this.user?.portfolio_url ?: "",
            thumbnail = this.urls?.thumb ?: "",
            fullsize = this.urls?.regular ?: ""
    )
}

fun ImagesModel.toUiModel(): List<UiPhotoModel> {
    // Each wallpaper's thumbnail and full-size URLs join the server base and file path with a
    // slash.
    return this.liveWallpapers?.all?.map {
        UiPhotoModel(
                attributionSource = "",
                attributionPhotographer = "",
                attributionLink = "",
                thumbnail = "${this.serverBaseURL ?: ""}/${it?.t ?: ""}",
                fullsize = "${this.serverBaseURL ?: ""}/${it?.j ?: ""}"
        )
    } ?: emptyList()
}
