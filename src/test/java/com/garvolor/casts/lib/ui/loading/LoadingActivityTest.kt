package com.garvolor.casts.lib.ui.loading

import android.content.Intent
import android.widget.TextView
import com.garvolor.casts.lib.CustomContentActivity
import com.garvolor.casts.lib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {

    @Test
    fun launcherStartsTheSplashWhichOpensThePodcastScreens() {
        val app = RuntimeEnvironment.getApplication()
        // No player service is bound here: binding fails, as on a device without it.
        shadowOf(app).declareActionUnbindable("android.media.browse.MediaBrowserService")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoadingActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals("Cobalt Podcasts", activity.findViewById<TextView>(R.id.app_name).text.toString())
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(CustomContentActivity::class.java.name, next.component!!.className)
    }
}
