/*
 * Resolves a LocationResult through one lazily created, process-wide instance whose locationApi is
 * built from the context given to the first getInstance call. When fine-location permission is
 * granted, getLocationResult awaits the fused client's last location, geocodes its coordinates and
 * keeps the largest popSize candidate. If that yields null, it falls back to the iplocate lookup.
 * The two getLocationResults overloads call autocomplete and geocode directly and throw when the
 * body is null.
 */
package com.belmerix.launcher3.geolocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationService private constructor(private val context: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: LocationService? = null

        @JvmStatic
        fun getInstance(applicationContext: Context) = instance ?: synchronized(this) {
            instance ?: LocationService(applicationContext).also { instance = it }
        }
    }

    private val locationApi = LocationApi.getApi(context)

    private fun checkLocationPermission(): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    suspend fun FusedLocationProviderClient.awaitLastLocation(): Location? = suspendCancellableCoroutine { cont ->
        lastLocation
            .addOnSuccessListener {
                cont.resume(it)
            }
            .addOnFailureListener {
                cont.resumeWithException(it)
            }
    }

    suspend fun getGeolocation(): LocationResult {
        // runCatching turns a thrown call into a failure, so a throw and a null body both end in
        // the same IllegalArgumentException, carrying the caught message when there is one.
        val response = kotlin.runCatching { locationApi.iplocate().body() }

        return response.getOrNull() ?: throw IllegalArgumentException(
            "api returned empty body, ${response.exceptionOrNull()?.message}",
        )
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    suspend fun getLocation(): LocationResult? {
        val client = LocationServices.getFusedLocationProviderClient(context)
        val gpsLocation = client.awaitLastLocation() ?: return null
        val response = locationApi.geocode(gpsLocation.latitude, gpsLocation.longitude).body()

        // For candidates with popSize 500 and 12000, the 12000 one wins. An empty or null body
        // returns null, which triggers the IP fallback.
        return response?.maxByOrNull { it.popSize }
    }

    // Prefers the device's last known location and falls back to the IP-based lookup.
    suspend fun getLocationResult(): LocationResult? {
        return if (checkLocationPermission()) getLocation() ?: getGeolocation() else getGeolocation()
    }

    suspend fun getLocationResults(query: String, limit: Int = 10): List<LocationResult> {
        val response = locationApi.autocomplete(query, limit)

        return response.body() ?: throw IllegalArgumentException("api returned empty body, ${response.message()}")
    }

    suspend fun getLocationResults(latitude: Double, longitude: Double): List<LocationResult> {
        val response = locationApi.geocode(latitude, longitude)

        return response.body() ?: throw IllegalArgumentException("api returned empty body, ${response.message()}")
    }
}
