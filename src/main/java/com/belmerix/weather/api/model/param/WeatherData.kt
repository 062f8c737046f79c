package com.belmerix.weather.api.model.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One hour of the hourly-forecast response. */
data class WeatherData(
    @SerializedName("dt") val dt: Int? = null,
    @SerializedName("main") val mainData: Main? = null,
    @SerializedName("visibility") val visibility: Int? = null,
    @SerializedName("pressure") val pressure: Double? = null,
    @SerializedName("humidity") val humidity: Double? = null,
    @SerializedName("weather") val weatherList: List<Weather>? = null,
    @SerializedName("clouds") val cloudData: Cloud? = null,
    @SerializedName("rain") val rainData: Map<String, Double>? = null,
    @SerializedName("pop") val precipitationProbability: Double? = null,
    @SerializedName("wind") val windData: Wind? = null,
    @SerializedName("snow") val snowData: Map<String, Double>? = null,
    @SerializedName("dt_txt") val dtTxt: String? = null,
) : Serializable
