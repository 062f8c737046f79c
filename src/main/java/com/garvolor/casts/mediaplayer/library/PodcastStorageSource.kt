/*
 * Loads at most one stored item, the repository's last played episode, as catalog metadata and
 * reports progress through state. Iteration yields nothing until load() runs: it reads on the IO
 * dispatcher, then sets state 3 with the mapped list, or state 4 with an empty list after an
 * IOException.
 */
package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaMetadataCompat
import com.garvolor.casts.mediaplayer.database.LastPlayedEpisode
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Podcast Catalog providing only the stored podcasts.
 */
internal class PodcastStorageSource(private val repository: PodcastRepository) : AbstractMediaSource() {
    var podcastId = 0L
        private set
    var feedUrl: String? = null
        private set

    private var catalogItems: List<MediaMetadataCompat> = mutableListOf()

   override var catalog: List<MediaMetadataCompat>
        get() = catalogItems
        set(value) {
            // Keeps only the assigned items that are already held, so assignment can shrink the
            // catalog but never add to it; held [A, B] with [B, C] assigned leaves [B].
            catalogItems = value.intersect(catalogItems).toList()
        }

    init {
        state = 2
    }

    override fun iterator(): Iterator<MediaMetadataCompat> = catalogItems.iterator()

    suspend fun load() {
         updateCatalog()?.let {
            catalogItems = it
             state = 3
        } ?: run {
            catalogItems = mutableListOf()
            state = 4
        }
    }
    /**
     * Reads the stored podcasts on the IO dispatcher and maps them to [MediaMetadataCompat]
     * objects. Returns null if reading fails with an [IOException].
     */
    private suspend fun updateCatalog(): List<MediaMetadataCompat>? {
        return withContext(Dispatchers.IO) {
            try {
                getStoredPodcasts().map { episode ->
                    MediaMetadataCompat.Builder().fromEpisode(episode).build()
                }.toList().apply {
                    forEach {
                        // Copies each item's metadata bundle into its description extras, and
                        // skips this when extras is null.
                        it.description.extras?.putAll(it.bundle)
                    }
                }
            } catch (ioException: IOException) {
               null
            }
        }
    }


    suspend fun getStoredPodcasts(): List<LastPlayedEpisode> {
        return repository.getLastPlayedEpisode()?.let {
            // Sets podcastId and feedUrl as a side effect; when the repository returns null, both
            // keep their earlier values.
            podcastId = it.pos
            feedUrl = it.episodeId
            listOf(it)
        } ?: mutableListOf()
    }

}
