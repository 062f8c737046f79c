package app.ads

import android.util.Log

/** The app's log: a format and its arguments, as String.format takes them. */
object Logger {
    private const val TAG = "CobaltCasts"

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Log.w(TAG, if (args.isEmpty()) format else String.format(format, *args))
    }
}
