/*
 * Robolectric tests of the background weather fetch behind the home search bar, run against a stub
 * weather server. setUp clears the stored fetch time and weather from preferences and empties
 * JobIntentService's static enqueuer map, because both outlive a single test. runEnqueuedWork
 * stands in for the scheduler: it checks that exactly one pending job targets WeatherService, then
 * calls onHandleWork on a real service instance by reflection. The stored result is then read from
 * preferences, and a fetch within seven minutes of the last one must leave it empty.
 */
package com.belmerix.launcher3.weather

import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.core.app.JobIntentService
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.launcher3.receivers.UserPresentReceiver
import com.belmerix.weather.api.WeatherApis
import com.belmerix.weather.api.core.OWM
import com.belmerix.weather.api.model.CurrentWeather
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.WeatherBackend
import java.time.Duration

/** The background fetch of current conditions that the home search bar shows. */
@RunWith(RobolectricTestRunner::class)
class WeatherServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = Analytics.prefs(app)

    @Before
    fun setUp() {
        WeatherBackend.start()
        // the settings store is one object for the whole run
        prefs.edit().remove(WeatherService.KEY_LAST_FETCH_TIME).remove(WeatherService.KEY_CURRENT_WEATHER).commit()
        // JobIntentService keeps each service's enqueuer, and with it an earlier test's JobScheduler, in a static map
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Android's part: the job the service enqueued runs its work on the service. */
    private fun runEnqueuedWork() {
        // single fails if no job or more than one job is pending, so each test must enqueue
        // exactly once before calling this.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(ComponentName(app, WeatherService::class.java), job.service)
        val service = Robolectric.setupService(WeatherService::class.java)
        // onHandleWork is protected, so it is invoked by reflection with a fetch action intent.
        JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, Intent("com.belmerix.launcher3.action.FETCH_CURRENT_CONDITIONS"))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Each round idles the main looper for 20 ms of looper time, which also runs callbacks
        // posted with delays that fall due by then.
        while (!condition() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun unlockFetchesTheCurrentConditionsForTheSearchBar() {
        // The unlock broadcast is the trigger under test. Its receiver enqueues the job that
        // runEnqueuedWork then runs.
        UserPresentReceiver().onReceive(app, Intent(Intent.ACTION_USER_PRESENT))
        runEnqueuedWork()
        waitFor { prefs.contains(WeatherService.KEY_CURRENT_WEATHER) }
        val weather = Gson().fromJson(prefs.getString(WeatherService.KEY_CURRENT_WEATHER, null), CurrentWeather::class.java)
        assertEquals("Chicago", weather.name)
        // in °F (the default units), as the search bar reads it
        val direct = runBlocking { WeatherApis.getCurrentWeather(41.8781, -87.6298, OWM.Unit.IMPERIAL) }.body()!!
        assertEquals(direct.mainData!!.temp!!, weather.mainData!!.temp!!, 1.0)
    }

    @Test
    fun noFetchWithinSevenMinutesOfTheLast() {
        // Six minutes ago is inside the seven-minute window, so this enqueue must not store new
        // weather.
        prefs.edit().putLong(WeatherService.KEY_LAST_FETCH_TIME, System.currentTimeMillis() - Duration.ofMinutes(6).toMillis()).commit()
        WeatherService.enqueueFetch(app)
        runEnqueuedWork()
        // A fixed 1.5 s wait gives any fetch that did start time to store its result before the
        // absence is checked.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prefs.getString(WeatherService.KEY_CURRENT_WEATHER, null))
    }
}
