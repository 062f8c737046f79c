package common

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates of the feeds (RFC 822) as the screens show them, e.g. "Mar 4, 2024".
 */
object DateFormatter {
    /**
     * Locale.US keeps day and month names in English whatever the device locale is.
     */
    val RFC_822 = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)
    private val display = SimpleDateFormat("MMM d, yyyy", Locale.US)

    @JvmStatic
    fun format(date: String?): String? =
        date?.let { runCatching { synchronized(this) { display.format(RFC_822.parse(it)!!) } }.getOrNull() }
}
