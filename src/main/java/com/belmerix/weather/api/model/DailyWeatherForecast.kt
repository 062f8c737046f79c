package com.belmerix.weather.api.model

import com.belmerix.weather.api.model.param.ForecastData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Gson model of the daily-forecast response. */
data class DailyWeatherForecast(
    @SerializedName("cod") val cod: String? = null,
    @SerializedName("message") val message: Double? = null,
    @SerializedName("city") val city: Map<String, Any>? = null,
    @SerializedName("cnt") val count: Int = 0,
    @SerializedName("list") val dataList: List<ForecastData>? = null,
) : Serializable
