/*
 * Wraps one Retrofit interface over a single weather backend and exposes each endpoint as a
 * suspend function taking coordinates. Every call goes through WeatherApi.get(), which builds the
 * Retrofit proxy lazily on first use and then reuses it along with the one shared OkHttp client.
 * Most functions return the raw Response, so callers decide how to treat error statuses. getAll
 * instead throws on a failed forecast and combines it with alerts into a UnifiedWeatherResponse.
 * Language comes from the device's default locale at call time, and units default to imperial.
 */
package com.belmerix.weather.api

import com.google.gson.GsonBuilder
import com.belmerix.weather.api.core.OWM
import com.belmerix.weather.api.model.CurrentUVIndex
import com.belmerix.weather.api.model.CurrentWeather
import com.belmerix.weather.api.model.DailyWeatherForecast
import com.belmerix.weather.api.model.HourlyWeatherForecast
import com.belmerix.weather.api.model.HurricaneResponse
import com.belmerix.weather.api.model.OneCallForecast
import com.belmerix.weather.api.model.UnifiedWeatherResponse
import com.belmerix.weather.api.model.WeatherAlerts
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

object WeatherApis {
    /**
     * Shared by every request through the Retrofit instance. Connect and write time out after 30
     * seconds, the read timeout stays at OkHttp's default, and BASIC logging records only request
     * and response lines.
     */
    private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(
                    HttpLoggingInterceptor().setLevel(
                            HttpLoggingInterceptor.Level.BASIC
                    )
            ).build()

    /**
     * Only formats a string and makes no request; for op "a", x=1, y=2, z=3 the path ends in
     * tile/a/1/2/3.
     */
    fun getMapTileUrl(op: String, x: Int, y: Int, z: Int): String {
        return "https://api.skydata.example/v1/owm/maps/tile/${op}/$x/$y/$z"
    }

    /**
     * Holds the lazily created API proxy; being private, it is reached only through the wrapper
     * functions below.
     */
    private object WeatherApi {
        /**
         * Each call returns Response<T>, so an HTTP error status comes back as a non-successful
         * response rather than an exception, while a network failure surfaces as an IOException
         * from the suspend call.
         */
        interface Api {
            /**
             * @param lat Latitude of the location
             * @param lon Longitude of the location
             * @param units OWM.Unit
             * @param lang Language code.
             */
            @GET("owm/weather/onecall")
            suspend fun oneCallByCoords(
                    @Query("lat") lat: Double,
                    @Query("lon") lon: Double,
                    @Query("units") units: String,
                    @Query("lang") lang: String,
            ): Response<OneCallForecast>

            /**
             * @param lat Latitude of the location
             * @param lon Longitude of the location
             * @param active Flag whether active alerts only
             */
            @GET("gov/alerts")
            suspend fun alertsByCoords(
                    @Query("lat") lat: Double,
                    @Query("lon") lon: Double,
                    @Query("active") active: Boolean,
            ): Response<WeatherAlerts>

            /**
             * @param lat Latitude of the location
             * @param lon Longitude of the location
             * @param units OWM.Unit
             * @param lang Language code.
             */
            @GET("owm/weather/current")
            suspend fun currentWeatherByCoords(
                    @Query("lat") lat: Double,
                    @Query("lon") lon: Double,
                    @Query("units") units: String,
                    @Query("lang") lang: String,
            ): Response<CurrentWeather>

            /**
             * @param lat Latitude of the location
             * @param lon Longitude of the location
             * @param units OWM.Unit
             * @param lang Language code.
             */
            @GET("owm/weather/forecast/daily")
            suspend fun dailyWeatherForecastByCoords(
                    @Query("lat") lat: Double,
                    @Query("lon") lon: Double,
                    @Query("units") units: String,
                    @Query("lang") lang: String,
            ): Response<DailyWeatherForecast>

            /**
             * @param lat Latitude of the location
             * @param lon Longitude of the location
             * @param units OWM.Unit
             * @param lang Language code.
             */
            @GET("owm/weather/forecast/hourly")
            suspend fun hourlyWeatherForecastByCoords(
                    @Query("lat") lat: Double,
                    @Query("lon") lon: Double,
                    @Query("units") units: String,
                    @Query("lang") lang: String,
            ): Response<HourlyWeatherForecast>

            /**
             * @param lat Latitude of the location
             * @param lon Longitude of the location
             * @param lang Language code.
             */
            @GET("owm/weather/uvi")
            suspend fun currentUVIndexByCoords(
                    @Query("lat") lat: Double,
                    @Query("lon") lon: Double,
                    @Query("lang") lang: String,
            ): Response<CurrentUVIndex>

            @GET("hurricanes/latestData?apiKey=YOUR_API_KEY")
            suspend fun getHurricaneInfo(
                    @Query("filterIsActiveOnly") filterIsActiveOnly: Boolean,
                    @Query("minBirthYear") minBirthYear: Int,
            ): Response<HurricaneResponse>
        }

        @Volatile
        private var instance: Api? = null

        private fun createApi(): Api {
            // The base URL ends with a slash so the relative @GET paths resolve beneath it.
            // Lenient Gson tolerates loosely formed JSON, and Date fields are parsed with a
            // 12-hour clock plus an AM/PM marker.
            val retrofit = Retrofit.Builder()
                    .baseUrl("https://api.skydata.example/v1/")
                    .client(okHttpClient)
                    .addConverterFactory(
                            GsonConverterFactory.create(
                                    GsonBuilder()
                                            .setLenient()
                                            .setDateFormat("MMM dd, yyyy, hh:mm:ss a")
                                            .create()
                            )
                    )
                    .build()
            return retrofit.create(Api::class.java)
        }

        /**
         * Double-checked locking: the fast path skips the lock once instance is set, and the
         * second check inside synchronized keeps two racing threads from both building a proxy. If
         * createApi throws, instance stays null and the next call tries again.
         */
        fun get() = instance ?: synchronized(this) {
            instance ?: createApi().also { instance = it }
        }
    }

    /**
     * Fetches the forecast first and only then the alerts, so a forecast failure stops before any
     * alerts request is made.
     */
    suspend fun getAll(latitude: Double, longitude: Double, unit: OWM.Unit = OWM.Unit.IMPERIAL): UnifiedWeatherResponse {
        val oneCallForecast = getOneCallForecast(latitude, longitude, unit)
        // Both a failed status and a successful response with no body end here as an HttpException
        // built from that response.
        if (!oneCallForecast.isSuccessful || oneCallForecast.body() == null) {
            throw HttpException(oneCallForecast)
        }

        // An alerts failure never fails the whole call: its body() is null on an error status or
        // network error and is passed through as null.
        val alertResponse = try { getAlerts(latitude, longitude, true) } catch (e: IOException) { null }

        // The !! relies on the null check above, since body() returns the same value on each call.
        return UnifiedWeatherResponse(oneCallForecast.body()!!, alertResponse?.body())
    }

    /**
     * The language is read from the default locale on every call, so a locale change applies to
     * the next request; units are sent as unit.value.
     */
    suspend fun getOneCallForecast(latitude: Double, longitude: Double, unit: OWM.Unit = OWM.Unit.IMPERIAL): Response<OneCallForecast> {
        return WeatherApi.get().oneCallByCoords(
                lat = latitude,
                lon = longitude,
                units = unit.value,
                lang = Locale.getDefault().language
        )
    }

    /**
     * Unlike the forecast calls, this sends neither units nor language.
     */
    suspend fun getAlerts(latitude: Double, longitude: Double, active: Boolean): Response<WeatherAlerts> {
        return WeatherApi.get().alertsByCoords(
                lat = latitude,
                lon = longitude,
                active = active
        )
    }

    suspend fun getCurrentUVIndex(latitude: Double, longitude: Double): Response<CurrentUVIndex> {
        return WeatherApi.get().currentUVIndexByCoords(
                lat = latitude,
                lon = longitude,
                lang = Locale.getDefault().language
        )
    }

    /**
     * Same query shape as getOneCallForecast, sent to the current-weather path.
     */
    suspend fun getCurrentWeather(latitude: Double, longitude: Double, unit: OWM.Unit = OWM.Unit.IMPERIAL): Response<CurrentWeather> {
        return WeatherApi.get().currentWeatherByCoords(
                lat = latitude,
                lon = longitude,
                units = unit.value,
                lang = Locale.getDefault().language
        )
    }

    /**
     * Same parameters as getCurrentWeather; only the endpoint path and response type differ.
     */
    suspend fun getDailyWeather(latitude: Double, longitude: Double, unit: OWM.Unit = OWM.Unit.IMPERIAL): Response<DailyWeatherForecast> {
        return WeatherApi.get().dailyWeatherForecastByCoords(
                lat = latitude,
                lon = longitude,
                units = unit.value,
                lang = Locale.getDefault().language
        )
    }

    /**
     * Same parameters as getDailyWeather, sent to the hourly forecast path.
     */
    suspend fun getHourlyWeather(latitude: Double, longitude: Double, unit: OWM.Unit = OWM.Unit.IMPERIAL): Response<HourlyWeatherForecast> {
        return WeatherApi.get().hourlyWeatherForecastByCoords(
                lat = latitude,
                lon = longitude,
                units = unit.value,
                lang = Locale.getDefault().language
        )
    }

    /**
     * Passes both arguments straight through; no coordinates, units or language are involved.
     */
    suspend fun getHurricaneInfo(filterIsActiveOnly: Boolean, minBirthYear: Int): Response<HurricaneResponse> {
        return WeatherApi.get().getHurricaneInfo(
                filterIsActiveOnly = filterIsActiveOnly,
                minBirthYear = minBirthYear
        )
    }
}
