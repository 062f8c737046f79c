/*
 * Selects which request PodcastApiSource makes to fill its catalog.
 */
package com.garvolor.casts.mediaplayer.library

enum class PodcastApiSourceMode(private val code: Int) {
  API_SOURCE_INIT(1),
  API_SOURCE_POPULAR_ALL(2),
  API_SOURCE_GENRE(3),
  API_SOURCE_SEARCH(4),
  API_SOURCE_NEWS(5)
}
