/*
 * Shows one game, chosen by the id extra that start() puts in the intent, and lets the user
 * favourite or launch it. The views are refilled each time the repository's LiveData for that id
 * emits, and the latest game is kept in a field so both buttons act on it. Favouriting and
 * launching only write through the repository, and the screen changes once the observed game
 * changes.
 */
package com.belmerix.launcher3.games

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.home.cobalt.podcasts.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A game's details with a favourite button and a start button. Starting opens the game and
 * records the time, which puts the game at the top of the recent games.
 */
@AndroidEntryPoint
class GameStartActivity : Hilt_GameStartActivity() {

    @Inject
    lateinit var gamesRepository: GamesRepository

    /**
     * Null until getGame first emits a non-null game, so both buttons do nothing until then.
     */
    private var game: Game? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_start)
        findViewById<View>(R.id.back_arrow).setOnClickListener { finish() }
        val favoriteButton = findViewById<ImageButton>(R.id.favorite_button)
        // The icon is not changed here; it changes only when getGame delivers the game with its
        // new favourite flag.
        favoriteButton.setOnClickListener { game?.let { gamesRepository.setFavorite(it, !it.favorite) } }
        findViewById<View>(R.id.start_button).setOnClickListener { game?.let { startGame(it) } }

        gamesRepository.getGame(intent.getStringExtra(EXTRA_GAME_ID).orEmpty()).observe(this) { game ->
            this.game = game ?: return@observe
            findViewById<TextView>(R.id.title).text = game.name
            findViewById<TextView>(R.id.category_title).text = game.category
            findViewById<TextView>(R.id.description).text = game.description
            Glide.with(this).load(game.icon).placeholder(R.drawable.ic_launcher_foreground_games)
                .into(findViewById<ImageView>(R.id.icon))
            favoriteButton.setImageResource(
                if (game.favorite) R.drawable.ic_favorite_black_24dp else R.drawable.ic_favorite_empty_black_24dp)
        }
    }

    private fun startGame(game: Game) {
        // The view intent is sent before the open time is written, so if starting it throws, no
        // time is recorded.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(game.url)))
        gamesRepository.setLastOpened(game, System.currentTimeMillis())
    }

    companion object {
        const val EXTRA_GAME_ID = "game_id"

        fun start(context: Context, gameId: String) {
            context.startActivity(Intent(context, GameStartActivity::class.java).putExtra(EXTRA_GAME_ID, gameId))
        }
    }
}
