package com.belmerix.weather.api.model

import com.belmerix.weather.api.model.param.Weather
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/** The weather at one moment of a one-call forecast: the current conditions or one hour. */
data class DataPoint(
    @SerializedName("dt") val dt: Int? = null,
    @SerializedName("temp") val temp: Double? = null,
    @SerializedName("feels_like") val feelsLike: Double? = null,
    @SerializedName("pressure") val pressure: Double? = null,
    @SerializedName("humidity") val humidity: Double? = null,
    @SerializedName("clouds") val clouds: Double? = null,
    @SerializedName("uvi") val uvi: Double? = null,
    @SerializedName("visibility") val visibility: Int? = null,
    @SerializedName("wind_speed") val windSpeed: Double? = null,
    @SerializedName("wind_deg") val windDegree: Double? = null,
    @SerializedName("wind_gust") val windGust: Double? = null,
    @SerializedName("pop") val precipitationProbability: Double? = null,
    @SerializedName("rain") val rainData: Map<String, Double>? = null,
    @SerializedName("snow") val snowData: Map<String, Double>? = null,
    @SerializedName("weather") val weatherList: List<Weather>? = null,
) : Serializable {
    /** The time of [dt] (unix seconds). */
    val dateTime: Date? get() = dt?.let { Date(it.toLong() * 1000) }
}
