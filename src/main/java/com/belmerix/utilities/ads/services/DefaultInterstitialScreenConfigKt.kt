@file:JvmName("DefaultInterstitialScreenConfigKt")

package com.belmerix.utilities.ads.services

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
inline fun <reified T> String.toModel(): T? {
    // Uses the erased class of T, so generic type arguments inside T are not preserved when
    // parsing. Text that is not valid JSON gives null.
    return runCatching { Gson().fromJson(this, T::class.java) }.getOrNull()
}
