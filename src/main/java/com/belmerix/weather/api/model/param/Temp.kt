package com.belmerix.weather.api.model.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A day's temperatures. */
data class Temp(
    @SerializedName("day") val tempDay: Double? = null,
    @SerializedName("min") val tempMin: Double? = null,
    @SerializedName("max") val tempMax: Double? = null,
    @SerializedName("night") val tempNight: Double? = null,
    @SerializedName("eve") val tempEvening: Double? = null,
    @SerializedName("morn") val tempMorning: Double? = null,
) : Serializable
