/*
 * Builds the Retrofit client for the podcast API and decodes JSON bodies with Gson. Each call to
 * create builds a new client.
 */
package com.garvolor.casts.mediaplayer.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PodcastApi {
    /**
     * The base URL ends with a slash, as Retrofit requires for relative paths such as "popular".
     */
    private const val BASE_URL = "https://api.podcasts.example:8443/"

    fun create(): PodcastApiService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PodcastApiService::class.java)
}
