package com.garvolor.casts.mediaplayer.network

/** Where a list that comes from the podcast API stands. */
enum class PodcastApiStatus { LOADING, ERROR, DONE }
