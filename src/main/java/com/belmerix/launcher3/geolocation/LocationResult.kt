package com.belmerix.launcher3.geolocation

import android.location.Address
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

/** A place the geolocation service returns: a city with its region, country and population. */
@Parcelize
data class LocationResult(
    val name: String? = null,
    val area1Name: String? = null,
    val countryName: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val popSize: Long = 0
) : Parcelable {

    /**
     * Uses the device's current locale. Setting latitude and longitude marks both as present, so
     * the 0.0 defaults read as a real point. popSize has no Address field and is dropped.
     */
    fun toAddress(): Address = Address(Locale.getDefault()).also {
        it.locality = name
        it.adminArea = area1Name
        it.countryName = countryName
        it.latitude = latitude
        it.longitude = longitude
    }
}
