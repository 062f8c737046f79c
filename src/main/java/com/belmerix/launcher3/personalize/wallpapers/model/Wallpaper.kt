package com.belmerix.launcher3.personalize.wallpapers.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One photo of the wallpaper API (Unsplash's photo object): its image urls and its author, handed
 * from the grids to the preview.
 */
@Parcelize
class Wallpaper(
    @JvmField val id: String?,
    @JvmField val color: String?,
    @JvmField val urls: Urls,
    @JvmField val user: User
) : Parcelable {

    /** regular is shown in the grids and the preview; link is the full-size image. */
    @Parcelize
    class Urls(
        @JvmField val regular: String?,
        @JvmField @SerializedName("full") val link: String?
    ) : Parcelable

    /**
     * links is declared non-null, but Gson sets fields without Kotlin's null checks, so a response
     * without links can still leave it null.
     */
    @Parcelize
    class User(@JvmField val name: String?, @JvmField val links: Links) : Parcelable

    /** profile is the author's page. */
    @Parcelize
    class Links(@JvmField @SerializedName("html") val profile: String?) : Parcelable
}
