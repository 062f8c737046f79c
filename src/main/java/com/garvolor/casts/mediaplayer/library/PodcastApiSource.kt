/*
 * Fills a media catalog from a podcast web service. load runs updateCatalog on the IO dispatcher,
 * which picks a request by mode through getApiResults. Only podcasts that pass Podcast.isValid are
 * kept, each tagged with a category marker and built into MediaMetadataCompat. The result replaces
 * catalog and moves state from 2 to 3, or to 4 with an empty catalog when an IOException is
 * thrown.
 */
package com.garvolor.casts.mediaplayer.library

import android.support.v4.media.MediaMetadataCompat
import app.ads.NewsCategories
import com.garvolor.casts.mediaplayer.network.Podcast
import com.garvolor.casts.mediaplayer.network.PodcastApiService
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PodcastApiSource(private val service: PodcastApiService, private val mode : PodcastApiSourceMode = PodcastApiSourceMode.API_SOURCE_INIT, private val query:String = "")
  : AbstractMediaSource() {
  /**
   * Replaced whole by load and merged into by setItems; iterator and getItems read it directly.
   */
  override var catalog: List<MediaMetadataCompat> = ArrayList()

  init {
    state = 2
  }

  override fun iterator(): Iterator<MediaMetadataCompat> {
    return catalog.iterator()
  }

  /**
   * Genre and search use the constructor query, not an argument, so a blank query gives an empty
   * list for those modes.
   */
  suspend fun getApiResults(mode: PodcastApiSourceMode): List<Podcast>{
    return when(mode){
      PodcastApiSourceMode.API_SOURCE_INIT -> getApiResultsInit()
      PodcastApiSourceMode.API_SOURCE_POPULAR_ALL -> getApiResultsPopularAll()
      PodcastApiSourceMode.API_SOURCE_GENRE -> getApiResultsGenre(query)
      PodcastApiSourceMode.API_SOURCE_SEARCH -> getApiResultsSearch(query)
      PodcastApiSourceMode.API_SOURCE_NEWS -> getApiResultsNews()
    }
  }

  override fun setItems(catalog: List<MediaMetadataCompat>?) {
    // union puts the new items first, then existing ones not already present, dropping duplicates
    // by equals. For example, new [a,b] with existing [b,c] gives [a,b,c]. Null leaves the catalog
    // unchanged.
    this.catalog = if(catalog == null) this.catalog else catalog.union(this.catalog).toList()
  }

  suspend fun getApiResultsGenre(query:String?):List<Podcast>{
    val ret = arrayListOf<Podcast>()

    // A null or blank query returns an empty list without calling the service.
    if(query.isNullOrBlank()) return ret

    val res = service.fetchGenre(query)
    if(res.isSuccessful) {
      res.body()?.podcasts?.forEach {   if(Podcast.isValid(it)){
        it.category = "__GENRE__"
        ret.add(it)
      } }
    }
    return ret
  }
  suspend fun getApiResultsInit():List<Podcast>{
    val ret = arrayListOf<Podcast>()
    val res = service.fetchPopular(100)
    if(res.isSuccessful) {
      res.body()?.podcasts?.forEach {  if(Podcast.isValid(it)) {
        it.category = "__POPULAR__"
        ret.add(it)
      } }
    }
    else{
      res.errorBody()
    }
    return ret
  }

  suspend fun getApiResultsNews():List<Podcast>{
    val ret = arrayListOf<Podcast>()

    val categories = NewsCategories.getCategories()
    // With no categories, no request is sent and the result is empty.
    if(categories.isNullOrEmpty()) return ret
    val res = service.fetchNews(categories)
    if(res.isSuccessful) {
      res.body()?.podcasts?.forEach {  if(Podcast.isValid(it)) {
        it.category = "__NEWS__"
        ret.add(it)
      } }
    }
    return ret
  }

  suspend fun getApiResultsPopularAll():List<Podcast>{
    val ret = arrayListOf<Podcast>()
    val res = service.fetchPopular(100)
    if(res.isSuccessful) {
      res.body()?.podcasts?.forEach {  if(Podcast.isValid(it)) {
        it.category = "__POPULAR__"
        ret.add(it)
      } }
    }
    return ret
  }

  suspend fun getApiResultsSearch(query:String?):List<Podcast>{
    val ret = arrayListOf<Podcast>()

    if(query.isNullOrBlank()) return ret

    val res = service.search(query)
    if(res.isSuccessful) {
    res.body()?.podcasts?.forEach {  if(Podcast.isValid(it)) {
            it.category = "__SEARCH__"
            ret.add(it)
      } }
    }
    return ret
  }

  suspend fun load() {
    val ret : List<MediaMetadataCompat> ? = updateCatalog()
    // A failed HTTP response still yields an empty list rather than null, so it lands here with
    // state 3; only an IOException reaches the else branch.
    if (ret != null) {
      catalog = ret
      state = 3
    } else {
      catalog = ArrayList()
      state = 4
    }
  }

  suspend fun updateCatalog(): List<MediaMetadataCompat>? {
    return withContext(Dispatchers.IO) {
      // return@withContext null leaves the whole block and skips the mapping, so load sees the
      // failure.
      val res = try { getApiResults(mode) } catch(ex: IOException) { return@withContext null }
      res.map{
        val builder = MediaMetadataCompat.Builder()
        builder.fromPodcast(it)
        builder.build()
      }.toList().onEach {
        // expose the full metadata bundle through the description extras
        it.description.extras?.putAll(it.bundle)
      }

    }
  }

  override fun getItems(): List<MediaMetadataCompat> {
    return catalog
  }
}
