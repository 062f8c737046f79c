package com.garvolor.casts.mediaplayer.network.rss

/** Where a podcast's episode list, read from its feed, stands. */
enum class RssFeedParsingStatus { LOADING, ERROR, DONE }
