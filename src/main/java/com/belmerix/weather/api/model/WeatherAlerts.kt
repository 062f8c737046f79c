/*
 * Wraps the alert list read from the JSON "alerts" key. It is Serializable, so the whole list can
 * be serialized together.
 */
package com.belmerix.weather.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WeatherAlerts(

    @Expose
    @SerializedName(value = "alerts")
    var alerts: List<WeatherAlert> = ArrayList()

) : Serializable {

    companion object {
        private const val serialVersionUID = -94L
    }
}
