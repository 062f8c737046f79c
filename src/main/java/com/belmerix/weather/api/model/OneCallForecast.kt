/*
 * Holds one parsed weather response with coordinates, timezone, a current data point, hourly and
 * daily lists and alerts, each nullable so that a key missing from the JSON leaves its field null.
 * Gson maps JSON keys to properties through SerializedName. The companion turns strings into
 * instances and back, and builds a new Gson with default settings on every call.
 */
package com.belmerix.weather.api.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OneCallForecast(
    @SerializedName("lat")
    val lat: Double? = null,

    @SerializedName("lon")
    val lon: Double? = null,

    @SerializedName("timezone")
    val timezone: String? = null,

    @SerializedName("timezone_offset")
    val timezoneOffset: Int? = null,

    @SerializedName("current")
    val currentData: DataPoint? = null,

    @SerializedName("hourly")
    val hourlyList: List<DataPoint?>? = null,

    @SerializedName("daily")
    val dailyList: List<DailyData?>? = null,

    @SerializedName("alerts")
    val alertsList: List<Alert?>? = null
) : Serializable {

    /**
     * An empty alerts list still counts as present and only null gives false; the other has
     * methods below follow the same rule.
     */
    fun hasAlertData(): Boolean {
        return alertsList != null
    }

    fun hasCurrentData(): Boolean {
        return currentData != null
    }

    fun hasDailyData(): Boolean {
        return dailyList != null
    }

    fun hasHourlyData(): Boolean {
        return hourlyList != null
    }

    fun hasLat(): Boolean {
        return lat != null
    }

    fun hasLon(): Boolean {
        return lon != null
    }

    fun hasTimezone(): Boolean {
        return timezone != null
    }

    fun hasTimezoneOffset(): Boolean {
        return timezoneOffset != null
    }

    companion object Static {
        /**
         * Java serialization checks this value when it reads a stored instance back.
         */
        private const val serialVersionUID = -10712L

        @JvmStatic
        fun fromJson(json: String): OneCallForecast {
            return GsonBuilder().create().fromJson(json, OneCallForecast::class.java)
        }

        @JvmStatic
        fun toJson(pojo: OneCallForecast): String {
            return GsonBuilder().create().toJson(pojo)
        }

        @JvmStatic
        fun toJsonPretty(pojo: OneCallForecast): String {
            // Gives the same content as toJson, with line breaks and indentation added.
            return GsonBuilder().setPrettyPrinting().create().toJson(pojo)
        }
    }
}
