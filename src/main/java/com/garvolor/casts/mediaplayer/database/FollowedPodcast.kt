package com.garvolor.casts.mediaplayer.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A podcast the user follows. updated and last_seen are the feed's update stamps as text; the
 * podcast shows a badge while last_seen is older than updated.
 */
@Entity(tableName = "followed_podcasts")
data class FollowedPodcast(
    @PrimaryKey @ColumnInfo(name = "id") val podcastId: String,
    @ColumnInfo(name = "title") var title: String?,
    @ColumnInfo(name = "subtitle") var subtitle: String?,
    @ColumnInfo(name = "duration") val duration: String? = null,
    @ColumnInfo(name = "icon_uri") var iconUri: String?,
    @ColumnInfo(name = "album_art_uri") val albumArtUri: String? = null,
    @ColumnInfo(name = "description") val description: String? = null,
    @ColumnInfo(name = "summary") val summary: String? = null,
    @ColumnInfo(name = "feed") var feed: String? = null,
    @ColumnInfo(name = "updated") var updated: String? = null,
    @ColumnInfo(name = "last_seen") val lastSeen: String? = null,
    @ColumnInfo(name = "notif") val notification: Boolean? = null,
    @ColumnInfo(name = "is_dummy") val isDummy: Boolean = false
)
