package com.belmerix.weather.api.model

import com.belmerix.weather.api.model.param.Cloud
import com.belmerix.weather.api.model.param.Coord
import com.belmerix.weather.api.model.param.Main
import com.belmerix.weather.api.model.param.System
import com.belmerix.weather.api.model.param.Weather
import com.belmerix.weather.api.model.param.Wind
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Gson model of the current-weather response for one place. */
data class CurrentWeather(
    @SerializedName("dt") val dt: Int? = null,
    @SerializedName("rain") val rainData: Map<String, Double>? = null,
    @SerializedName("snow") val snowData: Map<String, Double>? = null,
    @SerializedName("coord") val coordData: Coord? = null,
    @SerializedName("weather") val weatherList: List<Weather>? = null,
    @SerializedName("base") val base: String? = null,
    @SerializedName("cod") val cod: Int = 0,
    @SerializedName("main") val mainData: Main? = null,
    @SerializedName("clouds") val cloudData: Cloud? = null,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("timezone") val timezone: Int? = null,
    @SerializedName("sys") val systemData: System? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("visibility") val visibility: Int? = null,
    @SerializedName("wind") val windData: Wind? = null,
) : Serializable
