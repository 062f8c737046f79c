/*
 * Bundles a base URL string, a numeric version and the grouped wallpapers, each possibly null.
 */
package com.belmerix.common_library.networking.data

data class ImagesModel(
    val serverBaseURL: String?,
    val version: Long?,
    val liveWallpapers: LiveWallpapers?
)
