/*
 * Lazily builds one Retrofit client for a city geocoding and autocomplete service, using the app's
 * shared HTTP client and Gson to parse JSON into LocationResult. Callers obtain it through getApi
 * and call the suspend endpoints from coroutines, reading status and body from each Response.
 */
package com.belmerix.launcher3.geolocation

import android.content.Context
import com.belmerix.launcher3.app.HttpClientInitializer
import retrofit2.http.GET
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Query
import retrofit2.Response
import retrofit2.Retrofit

object LocationApi {
    interface Api {
        @GET("geocoding/v1/cities")
        suspend fun geocode(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Response<List<LocationResult>>

        @GET("autocomplete/v1/cities")
        suspend fun autocomplete(@Query("prefix") prefix: String, @Query("limit") limit: Int): Response<List<LocationResult>>

        @GET("geolocation/v1/iplocate")
        suspend fun iplocate(): Response<LocationResult>
    }

    private const val BASE_URL = "https://api.geoservice.example/"
    private var api: Api? = null

    private fun createApi(context: Context): Api {
        return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(HttpClientInitializer.getHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
    }

    /**
     * Only the first call's context builds the client; later contexts are ignored.
     */
    fun getApi(context: Context): Api {
        if (api == null) {
            synchronized(this) {
                if (api == null) {
                    api = createApi(context)
                }
            }
        }
        return api!!
    }
}
