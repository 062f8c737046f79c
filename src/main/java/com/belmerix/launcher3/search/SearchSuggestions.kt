package com.belmerix.launcher3.search

import io.reactivex.com8
import lib.HttpGet
import lib.QueryParam
import lib.RetrofitSupport
import okhttp3.f
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class SearchSuggestions {

    interface SuggestApi {

        /**
         * The typed word is sent as the q query parameter; Retrofit URL-encodes it.
         */
        @HttpGet("complete/search?client=firefox")
        fun fetchSuggestions(@QueryParam("q") searchWord: String): com8<f>
    }

    /**
     * Suggestion endpoint root; the relative path in SuggestApi is resolved against it, so it must
     * keep its trailing slash.
     */
    private val api: SuggestApi = Retrofit.Builder().baseUrl("https://suggestqueries.google.com/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.d())
        .b(RetrofitSupport.component())
        .build()
        .create(SuggestApi::class.java)

    fun search(query: String): com8<f> =
        api.fetchSuggestions(query)
}
