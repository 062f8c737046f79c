package app.ads

import com.garvolor.casts.mediaplayer.network.NewsConfigResponse
import com.garvolor.casts.mediaplayer.network.PodcastApi

/**
 * The news settings the podcast API hands out: the news categories and the news podcasts' ids.
 * Null when they can't be had.
 */
object NewsCategories {
    /**
     * Any failure, network or parsing, becomes null, and so does an error status, whose body() is
     * null. Each call makes a new request.
     */
    private suspend fun config(): NewsConfigResponse? =
        try { PodcastApi.create().fetchNewsConfig().body() } catch (e: Exception) { null }

    suspend fun getPodcastIds(): List<String>? = config()?.podcastIds

    suspend fun getCategories(): List<String>? = config()?.categories
}
