/*
 * Maps the news podcast rows it is given into catalog items.
 */
package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaMetadataCompat
import com.garvolor.casts.mediaplayer.database.NewsPodcast

/**
 * The news podcasts (Room), as browsable items under "__NEWS__".
 */
class PodcastNewsSource(private val news: List<NewsPodcast>) : AbstractMediaSource() {
    init {
        state = 2
    }

    override fun iterator(): Iterator<MediaMetadataCompat> = catalog.iterator()

    suspend fun load() {
        catalog = news.map { MediaMetadataCompat.Builder().fillFromNewsPodcast(it).build() }
        // Setting 3 tells the listeners queued while the state was 2 that the source is ready.
        state = 3
    }
}
