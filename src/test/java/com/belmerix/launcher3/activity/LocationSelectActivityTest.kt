/*
 * Drives the location picker under Robolectric, with WeatherBackend started before each test so
 * that place lookups get answers. A query typed in the places overlay lists places. The picked
 * place is fed back into the picker with receiveResult, and the picker then finishes with an
 * Address. A typed query must survive recreation of the overlay, and a map tap must offer the
 * place at the tapped coordinates. Asynchronous answers are polled with waitFor, while synchronous
 * steps idle the main looper directly.
 */
package com.belmerix.launcher3.activity

import android.app.Activity
import android.location.Address
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.launcher3.R
import com.belmerix.launcher3.geolocation.LocationResult
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.WeatherBackend
import java.time.Duration

/** The location picker: place search and map taps against the geolocation stub, and the picked place returned as the address. */
@RunWith(RobolectricTestRunner::class)
class LocationSelectActivityTest {

    @Before
    fun setUp() = WeatherBackend.start()

    /**
     * Polls the condition and advances the paused main looper by 20 ms each round, so that posted
     * callbacks and delayed work run. It stops once the condition holds or about 20 seconds of
     * wall time have passed, and it returns in either case, so the assertion that follows decides
     * the outcome.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun searchAPlaceAndPickIt() {
        val picker = Robolectric.buildActivity(LocationSelectActivity::class.java).setup().get()
        // The search item starts the overlay for a result, and that started intent is kept for two
        // uses: to build the overlay, and later to route the overlay's result back to the picker.
        shadowOf(picker).clickMenuItem(R.id.item_search)
        val searchIntent = shadowOf(picker).nextStartedActivityForResult
        assertEquals(PlacesOverlayActivity::class.java.name, searchIntent.intent.component!!.className)

        val search = Robolectric.buildActivity(PlacesOverlayActivity::class.java, searchIntent.intent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        val text = search.findViewById<EditText>(R.id.edit_text)
        text.setText("S")
        // After 400 ms of looper time, a one-letter query must still list no places.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(0, list.adapter!!.itemCount)
        text.setText("San")
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The names are read in list order, so places[0] is the place the tap at position 0 is
        // expected to pick.
        val places = (0 until list.adapter!!.itemCount).map { (list.adapter as LocationResultsAdapter).getItem(it).name!! }
        assertTrue(places.all { it.startsWith("San") })
        // cleared and typed again: the same places again
        text.setText("")
        text.setText("San")
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(places.size, list.adapter!!.itemCount)
        // Tapping the first row sets the overlay's result to RESULT_OK, with a LocationResult
        // named like places[0].
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val picked = shadowOf(search).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals(places[0], picked.getParcelableExtra<LocationResult>(PlacesOverlayActivity.EXTRA_LOCATION_RESULT)!!.name)

        // Delivers the overlay's result as the system would. The picker must then finish with an
        // Address whose locality equals the picked place's name.
        shadowOf(picker).receiveResult(searchIntent.intent, Activity.RESULT_OK, picked)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(places[0], shadowOf(picker).resultIntent.getParcelableExtra<Address>(LocationSelectActivity.EXTRA_ADDRESS)!!.locality)
    }

    @Test
    fun aQueryTypedBeforeARotationIsSearchedAgain() {
        val controller = Robolectric.buildActivity(PlacesOverlayActivity::class.java).setup()
        controller.get().findViewById<EditText>(R.id.edit_text).setText("San")
        // recreate() destroys and rebuilds the overlay, and the list is read from the new
        // instance, so any results there can only come from the restored query text.
        val list = controller.recreate().get().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(list.adapter!!.itemCount > 0)
    }

    @Test
    fun aTapOnTheMapOffersThePlaceThere() {
        val picker = Robolectric.buildActivity(LocationSelectActivity::class.java).setup().get()
        // Waits until a snackbar text view exists before tapping, so the read after the tap finds
        // the view.
        waitFor { picker.findViewById<TextView>(R.id.snackbar_text) != null }
        picker.onMapClick(LatLng(25.77, -80.2))
        // Polls until the text starts with "Use", so earlier snackbar text is never compared. The
        // tapped coordinates must then resolve to Miami, Florida.
        waitFor { picker.findViewById<TextView>(R.id.snackbar_text).text.startsWith("Use") }
        assertEquals("Use Miami, Florida?", picker.findViewById<TextView>(R.id.snackbar_text).text)
    }
}
