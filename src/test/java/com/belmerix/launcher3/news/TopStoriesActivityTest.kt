/*
 * Opens the top-stories screen on the NewsGamesBackend stub and waits for four topic tabs in a
 * fixed order. It then waits for the first topic's two stories. Tapping the first story must start
 * TopStoryActivity with that article under the "feed_item" extra.
 */
package com.belmerix.launcher3.news

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.launcher3.news.model.TopStoriesArticle
import com.google.android.material.tabs.TabLayout
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.NewsGamesBackend

/** The top-stories screen on the feed host stub: a tab per topic, the first topic's stories, a tap opens the story. */
@RunWith(RobolectricTestRunner::class)
class TopStoriesActivityTest {
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // Each 50 ms round drains the main looper until the condition holds or 20 seconds pass,
        // and a final assertion turns a timeout into a failure.
        while (!condition() && System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(true, condition())
    }

    @Test
    fun listsTheTopicsAndTheFirstTopicsStoriesAndATapOpensTheStory() {
        NewsGamesBackend.start()
        val activity: Activity = Robolectric.buildActivity(TopStoriesActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // The tabs are filled after the topics arrive, so their count is awaited before their text
        // is read.
        waitFor { tabs.tabCount == 4 }
        assertEquals(listOf("world", "technology", "science", "sports"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The list is looked up each round with safe calls because it may not be found yet, and
        // two stories are expected for the first topic.
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 2 }
        // A manual layout creates the child views, so child 0 exists to be clicked.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 20000) }
        list.getChildAt(0).performClick()
        val story = shadowOf(activity).nextStartedActivity
        assertEquals(TopStoryActivity::class.java.name, story.component!!.className)
        // The article arrives as a Parcelable, and its title identifies it as the first story.
        assertEquals("Leaders meet for climate talks", story.getParcelableExtra<TopStoriesArticle>("feed_item")!!.title)
    }
}
