package com.belmerix.weather.api.model.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A day's felt temperatures. */
data class FeelsLike(
    @SerializedName("day") val feelsLikeDay: Double? = null,
    @SerializedName("night") val feelsLikeNight: Double? = null,
    @SerializedName("eve") val feelsLikeEvening: Double? = null,
    @SerializedName("morn") val feelsLikeMorning: Double? = null,
) : Serializable
