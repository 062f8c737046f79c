/*
 * Lists the games of the category named in the intent extra that start() sets, with that name as
 * the screen title. It reuses GamesAdapter with item rows only, and refills it each time the
 * repository's LiveData for the category emits.
 */
package com.belmerix.launcher3.games

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.home.cobalt.podcasts.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The games of one category, best ranked first; a tap opens the game. */
@AndroidEntryPoint
class GamesCategoryActivity : Hilt_GamesCategoryActivity() {

    @Inject
    lateinit var gamesRepository: GamesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_games_category)
        val category = intent.getStringExtra(EXTRA_CATEGORY).orEmpty()
        findViewById<View>(R.id.back_arrow).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title).text = category
        // No title rows are built here, so the category callback is never reached and is left
        // empty.
        val adapter = GamesAdapter({ GameStartActivity.start(this, it.id) }, {})
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Each emission replaces the whole list, in the order the DAO query returns.
        gamesRepository.getGamesByCategory(category).observe(this) { games ->
            adapter.setRows(games.map { GamesAdapter.Row.Item(it) })
        }
    }

    companion object {
        const val EXTRA_CATEGORY = "category"

        fun start(context: Context, category: String) {
            context.startActivity(Intent(context, GamesCategoryActivity::class.java).putExtra(EXTRA_CATEGORY, category))
        }
    }
}
