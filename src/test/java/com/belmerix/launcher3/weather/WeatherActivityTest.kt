/*
 * Opens WeatherActivity under Robolectric with the weather backend started before each test, and
 * waits by advancing the main looper. The forecast test compares what the screen shows with a
 * forecast fetched directly from the same API. It also switches units and follows the hurricane
 * card to the map screen. The news test moves the pager to the second page, opens an article
 * through its redirect and scrolls to load the next page.
 */
package com.belmerix.launcher3.weather

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belmerix.weather.api.WeatherApis
import com.home.cobalt.podcasts.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ArticlesBackend
import stubserver.WeatherBackend
import java.net.URL
import java.time.Duration
import java.util.Locale

/** The weather screen as the user opens it, against the weather, geolocation and news stubs. */
@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {

    @Before
    fun setUp() = WeatherBackend.start()

    /**
     * Loops for up to 20 s of wall time, advancing the looper 20 ms per step. On timeout it
     * returns silently, so the assertion that follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun open() = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()

    @Test
    fun forecastTabShowsTheConditionsForTheLocationAndTheHurricaneCard() {
        val activity = open()
        // The activity first asks for fine location. The shadow grants nothing, so location falls
        // back to the lookup noted below.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        waitFor { activity.findViewById<View>(R.id.hurricane_container)?.visibility == View.VISIBLE && activity.findViewById<View>(R.id.list_container).visibility == View.VISIBLE }
        // no location permission: the IP lookup places the user in Chicago
        assertEquals("Chicago, Illinois", activity.findViewById<TextView>(R.id.currently_title).text)
        // Fetches the forecast for the same coordinates straight from the API, so the expected
        // values come from the backend and not from constants. runBlocking is needed because the
        // call suspends.
        val forecast = runBlocking { WeatherApis.getOneCallForecast(41.8781, -87.6298) }.body()!!
        assertEquals(forecast.currentData!!.weatherList!![0].moreInfo!!.replaceFirstChar { it.titlecase(Locale.getDefault()) },
            activity.findViewById<TextView>(R.id.currently_conditions).text)
        // A 1.0 tolerance absorbs the rounding the screen applies to the shown temperature.
        assertEquals(forecast.currentData!!.temp!!, activity.findViewById<TextView>(R.id.currently_temperature).text.toString().toDouble(), 1.0)
        // The forecast renders seven daily rows and 48 hourly items.
        assertEquals(7, activity.findViewById<LinearLayout>(R.id.daily_container).childCount)
        assertEquals(48, activity.findViewById<RecyclerView>(R.id.hourly_recycler_view).adapter!!.itemCount)

        shadowOf(activity).clickMenuItem(R.id.unit_celsius)
        waitFor { activity.findViewById<TextView>(R.id.currently_temperature_symbol).text == "°C" }
        // Worked example: 50 °F gives (50 − 32) × 5 / 9 = 10 °C. The 1.5 tolerance covers rounding
        // on both sides.
        assertEquals((forecast.currentData!!.temp!! - 32) * 5 / 9, activity.findViewById<TextView>(R.id.currently_temperature).text.toString().toDouble(), 1.5)

        assertEquals("Hurricane Delia", activity.findViewById<TextView>(R.id.storm_name).text)
        activity.findViewById<View>(R.id.hurricane_container).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HurricaneMapActivity::class.java.name, next.component!!.className)
        // The map screen receives the storm as a Serializable extra.
        assertNotNull(next.getSerializableExtra(HurricaneMapActivity.EXTRA_HURRICANE_ITEM))
    }

    @Test
    fun newsTabListsTheArticlesAndPagesOn() {
        val activity = open()
        // Page 1 of the pager is the news tab. Idling the looper lets the pager create its
        // fragment.
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val news = activity.supportFragmentManager.fragments.filterIsInstance<WeatherNewsFragment>().single()
        val list = news.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The first page holds at least 25 articles.
        waitFor { (list.adapter?.itemCount ?: 0) >= 25 }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Hurricane Delia strengthens to Category 3", first.findViewById<TextView>(R.id.title).text)
        // The loop body is empty. Each read pops one queued intent, so the queue is drained before
        // the click.
        while (shadowOf(activity).nextStartedActivity != null) Unit // the location permission request
        first.performClick()
        // one screen: the article's post URL, through the click redirect
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertEquals(Intent.ACTION_VIEW, started.single().action)
        // The articles backend is started only now, just before its page is fetched. readText
        // follows the redirect to the post's page.
        ArticlesBackend.start()
        assertTrue(URL(started.single().data.toString()).readText().contains("Hurricane Delia"))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Scrolling to the last item loads the next page, which brings the list to 28 articles.
        waitFor { list.adapter!!.itemCount == 28 }
        assertEquals(28, list.adapter!!.itemCount)
    }
}
