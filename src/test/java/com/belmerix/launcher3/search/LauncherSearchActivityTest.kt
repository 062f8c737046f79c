/*
 * Opens the search screen the way the app does, against ArticlesBackend, which is started before
 * each test. LauncherSearchActivity.start records an intent on the application, and that intent
 * builds the activity. Suggestions and feed pages arrive asynchronously, so every check polls with
 * MediaHost.waitFor. The feed is expected to reach 11 items on its first page and 21 after the
 * second. The cache test first lets one activity persist the feed, then opens another with the
 * backend stopped, restarting it in finally so later tests still reach it.
 */
package com.belmerix.launcher3.search

import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvolor.casts.mediaplayer.MediaHost
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ArticlesBackend
import java.io.File

/** The search screen: suggestions for the typed query, and the sponsored feed below it, from the server or, when it is down, from the cache. */
@RunWith(RobolectricTestRunner::class)
class LauncherSearchActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() = ArticlesBackend.start()

    /**
     * Calling start with the application as context records the intent on the application's
     * shadow. nextStartedActivity takes that intent, so the activity is built with the same extras
     * the app sends. The controller is returned so a test can pause and stop the activity.
     */
    private fun open() = Robolectric.buildActivity(LauncherSearchActivity::class.java,
        shadowOf(app).run { LauncherSearchActivity.start(app, null, false, "home_btn"); nextStartedActivity }).setup()

    private fun feed(activity: LauncherSearchActivity) = activity.findViewById<RecyclerView>(R.id.articles_recycler_view)

    @Test
    fun suggestionsFollowTheQuery() {
        val activity = open().get()
        val suggestions = activity.findViewById<ListView>(R.id.suggestions)
        activity.findViewById<SearchView>(R.id.search_view).setQuery("we", false)
        // Waits for exactly three suggestions for "we". The first one is compared as a string, so
        // the adapter's items are expected to be plain strings.
        MediaHost.waitFor { suggestions.adapter.count == 3 }
        assertEquals("Weather apps compared: which forecast to trust", suggestions.adapter.getItem(0))
        activity.findViewById<SearchView>(R.id.search_view).setQuery("zzz", false)
        // A query with no matches must both empty the list and hide it.
        MediaHost.waitFor { suggestions.adapter.count == 0 && suggestions.visibility == View.GONE }
    }

    @Test
    fun sponsoredFeedOpensTheTappedArticleThroughTheRedirect() {
        val list = feed(open().get())
        MediaHost.waitFor { list.adapter!!.itemCount == 11 }
        // The item at position 1 is the weather-apps article. The tap must open the ad redirect
        // host, with the article's address in the "url" query parameter.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val uri = shadowOf(app).nextStartedActivity.data!!
        assertEquals("adserver.sponsored.example", uri.host)
        assertEquals("https://news.example/a/weather-apps-compared", uri.getQueryParameter("url"))
    }

    @Test
    fun refreshAfterTheLastPageShowsEachArticleOnce() {
        val activity = open().get()
        val list = feed(activity)
        MediaHost.waitFor { list.adapter!!.itemCount == 11 }
        // Scrolled to the end: the second and last page comes, then a scroll finds no more
        MediaHost.waitFor { list.scrollBy(0, 100000); list.adapter!!.itemCount == 21 }
        // One more scroll asks for a page past the last one.
        list.scrollBy(0, 100000)
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        MediaHost.idle()
        // The count must still be 21 after the refresh, so no article is shown twice.
        assertEquals(21, list.adapter!!.itemCount)
    }

    @Test
    fun feedShowsTheCachedArticlesWhenTheServerIsDown() {
        val first = open()
        MediaHost.waitFor { feed(first.get()).adapter!!.itemCount == 11 }
        // The wait below needs spoco.json to appear in the cache directory once the first activity
        // has been paused and stopped.
        first.pause().stop()
        MediaHost.waitFor { File(app.cacheDir, "spoco.json").exists() }
        ArticlesBackend.stop()
        try {
            val list = feed(open().get())
            // With the backend down, the second activity can reach 11 items only from the cached
            // file.
            MediaHost.waitFor { list.adapter!!.itemCount == 11 }
        } finally {
            ArticlesBackend.start()
        }
    }
}
