package com.belmerix.apps.cpa.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of a category's offers. endResult is the 1-based index of the page's last offer; the next page
 * starts after it, under the same resultId.
 */
@Keep
data class CpaOffersResponse(
    @Expose @SerializedName("cpaOffers")
    var cpaOffers: List<CpaOffer>? = null,
    @Expose @SerializedName("totalResults")
    var totalResults: Int = 0,
    @Expose @SerializedName("endResult")
    var endResult: Int = 0,
    @Expose @SerializedName("resultId")
    var resultId: String? = null
)
