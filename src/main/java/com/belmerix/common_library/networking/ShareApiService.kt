/*
 * Suspend API for fetching the image catalogue and Unsplash collections and photos. It returns raw
 * Retrofit responses, so callers decide how to treat status codes and empty bodies. Collections
 * are requested by numeric id or by page, while the photo calls take an UnsplashCollection value.
 */
package com.belmerix.common_library.networking

import com.belmerix.common_library.networking.data.ImagesModel
import com.belmerix.common_library.networking.data.unsplash.collection.UnsplashCollectionModel
import com.belmerix.common_library.networking.data.unsplash.photo.UnsplashPhotoModel
import com.belmerix.common_library.share.data.enums.UnsplashCollection
import retrofit2.Response

interface ShareApiService {
  suspend fun getImagesFromS3(): Response<ImagesModel>
  suspend fun getUnsplashCollection(collectionId: Int): Response<UnsplashCollectionModel>
  suspend fun getUnsplashCollections(page: Int): Response<List<UnsplashCollectionModel>>
  suspend fun getUnsplashPhotosFromCollection(collection: UnsplashCollection): Response<List<UnsplashPhotoModel>>
  suspend fun getRandomFromCollection(collectionId: UnsplashCollection): Response<UnsplashPhotoModel>
}
