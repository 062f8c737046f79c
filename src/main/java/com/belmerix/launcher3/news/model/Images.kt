/*
 * Holds one item's image data in four sizes (full, medium, tiny and icon), each a URL string with
 * a height and width, plus id, st, format and upload date. Gson fills it from the short JSON keys
 * in @SerializedName, and @Expose lets a Gson that requires that annotation still map every field.
 * Instances also pass between Android components as a Parcelable: writeToParcel writes the sixteen
 * fields in declared order, and CREATOR reads them back in that same order.
 */
package com.belmerix.launcher3.news.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Images (
    @Expose
    @SerializedName("id")
    var id: Int = 0,
    @Expose
    @SerializedName("st")
    var st: Int = 0,
    @Expose
    @SerializedName("it")
    var format: String? = null,
    @Expose
    @SerializedName("u")
    var full: String? = null,
    @Expose
    @SerializedName("h")
    var fullHeight: Int = 0,
    @Expose
    @SerializedName("w")
    var fullWidth: Int = 0,
    @Expose
    @SerializedName("mu")
    var medium: String? = null,
    @Expose
    @SerializedName("mh")
    var mediumHeight: Int = 0,
    @Expose
    @SerializedName("mw")
    var mediumWidth: Int = 0,
    @Expose
    @SerializedName("tu")
    var tiny: String? = null,
    @Expose
    @SerializedName("th")
    var tinyHeight: Int = 0,
    @Expose
    @SerializedName("tw")
    var tinyWidth: Int = 0,
    @Expose
    @SerializedName("iu")
    var icon: String? = null,
    @Expose
    @SerializedName("ih")
    var iconHeight: Int = 0,
    @Expose
    @SerializedName("iw")
    var iconWidth: Int = 0,
    @Expose
    @SerializedName("ud")
    var uploadDate: String? = null
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {
            // Reads must follow writeToParcel exactly, because a Parcel has no field names. One
            // swapped pair shifts every later value, so an int slot would be read as a string. The
            // reads also rely on Kotlin evaluating constructor arguments left to right.
            return Images(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with createFromParcel, field for field. The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(st)
        parcel.writeString(format)
        parcel.writeString(full)
        parcel.writeInt(fullHeight)
        parcel.writeInt(fullWidth)
        parcel.writeString(medium)
        parcel.writeInt(mediumHeight)
        parcel.writeInt(mediumWidth)
        parcel.writeString(tiny)
        parcel.writeInt(tinyHeight)
        parcel.writeInt(tinyWidth)
        parcel.writeString(icon)
        parcel.writeInt(iconHeight)
        parcel.writeInt(iconWidth)
        parcel.writeString(uploadDate)
    }
}
