package com.garvolor.casts.lib

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PodcastScreensTest {

    @Before
    fun noPlayerService() {
        // The player service is not part of this build yet: binding to it fails, as on a device without it.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.garvolor.casts.mediaplayer.PodcastService"))
    }

    private fun open(): CustomContentActivity {
        val activity = Robolectric.buildActivity(CustomContentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun currentDestination(activity: CustomContentActivity): Int {
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    private fun tap(activity: CustomContentActivity, tabId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tabId
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeTabOpensFirstAndItsEmptyViewLeadsToDiscover() {
        val activity = open()
        assertEquals(R.id.podcast_home, currentDestination(activity))
        activity.findViewById<View>(R.id.podcasts_empty).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.podcast_discover, currentDestination(activity))
        assertTrue(activity.findViewById<RecyclerView>(R.id.discover_items_recycler).adapter!!.itemCount >= 2)
    }

    @Test
    fun settingsTabShowsTheSettingsItems() {
        val activity = open()
        tap(activity, R.id.podcast_navigation_settings)
        assertEquals(R.id.podcast_settings, currentDestination(activity))
        val list = activity.findViewById<ViewGroup>(R.id.settings_container)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.childCount > 0)
    }
}
