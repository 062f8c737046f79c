package com.belmerix.launcher3.geolocation

import android.content.Context
import com.belmerix.launcher3.app.HttpClientInitializer
import app.ads.HttpGet
import app.ads.JsonConverterFactory
import app.ads.QueryParam
import retrofit2.Response
import retrofit2.Retrofit

object LocationApi {
    interface Api {
        @HttpGet("geocoding/v1/cities")
        suspend fun geocode(@QueryParam("latitude") latitude: Double, @QueryParam("longitude") longitude: Double): Response<List<LocationResult>>

        @HttpGet("autocomplete/v1/cities")
        suspend fun autocomplete(@QueryParam("prefix") prefix: String, @QueryParam("limit") limit: Int): Response<List<LocationResult>>

        @HttpGet("geolocation/v1/iplocate")
        suspend fun iplocate(): Response<LocationResult>
    }

    /**
     * Endpoint paths are relative, so the base URL must end with a slash for Retrofit to accept
     * it.
     */
    private const val BASE_URL = "https://api.geoservice.example/"
    private var api: Api? = null

    /**
     * Retrofit turns the annotated Api interface into a proxy whose suspend calls use the shared
     * HTTP client.
     */
    private fun createApi(context: Context): Api {
        return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(HttpClientInitializer.getHttpClient(context))
                .addConverterFactory(JsonConverterFactory.create())
                .build()
                .create(Api::class.java)
    }

    /**
     * Built on the first call only; later calls ignore context and return the cached Api.
     */
    fun getApi(context: Context): Api {
        if (api == null) {
            synchronized(this) {
                // Rechecked under the lock so concurrent first calls create a single Api.
                if (api == null) {
                    api = createApi(context)
                }
            }
        }
        return api!!
    }
}
