package com.garvolor.casts.mediaplayer.network

/** A podcast as the podcast API lists it (the fields the podcast screens show). */
data class Podcast(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null
)
