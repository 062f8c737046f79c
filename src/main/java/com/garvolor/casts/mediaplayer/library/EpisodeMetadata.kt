/*
 * Fills a MediaMetadataCompat.Builder from a LastPlayedEpisode as a playable item and returns the
 * same builder for chaining, so the caller still calls build(). Because the flags are playable,
 * BrowseTree files it by album. The album is "__RECENT__", the same id as the root's recent
 * category, so episodes built here appear as that category's children.
 */
package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.garvolor.casts.mediaplayer.database.LastPlayedEpisode

fun MediaMetadataCompat.Builder.fromEpisode(episode: LastPlayedEpisode): MediaMetadataCompat.Builder {
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, episode.episodeId)
    putString(MediaMetadataCompat.METADATA_KEY_TITLE, episode.title)
    // This album value is the key BrowseTree's addToAlbum uses to place the episode.
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "__RECENT__")
    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, episode.subtitle)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, episode.iconUri)

    putString(
        "com.garvolor.casts.media.METADATA_KEY_MEDIA_PARENT_ID",
        "__RECENT__"
    )
    // Playable only, never browsable, so BrowseTree's addToParent with its duplicate check is not
    // used and the parent id above is not used to place the episode.
    putLong(
        "com.garvolor.casts.media.METADATA_KEY_FLAGS",
        (MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
            .toLong()
    )

    // Put the required episode-specific information in the metadata.
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, episode.mediaUri)
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, episode.albumArtUri)

    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, episode.title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, episode.subtitle)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, episode.description)
    // Always marked not downloaded, whatever the episode's actual state.
    putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
        MediaDescriptionCompat.STATUS_NOT_DOWNLOADED
    )
    return this
}
