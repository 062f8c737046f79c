package com.garvolor.casts.lib

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.garvolor.casts.lib.ui.loading.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {

    @Test
    fun splashOpensThePodcastScreensWithTheRequestedTab() {
        // The player service is not part of this build yet: binding to it fails, as on a device without it.
        shadowOf(RuntimeEnvironment.getApplication())
            .declareComponentUnbindable(ComponentName(RuntimeEnvironment.getApplication(), "com.garvolor.casts.mediaplayer.PodcastService"))
        val intent = Intent().putExtra(CustomContentActivity.EXTRAS_DESTINATION, CustomContentActivity.DESTINATION_DISCOVER)
        val activity = Robolectric.buildActivity(LoadingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CustomContentActivity::class.java.name, started.component?.className)
        assertEquals(CustomContentActivity.DESTINATION_DISCOVER, started.getIntExtra(CustomContentActivity.EXTRAS_DESTINATION, -1))
    }
}
