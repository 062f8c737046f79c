/*
 * Holds a user's name and link, mapped to JSON keys for Gson and parcelable between Android
 * components.
 */
package com.belmerix.videoplayer.lib.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class User(
    @SerializedName("name")
    @Expose
    val name: String?,

    @SerializedName("link")
    @Expose
    val link: String?
) : Parcelable {
    /**
     * The primary constructor has no defaults, so every field must be passed there; Builder lets
     * callers set only some fields and leaves the rest null.
     */
    private constructor(builder: Builder) : this(builder.name, builder.link)

    class Builder {
        internal var name: String? = null
        internal var link: String? = null

        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        fun link(link: String?): Builder {
            this.link = link
            return this
        }

        fun build(): User = User(this)
    }
}
