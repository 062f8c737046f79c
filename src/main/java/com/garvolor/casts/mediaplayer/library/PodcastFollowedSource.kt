/*
 * Maps the followed podcast rows it is given into catalog items. The state starts at 2, and load
 * sets 3, which runs every listener queued in the meantime.
 */
package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaMetadataCompat
import com.garvolor.casts.mediaplayer.database.FollowedPodcast

/**
 * The followed podcasts (Room), as browsable items under "__HOME__".
 */
class PodcastFollowedSource(private val followed: List<FollowedPodcast>) : AbstractMediaSource() {
    init {
        state = 2
    }

    override fun iterator(): Iterator<MediaMetadataCompat> = catalog.iterator()

    suspend fun load() {
        catalog = followed.map { MediaMetadataCompat.Builder().fillFromFollowedPodcast(it).build() }
        state = 3
    }
}
