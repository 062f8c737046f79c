package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaMetadataCompat
import com.garvolor.casts.mediaplayer.network.rss.data.PodcastEpisode
import com.rometools.rome.io.SyndFeedInput
import common.DateFormatter
import com.rometools.rome.io.XmlReader
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The episodes of one podcast, read from its RSS feed: playable items whose album is the podcast
 * id, numbered in feed order, after a leading "info" item that carries the feed's description.
 */
class PodcastFeedSource(private val podcast: MediaMetadataCompat, private val podcastId: String) : AbstractMediaSource() {
    init {
        // Loading from construction, so listeners queue until load() finishes.
        state = 2
    }

    override fun iterator(): Iterator<MediaMetadataCompat> = catalog.iterator()

    suspend fun load() {
        val episodes = withContext(Dispatchers.IO) {
            // Any failure yields null: a bad URL, a network error or an unreadable feed. The
            // source then ends in state 4.
            try { readEpisodes() } catch (e: Exception) { null }
        }
        // The info item comes first, and only when the feed gave a non-blank description.
        // readEpisodes sets that description before this line reads it. If it fails before then,
        // the catalog can be empty.
        catalog = listOfNotNull(feedDescription?.let(::infoItem)) + (episodes?.map {
            MediaMetadataCompat.Builder().fillFromEpisode(it, podcast.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)).build()
        } ?: emptyList()).onEach {
            // expose the full metadata bundle (pub date, parsed duration) through the description extras
            it.description.extras?.putAll(it.bundle)
        }
        // Set last, so listeners woken here see the finished catalog.
        state = if (episodes != null) 3 else 4
    }

    private fun readEpisodes(): List<PodcastEpisode> {
        // The feed-URL key wins over the media URI. If both are null, URL(null) throws and load()
        // ends in state 4.
        val feedUrl = podcast.getString("com.garvolor.casts.media.METADATA_KEY_FEED_URL")
            ?: podcast.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
        val feed = XmlReader(URL(feedUrl)).use { SyndFeedInput().build(it) }
        feedDescription = feed.description?.takeIf { it.isNotBlank() }
        // Track numbers count from 1 in feed order. A "duration" of "1:02:03" gives (1·60+2)·60+3
        // = 3723 s, so 3723000 ms. A non-numeric part gives null.
        return feed.entries.mapIndexed { index, entry ->
            PodcastEpisode(
                url = entry.enclosures.firstOrNull()?.url,
                guid = entry.uri,
                title = entry.title,
                trackNumber = index + 1L,
                album = podcastId,
                artist = feed.title,
                duration = entry.foreignMarkup.firstOrNull { it.name == "duration" }?.text?.let(::parseDuration),
                pubDate = entry.publishedDate?.let { DateFormatter.RFC_822.format(it) },
                albumArtUri = null,
                description = entry.description?.value
            )
        }
    }

    /**
     * Written on the IO dispatcher in readEpisodes and read after withContext returns.
     */
    private var feedDescription: String? = null

    /** Neither playable nor browsable: the show screen reads the description from its title. */
    private fun infoItem(description: String) = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "$podcastId-info")
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, description)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description)
        .putLong("com.garvolor.casts.media.METADATA_KEY_FLAGS", 0)
        .build()

    /** "SS", "MM:SS" or "HH:MM:SS" as milliseconds. */
    private fun parseDuration(text: String): Long? =
        text.trim().split(":").fold(0L as Long?) { total, part -> part.toLongOrNull()?.let { total?.times(60)?.plus(it) } }
            ?.times(1000)
}
