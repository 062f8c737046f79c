package com.belmerix.launcher3.geolocation

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.WeatherBackend

/** The location service against the geolocation stub (api.geoservice.example). */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val service get() = LocationService.getInstance(context)

    @Before
    fun setUp() = WeatherBackend.start()

    /** Runs the call off the main thread while the main looper runs, as the app's callbacks need. */
    @OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        while (!call.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        return call.getCompleted()
    }

    @Test
    fun withoutPermissionTheIpLookupLocates() {
        assertEquals("Chicago", await { service.getLocationResult() }?.name)
    }

    @Test
    fun lookupByQueryAndByCoordinates() {
        val names = await { service.getLocationResults("san", 10) }.map { it.name }
        assertTrue(names.isNotEmpty() && names.all { it!!.startsWith("San") })
        assertEquals("Miami", await { service.getLocationResults(25.77, -80.2) }.first().name)
    }
}
