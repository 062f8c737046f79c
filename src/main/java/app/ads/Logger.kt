package app.ads

import android.util.Log

/**
 * The app's debug log.
 */
object Logger {
    private const val TAG = "CobaltCasts"

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        Log.d(TAG, if (args.isEmpty()) format else String.format(format, *args))
    }
}
