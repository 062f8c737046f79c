package app.ads

import android.content.Context
import androidx.lifecycle.LiveData
import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.launcher3.data.DataResult
import com.belmerix.launcher3.data.LiveDataCallAdapterFactory
import com.belmerix.spoco.SponsoredContentResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** Client of the sponsored-content server: one page of sponsored articles for a device and screen. */
object QuickLinksApi {
    private const val BASE_URL = "https://content.sponsored.example/"

    /**
     * Calls return LiveData, which only the added call adapter factory can produce; without that
     * factory Retrofit rejects this return type.
     */
    interface Service {
        /** [resultId] names a result set ("" for a new one); [startFrom] is the 1-based position of its first article asked for (0: from the start). */
        @GET("v1/sponsored-content")
        fun getSponsoredContent(
            @Query("deviceId") deviceId: String?,
            @Query("userClass") userClass: String?,
            @Query("screen") screen: String?,
            @Query("packageName") packageName: String?,
            @Query("versionCode") versionCode: Int,
            @Query("resultId") resultId: String?,
            @Query("startFrom") startFrom: Int,
            @Query("locale") locale: String?
        ): LiveData<DataResult<SponsoredContentResponse>>
    }

    /**
     * Each call builds a new Retrofit and service, so keep the result instead of calling again for
     * every request.
     */
    @JvmStatic
    fun create(context: Context): Service = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(HttpClientInitializer.getHttpClient(context))
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Service::class.java)
}
