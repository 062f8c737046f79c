/*
 * Keeps the games table filled from a remote JSON list and hands the DAO's LiveData queries to the
 * screens. getGames fetches on the IO executor. Then, on the callback executor, it attaches the
 * table's LiveData, so every later change to the table re-emits with the fetch outcome. Favourite
 * and open-time writes also run on the IO executor and return at once.
 */
package com.belmerix.launcher3.games

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.belmerix.launcher3.ExecutorProvider
import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.launcher3.vo.Resource
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import okhttp3.Request

/**
 * The games: fetched from the games API into the games table, which every list reads. Favourites
 * and the time a game was last opened are kept on the device only.
 */
class GamesRepository(
    private val context: Context,
    private val executorProvider: ExecutorProvider,
    private val gameDao: GameDao
) {

    private class GamesResponse(@SerializedName("games") val games: List<Game>?)

    fun getFavoriteGames(): LiveData<List<Game>> = gameDao.getFavoriteGames()

    fun getRecentGames(): LiveData<List<Game>> = gameDao.getRecentGames()

    fun getGamesByCategory(category: String): LiveData<List<Game>> = gameDao.getGamesByCategory(category)

    fun getGame(id: String): LiveData<Game?> = gameDao.getGame(id)

    /**
     * Loading, then the stored games once the API's list is stored; when the request fails, an
     * error that still carries the games stored before.
     */
    fun getGames(): LiveData<Resource<List<Game>>> {
        val result = MediatorLiveData<Resource<List<Game>>>()
        result.value = Resource.loading(null)
        executorProvider.ioExecutor().execute {
            // The outcome is captured once, and every later table emission carries it, so after a
            // failed fetch even an emission caused by favouriting stays an error.
            val error = runCatching { fetchGames() }.exceptionOrNull()
            executorProvider.callbackExecutor().execute {
                result.addSource(gameDao.getGames()) { games ->
                    result.value = if (error == null) Resource.success(games)
                    else Resource.error(error.message ?: error.toString(), games)
                }
            }
        }
        return result
    }

    fun setFavorite(game: Game, favorite: Boolean) {
        executorProvider.ioExecutor().execute { gameDao.setFavorite(game.id, favorite) }
    }

    fun setLastOpened(game: Game, time: Long) {
        executorProvider.ioExecutor().execute { gameDao.setLastOpened(game.id, time) }
    }

    private fun fetchGames() {
        val body = HttpClientInitializer.getHttpClient(context)
            .newCall(Request.Builder().url(GAMES_URL).build())
            .execute()
            .use { response ->
                check(response.isSuccessful) { "games request failed: ${response.code}" }
                response.body!!.string()
            }
        // A missing or null games field gives an empty list, so nothing is written, and stored
        // games are never removed here.
        val games = Gson().fromJson(body, GamesResponse::class.java).games.orEmpty()
        games.forEach {
            // Each game in the response gets both calls, which receive only the fields the API
            // sends, never the favourite flag or the open time.
            gameDao.insertIfAbsent(it.id, it.name, it.description, it.category, it.icon, it.url, it.ranking)
            gameDao.updateFromApi(it.id, it.name, it.description, it.category, it.icon, it.url, it.ranking)
        }
    }

    companion object {
        const val GAMES_URL = "https://api.games.example/v1/games"
    }
}
