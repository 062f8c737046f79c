package com.belmerix.apps.ata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One page of offers; pageNumber counts from 1 up to totalPages. */
@Keep
@Parcelize
data class AtaOffersResponse(
    @Expose @SerializedName("resultId")
    val resultId: String?,
    @Expose @SerializedName("pageSize")
    val pageSize: Int,
    @Expose @SerializedName("pageNumber")
    val pageNumber: Int,
    @Expose @SerializedName("totalPages")
    val totalPages: Int,
    @Expose @SerializedName("totalElements")
    val totalElements: Int,
    @Expose @SerializedName("content")
    val content: List<AtaOffer>
): Parcelable
