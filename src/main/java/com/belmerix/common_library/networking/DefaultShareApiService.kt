/*
 * Implements ShareApiService with two Retrofit clients that share one OkHttpClient: one for the
 * image catalogue host and one for the Unsplash API. Each client and its generated endpoint
 * interface is built lazily on first use. Every method switches to Dispatchers.IO, makes one call
 * and returns the raw Response. The Unsplash calls always append the injected client id.
 */
package com.belmerix.common_library.networking

import com.belmerix.common_library.networking.data.ImagesModel
import com.belmerix.common_library.networking.data.unsplash.collection.UnsplashCollectionModel
import com.belmerix.common_library.networking.data.unsplash.photo.UnsplashPhotoModel
import com.belmerix.common_library.share.data.enums.UnsplashCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DefaultShareApiService(
  private val okHttp: OkHttpClient,
  private val unsplashClientId: String,
) : ShareApiService {

  /**
   * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls share
   * one instance.
   */
  private val retrofitS3: Retrofit by lazy {
    Retrofit
      .Builder()
      .client(okHttp)
      .baseUrl("https://cdn.wallpapers.example/")
      .addConverterFactory(GsonConverterFactory.create())
      .build()
  }

  private val retrofitUnsplash: Retrofit by lazy {
    Retrofit
      .Builder()
      .client(okHttp)
      .baseUrl("https://api.unsplash.com/")
      .addConverterFactory(GsonConverterFactory.create())
      .build()
  }

  /**
   * Creating this proxy forces retrofitS3 to initialise first.
   */
  private val apiFunctionsS3: ApiFunctionsS3 by lazy {
    retrofitS3
      .create(ApiFunctionsS3::class.java)
  }

  private val apiFunctionsUnsplash: ApiFunctionsUnsplash by lazy {
    retrofitUnsplash
      .create(ApiFunctionsUnsplash::class.java)
  }

  override suspend fun getImagesFromS3(): Response<ImagesModel> =
    withContext(Dispatchers.IO) {
      apiFunctionsS3.getImages()
    }

  override suspend fun getRandomFromCollection(collectionId: UnsplashCollection): Response<UnsplashPhotoModel> =
    withContext(Dispatchers.IO) {
      // Passes the enum's value as the collection id, and orientation stays at its portrait
      // default.
      apiFunctionsUnsplash.getRandomFromCollection(collectionId.value, clientId = unsplashClientId)
    }

  override suspend fun getUnsplashCollection(collectionId: Int): Response<UnsplashCollectionModel> =
    withContext(Dispatchers.IO) {
      apiFunctionsUnsplash.getCollection(
        collectionId,
        clientId = unsplashClientId
      )
    }

  override suspend fun getUnsplashCollections(page: Int): Response<List<UnsplashCollectionModel>> =
    withContext(Dispatchers.IO) {
      // Page size is fixed at 50 here, the same as the default that getPhotosFromCollection relies
      // on.
      apiFunctionsUnsplash.getCollections(page, 50, clientId = unsplashClientId)
    }

  override suspend fun getUnsplashPhotosFromCollection(collection: UnsplashCollection): Response<List<UnsplashPhotoModel>> =
    withContext(Dispatchers.IO) {
      apiFunctionsUnsplash.getPhotosFromCollection(collection.value, clientId = unsplashClientId)
    }
}
