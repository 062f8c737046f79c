package com.garvolor.casts.mediaplayer.common

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/** The values the screens show before the service has reported any playback. */
object MediaDefaults {
    /**
     * STATE_NONE at position 0 and speed 0 means no track is loaded, so it is neither playing nor
     * paused.
     */
    fun emptyPlaybackState(): PlaybackStateCompat = PlaybackStateCompat.Builder()
        .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
        .build()

    /**
     * An empty media id marks this placeholder.
     */
    fun nothingPlaying(): MediaMetadataCompat = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
        .build()
}
