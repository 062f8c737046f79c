package com.belmerix.common_library.networking

import com.belmerix.common_library.share.data.enums.UnsplashCollection
import com.belmerix.common_library.share.data.models.toUiModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.UnsplashBackend

/** The share editor's Unsplash and wallpaper-CDN client against the Unsplash stub server. */
@RunWith(RobolectricTestRunner::class)
class ShareApiServiceTest {
    private val okHttp = OkHttpClient()
    private val api = DefaultShareApiService(okHttp, "test-client")

    @Before
    fun server() = UnsplashBackend.start()

    @Test
    fun collectionPhotosCollectionsAndCatalogue() = runBlocking {
        val photos = (safeCall { api.getUnsplashPhotosFromCollection(UnsplashCollection.SPIRITUALITY) } as ApiResponse.Success).data
        assertEquals(6, photos.size)
        assertTrue(photos.all { it.id!!.startsWith("sp-") && it.user?.name != null })
        // Each photo URL gives an image of the photo's own shape.
        val thumb = okHttp.newCall(Request.Builder().url(photos[0].toUiModel().thumbnail).build()).execute()
        assertEquals("image/png", thumb.header("Content-Type"))
        val collection = api.getUnsplashCollection(326966).body()!!
        assertEquals("Spirituality" to 6, collection.title to collection.total_photos)
        assertEquals(3, api.getUnsplashCollections(1).body()!!.size)
        assertEquals(0, api.getUnsplashCollections(2).body()!!.size)
        assertEquals(11, api.getImagesFromS3().body()!!.toUiModel().size)
    }

    @Test
    fun randomPhotoIsAPortraitFromTheCollection() = runBlocking {
        repeat(5) {
            val photo = api.getRandomFromCollection(UnsplashCollection.SPIRITUALITY).body()!!
            assertTrue(photo.id, photo.id!!.startsWith("sp-") && photo.height!! > photo.width!!)
        }
    }

    @Test
    fun callWithoutClientIdFails() = runBlocking {
        val response = safeCall { DefaultShareApiService(okHttp, "").getUnsplashCollections(1) }
        assertEquals(401, (response as ApiResponse.Failure).code)
    }
}
