/*
 * Category record parsed by Gson, with parent_id and parent_name mapped by SerializedName, and
 * Parcelable so it can travel in a Bundle; name and parentName default to null and the numeric
 * fields default to 0.
 */
package com.belmerix.apps.cpa.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CpaOffersCategory(
    @Expose
    @SerializedName("id")
    var id: Int = 0,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("parent_id")
    var parentId: Int = 0,

    @Expose
    @SerializedName("parent_name")
    var parentName: String? = null,

    @Expose
    @SerializedName("count")
    var count: Int = 0
): Parcelable
