/*
 * Builds the Retrofit clients for the offers endpoints and hands them out as lazily created
 * singletons. One Retrofit instance sits behind both APIs. AtaApi wraps its generated Service so
 * that each call picks its Cache-Control header from an online flag. CpaApi is the generated
 * interface itself and returns raw Responses. Nothing is built until the first access to either
 * API, so the application instance must exist by then.
 */
package app.ads

import com.belmerix.apps.ata.model.AtaOfferResponse
import com.belmerix.apps.ata.model.AtaOffersResponse
import com.belmerix.apps.cpa.model.CpaOffersCategory
import com.belmerix.apps.cpa.model.CpaOffersResponse
import com.belmerix.launcher3.BaseLauncherApp
import com.belmerix.launcher3.app.HttpClientInitializer
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** The offers API clients (app offers and the market's CPA offers), made once. */
object ServiceLocator {
    private const val BASE_URL = "https://api.offers.example/"

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still produce exactly one
     * Retrofit. The HTTP client is fetched from the application at that moment and not at class
     * load.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(HttpClientInitializer.getHttpClient(BaseLauncherApp.getInstance()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The generated Service stays hidden behind the wrapper, so callers choose only online or
     * offline and never write the header themselves.
     */
    val ataApi: AtaApi by lazy { AtaApi(retrofit.create(AtaApi.Service::class.java)) }

    private val cpaApi: CpaApi by lazy { retrofit.create(CpaApi::class.java) }

    /**
     * Returns the same lazily created instance as the private property, so every caller shares one
     * proxy.
     */
    fun cpaApi(): CpaApi = cpaApi

    /** App offers. Offline, a request is answered from the shared client's HTTP cache only. */
    class AtaApi(private val service: Service) {
        /**
         * These suspend methods return bodies rather than Response, so a non-2xx reply, including
         * OkHttp's 504 for an offline cache miss, reaches the caller as an HttpException and not
         * as null.
         */
        suspend fun getOffers(pageSize: Int, page: Int, online: Boolean): AtaOffersResponse? =
            service.getOffers(cacheControl(online), pageSize, page)

        suspend fun getOffer(id: Int, online: Boolean): AtaOfferResponse? =
            service.getOffer(cacheControl(online), id)

        suspend fun getOfferByName(name: String, online: Boolean): AtaOfferResponse? =
            service.getOfferByName(cacheControl(online), name)

        /**
         * Online, no-cache makes OkHttp revalidate with the server. Offline, only-if-cached
         * forbids the network, and a max-stale of the largest Int value of seconds accepts a
         * cached response of any age.
         */
        private fun cacheControl(online: Boolean) = if (online) "no-cache" else "only-if-cached, max-stale=2147483647"

        interface Service {
            @GET("ata/offers")
            suspend fun getOffers(@Header("Cache-Control") cacheControl: String, @Query("pageSize") pageSize: Int, @Query("page") page: Int): AtaOffersResponse?

            @GET("ata/offers/{id}")
            suspend fun getOffer(@Header("Cache-Control") cacheControl: String, @Path("id") id: Int): AtaOfferResponse?

            @GET("ata/offers/by-name/{name}")
            suspend fun getOfferByName(@Header("Cache-Control") cacheControl: String, @Path("name") name: String): AtaOfferResponse?
        }
    }

    /** The market's categories and each category's offers, paged from a 1-based start (0: the first page). */
    interface CpaApi {
        @GET("cpa/categories")
        suspend fun getCpaCategories(): Response<Array<CpaOffersCategory>?>

        @GET("cpa/offers")
        suspend fun getAppCpaSubCategory(
            @Query("packageName") packageName: String,
            @Query("versionCode") versionCode: Int,
            @Query("gaId") gaId: String?,
            @Query("userClass") userClass: String?,
            @Query("categoryId") categoryId: Int,
            @Query("startFrom") startFrom: Int,
            @Query("resultId") resultId: String?
        ): Response<CpaOffersResponse?>
    }
}
