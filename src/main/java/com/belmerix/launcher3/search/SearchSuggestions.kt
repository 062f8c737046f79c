/*
 * Fetches search-term completions from a public suggestion endpoint through a Retrofit interface
 * adapted to RxJava, handing callers the raw HTTP body so they parse the suggestion payload
 * themselves.
 */
package com.belmerix.launcher3.search

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class SearchSuggestions {

    interface SuggestApi {

        @GET("complete/search?client=firefox")
        fun fetchSuggestions(@Query("q") searchWord: String): Single<ResponseBody>
    }

    private val api: SuggestApi = Retrofit.Builder().baseUrl("https://suggestqueries.google.com/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SuggestApi::class.java)

    /**
     * The returned Single is cold: no request goes out until something subscribes to it.
     */
    fun search(query: String): Single<ResponseBody> =
        api.fetchSuggestions(query)
}
