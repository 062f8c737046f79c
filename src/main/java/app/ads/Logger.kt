/*
 * Writes the app's log lines under one tag: log and warn at warning level, and every error,
 * logError and logException form at error level.
 */
package app.ads

import android.util.Log

/** The app's log: a format and its arguments, as String.format takes them. */
object Logger {
    private const val TAG = "CobaltCasts"

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        // With no arguments the text is logged as is, so "50% done" isn't read as a format.
        Log.w(TAG, if (args.isEmpty()) format else String.format(format, *args))
    }

    @JvmStatic
    fun warn(format: String, vararg args: Any?) = log(format, *args)

    @JvmStatic
    fun error(format: String, vararg args: Any?) {
        Log.e(TAG, if (args.isEmpty()) format else String.format(format, *args))
    }

    @JvmStatic
    fun error(throwable: Throwable?, message: String) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun logError(message: String) = error(message)

    @JvmStatic
    fun logError(throwable: Throwable?, message: String) = error(throwable, message)

    @JvmStatic
    @JvmOverloads
    fun logException(throwable: Throwable, message: String? = null) {
        // Without a message, the throwable's toString is used.
        Log.e(TAG, message ?: throwable.toString(), throwable)
    }
}
