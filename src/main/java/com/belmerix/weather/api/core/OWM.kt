package com.belmerix.weather.api.core

/** OpenWeatherMap request options. */
object OWM {
    /** Units of measurement, as the API's `units` parameter spells them. */
    enum class Unit(val value: String) {
        /**
         * The value, not the constant's name, is the text sent as the request's units parameter.
         */
        IMPERIAL("imperial"),
        METRIC("metric")
    }
}
