/*
 * Drives the games screens against the NewsGamesBackend stub, which starts before each test. It
 * covers the list, a category opened through its "view more" button, and a game's start screen
 * opened by tapping a row. Rows are read as text, either a section title or a game's name. waitFor
 * polls until the expected text shows or 20 seconds pass. The asserted orders depend on the stub's
 * data and on the list's section order.
 */
package com.belmerix.launcher3.games

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.NewsGamesBackend

/** The games list, a category and a game's start screen on the games API stub. */
@RunWith(RobolectricTestRunner::class)
class GamesScreensTest {
    @Before
    fun backend() = NewsGamesBackend.start()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // Each 50 ms round drains the main looper, so results posted from background work reach
        // the views.
        while (!condition() && System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // After the deadline the condition is checked once more, so a timeout fails here rather
        // than later.
        assertEquals(true, condition())
    }

    /** Each row's text: a section title or a game's name. */
    private fun rows(activity: Activity): List<String> {
        // The list is laid out 20000 px tall so that every row becomes a child; childCount covers
        // only laid-out rows.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 20000) }
        // A row with a category_title view is a section header, and any other row is read from its
        // title view.
        return (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(R.id.category_title) ?: list.getChildAt(it).findViewById(R.id.title)).text.toString() }
    }

    /** The list once the API's games are in (favourites and recents may show before). */
    private fun gamesList() = Robolectric.buildActivity(GamesListActivity::class.java).setup().get().also { a -> waitFor { "Arcade" in rows(a) } }

    /** Starts the game's screen as a tap on its row in the list does. */
    private fun gameStart(list: Activity, name: String): Activity {
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        // indexOf takes the first row with that name, and its index matches the child index
        // because rows() reads the same laid-out children.
        rv.getChildAt(rows(list).indexOf(name)).performClick()
        return Robolectric.buildActivity(GameStartActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            .also { a -> waitFor { a.findViewById<TextView>(R.id.title).text == name } }
    }

    @Test
    fun listShowsTheGamesOfEachCategoryBestRankedFirst() {
        val rows = rows(gamesList())
        // The last eight rows are the API's categories, each header followed by its games with the
        // best ranked first.
        assertEquals(listOf("Puzzle", "Sudoku", "Block Drop", "Cards", "Solitaire", "Spider Solitaire", "Arcade", "Street Racer"), rows.takeLast(8))
    }

    @Test
    fun seeAllOpensTheCategoryWithItsGames() {
        val list = gamesList()
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        // lastIndexOf takes the last row reading "Cards", and that row's view_more button opens
        // the category.
        rv.getChildAt(rows(list).lastIndexOf("Cards")).findViewById<TextView>(R.id.view_more).performClick()
        val intent: Intent = shadowOf(list).nextStartedActivity
        val category = Robolectric.buildActivity(GamesCategoryActivity::class.java, intent).setup().get()
        waitFor { rows(category).isNotEmpty() }
        assertEquals(listOf("Solitaire", "Spider Solitaire"), rows(category))
    }

    @Test
    fun startingAGameOpensItAndPutsItAtTheTopOfRecents() {
        val list = gamesList()
        for (name in listOf("Sudoku", "Street Racer")) {
            val game = gameStart(list, name)
            game.findViewById<TextView>(R.id.start_button).performClick()
            // Each start hands the game to a VIEW intent.
            assertEquals(Intent.ACTION_VIEW, shadowOf(game).nextStartedActivity.action)
        }
        // After Sudoku and then Street Racer are started, recents list the newest first.
        waitFor { rows(list).dropWhile { it != "Recently played" }.take(3) == listOf("Recently played", "Street Racer", "Sudoku") }
    }

    @Test
    fun favouringAGameListsItInFavourites() {
        val list = gamesList()
        gameStart(list, "Block Drop").findViewById<View>(R.id.favorite_button).performClick()
        // The Favorites section is expected at the very top, with the favoured game as its first
        // row.
        waitFor { rows(list).take(2) == listOf("Favorites", "Block Drop") }
    }
}
