/*
 * Builds media metadata from parsed RSS data: fillFromEpisode turns one episode into a playable
 * item, and fillFromPodcast writes podcast-level title, subtitle and flags. Both fill the builder
 * in place and return it, so the caller chains build() afterwards.
 */
package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.garvolor.casts.mediaplayer.network.rss.data.PodcastEpisode
import com.garvolor.casts.mediaplayer.network.rss.data.PodcastInfo
import common.DateFormatter

fun MediaMetadataCompat.Builder.fillFromEpisode(
    podcastEpisode: PodcastEpisode,
    defaultAlbumArtUri: String?
): MediaMetadataCompat.Builder = apply {
    // The id prefers url and falls back to guid, so an episode without a url still gets an id even
    // though its media URI is written as null.
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
        podcastEpisode.url ?: podcastEpisode.guid
    )
    putString(MediaMetadataCompat.METADATA_KEY_TITLE,podcastEpisode.title)
    putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, podcastEpisode.trackNumber)
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, podcastEpisode.album)
    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, podcastEpisode.artist)
    // The parsed duration key is written only when duration is non-null; otherwise the key is
    // absent rather than zero.
    podcastEpisode.duration?.let { putLong("com.garvolor.casts.media.METADATA_KEY_PARSED_DURATION",it.toLong()) }
    // Uses DateFormatter's result when it is non-null, and the raw pubDate's string form
    // otherwise.
    putString("com.garvolor.casts.media.METADATA_KEY_PUB_DATE", DateFormatter.format(podcastEpisode.pubDate) ?: "${podcastEpisode.pubDate}")
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, podcastEpisode.url)
    putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS", MediaItem.FLAG_PLAYABLE.toLong())
    // The episode's own art wins, and defaultAlbumArtUri is used only when that is null.
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, podcastEpisode.albumArtUri ?: defaultAlbumArtUri)

    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, podcastEpisode.title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, podcastEpisode.description)

    putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, MediaDescriptionCompat.STATUS_NOT_DOWNLOADED)
}

fun MediaMetadataCompat.Builder.fillFromPodcast(
    podcast: PodcastInfo
): MediaMetadataCompat.Builder = apply {
    putString(MediaMetadataCompat.METADATA_KEY_TITLE,     podcast.title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,podcast.subtitle )
    putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS", 6L)
}
