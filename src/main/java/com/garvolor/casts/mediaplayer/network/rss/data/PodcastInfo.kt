package com.garvolor.casts.mediaplayer.network.rss.data

/**
 * The channel of a podcast's RSS feed.
 */
data class PodcastInfo(val title: String?, val subtitle: String?)
