package com.garvolor.casts.mediaplayer.network

enum class PodcastApiStatus { LOADING, ERROR, DONE }
