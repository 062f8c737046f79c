/*
 * Builds a Retrofit client for a paged breaking-weather article endpoint and exposes one call that
 * hands results back as LiveData. The init block captures the application context and a stored
 * advertising identifier once. Each getArticles call then sends the package name, version code,
 * screen name, page number and that identifier as query parameters. Gson parses the body, and the
 * LiveData call adapter lets the interface return LiveData<DataResult<...>> directly, so callers
 * observe the result rather than await it.
 */
package com.belmerix.launcher3.weather.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.launcher3.data.DataResult
import com.belmerix.launcher3.data.LiveDataCallAdapterFactory
import com.belmerix.launcher3.ext.Analytics
import com.belmerix.launcher3.weather.model.BreakingWeatherResponse
import com.belmerix.utilities.reporting.ReportingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Retrofit

@HiltViewModel
class BreakingWeatherViewModel @Inject constructor(
    @ApplicationContext context: Context,
) : ViewModel() {

    private val context: Context

    private val advertisingId: String

    private val api: BreakingWeatherApi

    init {
        this.context = context
        // Read once at construction, so a value stored later is not seen by this instance. orEmpty
        // turns a missing value into a non-null String for the gaId parameter.
        advertisingId = ReportingHelper.getInstance(context).get("advertising_id").orEmpty()
        api = Retrofit.Builder()
            .baseUrl("https://content.example/")
            .client(HttpClientInitializer.getHttpClient(context))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BreakingWeatherApi::class.java)
    }

    /**
     * Each call builds a new LiveData from the API, so the caller must observe the instance
     * returned for that page. The page defaults to 1.
     */
    fun getArticles(screenName: String, page: Int = 1): LiveData<DataResult<BreakingWeatherResponse>> {
        return api.fetchArticles(
            pageNo = page,
            packageName = context.packageName,
            versionCode = Analytics.getVersionCode(context),
            screenName = screenName,
            gaId = advertisingId
        )
    }

    interface BreakingWeatherApi {
        @GET("api/breakingweather?pageSize=25")
        fun fetchArticles(
            @Query("pageNo") pageNo: Int,
            @Query("packageName") packageName: String,
            @Query("versionCode") versionCode: Int?,
            @Query("screenName") screenName: String,
            @Query("gaId") gaId: String
        ): LiveData<DataResult<BreakingWeatherResponse>>
    }
}
