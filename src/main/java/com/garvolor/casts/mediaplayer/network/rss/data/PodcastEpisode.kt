package com.garvolor.casts.mediaplayer.network.rss.data

/**
 * One episode of a podcast's RSS feed; duration in ms, pubDate as the feed gives it (RFC 822).
 */
data class PodcastEpisode(
    val url: String?,
    val guid: String?,
    val title: String?,
    val trackNumber: Long,
    val album: String?,
    val artist: String?,
    val duration: Number?,
    val pubDate: String?,
    val albumArtUri: String?,
    val description: String?
)
