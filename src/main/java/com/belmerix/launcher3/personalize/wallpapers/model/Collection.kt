package com.belmerix.launcher3.personalize.wallpapers.model

import com.google.gson.annotations.SerializedName

/** A featured collection of the wallpaper API (Unsplash's collection object). */
class Collection(
    @JvmField val id: String?,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField @SerializedName("total_photos") val totalPhotos: Int,
    @JvmField @SerializedName("cover_photo") val coverPhoto: Wallpaper?,
    @JvmField val user: Wallpaper.User?
)
