package com.garvolor.casts.lib

import android.content.ComponentName
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.garvolor.casts.lib.util.ViewModelFactories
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

    private fun layOut(view: View) {
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 2000, 2000)
    }

    private fun discover(): CustomContentActivity = open().also { tap(it, R.id.podcast_navigation_discover) }

    @Test
    fun discoverSearchOpensSearchResultsForTheQuery() {
        val activity = discover()
        activity.findViewById<SearchView>(R.id.discover_search).setQuery("history", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.podcast_search, currentDestination(activity))
        assertEquals("history", activity.findViewById<SearchView>(R.id.discover_search).query.toString())
    }

    @Test
    fun discoverGenreAndViewAllOpenTheirLists() {
        val activity = discover()
        val outer = activity.findViewById<RecyclerView>(R.id.discover_items_recycler)
        layOut(outer)
        val genres = activity.findViewById<RecyclerView>(R.id.genre_podcasts_recycler)
        layOut(genres)
        genres.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.podcast_genre, currentDestination(activity))

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.popular_view_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.podcast_popular_all, currentDestination(activity))
    }

    @Test
    fun goingToThePlayerOpensItWithoutTheBottomBar() {
        val activity = open()
        ViewModelProvider(activity, ViewModelFactories.provideMainActivityViewModelFactory(activity))
            .get(MainActivityViewModel::class.java).goToPlayer("episode-1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.podcast_episode_player, currentDestination(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nav_view).visibility)
        assertTrue(activity.findViewById<View>(R.id.podcast_seekbar) != null)
    }

    @Test
    fun newsCustomizationPutsTheNewsTabFirst() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        info.metaData = (info.metaData ?: Bundle()).apply { putString("com.garvolor.casts.customization", "news") }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = info })
        val activity = open()
        assertEquals(R.id.podcast_news, currentDestination(activity))
        assertEquals(3, activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.size())
    }
}
