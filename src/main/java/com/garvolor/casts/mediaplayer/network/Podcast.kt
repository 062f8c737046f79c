package com.garvolor.casts.mediaplayer.network

import com.garvolor.casts.mediaplayer.database.NewsPodcast

/**
 * A podcast as the podcast API returns it. [category] is the browse node the app files it under.
 */
class Podcast(
    val id: Long? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val feed: String? = null,
    val updated: String? = null,
    var category: String? = null
) {
    /**
     * These read-only aliases expose the API fields under media-metadata names.
     */
    val album: String? get() = title
    val artist: String? get() = subtitle
    val feedUrl: String? get() = feed
    val artworkUrl: String? get() = icon
    val imageUrl: String? get() = icon
    val parentId: String? get() = category
    val pubDate: String? get() = updated

    companion object {
        /**
         * Requires the news_podcasts key and its NOT NULL columns, title and feed, so the !! in
         * toNewsPodcast cannot throw.
         */
        fun isValid(podcast: Podcast): Boolean =
            podcast.id != null && !podcast.title.isNullOrBlank() && !podcast.feed.isNullOrBlank()

        /**
         * The id is stored as its decimal text, e.g. 1234 → "1234". icon fills both icon_uri and
         * album_art_uri, and last_seen starts null.
         */
        fun toNewsPodcast(podcast: Podcast): NewsPodcast? =
            if (!isValid(podcast)) null
            else NewsPodcast(podcast.id.toString(), podcast.title!!, podcast.subtitle, podcast.feed!!, podcast.icon, podcast.icon, podcast.updated, null)
    }
}

/**
 * The body of every podcast list answer.
 */
class PodcastListResponse(val podcasts: List<Podcast>? = null)

/**
 * The news settings: the news categories and the ids of the news podcasts.
 */
class NewsConfigResponse(val categories: List<String>? = null, val podcastIds: List<String>? = null)
