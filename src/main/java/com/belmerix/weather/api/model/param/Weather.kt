package com.belmerix.weather.api.model.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A weather condition: its code, group, description and icon code. */
data class Weather(
    @SerializedName("id") val conditionId: Int? = null,
    @SerializedName("main") val mainInfo: String? = null,
    @SerializedName("description") val moreInfo: String? = null,
    @SerializedName("icon") val iconCode: String? = null,
) : Serializable
