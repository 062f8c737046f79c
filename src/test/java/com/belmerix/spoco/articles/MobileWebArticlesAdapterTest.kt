/*
 * Robolectric tests of taps on the articles feed, run against a stub articles server that records
 * its requests. Before each test, the feed activity is built and the first fragment's list is
 * polled until items arrive. click scrolls to a position, waits for its view holder, clicks it and
 * returns the activity the app started. Position 0 must open the in-app reader and send a tracking
 * request to the redirect server. Position 2 must open the redirect URL, which the test follows by
 * hand to check its 302.
 */
package com.belmerix.spoco.articles

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.spoco.R
import com.belmerix.spoco.articles.ui.ArticlesListActivity
import com.belmerix.spoco.articles.ui.MobileWebArticleActivity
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
import java.net.HttpURLConnection
import java.net.URL

/** A tap on an article of the feed: in-app articles open the reader after the click is tracked, others the redirect in a tab. */
@RunWith(RobolectricTestRunner::class)
class MobileWebArticlesAdapterTest {
    private lateinit var list: RecyclerView

    @Before
    fun newestList() {
        ArticlesBackend.start()
        val activity = Robolectric.buildActivity(ArticlesListActivity::class.java).setup().get()
        MediaHost.idle()
        list = activity.supportFragmentManager.fragments[0].requireView().findViewById(R.id.articles_list_recycler_view)
        // Items load asynchronously, so this waits until the adapter has at least one.
        MediaHost.waitFor { list.adapter!!.itemCount > 0 }
    }

    private fun click(position: Int): Intent {
        list.scrollToPosition(position)
        // scrollToPosition only requests a scroll. The holder exists once a later layout pass
        // binds it.
        MediaHost.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun appArticleIsTrackedAndOpensTheReader() {
        val intent = click(0)
        assertEquals(MobileWebArticleActivity::class.java.name, intent.component!!.className)
        assertEquals(1014, intent.getIntExtra(MobileWebArticleActivity.EXTRA_ARTICLE_ID, 0))
        // The tracking request can land after the reader starts, so the test waits for it instead
        // of checking once.
        MediaHost.waitFor { ArticlesBackend.requests.any { it.startsWith("adserver.sponsored.example/redirect?") && "id=1014" in it } }
    }

    @Test
    fun webArticleOpensTheRedirectWhichLeadsToTheArticle() {
        val uri: Uri = click(2).data!!
        assertEquals("adserver.sponsored.example", uri.host)
        assertEquals("https://news.example/a/weekend-getaways", uri.getQueryParameter("url"))
        val redirect = URL(uri.toString()).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header, the article URL, can be
        // read.
        redirect.instanceFollowRedirects = false
        assertEquals(302, redirect.responseCode)
        assertEquals("https://news.example/a/weekend-getaways", redirect.getHeaderField("Location"))
    }
}
