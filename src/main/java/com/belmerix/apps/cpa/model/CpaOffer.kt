/*
 * Offer record with three roles: Gson maps JSON keys to fields through SerializedName, Room stores
 * it in cpaOffer keyed by appId with a unique index on order, and Parcelize lets it travel in a
 * Bundle. equals and hashCode are written out by hand so that both treat the bitmap bytes the same
 * way.
 */
package com.belmerix.apps.cpa.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming fields that Gson reads by reflection, and the unique order
 * index means two offers sharing an order value conflict on insert.
 */
@Keep
@Parcelize
@Entity(
    tableName = "cpaOffer",
    indices = [Index(value = ["order"], unique = true)]
)
data class CpaOffer(
    @Expose
    @SerializedName("id")
    var id: Int = 0,
    @Expose
    @SerializedName("appName")
    var appName: String = "",
    @Expose
    @SerializedName("appId")
    @PrimaryKey
    @NonNull
    var appId: String = "",
    @Expose
    @SerializedName("appCategory")
    var appCategory: String = "",
    @Expose
    @SerializedName("subCategory")
    var subCategory: String = "",
    @Expose
    @SerializedName("appDescription")
    var appDescription: String = "",
    @Expose
    @SerializedName("link")
    var link: String = "",
    @Expose
    @SerializedName("icon")
    var icon: String = "",
    @Expose
    @SerializedName("pixel")
    var pixel: String = "",
    @Expose
    @SerializedName("rating_average")
    var ratingAverage: Float = 0f,
    @Expose
    @SerializedName("order")
    var order: Int = 0,
    @Expose
    @SerializedName("rpm")
    var rpm: Float = 0f,
    @Expose
    @SerializedName("bitmap")
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
    var bitmap: ByteArray? = null,
    @Expose
    @SerializedName("target")
    var target: String = ""
) : Parcelable {

    // Compares the bitmap by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // javaClass is compared rather than using an is check, so an instance of a subclass never
        // equals a plain CpaOffer.
        if (javaClass != other?.javaClass) return false

        other as CpaOffer

        if (id != other.id) return false
        if (appName != other.appName) return false
        if (appId != other.appId) return false
        if (appCategory != other.appCategory) return false
        if (subCategory != other.subCategory) return false
        if (appDescription != other.appDescription) return false
        if (link != other.link) return false
        if (icon != other.icon) return false
        if (pixel != other.pixel) return false
        if (ratingAverage != other.ratingAverage) return false
        if (order != other.order) return false
        if (rpm != other.rpm) return false
        // Two null bitmaps count as equal, while one null and one non-null bitmap differ;
        // otherwise contentEquals compares the arrays element by element.
        if (bitmap != null) {
            if (other.bitmap == null) return false
            if (!bitmap.contentEquals(other.bitmap)) return false
        } else if (other.bitmap != null) return false
        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field that equals checks is folded in with the multiplier 31, so equal offers
        // always get equal hashes; for example, with id 1 the next step gives 31 * 1 +
        // appName.hashCode().
        var result = id
        result = 31 * result + appName.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + appCategory.hashCode()
        result = 31 * result + subCategory.hashCode()
        result = 31 * result + appDescription.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + pixel.hashCode()
        result = 31 * result + ratingAverage.hashCode()
        // order is already an Int, so it is added directly without calling hashCode().
        result = 31 * result + order
        result = 31 * result + rpm.hashCode()
        // contentHashCode keeps the hash consistent with the contentEquals check above, and a null
        // bitmap contributes 0.
        result = 31 * result + (bitmap?.contentHashCode() ?: 0)
        result = 31 * result + target.hashCode()
        return result
    }
}
