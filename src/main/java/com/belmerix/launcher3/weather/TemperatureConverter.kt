/*
 * Converts whole Fahrenheit degrees to rounded Celsius using a 0.555 factor.
 */
package com.belmerix.launcher3.weather

import app.ads.RoundingUtils

object TemperatureConverter {
    @JvmStatic
    fun fahrenheitToCelsius(fahrenheit: Int): Int {
        return RoundingUtils.round((fahrenheit - 32) * .555f)
    }
}
