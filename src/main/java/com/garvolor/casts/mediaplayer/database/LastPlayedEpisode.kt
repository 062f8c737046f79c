/*
 * Room row for a played episode, with nullable display text and artwork and a required media URI,
 * pos and episode id.
 */
package com.garvolor.casts.mediaplayer.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by podcastId, so inserting another episode of the same podcast replaces its row under the
 * DAO's REPLACE strategy.
 */
@Entity(tableName = "last_podcast_episode")
data class LastPlayedEpisode (
    @PrimaryKey @ColumnInfo(name = "id") val podcastId: String,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "subtitle") val subtitle: String?,
    @ColumnInfo(name = "description") val description: String?,
    @ColumnInfo(name = "iconuri") val iconUri: String?,
    @ColumnInfo(name = "album_art_uri") val albumArtUri: String?,
    @ColumnInfo(name = "media_uri") val mediaUri: String,
    @ColumnInfo(name = "pos") val pos: Long,
    @ColumnInfo(name = "episode_id") val episodeId: String
)
