/*
 * Runs AdBlockFilter as an RxJava action on the scheduler from BackgroundScheduler.get(), after
 * the Firebase reporting and HTTP client initializers have run, and does not wait for it to
 * finish.
 */
package com.belmerix.launcher3.app

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.belmerix.ads.block.AdBlockFilter

import io.reactivex.Completable

import app.ads.BackgroundScheduler

@Keep
@SuppressLint("LogNotTimber")
class AdBlockInitializer: Initializer<AdBlockInitializer> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            FirebaseRequestsInitializer::class.java,
            HttpClientInitializer::class.java
        )
    }

    override fun create(context: Context): AdBlockInitializer {
        // create returns at once, and success or failure is reported later through
        // AdBlockCompleteAction or AdBlockErrorHandler.
        Completable.fromAction(AdBlockFilter(context))
            .subscribeOn(BackgroundScheduler.get())
            .subscribe(AdBlockCompleteAction, AdBlockErrorHandler)
        return this
    }

}
