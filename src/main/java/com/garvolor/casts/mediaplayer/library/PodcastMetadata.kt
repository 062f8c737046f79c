/*
 * Fills a MediaMetadataCompat.Builder from a Podcast as a browsable node and returns the builder
 * for chaining. BrowseTree files such items under the stored parent id, using "/" when it reads
 * back null. Within one parent, a second podcast with the same id is dropped.
 */
package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.garvolor.casts.mediaplayer.network.Podcast

fun MediaMetadataCompat.Builder.fromPodcast(podcast: Podcast): MediaMetadataCompat.Builder {
    // The numeric id becomes the string media id that BrowseTree compares to drop duplicates.
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, podcast.id.toString())
    putString(MediaMetadataCompat.METADATA_KEY_TITLE, podcast.title)
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, podcast.album)
    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, podcast.artist)

    // The feed URL also serves as the media URI, and is stored again under the custom feed key
    // below.
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, podcast.feedUrl)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, podcast.artworkUrl)
    // One artwork URL fills both the icon and the album art.
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, podcast.artworkUrl)
    putString("com.garvolor.casts.media.METADATA_KEY_MEDIA_PARENT_ID", podcast.parentId)
    putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS",
        MediaBrowserCompat.MediaItem.FLAG_BROWSABLE.toLong()
    )

    putString("com.garvolor.casts.media.METADATA_KEY_FEED_URL", podcast.feedUrl)
    putString("com.garvolor.casts.media.METADATA_KEY_PUB_DATE", podcast.pubDate)

    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, podcast.title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, podcast.artist)
    // Always marked not downloaded.
    putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
        MediaDescriptionCompat.STATUS_NOT_DOWNLOADED
    )
    return this
}
