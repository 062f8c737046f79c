package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaMetadataCompat

internal class MemoryMediaSource :AbstractMediaSource() {
    override var catalog: List<MediaMetadataCompat> = mutableListOf()
        set(value) {
            // New items come first and replace held items with the same media id; the others stay.
            field = (value + field).distinctBy { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) }
        }
    init {
        state = 3
    }

    override fun iterator(): Iterator<MediaMetadataCompat> = catalog.iterator()
}
