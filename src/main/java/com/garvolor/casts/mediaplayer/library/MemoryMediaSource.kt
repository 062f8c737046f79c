package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaMetadataCompat

internal class MemoryMediaSource :AbstractMediaSource() {
    override var catalog: List<MediaMetadataCompat> = mutableListOf()
        set(value) {
            // As in the storage source, assignment keeps only the intersection with the current
            // list; starting empty, it stays empty.
            field  = value.intersect(catalog).toList()
        }
    init {
        state = 3
    }

    override fun iterator(): Iterator<MediaMetadataCompat> = catalog.iterator()
}
