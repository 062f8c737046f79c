/*
 * Wraps one Room DAO behind a single process-wide instance, so every caller shares the same
 * database handle. Reads come either as Flows that keep emitting as rows change, or as suspend
 * calls that take the first emission and return. Writes go straight through to the DAO.
 */
package com.garvolor.casts.mediaplayer.database

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The podcast database: followed podcasts, news podcasts and the last played episode.
 */
class PodcastRepository private constructor(private val dao: PodcastDao) {

    fun getFollowed(): Flow<List<FollowedPodcast>> = dao.getFollowedPodcasts()

    fun observeFollowedPodcast(podcastId: String): Flow<FollowedPodcast?> = dao.getFollowedPodcast(podcastId)

    /**
     * Takes the current row once and turns it into a count: 1 if the podcast is followed, else 0.
     */
    suspend fun countFollowed(podcastId: String): Int = if (dao.getFollowedPodcast(podcastId).first() != null) 1 else 0

    suspend fun insertFollowed(podcast: FollowedPodcast) = dao.insertFollowedPodcast(podcast)

    suspend fun deleteFollowed(podcastId: String) = dao.deleteFollowedPodcast(podcastId)

    suspend fun updateFollowed(podcasts: List<FollowedPodcast>) = dao.insertFollowedPodcasts(podcasts)

    suspend fun setNotification(podcastId: String, enabled: Boolean) = dao.updateNotification(podcastId, enabled)

    suspend fun updateLastSeen(podcastId: String) = dao.updateFollowedLastSeen(podcastId)

    suspend fun markEpisodesSeen(podcastId: String) = dao.updateNewsLastSeen(podcastId)

    fun getNews(): Flow<List<NewsPodcast>> = dao.getNewsPodcasts()

    suspend fun updateNews(podcasts: List<NewsPodcast>) = dao.insertNewsPodcasts(podcasts)

    /** Keeps one row: the episode played last. */
    suspend fun saveLastPlayed(episode: LastPlayedEpisode) {
        // Clearing before inserting leaves at most one row, so getLastPlayedEpisode has a single
        // answer.
        dao.deleteLastPodcastEpisode()
        dao.insertLastPodcastEpisode(episode)
    }

    suspend fun getLastPlayedEpisode(): LastPlayedEpisode? = dao.getLastPodcastEpisode().first()

    companion object {
        @Volatile
        private var instance: PodcastRepository? = null

        // Double-checked locking: the @Volatile read skips the lock once the instance is built,
        // and the second check inside the lock stops two threads from building two databases.
        fun getInstance(context: Context): PodcastRepository = instance ?: synchronized(this) {
            instance ?: PodcastRepository(
                Room.databaseBuilder(context.applicationContext, PodcastDatabase::class.java, "podcasts.db")
                    .build().podcastDao()
            ).also { instance = it }
        }
    }
}
