package com.home.cobalt.podcasts

import android.app.Activity
import com.belmerix.launcher3.offerwall.OfferwallActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Opens the offerwall with two rewards, as a caller of OfferwallActivity.launch would (not a test): the JSON
 * extra can't be given on the start command. Prints the screen like AppStart.
 *
 * Run: mvn -B -q test -Dtest=OfferwallExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferwallExample {
    @Test
    fun start() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        OfferwallActivity.launch(caller, """[{"title":"1 hour ad-free","subtitle":"No ads for an hour","durationMinutes":60,"price":100},
            {"title":"1 day ad-free","subtitle":"No ads for a day","durationMinutes":1440,"price":1000}]""")
        AppStart().run { show(launch(shadowOf(caller).nextStartedActivity)) }
    }
}
