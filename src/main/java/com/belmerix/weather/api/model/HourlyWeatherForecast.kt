package com.belmerix.weather.api.model

import com.belmerix.weather.api.model.param.WeatherData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Gson model of the hourly-forecast response. */
data class HourlyWeatherForecast(
    @SerializedName("cod") val cod: String? = null,
    @SerializedName("message") val message: Double? = null,
    @SerializedName("city") val city: Map<String, Any>? = null,
    @SerializedName("cnt") val count: Int = 0,
    @SerializedName("list") val dataList: List<WeatherData>? = null,
) : Serializable
