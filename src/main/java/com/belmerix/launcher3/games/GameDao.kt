/*
 * Declares the Room queries on the games table. The reads are observable lists ordered by ranking,
 * name or last opened time, plus a single game by id. The writes either refresh the API fields or
 * set the device-only favorite and last_opened columns.
 */
package com.belmerix.launcher3.games

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface GameDao {

    @Query("SELECT * FROM games ORDER BY ranking DESC")
    fun getGames(): LiveData<List<Game>>

    @Query("SELECT * FROM games WHERE category = :category ORDER BY ranking DESC")
    fun getGamesByCategory(category: String): LiveData<List<Game>>

    @Query("SELECT * FROM games WHERE favorite = 1 ORDER BY name")
    fun getFavoriteGames(): LiveData<List<Game>>

    /**
     * Games never opened keep last_opened at 0 and are left out; the newest come first.
     */
    @Query("SELECT * FROM games WHERE last_opened > 0 ORDER BY last_opened DESC")
    fun getRecentGames(): LiveData<List<Game>>

    @Query("SELECT * FROM games WHERE id = :id")
    fun getGame(id: String): LiveData<Game?>

    /** Stores the API's games; a game already stored keeps its favorite and last_opened. */
    @Query("INSERT OR IGNORE INTO games (id, name, description, category, icon, url, favorite, last_opened, ranking) VALUES (:id, :name, :description, :category, :icon, :url, 0, 0, :ranking)")
    fun insertIfAbsent(id: String, name: String?, description: String?, category: String?, icon: String?, url: String?, ranking: Double)

    /**
     * Changes nothing for an id with no row, so a new game needs insertIfAbsent before it exists;
     * favorite and last_opened are not touched.
     */
    @Query("UPDATE games SET name = :name, description = :description, category = :category, icon = :icon, url = :url, ranking = :ranking WHERE id = :id")
    fun updateFromApi(id: String, name: String?, description: String?, category: String?, icon: String?, url: String?, ranking: Double)

    @Query("UPDATE games SET favorite = :favorite WHERE id = :id")
    fun setFavorite(id: String, favorite: Boolean)

    @Query("UPDATE games SET last_opened = :lastOpened WHERE id = :id")
    fun setLastOpened(id: String, lastOpened: Long)
}
