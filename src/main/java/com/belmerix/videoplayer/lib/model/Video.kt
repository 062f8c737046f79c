package com.belmerix.videoplayer.lib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A Video.
 *
 * @param provider this Video's provider.
 * @param id this Video's id.
 * @param title this Video's title.
 * @param description this Video's description.
 * @param url this Video's url.
 * @param views this Video's number of views.
 * @param duration this Video's duration.
 * @param image this Video's [Image].
 * @param user this Video's [User].
 */
@Parcelize
data class Video(
        @SerializedName("provider")
        @Expose
        val provider: String? = null,

        @SerializedName("id")
        @Expose
        val id: String? = null,

        @SerializedName("title")
        @Expose
        val title: String? = null,

        @SerializedName("description")
        @Expose
        val description: String? = null,

        @SerializedName("url")
        @Expose
        val url: String? = null,

        @SerializedName("views")
        @Expose
        val views: String? = null,

        @SerializedName("duration")
        @Expose
        val duration: Long = 0,

        @SerializedName("image")
        @Expose
        var image: Image? = null,

        @SerializedName("user")
        @Expose
        val user: User? = null
) : Parcelable {
    /**
     * The builder hands its fields to the primary constructor in declaration order, so adding or
     * reordering a property means updating both this list and the Builder.
     */
    private constructor(builder: Builder) : this(
            builder.provider,
            builder.id,
            builder.title,
            builder.description,
            builder.url,
            builder.views,
            builder.duration,
            builder.image,
            builder.user
    )

    /**
     * A builder class to build [Video] instances from.
     */
    class Builder {
        // Each builder default equals the matching constructor default, so a build() with no
        // setters gives the same Video as Video().
        internal var provider: String? = null
        internal var id: String? = null
        internal var title: String? = null
        internal var description: String? = null
        internal var url: String? = null
        internal var views: String? = null
        internal var duration: Long = 0
        internal var image: Image? = null
        internal var user: User? = null

        // Every setter returns this builder via apply, so calls chain; calling one twice keeps
        // only the last value.
        fun provider(provider: String?) = apply { this.provider = provider }

        fun id(id: String?) = apply { this.id = id }

        fun title(title: String?) = apply { this.title = title }

        fun description(description: String?) = apply { this.description = description }

        fun url(url: String?) = apply { this.url = url }

        fun views(views: String?) = apply { this.views = views }

        // Duration is a non-null Long; leaving it unset yields 0 rather than null.
        fun duration(duration: Long) = apply { this.duration = duration }

        fun image(image: Image?) = apply { this.image = image }

        fun user(user: User?) = apply { this.user = user }

        // Each call creates a new Video from the builder's current values, so the builder can be
        // reused after changes.
        fun build() = Video(this)
    }
}
