package com.belmerix.common_library.networking.data.unsplash.collection

import com.belmerix.common_library.networking.data.unsplash.photo.UnsplashPhotoModel

/**
 * A collection as the Unsplash API returns it. The snake_case names match the JSON keys directly.
 */
data class UnsplashCollectionModel(
    val id: Int?,
    val title: String?,
    val description: String?,
    val total_photos: Int?,
    val cover_photo: UnsplashPhotoModel?
)
