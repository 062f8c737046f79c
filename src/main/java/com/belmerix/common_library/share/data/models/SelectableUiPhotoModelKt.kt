/*
 * Converts network photo responses into selectable list rows, each starting unselected. Unsplash
 * photos keep their attribution and use the thumb and regular URLs. Server wallpaper lists get
 * blank attribution and URLs built from the server base.
 */
package com.belmerix.common_library.share.data.models

import com.belmerix.common_library.networking.data.ImagesModel
import com.belmerix.common_library.networking.data.unsplash.photo.UnsplashPhotoModel

/**
 * Any missing user or urls field becomes an empty string instead of failing.
 */
fun UnsplashPhotoModel.toSelectableUiModel(): SelectableUiPhotoModel {
    return SelectableUiPhotoModel(
            attributionSource = "Unsplash",
            attributionPhotographer = this.user?.name ?: "",
            attributionLink = this.user?.portfolio_url ?: "",
            thumbnail = this.urls?.thumb ?: "",
            fullsize = this.urls?.regular ?: "",
            selected = false
    )
}

fun ImagesModel.toSelectableUiModel(): List<SelectableUiPhotoModel> {
    // A missing wallpaper list yields an empty list rather than null.
    return this.liveWallpapers?.all?.map {
        SelectableUiPhotoModel(
                attributionSource = "",
                attributionPhotographer = "",
                attributionLink = "",
                thumbnail = "${this.serverBaseURL ?: ""}/${it?.t ?: ""}",
                fullsize = "${this.serverBaseURL ?: ""}/${it?.j ?: ""}",
                selected = false
        )
    } ?: emptyList()
}
