/*
 * A Gson-mapped, parcelable record of an app's details. The list screen shows its star rating and
 * prefers its description over the offer's own description.
 */
package com.belmerix.apps.ata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MetaData(
        @Expose
        @SerializedName("googleAppId")
        val packageName: String,
        @Expose
        @SerializedName("description")
        val description: String,
        @Expose
        @SerializedName("stars")
        val ratingStars: Double,
        @Expose
        @SerializedName("votes")
        val ratingVotes: Int,
        @Expose
        @SerializedName("price")
        val price: String
): Parcelable
