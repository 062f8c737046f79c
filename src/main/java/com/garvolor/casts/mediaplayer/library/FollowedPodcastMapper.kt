/*
 * Copies a followed podcast's fields into a MediaMetadataCompat builder as a browsable entry whose
 * album and parent id are both "__HOME__", and returns the same builder for chaining. The feed
 * goes under both the media URI and feed URL keys, and the icon under both the icon and album art
 * keys.
 */
package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.garvolor.casts.mediaplayer.database.FollowedPodcast

fun MediaMetadataCompat.Builder.fillFromFollowedPodcast(
    followedPodcast: FollowedPodcast
): MediaMetadataCompat.Builder = apply {
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, followedPodcast.podcastId)
    putString(MediaMetadataCompat.METADATA_KEY_TITLE,followedPodcast.title)
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "__HOME__")
    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, followedPodcast.subtitle)
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, followedPodcast.feed)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,followedPodcast.iconUri )
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, followedPodcast.iconUri)
    putString(
        "com.garvolor.casts.media.METADATA_KEY_MEDIA_PARENT_ID", "__HOME__")
    putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS", MediaItem.FLAG_BROWSABLE.toLong())
    putString("com.garvolor.casts.media.METADATA_KEY_FEED_URL", followedPodcast.feed)
    putString("com.garvolor.casts.media.METADATA_KEY_PUB_DATE", followedPodcast.updated)
    // Set BADGE Key
    putString("com.garvolor.casts.media.METADATA_KEY_HAS_BADGE",  (followedPodcast.lastSeen?.compareTo(followedPodcast.updated ?: "0" ) ?: 0 < 0).toString())
    putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, MediaDescriptionCompat.STATUS_NOT_DOWNLOADED)
}
