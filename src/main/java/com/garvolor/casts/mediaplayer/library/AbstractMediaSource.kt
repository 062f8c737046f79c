package com.garvolor.casts.mediaplayer.library

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

/**
 * Base of the catalog sources. [state] runs 1 (created), 2 (loading), 3 (ready) or 4 (error);
 * listeners added before the source is ready are told once it reaches 3 or 4.
 */
abstract class AbstractMediaSource : MediaCatalog {
    override var catalog: List<MediaMetadataCompat> = emptyList()

    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()

    /**
     * 1 and 2 queue listeners, while 3 and 4 run them at once.
     */
    var state: Int = 1
        set(value) {
            // Each queued listener runs exactly once, getting true for 3 and false for 4. Clearing
            // the queue keeps a later state change from calling it again.
            if (value == 3 || value == 4) {
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { listener -> listener(value == 3) }
                    onReadyListeners.clear()
                }
            } else {
                field = value
            }
        }

    /**
     * Runs the listener now and returns true when the source is ready (or failed); else queues it
     * and returns false.
     */
    override fun addListener(listener: (Boolean) -> Unit): Boolean =
        if (state == 1 || state == 2) {
            // Runs later, when state becomes 3 or 4.
            onReadyListeners += listener
            false
        } else {
            // Already finished, so the listener runs on the caller's thread before this returns.
            listener(state == 3)
            true
        }

    /**
     * Search: the items whose title, artist or album holds the query, ignoring case.
     */
    override fun loadChildren(parentMediaId: String, options: Bundle): List<MediaMetadataCompat>? =
        filter { item ->
            listOf(MediaMetadataCompat.METADATA_KEY_TITLE, MediaMetadataCompat.METADATA_KEY_ARTIST, MediaMetadataCompat.METADATA_KEY_ALBUM)
                .any { item.getString(it)?.contains(parentMediaId, ignoreCase = true) == true }
        }

    override fun getItems(): List<MediaMetadataCompat> = catalog

    override fun setItems(catalog: List<MediaMetadataCompat>?) {
        // Null leaves the current catalog in place.
        catalog?.let { this.catalog = it }
    }
}
