/*
 * Copies a news podcast's fields into a MediaMetadataCompat builder as a browsable entry and
 * returns the same builder for chaining. The keys match the followed-podcast mapping one for one,
 * except that the parent id is "__NEWS__" while the album key still holds "__HOME__".
 */
package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.garvolor.casts.mediaplayer.database.NewsPodcast

fun MediaMetadataCompat.Builder.fillFromNewsPodcast(
    newsPodcast: NewsPodcast
): MediaMetadataCompat.Builder = apply {
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, newsPodcast.podcastId)
    putString(MediaMetadataCompat.METADATA_KEY_TITLE,newsPodcast.title)
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "__HOME__")
    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, newsPodcast.subtitle)
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, newsPodcast.feed)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,newsPodcast.iconUri )
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, newsPodcast.iconUri)
    putString(
        "com.garvolor.casts.media.METADATA_KEY_MEDIA_PARENT_ID", "__NEWS__")
    putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS", MediaItem.FLAG_BROWSABLE.toLong())
    putString("com.garvolor.casts.media.METADATA_KEY_FEED_URL", newsPodcast.feed)
    putString("com.garvolor.casts.media.METADATA_KEY_PUB_DATE", newsPodcast.updated)
    // Set BADGE Key
    putString("com.garvolor.casts.media.METADATA_KEY_HAS_BADGE",  (newsPodcast.lastSeen?.compareTo(newsPodcast.updated ?: "0" ) ?: 0 < 0).toString())
    putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, MediaDescriptionCompat.STATUS_NOT_DOWNLOADED)
}
