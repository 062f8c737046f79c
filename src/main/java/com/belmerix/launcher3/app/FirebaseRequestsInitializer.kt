/*
 * Configures FirebaseRequests with this app's package name, version name and two string resources,
 * then returns its instance, so configure always runs before getInstance.
 */
package com.belmerix.launcher3.app

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.belmerix.launcher3.R
import com.belmerix.utilities.reporting.FirebaseRequests

@Keep
class FirebaseRequestsInitializer: Initializer<FirebaseRequests> {

    /**
     * androidx.startup creates the default FirebaseApp before this runs.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            FirebaseAppInitializer::class.java
        )
    }

    override fun create(context: Context): FirebaseRequests {
        // Flags 0 asks only for basic package info, which holds the package and version names read
        // below.
        context.packageManager.getPackageInfo(context.packageName, 0).let {
            FirebaseRequests.configure(
                it.packageName,
                it.versionName,
                context.getString(R.string.IMPLEMENTATION_ID),
                context.getString(R.string.PRODUCT_NAME)
            )
        }
        return FirebaseRequests.getInstance(context)
    }

}
