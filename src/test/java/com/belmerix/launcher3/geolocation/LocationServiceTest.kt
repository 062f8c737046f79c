package com.belmerix.launcher3.geolocation

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.WeatherBackend

/** The location service against the geolocation stub (api.geoservice.example). */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val service get() = LocationService.getInstance(context)

    @Before
    fun setUp() = WeatherBackend.start()

    @Test
    fun withoutPermissionTheIpLookupLocates() {
        assertEquals("Chicago", runBlocking { service.getLocationResult() }?.name)
    }

    @Test
    fun deviceFixIsGeocodedToTheLargestNearbyCity() {
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.79; longitude = -122.35; time = System.currentTimeMillis() }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        val result = runBlocking { service.getLocationResult() }!!
        assertEquals("San Francisco", result.name)
        assertEquals("California", result.toAddress().adminArea)
    }

    @Test
    fun lookupByQueryAndByCoordinates() {
        val names = runBlocking { service.getLocationResults("san", 10) }.map { it.name }
        assertTrue(names.isNotEmpty() && names.all { it!!.startsWith("San") })
        assertEquals("Miami", runBlocking { service.getLocationResults(25.77, -80.2) }.first().name)
    }
}
