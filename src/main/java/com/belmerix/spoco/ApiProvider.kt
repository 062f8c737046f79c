/*
 * Hands out one Retrofit-built service per web API, each mapping interface calls to RxJava 2 types
 * and parsing JSON with Gson. Both services share one OkHttp client with basic request logging.
 * Each getter builds its service on first use.
 */
package com.belmerix.spoco

import api.MobileWebApi
import api.WebContentApi

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiProvider {
    /**
     * Written only inside the synchronized block of getMobileWebApi, and null until that method is
     * first called.
     */
    private var mobileWebApi: MobileWebApi? = null

    private var contentApi: WebContentApi? = null

    // Client shared by both APIs.
    private val client: OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build()

    /**
     * The two factory methods differ only in base URL and service interface. Retrofit resolves
     * relative endpoint paths against the base URL, so that URL ends with a slash.
     */
    private fun createMobileWebApi(): MobileWebApi {
        return Retrofit.Builder()
            .baseUrl("https://ads.example/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MobileWebApi::class.java)
    }

    private fun createContentApi(): WebContentApi {
        return Retrofit.Builder()
            .baseUrl("https://news.example/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WebContentApi::class.java)
    }

    // Creates a MobileWebApi or returns already created instance.
    fun getMobileWebApi(): MobileWebApi {
        var result = mobileWebApi

        // Checks again while holding the lock on the ApiProvider object, so concurrent first
        // callers build only one instance. The same lock also guards getContentApi.
        if (result == null) {
            synchronized(this) {
                result = mobileWebApi

                if (result == null) {
                    result = createMobileWebApi()
                    mobileWebApi = result
                }
            }
        }

        return result!!
    }

    // Creates a WebContentApi or returns already created instance.
    fun getContentApi(): WebContentApi {
        var result = contentApi

        // Uses the same double-checked pattern as getMobileWebApi, applied to contentApi.
        if (result == null) {
            synchronized(this) {
                result = contentApi

                if (result == null) {
                    result = createContentApi()
                    contentApi = result
                }
            }
        }

        return result!!
    }
}
