/*
 * Starts the story screen with the TOPSTORIES_CLICK action and an article under the "feed_item"
 * extra. It checks that title, source and body are shown, and that "read more" opens the article's
 * link with a VIEW intent. A second test shows that without an article the screen finishes during
 * setup.
 */
package com.belmerix.launcher3.news

import android.content.Intent
import android.widget.TextView
import com.belmerix.launcher3.news.model.TopStoriesArticle
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The story screen as the notification and the stories list open it. */
@RunWith(RobolectricTestRunner::class)
class TopStoryActivityTest {

    @Test
    fun showsTheStoryAndReadMoreOpensItsLink() {
        val article = TopStoriesArticle("internal").apply {
            title = "Telescope spots water world"; source = "Science Post"; body = "Forty light years away."
            link = "https://news.feedhost.example/science/water-world"
        }
        // The extra key is the same one the stories list uses for the tapped article.
        val intent = Intent(RuntimeEnvironment.getApplication(), TopStoryActivity::class.java)
            .setAction("com.home.cobalt.podcasts.intent.action.TOPSTORIES_CLICK").putExtra("feed_item", article)
        val activity = Robolectric.buildActivity(TopStoryActivity::class.java, intent).setup().get()

        assertEquals("Telescope spots water world", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Science Post", activity.findViewById<TextView>(R.id.source).text.toString())
        assertEquals("Forty light years away.", activity.findViewById<TextView>(R.id.body).text.toString())
        activity.findViewById<TextView>(R.id.read_more).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link is handed on as the intent's data string, unchanged.
        assertEquals(article.link, opened.dataString)
    }

    @Test
    fun withoutAStoryTheScreenCloses() {
        // The default intent carries no article, and isFinishing shows the screen called finish
        // while being set up.
        val activity = Robolectric.buildActivity(TopStoryActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
