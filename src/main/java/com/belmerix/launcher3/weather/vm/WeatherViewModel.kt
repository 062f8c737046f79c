/*
 * Holds weather screen state: a location, a forecast derived from it, and an active hurricane.
 * locate() resolves the device location, or a saved one, and publishes it to _locationResult. A
 * switchMap turns that into a One Call forecast request in imperial units. If no location can be
 * found, the failure is posted to _weatherResponse instead. A MediatorLiveData merges both routes
 * into weatherResponse, so observers see a single stream of Result values. The same coroutine then
 * fetches the current year's hurricane data and publishes the first entry whose current basin is
 * "AL".
 */
package com.belmerix.launcher3.weather.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belmerix.launcher3.data.AbsentLiveData
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.geolocation.LocationService
import com.belmerix.weather.api.WeatherApis
import com.belmerix.weather.api.core.OWM
import com.belmerix.weather.api.model.HurricaneResponse
import com.belmerix.weather.api.model.OneCallForecast
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ads.Logger
import retrofit2.HttpException

@HiltViewModel
class WeatherViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationService: LocationService
) : ViewModel() {

    /**
     * Set only by locate(), and every change starts a new forecast request through the switchMap
     * below.
     */
    private val _locationResult = MutableLiveData<LocationResult>()
    private val _activeHurricane = MutableLiveData<HurricaneResponse.Hurricane>()
    private val _weatherResponse = MutableLiveData<Result<OneCallForecast>>()

    /**
     * Whichever source emitted most recently decides the value: a locate failure or the latest
     * forecast result.
     */
    val weatherResponse: LiveData<Result<OneCallForecast>> = MediatorLiveData<Result<OneCallForecast>>().apply {
        addSource(_weatherResponse, SourceForwarder(this))
        addSource(
            Transformations.switchMap(_locationResult) {
                "apply: input = $it"
                // A null location is mapped to AbsentLiveData and sends no request.
                if (it != null) {
                    MutableLiveData<Result<OneCallForecast>>().apply {
                        viewModelScope.launch {
                            runCatching {
                                WeatherApis.getOneCallForecast(
                                    it.latitude,
                                    it.longitude,
                                    OWM.Unit.IMPERIAL
                                ).let { response -> response.body() ?: throw HttpException(response) }
                            }.also {
                                // viewModelScope runs on the main dispatcher, so assigning value
                                // directly is allowed here.
                                value = it
                            }
                        }
                    }
                } else AbsentLiveData.create()
            },
            SecondSourceForwarder(this)
        )
    }

    /**
     * Returns null when nothing is stored under the key or when reading or parsing the JSON
     * throws.
     */
    private fun loadLocationFromPreferences(): LocationResult? {
        return runCatching {
            with(Analytics.getSettings(context)) {
                getString(KEY_WEATHER_LOCATION, null)?.let {
                    Gson().fromJson(it, LocationResult::class.java)
                }
            }
        }.getOrNull()
    }

    /**
     * Returns Unit on success and null on failure. Callers ignore the result.
     */
    private fun saveLocationToPreferences(location: LocationResult): Unit? {
        return runCatching {
            with(Analytics.getSettings(context)) {
                setString(KEY_WEATHER_LOCATION, Gson().toJson(location))
            }
        }.getOrNull()
    }

    val activeHurricane: LiveData<HurricaneResponse.Hurricane> get() = _activeHurricane
    val locationResult: LiveData<LocationResult> get() = _locationResult

    /**
     * Both lookups run one after the other in a single coroutine, so the hurricane request starts
     * only after location handling has finished.
     */
    fun locate() {
        viewModelScope.launch {
            runCatching {
                locationService.getLocationResult()
            }.also { attempt ->
                val result = attempt.getOrNull()
                if (result != null) {
                    // The location is saved before it is published, so a later failed locate can
                    // fall back to it.
                    saveLocationToPreferences(result)
                    _locationResult.value = result
                } else {
                    // fall back to the last saved location, else report the locate failure
                    loadLocationFromPreferences()?.also {
                        _locationResult.value = it
                    } ?: _weatherResponse.setValue(
                        Result.failure(attempt.exceptionOrNull() ?: RuntimeException("locate error"))
                    )
                }
            }
            runCatching {
                WeatherApis.getHurricaneInfo(
                    true,
                    Calendar.getInstance().get(Calendar.YEAR)
                )
            }.also {
                // Picks the first hurricane whose current basin is "AL". A failed request, a null
                // body or no match leaves _activeHurricane holding its previous value.
                val hurricane = it.getOrNull().takeIf { it != null }?.body()?.takeIf { it != null }?.hurricanes?.find { it.profile?.basinCurrent == "AL" }
                if (hurricane != null) {
                    _activeHurricane.value = hurricane
                }
                // Only request failures are logged. A successful reply with no matching hurricane
                // is silent.
                if (it.isFailure) {
                    Logger.log("locate: error loading hurricane data. ${it.exceptionOrNull()?.message}")
                }
            }
        }
    }

    companion object {
        /**
         * Settings key under which the last successful location is stored as Gson JSON.
         */
        private const val KEY_WEATHER_LOCATION = "weather.location"
    }

    /**
     * Passes each forecast result unchanged into the mediator.
     */
    private class SourceForwarder(
        private val mediator: MediatorLiveData<Result<OneCallForecast>>
    ) : Observer<Result<OneCallForecast>> {

        override fun onChanged(result: Result<OneCallForecast>) {
            mediator.value = result
        }
    }

    /**
     * Does the same for the location-driven source, passing each result unchanged to the mediator.
     */
    private class SecondSourceForwarder(
        private val mediator: MediatorLiveData<Result<OneCallForecast>>
    ) : Observer<Result<OneCallForecast>> {

        override fun onChanged(result: Result<OneCallForecast>) {
            mediator.value = result
        }

    }
}
