package com.belmerix.launcher3.util

import android.content.Context

/** The user's locale, as servers take it (e.g. "en_US"). */
object LocaleUtils {
    @JvmStatic
    fun getLocale(context: Context): String = context.resources.configuration.locales[0].toString()
}
