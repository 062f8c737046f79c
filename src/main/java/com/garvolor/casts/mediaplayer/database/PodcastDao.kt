/*
 * Room data access for three tables: news and followed podcasts are replaced on insert and
 * observed as Flows ordered by updated, while the last-played episode table is written, read as a
 * single row and cleared. Marking a podcast seen copies its stored updated value into last_seen
 * inside SQL, so the row must already exist; a missing id changes nothing.
 */
package com.garvolor.casts.mediaplayer.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PodcastDao {
    /**
     * REPLACE removes and reinserts a conflicting id, so every column, including last_seen, takes
     * the new list's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewsPodcasts(podcasts: List<NewsPodcast>)

    @Query("UPDATE news_podcasts SET last_seen=updated WHERE id = :podcastId")
    suspend fun updateNewsLastSeen(podcastId: String)

    @Query("SELECT * FROM news_podcasts ORDER BY updated DESC")
    fun getNewsPodcasts(): Flow<List<NewsPodcast>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFollowedPodcasts(podcasts: List<FollowedPodcast>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFollowedPodcast(podcast: FollowedPodcast)

    @Query("SELECT * FROM followed_podcasts ORDER BY updated DESC")
    fun getFollowedPodcasts(): Flow<List<FollowedPodcast>>

    @Query("UPDATE followed_podcasts SET last_seen=updated WHERE id = :podcastId")
    suspend fun updateFollowedLastSeen(podcastId: String)

    @Query("UPDATE followed_podcasts SET notif=:isNotification WHERE id = :podcastId")
    suspend fun updateNotification(podcastId: String, isNotification: Boolean)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLastPodcastEpisode(podcast: LastPlayedEpisode)

    /**
     * Without ORDER BY, which row comes back is unspecified when several exist; an empty table
     * emits null.
     */
    @Query("SELECT * FROM last_podcast_episode LIMIT 1")
    fun getLastPodcastEpisode(): Flow<LastPlayedEpisode?>

    @Query("DELETE FROM last_podcast_episode")
    suspend fun deleteLastPodcastEpisode(): Int

    @Query("DELETE FROM followed_podcasts WHERE id = :podcastId")
    suspend fun deleteFollowedPodcast(podcastId: String): Int

    @Query("SELECT * FROM followed_podcasts WHERE id = :podcastId LIMIT 1")
    fun getFollowedPodcast(podcastId: String): Flow<FollowedPodcast?>
}
