/*
 * Declares the Room database with three entity tables at schema version 1, exposing one DAO.
 */
package com.garvolor.casts.mediaplayer.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [FollowedPodcast::class, NewsPodcast::class, LastPlayedEpisode::class], version = 1, exportSchema = false)
abstract class PodcastDatabase : RoomDatabase() {
    abstract fun podcastDao(): PodcastDao
}
