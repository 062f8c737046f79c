/*
 * Builds the main games list from three LiveData sources: the view model's favourites, its recent
 * games and a games Resource. Every source's observer, and the sort spinner, ends in showRows,
 * which rebuilds all rows from the latest values, so the order of emissions does not matter. The
 * retry button swaps the games source for a fresh repository request. A progress bar and a
 * no-games view show the loading and failure states.
 */
package com.belmerix.launcher3.games

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.launcher3.vo.Resource
import com.home.cobalt.podcasts.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The games: favourites, recently played, then each category's games in the order the sort
 * spinner picks. When no games can be loaded, a retry button asks for them again.
 */
@AndroidEntryPoint
class GamesListActivity : Hilt_GamesListActivity() {

    @Inject
    lateinit var gamesRepository: GamesRepository

    private val viewModel: GamesViewModel by viewModels()

    private val adapter = GamesAdapter(
        { GameStartActivity.start(this, it.id) },
        { GamesCategoryActivity.start(this, it) })
    private var games: List<Game> = emptyList()
    /**
     * The games source now observed, kept so that a retry can detach it before attaching the new
     * one.
     */
    private var gamesSource: LiveData<Resource<List<Game>>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_games_list)
        findViewById<View>(R.id.back_arrow).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<Spinner>(R.id.spinner_sort).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = showRows()

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        findViewById<View>(R.id.retry_button).setOnClickListener { observeGames(gamesRepository.getGames()) }
        viewModel.favoriteGames.observe(this) { showRows() }
        viewModel.recentGames.observe(this) { showRows() }
        observeGames(viewModel.games)
    }

    private fun observeGames(source: LiveData<Resource<List<Game>>>) {
        gamesSource?.removeObservers(this)
        gamesSource = source
        source.observe(this) { resource ->
            games = resource.data.orEmpty()
            // Stored games still list after a failed load; the empty view appears only when the
            // error carries no games.
            val failed = resource.status == Resource.Status.ERROR && games.isEmpty()
            findViewById<View>(R.id.progress_bar).visibility =
                if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            findViewById<View>(R.id.no_games_view).visibility = if (failed) View.VISIBLE else View.GONE
            showRows()
        }
    }

    private fun showRows() {
        // Position 1 sorts by name; any other position, including none selected, sorts by ranking,
        // highest first.
        val byName = findViewById<Spinner>(R.id.spinner_sort).selectedItemPosition == SORT_NAME
        val rows = mutableListOf<GamesAdapter.Row>()
        fun section(title: String, category: String?, list: List<Game>) {
            // Empty sections get no title row.
            if (list.isEmpty()) return
            rows.add(GamesAdapter.Row.Title(title, category))
            list.forEach { rows.add(GamesAdapter.Row.Item(it)) }
        }
        section(getString(R.string.favorites), null, viewModel.favoriteGames.value.orEmpty())
        section(getString(R.string.recents), null, viewModel.recentGames.value.orEmpty())
        // The name sort ignores case and treats a missing name as empty, so unnamed games come
        // first.
        val sorted = if (byName) games.sortedBy { it.name.orEmpty().lowercase() } else games.sortedByDescending { it.ranking }
        // groupBy keeps categories in the order their first game appears in the sorted list, so
        // the sort also orders the sections. Games without a category share a section with an
        // empty title.
        sorted.groupBy { it.category.orEmpty() }.forEach { (category, list) -> section(category, category, list) }
        adapter.setRows(rows)
    }

    companion object {
        private const val SORT_NAME = 1
    }
}
