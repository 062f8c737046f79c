/*
 * Turns map positions and typed text into location lookups that are exposed as LiveData. Each new
 * LatLng or query passed to the setters makes switchMap build a fresh LiveData, which a
 * viewModelScope coroutine fills once with a Result from LocationService. Observers therefore see
 * only the latest request's outcome, and failures arrive as Result.failure rather than as thrown
 * exceptions.
 */
package com.belmerix.launcher3.activity

import android.location.Address
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.belmerix.launcher3.data.AbsentLiveData
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.geolocation.LocationService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LocationSelectViewModel @Inject constructor(private val locationService: LocationService) : ViewModel() {

    private val _latLng = MutableLiveData<LatLng>()
    /**
     * A null position yields AbsentLiveData. Any thrown error becomes a failed Result, including
     * the one first() raises when there are no results.
     */
    val address: LiveData<Result<Address>> = Transformations.switchMap(_latLng) { latLon ->
        latLon?.let {
            MutableLiveData<Result<Address>>().also { data ->
                viewModelScope.launch {
                    data.value = runCatching {
                        val result = locationService.getLocationResults(it.latitude, it.longitude).first()
                        result.toAddress()
                    }
                }
            }
        } ?: AbsentLiveData.create()

    }
    fun setLatLon(latLng: LatLng) {
        // Skipping equal positions avoids a repeat reverse lookup for the same point.
        if (_latLng.value != latLng) {
            _latLng.value = latLng
        }
    }

    private val _query = MutableLiveData<String>()

    fun setQuery(query: String) {
        // A repeated query searches again: the search screen empties its list for short text.
        _query.value = query
    }

    val autocomplete: LiveData<Result<List<LocationResult>>> = Transformations.switchMap(_query) { query ->
        if (query != null && query.isNotEmpty()) {
            MutableLiveData<Result<List<LocationResult>>>().also { data ->
                viewModelScope.launch {
                    data.value = runCatching {
                        locationService.getLocationResults(query)
                    }
                }
            }
        } else {
            AbsentLiveData.create()
        }
    }
}
