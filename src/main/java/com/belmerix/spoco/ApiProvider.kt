package com.belmerix.spoco

import api.Converters
import api.MobileWebApi
import api.WebContentApi

import okhttp3.b
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.adapter.rxjava2.com3
import retrofit2.lpt6

object ApiProvider {
    private var mobileWebApi: MobileWebApi? = null

    private var contentApi: WebContentApi? = null

    // Client shared by both APIs.
    private val client: b =
        b.aux()
            .a(HttpLoggingInterceptor().e(HttpLoggingInterceptor.Level.BASIC))
            .c()

    private fun createMobileWebApi(): MobileWebApi {
        return lpt6.con()
            .c("https://ads.example/")
            .g(client)
            .a(com3.d())
            .b(Converters.create())
            .e()
            .b(MobileWebApi::class.java)
    }

    private fun createContentApi(): WebContentApi {
        return lpt6.con()
            .c("https://news.example/")
            .g(client)
            .a(com3.d())
            .b(Converters.create())
            .e()
            .b(WebContentApi::class.java)
    }

    // Creates a MobileWebApi or returns already created instance.
    fun getMobileWebApi(): MobileWebApi {
        // Unlocked fast path; the null check is repeated under the lock so only one instance is
        // created.
        var result = mobileWebApi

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
        // Same double-checked pattern as getMobileWebApi, sharing the object's lock.
        var result = contentApi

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
