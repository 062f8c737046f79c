package com.belmerix.weather.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Gson model of the UV-index response. */
data class CurrentUVIndex(
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("date_iso") val dateIso: String? = null,
    @SerializedName("date") val date: Long = 0,
    @SerializedName("value") val value: Double? = null,
) : Serializable
