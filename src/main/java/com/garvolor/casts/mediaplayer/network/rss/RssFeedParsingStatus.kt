package com.garvolor.casts.mediaplayer.network.rss

enum class RssFeedParsingStatus { LOADING, ERROR, DONE }
