/*
 * Robolectric tests of the articles feed screen, run against a stub articles server. open starts
 * the screen through ArticlesListActivity.start from a plain host activity and replays the
 * captured intent, so the title extra comes from start itself. list reads the RecyclerView of tab
 * 0 (newest) or tab 1 (hottest) from the fragment manager, which holds both pages. The tests check
 * a first page of 15 items in each tab, a second page that brings the count to 20 after scrolling
 * to the end, and the network error view when no network is active.
 */
package com.belmerix.spoco.articles.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.spoco.R
import com.garvolor.casts.mediaplayer.MediaHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ArticlesBackend

/** The articles feed: its newest and hottest tabs, paging on scroll, and the offline message. */
@RunWith(RobolectricTestRunner::class)
class ArticlesListActivityTest {
    @Before
    fun server() = ArticlesBackend.start()

    private fun open(): ArticlesListActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ArticlesListActivity.start(host, "Stories")
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(ArticlesListActivity::class.java, intent).setup().get()
    }

    /** The list of the tab (0 newest, 1 hottest); the pager makes both pages at once. */
    private fun list(activity: ArticlesListActivity, tab: Int): RecyclerView {
        MediaHost.idle()
        return activity.supportFragmentManager.fragments[tab].requireView().findViewById(R.id.articles_list_recycler_view)
    }

    /**
     * Only bound children are read, and rows without a title view are skipped.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString()
    }

    @Test
    fun newestTabListsTheNewestArticlesAndPagesOnScroll() {
        val activity = open()
        assertEquals("Stories", activity.findViewById<TextView>(R.id.title).text)
        val list = list(activity, 0)
        MediaHost.waitFor { list.adapter!!.itemCount == 15 }
        assertEquals("Saving on energy bills this winter", titles(list).first())
        // Moves to the last of the first 15 items and then scrolls a little further, after which
        // the feed is expected to hold 15 + 5 = 20 items.
        list.scrollToPosition(14)
        list.scrollBy(0, 10)
        MediaHost.waitFor { list.adapter!!.itemCount == 20 }
    }

    @Test
    fun hottestTabOrdersByEarnings() {
        val list = list(open(), 1)
        MediaHost.waitFor { list.adapter!!.itemCount == 15 }
        // On the hottest tab, ordered by earnings, the newest tab's first article comes second.
        assertEquals(listOf("Ten podcasts to start the new year", "Saving on energy bills this winter"), titles(list).take(2))
    }

    @Test
    fun offlineShowsTheNetworkError() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline before the screen is opened.
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = open()
        MediaHost.idle()
        val error = activity.supportFragmentManager.fragments[0].requireView().findViewById<View>(R.id.network_error)
        assertEquals(View.VISIBLE, error.visibility)
    }
}
