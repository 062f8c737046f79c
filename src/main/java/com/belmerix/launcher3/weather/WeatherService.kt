/*
 * Runs as a queued background job that fetches current weather for the device location and caches
 * it in shared preferences as JSON, along with a fetch timestamp. enqueueFetch sends an intent
 * with the fetch action, and onHandleWork starts the fetch coroutine on the IO dispatcher. The
 * coroutine skips recent caches and picks units from the weather units preference. It calls
 * stopSelf on both the skip path and the fetch path.
 */
package com.belmerix.launcher3.weather

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.launcher3.geolocation.LocationService
import com.belmerix.weather.api.WeatherApis
import com.belmerix.weather.api.core.OWM
import com.belmerix.weather.api.model.CurrentWeather
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WeatherService : Hilt_WeatherService() {

    companion object {
        private const val ACTION_FETCH_CURRENT_CONDITIONS =
            "com.belmerix.launcher3.action.FETCH_CURRENT_CONDITIONS"

        const val KEY_CURRENT_WEATHER = "weather.current_weather"
        const val KEY_LAST_FETCH_TIME = "weather.last_fetch_time"

        private const val JOB_ID = 3214

        /**
         * Only intents carrying this action lead onHandleWork to start a fetch.
         */
        fun enqueueFetch(context: Context) {
            enqueueWork(
                context,
                WeatherService::class.java,
                JOB_ID,
                Intent(context, WeatherService::class.java).setAction(
                    ACTION_FETCH_CURRENT_CONDITIONS
                )
            )
        }
    }

    @Inject
    lateinit var locationService: LocationService

    /**
     * The SupervisorJob parents each launched fetch, so one failing child does not cancel the
     * others.
     */
    private val job: CompletableJob = SupervisorJob()

    private val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private fun fetchCurrentConditions(): Job = CoroutineScope(coroutineContext).launch {
        if (!shouldFetchCurrentConditions()) {
            stopSelf()

            return@launch
        }

        try {
            // A missing preference defaults to "us" and so to imperial units; any other stored
            // value selects metric.
            val units: OWM.Unit = if ("us" == Analytics.prefs(this@WeatherService)
                    .getString("pref_weatherUnits", "us")
            ) {
                OWM.Unit.IMPERIAL
            } else {
                OWM.Unit.METRIC
            }

            // A null location throws here, and the catch below swallows it, so nothing gets
            // cached.
            val geoLocationResult = locationService.getLocationResult()!!

            val response =
                WeatherApis.getCurrentWeather(
                    geoLocationResult.latitude,
                    geoLocationResult.longitude,
                    units
                )

            val weather: CurrentWeather? = response.body()

            // A null body leaves the old cache and timestamp in place, so a later call can retry
            // as soon as the old timestamp is stale enough.
            if (weather != null) {
                Analytics.prefs(this@WeatherService).edit()
                    .putString(KEY_CURRENT_WEATHER, Gson().toJson(weather))
                    .putLong(KEY_LAST_FETCH_TIME, System.currentTimeMillis())
                    .apply()
            }
        } catch (e: Throwable) {
            e.message
        }

        stopSelf()
    }

    // Only refetch when the cached conditions are at least 7 minutes old
    private fun shouldFetchCurrentConditions(): Boolean {
        val lastFetchTime = Analytics.prefs(this)
            .getLong(KEY_LAST_FETCH_TIME, 0L)

        // A missing timestamp reads as 0, so the first check passes; 6 minutes after a fetch it
        // fails.
        return System.currentTimeMillis() - lastFetchTime >= TimeUnit.MINUTES.toMillis(7)
    }

    override fun onHandleWork(intent: Intent) {
        val action = intent.action
        // Other actions are ignored, and the fetch runs asynchronously, so this method returns
        // before the fetch finishes.
        if (ACTION_FETCH_CURRENT_CONDITIONS == action) {
            fetchCurrentConditions()
        }
    }

}
