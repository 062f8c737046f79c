/*
 * Tests the video list, search and player activities against the video stub, which is started
 * before each test. The list must show a first page, load a second when laid out to its end, and
 * open the player on a tap. Search must match a title word, show the no-results text, or finish on
 * an empty query. The player must start playing and fill its related list with one page.
 */
package com.belmerix.videoplayer.lib.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvolor.casts.mediaplayer.MediaHost
import com.google.android.exoplayer2.Player
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.VideosBackend

/** The video list, search and player on the video API stub. */
@RunWith(RobolectricTestRunner::class)
class VideosScreensTest {
    @Before
    fun backend() = VideosBackend.start()

    private fun list(activity: android.app.Activity): RecyclerView = activity.findViewById(R.id.recycler_view)

    /**
     * Lays the list out 20000 px tall so it binds as many rows as fit. It then reads each row's
     * title view in on-screen order.
     */
    private fun titles(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    @Test
    fun listShowsTheVideosAndPagesOnAndATapOpensThePlayer() {
        val activity = Robolectric.buildActivity(VideosListActivity::class.java).setup().get()
        MediaHost.waitFor { list(activity).adapter!!.itemCount >= VideosBackend.PAGE_SIZE }
        // The first page keeps YouTube videos out of the first two rows.
        assertTrue(titles(list(activity)).take(2).none { it in listOf("Morning yoga for beginners", "Ten minute pasta") })
        // A list laid out to its end asks for the next page (endless scroll).
        MediaHost.waitFor { titles(list(activity)).size >= 2 * VideosBackend.PAGE_SIZE }

        list(activity).getChildAt(0).performClick()
        // Robolectric records the started intent rather than opening the activity, so only the
        // target class is checked.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
    }

    @Test
    fun searchFindsVideosByAWordOfTheTitleAndSaysWhenNoneMatch() {
        // Each call builds a new search activity with the query as the "query" extra. A null or
        // empty query is passed on as it is.
        fun search(query: String?) = Robolectric.buildActivity(VideosSearchActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideosSearchActivity::class.java).putExtra("query", query)).setup().get()
        val yoga = search("yoga")
        MediaHost.waitFor { list(yoga).adapter!!.itemCount == 2 }
        assertEquals(setOf("Morning yoga for beginners", "Evening yoga stretch"), titles(list(yoga)).toSet())

        val none = search("volcano")
        val empty = none.findViewById<TextView>(R.id.empty_text)
        MediaHost.waitFor { empty.visibility == View.VISIBLE }
        assertEquals(none.getString(R.string.vpl_no_results), empty.text.toString())

        // An empty query makes the activity finish during setup.
        assertTrue(search("").isFinishing)
    }

    @Test
    fun playerPlaysTheVideoAndListsRelatedVideos() {
        // In list(list), the call resolves to the helper function because this val has no invoke,
        // so the activity is passed in.
        val list = Robolectric.buildActivity(VideosListActivity::class.java).setup().get()
        MediaHost.waitFor { list(list).adapter!!.itemCount > 0 }
        list(list).getChildAt(0).performClick()
        val intent = shadowOf(list).nextStartedActivity
        // The player is built from the intent the tap produced, so it receives whatever the list
        // put into it.
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // ENDED is accepted as well, so the check still passes if playback has already finished
        // when the looper is polled.
        MediaHost.waitFor { activity.player.playbackState == Player.STATE_READY || activity.player.playbackState == Player.STATE_ENDED }
        assertTrue(activity.player.playWhenReady)
        MediaHost.waitFor { list(activity).adapter!!.itemCount == VideosBackend.PAGE_SIZE }
    }
}
