/*
 * Declares the Unsplash REST endpoints for collections and their photos, and each one sends the
 * client id as the client_id query parameter. Retrofit generates the implementation and returns
 * the raw Response, so status and body checks fall to the caller.
 */
package com.belmerix.common_library.networking

import com.belmerix.common_library.networking.data.unsplash.collection.UnsplashCollectionModel
import com.belmerix.common_library.networking.data.unsplash.photo.UnsplashPhotoModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiFunctionsUnsplash {

  /**
   * Lists a collection's photos, 50 per request unless perPage is given; no page parameter is
   * sent.
   */
  @GET("collections/{collectionId}/photos")
  suspend fun getPhotosFromCollection(
    @Path("collectionId", encoded = true) collectionId: Int,
    @Query("per_page") perPage: Int = 50,
    @Query("client_id") clientId: String,
  ): Response<List<UnsplashPhotoModel>>

  @GET("collections/{collectionId}/")
  suspend fun getCollection(
    @Path("collectionId", encoded = true) collectionId: Int,
    @Query("client_id") clientId: String
  ): Response<UnsplashCollectionModel>

  @GET("collections")
  suspend fun getCollections(
    @Query("page") page: Int,
    @Query("per_page") perPage: Int,
    @Query("client_id") clientId: String,
  ): Response<List<UnsplashCollectionModel>>

  /**
   * The collection id travels in the collections query parameter, and orientation defaults to
   * portrait.
   */
  @GET("photos/random")
  suspend fun getRandomFromCollection(
    @Query("collections") collectionId: Int,
    @Query("orientation") orientation: String = "portrait",
    @Query("client_id") clientId: String,
  ): Response<UnsplashPhotoModel>

}
