/*
 * Gathers current weather, UV index, daily and hourly forecasts and alerts into one object. One
 * constructor takes these sections directly. The other builds them from a OneCallForecast: the
 * current data point feeds both the UV and current-weather objects, and each daily and hourly
 * entry is copied into a new forecast entry. Alerts are passed in separately.
 */
package com.belmerix.weather.api.model

import androidx.annotation.Keep

import com.belmerix.weather.api.model.param.Cloud
import com.belmerix.weather.api.model.param.Coord
import com.belmerix.weather.api.model.param.ForecastData
import com.belmerix.weather.api.model.param.Main
import com.belmerix.weather.api.model.param.System
import com.belmerix.weather.api.model.param.Wind
import com.belmerix.weather.api.model.param.WeatherData

@Keep
class UnifiedWeatherResponse {
    val alertsResponse: WeatherAlerts?
    val currentUVIndex: CurrentUVIndex?
    val currentWeather: CurrentWeather?
    val dailyWeatherForecast: DailyWeatherForecast?
    val hourlyWeatherForecast: HourlyWeatherForecast?

    @JvmOverloads
    constructor(
        currentWeather: CurrentWeather? = null,
        dailyWeatherForecast: DailyWeatherForecast? = null,
        hourlyWeatherForecast: HourlyWeatherForecast? = null,
        currentUVIndex: CurrentUVIndex? = null,
        alertsResponse: WeatherAlerts? = null,
    ) {
        // JvmOverloads gives Java callers overloads that drop trailing arguments, so any section
        // they leave out stays null.
        this.alertsResponse = alertsResponse
        this.currentUVIndex = currentUVIndex
        this.currentWeather = currentWeather
        this.dailyWeatherForecast = dailyWeatherForecast
        this.hourlyWeatherForecast = hourlyWeatherForecast
    }

    constructor(oneCallForecast: OneCallForecast, alertsResponse: WeatherAlerts?) {
        // A missing current section is replaced by a DataPoint built with no arguments, so the
        // current weather and UV objects are still created rather than left null.
        val currentDataPoint = oneCallForecast.currentData ?: DataPoint()

        val latitude = oneCallForecast.lat
        val longitude = oneCallForecast.lon

        // Coordinates pass through as read, so a null lat or lon in the forecast stays null here
        // and in Coord below.
        this.currentUVIndex = CurrentUVIndex(
            latitude,
            longitude,
            null,
            0,
            currentDataPoint.uvi
        )

        // The current temperature fills three of Main's slots, and the same DataPoint values feed
        // Cloud and Wind.
        this.currentWeather = CurrentWeather(
            currentDataPoint.dt,
            currentDataPoint.rainData,
            currentDataPoint.snowData,

            Coord(latitude, longitude),

            currentDataPoint.weatherList,
            null,
            200,

            Main(currentDataPoint.temp, currentDataPoint.feelsLike, currentDataPoint.temp, currentDataPoint.temp, currentDataPoint.pressure, null, null, currentDataPoint.humidity, null),

            Cloud(currentDataPoint.clouds),

            0,
            oneCallForecast.timezoneOffset,
            System(),
            null,
            currentDataPoint.visibility,

            Wind(currentDataPoint.windSpeed, currentDataPoint.windDegree, currentDataPoint.windGust)
        )

        val dailyForecastList: MutableList<ForecastData> = ArrayList()
        for (data in oneCallForecast.dailyList ?: emptyList()) {
            // data!! throws NullPointerException on a null element, which ends the whole
            // constructor, and it smart-casts data to non-null for the reads below.
            data!!
            dailyForecastList.add(
                ForecastData(
                    data.dt,
                    data.sunrise,
                    data.sunset,

                    data.tempData,
                    data.feelsLikeData,

                    data.pressure,
                    data.humidity,

                    data.weatherList,

                    data.windSpeed,
                    data.windDegree,

                    data.clouds,

                    data.rain,
                    data.snow
                )
            )
        }
        // The count argument always equals the list size, so 7 daily entries give 7, and a null or
        // empty daily list gives 0 with an empty list.
        this.dailyWeatherForecast = DailyWeatherForecast(null, null, null,
            dailyForecastList.size, dailyForecastList)

        val hourlyForecastList: MutableList<WeatherData> = ArrayList()
        for (data in oneCallForecast.hourlyList ?: emptyList()) {
            // This loop handles nulls the same way as the daily loop, and each hourly temperature
            // is likewise repeated across Main's slots.
            data!!
            hourlyForecastList.add(
                WeatherData(
                    data.dt,

                    Main(data.temp, data.feelsLike, data.temp, data.temp, data.pressure, null, null, data.humidity, null),
                    null,

                    data.pressure,
                    data.humidity,
                    data.weatherList,
                    Cloud(data.clouds),
                    data.rainData,
                    data.precipitationProbability,
                    Wind(data.windSpeed, data.windDegree, data.windGust),

                    null,
                    null
                )
            )
        }

        this.hourlyWeatherForecast = HourlyWeatherForecast(null, null, null, hourlyForecastList.size, hourlyForecastList)
        // Alerts come from the separate argument, not from the forecast.
        this.alertsResponse = alertsResponse
    }

    override fun toString(): String {
        // The output is labelled OpenWeatherMapResponse with m-prefixed keys, which differ from
        // this class's own names.
        return "OpenWeatherMapResponse{" +
                "mCurrentUVIndex=" + this.currentUVIndex +
                ", mCurrentWeather=" + this.currentWeather +
                ", mDailyWeatherForecast=" + this.dailyWeatherForecast +
                ", mHourlyWeatherForecast=" + this.hourlyWeatherForecast +
                ", mAlertsResponse=" + this.alertsResponse +
                "}"
    }
}
