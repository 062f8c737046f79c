/*
 * Returns the default FirebaseApp, creating it only when none exists yet.
 */
package com.belmerix.launcher3.app

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

@Keep
@SuppressLint("LogNotTimber")
class FirebaseAppInitializer : Initializer<FirebaseApp> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): FirebaseApp {
        // Reusing an existing default app avoids a second initializeApp call, which FirebaseApp
        // rejects for the default name.
        FirebaseApp.getApps(context).firstOrNull {
            it.name == FirebaseApp.DEFAULT_APP_NAME
        }?.let {
            return it
        }
        // Options come from resources when they are present. Otherwise initializeApp(context) is
        // tried, and !! makes create throw if it returns null.
        return FirebaseOptions.fromResource(context)?.let {
            FirebaseApp.initializeApp(context, it)
        }?: FirebaseApp.initializeApp(context)!!
    }


}
