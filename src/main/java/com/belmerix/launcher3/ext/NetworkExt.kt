package com.belmerix.launcher3.ext

import android.content.Context
import android.net.ConnectivityManager

/** Whether a network is connected now. */
val Context.isOnline: Boolean
    get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
