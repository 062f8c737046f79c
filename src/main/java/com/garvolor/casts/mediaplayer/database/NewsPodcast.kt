/*
 * Room row for a news podcast feed, read newest-updated first by the DAO, which marks it seen by
 * copying updated into last_seen.
 */
package com.garvolor.casts.mediaplayer.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * updated is a String, so ordering by it is textual.
 */
@Entity(tableName = "news_podcasts")
data class NewsPodcast (
    @PrimaryKey @ColumnInfo(name = "id") val podcastId: String,
    @ColumnInfo(name = "title") var title: String,
    @ColumnInfo(name = "subtitle") var subtitle: String?,
    @ColumnInfo(name = "feed") var feed: String,
    @ColumnInfo(name = "icon_uri") var iconUri: String?,
    @ColumnInfo(name = "album_art_uri") val albumArtUri: String?,
    @ColumnInfo(name = "updated") var updated: String?,
    @ColumnInfo(name = "last_seen") val lastSeen: String?
)
