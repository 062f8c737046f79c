/*
 * DailyData holds one daily weather entry that Gson maps from JSON by the SerializedName keys, and
 * every field defaults to null, so any key missing from the JSON stays null. The has functions
 * report which fields arrived. dateTime turns the dt seconds into a Date. The companion functions
 * convert whole objects to and from JSON text, and each call builds its own Gson instance.
 */
package com.belmerix.weather.api.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.belmerix.weather.api.model.param.FeelsLike
import com.belmerix.weather.api.model.param.Temp
import com.belmerix.weather.api.model.param.Weather
import java.io.Serializable
import java.util.Date

/**
 * A weather condition at some point during a day.
 * @property dt the time in unix seconds
 * @property uvi UV index
 * @property clouds cloudiness
 */
data class DailyData(
    @SerializedName("dt") val dt: Int? = null,
    @SerializedName("sunrise") val sunrise: Long? = null,
    @SerializedName("sunset") val sunset: Long? = null,
    @SerializedName("temp") val tempData: Temp? = null,
    @SerializedName("feels_like") val feelsLikeData: FeelsLike? = null,
    @SerializedName("pressure") val pressure: Double? = null,
    @SerializedName("humidity") val humidity: Double? = null,
    @SerializedName("dew_point") val dewPoint: Double? = null,
    @SerializedName("uvi") val uvi: Double? = null,
    @SerializedName("clouds") val clouds: Double? = null,
    @SerializedName("visibility") val visibility: Int? = null,
    @SerializedName("wind_speed") val windSpeed: Double? = null,
    @SerializedName("wind_deg") val windDegree: Double? = null,
    @SerializedName("wind_gust") val windGust: Double? = null,
    @SerializedName("rain") val rain: Double? = null,
    @SerializedName("snow") val snow: Double? = null,
    @SerializedName("weather") val weatherList: List<Weather>? = null,
) : Serializable {

    /**
     * Each has function returns true only when its field is non-null, so callers can test for a
     * field before reading it.
     */
    fun hasClouds(): Boolean = clouds != null
    /**
     * This reads through the dateTime getter, so it is true exactly when dt is non-null, whatever
     * was assigned to dateTime. For example, dt = 90 gives a Date 90000 ms after the epoch, and
     * toLong before the multiply keeps large dt values from overflowing Int.
     */
    fun hasDateTime(): Boolean = dateTime != null
    fun hasDewPoint(): Boolean = dewPoint != null
    fun hasDt(): Boolean = dt != null
    fun hasFeelsLikeData(): Boolean = feelsLikeData != null
    fun hasHumidity(): Boolean = humidity != null
    fun hasPressure(): Boolean = pressure != null
    fun hasRain(): Boolean = rain != null
    fun hasSnow(): Boolean = snow != null
    fun hasSunrise(): Boolean = sunrise != null
    fun hasSunset(): Boolean = sunset != null
    fun hasTempData(): Boolean = tempData != null
    fun hasUvi(): Boolean = uvi != null
    fun hasVisibility(): Boolean = visibility != null
    fun hasWeatherList(): Boolean = weatherList != null
    fun hasWindDegree(): Boolean = windDegree != null
    fun hasWindGust(): Boolean = windGust != null
    fun hasWindSpeed(): Boolean = windSpeed != null

    // The getter always derives the date from dt; the setter only stores into the backing field.
    var dateTime: Date? = null
        get() = dt?.let { Date(dt.toLong() * 1000) }

    companion object Static {
        /**
         * Java serialization checks this id, so changing it stops older serialized DailyData
         * instances from being read back.
         */
        private const val serialVersionUID = -10712L

        @JvmStatic
        fun toJson(pojo: DailyData): String {
            // Gson leaves out null fields by default, so only the values that are present are
            // written. A value assigned to dateTime is also written, because Gson reads the
            // backing field rather than the getter.
            return GsonBuilder().create().toJson(pojo)
        }

        @JvmStatic
        fun toJsonPretty(pojo: DailyData): String {
            return GsonBuilder().setPrettyPrinting().create().toJson(pojo)
        }

        @JvmStatic
        fun fromJson(json: String): DailyData {
            // Keys the JSON lacks keep their null defaults, and malformed JSON makes Gson throw
            // instead of returning a partial object.
            return GsonBuilder().create().fromJson(json, DailyData::class.java)
        }
    }
}
