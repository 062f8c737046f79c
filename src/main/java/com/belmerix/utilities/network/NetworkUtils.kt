package com.belmerix.utilities.network

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a network connection now. */
object NetworkUtils {
    /**
     * This returns false when the service is missing or no network is active. It relies on the
     * deprecated network-info call.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo?.isConnected == true
}
