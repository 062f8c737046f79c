package com.belmerix.apps.ata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Envelope of a single-offer request. */
@Keep
@Parcelize
data class AtaOfferResponse(
    @Expose @SerializedName("resultId")
    val resultId: String?,
    @Expose @SerializedName("content")
    val content: AtaOffer
): Parcelable
