package com.belmerix.common_library.networking.data.unsplash.photo

/**
 * A photo as the Unsplash API returns it; Gson leaves absent keys null.
 */
data class UnsplashPhotoModel(
    val id: String?,
    val width: Int?,
    val height: Int?,
    val urls: Urls?,
    val user: User?
)
