/*
 * Represents one news article as Gson decodes it from short JSON keys: link, text, dates, source,
 * category, an optional nested Images, and a target string that defaults to TARGET_INTERNAL. As a
 * Parcelable, writeToParcel writes the scalar fields in declared order. It then writes an int
 * presence marker, followed by the Images fields inline when images is not null, and finally
 * target. createFromParcel consumes the same sequence in the same order.
 */
package com.belmerix.launcher3.news.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TopStoriesArticle (
    @Expose
    @SerializedName("id")
    var id: Int = 0,
    @Expose
    @SerializedName("fi")
    var sourceId: Int = 0,
    @Expose
    @SerializedName("ui")
    var link: String? = null,
    @Expose
    @SerializedName("t")
    var title: String? = null,
    @Expose
    @SerializedName("b")
    var body: String? = null,
    @Expose
    @SerializedName("im")
    var image: String? = null,
    @Expose
    @SerializedName("cu")
    var subscriptionLink: String? = null,
    @Expose
    @SerializedName("pd")
    var publishDate: String? = null,
    @Expose
    @SerializedName("cd")
    var createdDate: String? = null,
    @Expose
    @SerializedName("rci")
    var rci: Int = 0,
    @Expose
    @SerializedName("fn")
    var source: String? = null,
    @Expose
    @SerializedName("rc")
    var category: String? = null,
    @Expose
    @SerializedName("fm")
    var images: Images? = null,
    @Expose
    @SerializedName("target")
    var target: String = TARGET_INTERNAL
) : Parcelable {

    /**
     * Builds an article with only target set. A null argument falls back to TARGET_INTERNAL, so
     * TopStoriesArticle(null).target is "internal" and the property stays non-null.
     */
    constructor(target: String?): this(0, 0, null, null, null, null, null, null, null, 0, null, null, null, target ?: TARGET_INTERNAL)

    companion object CREATOR : Parcelable.Creator<TopStoriesArticle> {

        override fun createFromParcel(parcel: Parcel): TopStoriesArticle {
            // For images, the marker int is read first: 0 gives null, and any other value hands
            // the parcel to Images.createFromParcel, which consumes exactly the sixteen values
            // Images.writeToParcel wrote. The final readString()!! throws if it reads a null
            // string.
            val article = TopStoriesArticle(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) { Images.createFromParcel(parcel) } else { null },
                parcel.readString()!!
            )
            return article
        }

        override fun newArray(size: Int): Array<TopStoriesArticle?> {
            return arrayOfNulls(size)
        }
        // These are the two target values. TARGET_INTERNAL is the default used by both
        // constructors and by a null target.
        const val TARGET_CCT = "cct"
        const val TARGET_INTERNAL = "internal"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must mirror createFromParcel. Adding a field means adding it at the same position
     * in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(sourceId)
        parcel.writeString(link)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(image)
        parcel.writeString(subscriptionLink)
        parcel.writeString(publishDate)
        parcel.writeString(createdDate)
        parcel.writeInt(rci)
        parcel.writeString(source)
        parcel.writeString(category)
        // presence marker before the optional images block
        images?.let {
            // The Images fields are written inline rather than through writeParcelable, so no
            // class name goes into the parcel, and the reader must call Images.createFromParcel
            // directly. The let block yields Unit, which is not null, so the elvis branch runs
            // only when images is null.
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // target is written last, after the variable-length images block, which matches where
        // createFromParcel reads it.
        parcel.writeString(target)
    }
}
