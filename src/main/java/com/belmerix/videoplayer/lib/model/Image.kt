/*
 * Holds an image's width, height and link, mapped to JSON keys for Gson and parcelable between
 * Android components. Builder collects the values in any order, and build() passes them through
 * the private constructor into the immutable data class.
 */
package com.belmerix.videoplayer.lib.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image(

    @SerializedName("width")
    @Expose
    val width: Int = 0,

    @SerializedName("height")
    @Expose
    val height: Int = 0,

    @SerializedName("link")
    @Expose
    val link: String? = null
) : Parcelable {
    private constructor(builder: Builder) : this(builder.width, builder.height, builder.link)

    /**
     * Fields that are never set stay at 0 for the sizes and null for the link, matching the
     * primary constructor's defaults.
     */
    class Builder {
        internal var width: Int = 0
        internal var height: Int = 0
        internal var link: String? = null

        fun width(width: Int): Builder {
            this.width = width
            return this
        }

        fun height(height: Int): Builder {
            this.height = height
            return this
        }

        fun link(link: String?): Builder {
            this.link = link
            return this
        }

        fun build(): Image = Image(this)
    }
}
