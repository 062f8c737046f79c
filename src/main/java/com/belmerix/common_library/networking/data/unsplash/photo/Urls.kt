package com.belmerix.common_library.networking.data.unsplash.photo

/**
 * The sizes of one photo: thumb for lists, regular for full screen.
 */
data class Urls(
    val thumb: String?,
    val regular: String?
)
