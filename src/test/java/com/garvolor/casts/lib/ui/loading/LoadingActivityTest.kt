/*
 * Checks that the launcher intent resolves to the splash activity. With the player service
 * unbindable, the splash must show the app name and start CustomContentActivity, passing on a
 * destination or media id extra only when the starting intent has one.
 */
package com.garvolor.casts.lib.ui.loading

import android.content.Intent
import android.widget.TextView
import com.garvolor.casts.lib.CustomContentActivity
import com.garvolor.casts.lib.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun noPlayerService() {
        // The splash does not wait for the player service: binding fails here, as on a device without it.
        shadowOf(app).declareActionUnbindable("android.media.browse.MediaBrowserService")
    }

    /**
     * Builds the splash with the given intent and runs the main looper so its posted work,
     * including the next start, has run. It then checks the shown name and returns the intent the
     * splash started, or null if it started none.
     */
    private fun splash(intent: Intent): Intent {
        val activity = Robolectric.buildActivity(LoadingActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Cobalt Podcasts", activity.findViewById<TextView>(R.id.app_name).text.toString())
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun launcherStartsTheSplashWhichOpensThePodcastScreens() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoadingActivity::class.java.name, launch.component!!.className)

        val next = splash(launch)
        assertEquals(CustomContentActivity::class.java.name, next.component!!.className)
        assertEquals(false, next.hasExtra(CustomContentActivity.EXTRAS_DESTINATION))
    }

    @Test
    fun splashPassesTheRequestedTabOrMediaItemOn() {
        // A dropped extra would show up here as the -1 default.
        val tab = splash(Intent().putExtra(CustomContentActivity.EXTRAS_DESTINATION, CustomContentActivity.DESTINATION_DISCOVER))
        assertEquals(CustomContentActivity.DESTINATION_DISCOVER, tab.getIntExtra(CustomContentActivity.EXTRAS_DESTINATION, -1))

        // The media id travels on as the same string extra.
        val item = splash(Intent().putExtra(CustomContentActivity.EXTRAS_MEDIA_ID, "102"))
        assertEquals("102", item.getStringExtra(CustomContentActivity.EXTRAS_MEDIA_ID))
    }
}
