package com.belmerix.weather.api.model.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Wind speed, direction in degrees and gusts. */
data class Wind(
    @SerializedName("speed") val speed: Double? = null,
    @SerializedName("deg") val deg: Double? = null,
    @SerializedName("gust") val gust: Double? = null,
) : Serializable
