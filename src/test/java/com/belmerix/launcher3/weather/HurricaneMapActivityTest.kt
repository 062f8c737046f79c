/*
 * Robolectric tests of the hurricane map screen, fed by a stub weather server. The first test asks
 * the weather API for this year's hurricanes, picks the one whose current basin is AL, and builds
 * the screen from it with createIntent. It then gets the map through getMapAsync and checks the
 * markers, forecast line, cone polygon, camera and info window. Without a hurricane in the intent,
 * the screen finishes with an error toast.
 */
package com.belmerix.launcher3.weather

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.belmerix.launcher3.R
import com.belmerix.weather.api.WeatherApis
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.WeatherBackend
import java.util.Calendar

/** The hurricane map screen, given the active Atlantic hurricane the weather API reports. */
@RunWith(RobolectricTestRunner::class)
class HurricaneMapActivityTest {

    @Before
    fun setUp() = WeatherBackend.start()

    @Test
    fun mapShowsTrackConeForecastAndDetails() {
        // The request uses the current year from the device clock.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val hurricane = runBlocking { WeatherApis.getHurricaneInfo(true, year) }.body()!!.hurricanes
            .single { it.profile?.basinCurrent == "AL" }
        val intent = HurricaneMapActivity.createIntent(RuntimeEnvironment.getApplication(), hurricane)
        val activity = Robolectric.buildActivity(HurricaneMapActivity::class.java, intent).setup().get()
        // Idling runs work the screen posted during setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hurricane Delia", activity.findViewById<TextView>(R.id.storm_name).text)
        assertEquals("120 MPH", activity.findViewById<TextView>(R.id.max_wind).text)

        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment).getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        val markers = map!!.markers
        assertEquals(4, markers.size) // three forecast points and the current position
        assertEquals(3, map!!.polylines.single().points.size)
        // The cone is checked only loosely, as a polygon with more than four vertices.
        assertTrue(map!!.polygons.single().points.size > 4)
        assertEquals(24.0, map!!.cameraPosition.target.latitude, 1e-6)

        // The last marker is the current position, whose info window has the title Current
        // conditions.
        markers.last().showInfoWindow()
        val window = (activity.supportFragmentManager.findFragmentById(R.id.map_fragment)!!.view as ViewGroup)
        assertEquals("Current conditions", window.findViewById<TextView>(R.id.title).text)
        assertTrue(window.findViewById<TextView>(R.id.snippet).text.startsWith("Type: Category 3 hurricane"))
    }

    @Test
    fun withoutAHurricaneTheScreenCloses() {
        // No extras at all, so no hurricane reaches the screen.
        val activity = Robolectric.buildActivity(HurricaneMapActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast())
    }
}
