/*
 * Declares the podcast API's endpoints as suspend calls. Each returns a Retrofit Response, so
 * callers read the status and a body that may be null.
 */
package com.garvolor.casts.mediaplayer.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PodcastApiService {
    @GET("popular")
    suspend fun fetchPopular(@Query("limit") limit: Int): Response<PodcastListResponse>

    @GET("genres/{genre}")
    suspend fun fetchGenre(@Path("genre") genre: String): Response<PodcastListResponse>

    @GET("search")
    suspend fun search(@Query("q") query: String): Response<PodcastListResponse>

    @GET("news/podcasts")
    suspend fun fetchNews(@Query("category") categories: List<String>): Response<PodcastListResponse>

    @GET("podcasts")
    suspend fun getPodcasts(@Query("id") ids: List<String>, @Query("limit") limit: Int): Response<PodcastListResponse>

    @GET("news/config")
    suspend fun fetchNewsConfig(): Response<NewsConfigResponse>
}
