/*
 * Provides app-wide objects: one shared permission service, an HTTP client with a disk cache, a
 * client id read from string resources, and a share API service assembled from those two.
 */
package com.android.launcher3.di

import android.content.Context

import com.home.cobalt.podcasts.R
import com.belmerix.common_library.networking.DefaultShareApiService
import com.belmerix.common_library.networking.ShareApiService
import com.belmerix.common_library.services.permissions.ImageReadWriteExternalStoragePermissionService
import com.belmerix.common_library.services.permissions.PermissionService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import okhttp3.Cache
import okhttp3.OkHttpClient

@InstallIn(SingletonComponent::class)
@Module
class ApplicationModule {
    // One service for the app: the activity forwards the permission result to the same instance
    // whose LiveData the share fragment observes.
    private val permissionService: PermissionService by lazy { ImageReadWriteExternalStoragePermissionService() }

    @Provides
    fun providePermissionService(): PermissionService = permissionService

    @Provides
    fun provideShareApiService(@ApplicationContext context: Context): ShareApiService {
        // Calls the module's own methods directly, so this service gets a fresh client and cache
        // rather than the instance Hilt would inject.
        return DefaultShareApiService(
            providesOkHttpClient(context),
            providesUsplashClientId(context)
        )
    }

    @Provides
    fun providesOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        // 10 * 1024 * 1024 = 10,485,760 bytes; the product fits in an Int before widening to Long.
        val cacheSize = (10 * 1024 * 1024).toLong()
        // Responses are cached on disk under the app's cache directory.
        val cache = Cache(context.cacheDir, cacheSize)
        return OkHttpClient.Builder()
            .cache(cache)
            .build()
    }

    @Provides
    fun providesUsplashClientId(@ApplicationContext context: Context): String
            = context.getString(R.string.UNSPLASH_CLIENT_ID)
}
