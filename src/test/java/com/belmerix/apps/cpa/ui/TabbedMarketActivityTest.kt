/*
 * Drives the tabbed offers market and its single-category screen under Robolectric, against an
 * offers stub restarted before each test. Views are given a fixed size and laid out inside each
 * wait, because the offers arrive asynchronously and a list binds rows only when laid out. The
 * helper functions find a category row by its title or gather every text in a view tree. A View
 * more click is followed into the activity it starts, and paging is checked from the item count of
 * that activity's list.
 */
package com.belmerix.apps.cpa.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belmerix.apps.cpa.model.CpaOffersCategory
import com.belmerix.spoco.R
import com.garvolor.casts.mediaplayer.MediaHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.OffersBackend

/** The market on the offers backend stub (5 offers a page): featured offers, category rows, a category's screen. */
@RunWith(RobolectricTestRunner::class)
class TabbedMarketActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() = OffersBackend.start()

    /**
     * The fixed 1000×4000 measure and layout makes the pager and its lists create and bind their
     * visible rows before texts are read.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 4000)
    }

    /**
     * Builds the intent that opens one category's screen with the category as an extra, so that
     * screen can be tested alone.
     */
    private fun category(category: CpaOffersCategory) = Intent(app, SingleCategoryActivity::class.java).putExtra("category", category)

    /** The category row titled [title]. */
    private fun row(view: View, title: String): View? =
        if (view.parent is RecyclerView && view.findViewById<TextView>(android.R.id.title)?.text == title && view.findViewById<View>(R.id.view_more) != null) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it), title) } }

    /**
     * Collects every TextView's text depth-first, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheFeaturedOffersAndTheGamesAndAppsRowsTopFirst() {
        val activity = Robolectric.buildActivity(TabbedMarketActivity::class.java, Intent().putExtra("page", 0)).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // Layout runs on every check, because the offers load asynchronously and rows appear only
        // after a layout pass.
        MediaHost.waitFor { layOut(pager); texts(pager).containsAll(listOf("Block Drop", "Gem Quest", "Tile Match")) }

        // Games and Apps are the two groups, and each lists its top row first.
        MediaHost.waitFor { activity.cpaCategories.size == 2 }
        assertEquals(listOf("Top Games", "Puzzle", "Arcade"), activity.cpaCategories["Games"]!!.map { it.name })
        assertEquals(listOf("Top Apps", "Tools", "Weather"), activity.cpaCategories["Apps"]!!.map { it.name })
        // The Apps rows are on page 2, which the test reaches directly.
        pager.currentItem = 2
        MediaHost.waitFor { layOut(pager); texts(pager).containsAll(listOf("Top Apps", "Weather Radar")) }
    }

    @Test
    fun viewMoreListsTheCategoryAndPagesOn() {
        val market = Robolectric.buildActivity(TabbedMarketActivity::class.java, Intent().putExtra("page", 1)).setup().get()
        val pager = market.findViewById<ViewPager>(R.id.view_pager)
        MediaHost.waitFor { layOut(pager); row(pager, "Top Games") != null }
        row(pager, "Top Games")!!.findViewById<View>(R.id.view_more).performClick()
        // The intent the View more click started is opened as the next activity.
        val activity = Robolectric.buildActivity(SingleCategoryActivity::class.java, shadowOf(market).nextStartedActivity).setup().get()
        assertEquals("Top Games", activity.findViewById<TextView>(R.id.title).text)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        MediaHost.waitFor { list.adapter!!.itemCount >= 5 } // the first page; a tall screen asks for the next at once
        // Laying out with the last row of the first page in view makes the list ask for the next
        // page, which adds one offer for a total of 6.
        list.scrollToPosition(4)
        layOut(list)
        MediaHost.waitFor { list.adapter!!.itemCount == 6 }
    }

    @Test
    fun aCategoryWhoseFirstPageFailsShowsAnErrorAndCloses() {
        // The stub has no category 99, so its first page request fails.
        val activity = Robolectric.buildActivity(SingleCategoryActivity::class.java, category(CpaOffersCategory(99, "Gone"))).setup().get()
        MediaHost.waitFor { activity.isFinishing }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.toast_an_error_occurred)))
    }
}
