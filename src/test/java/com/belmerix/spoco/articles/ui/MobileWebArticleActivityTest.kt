/*
 * Drives the article reader against the articles stub on a 200dp-high screen. It opens article
 * 1001 and waits for loading to end. It then checks the heading and first paragraph while
 * scrolling, scrolls far enough to load the suggestions, and checks that back starts the list
 * activity.
 */
package com.belmerix.spoco.articles.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.spoco.R
import com.garvolor.casts.mediaplayer.MediaHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ArticlesBackend

/** The article reader: the article's heading and entities, then "Suggested for you" after a screen of scrolling; back goes to the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h200dp")
class MobileWebArticleActivityTest {
    /**
     * Reads the text of each laid-out child that is a TextView. Other children are skipped, and
     * rows scrolled off screen are absent.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() }

    @Test
    fun readerShowsTheArticleThenSuggestionsAndGoesUpToTheList() {
        ArticlesBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MobileWebArticleActivity::class.java,
            MobileWebArticleActivity.createIdIntent(app, 1001, "test", true)).setup().get()
        MediaHost.waitFor { activity.findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("Weather apps compared: which forecast to trust", texts(list).first())
        val seen = texts(list).toMutableSet()
        // Four steps of 40 px reach 160 px. Rows leave the list as they scroll off, so the texts
        // of every step are gathered into one set.
        repeat(4) { list.scrollBy(0, 40); seen += texts(list) }
        assertTrue(seen.contains("This is the first paragraph of Weather apps compared: which forecast to trust."))
        // past one screen (200 px) in all: the suggestions load once, after the article's 7 rows
        list.scrollBy(0, 1000)
        MediaHost.waitFor { list.adapter!!.itemCount > 7 }
        // Position 7 is the first row after the article's rows 0 to 6.
        list.scrollToPosition(7)
        MediaHost.waitFor { texts(list).contains("Suggested for you") }

        activity.onBackPressed()
        assertEquals(ArticlesListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
