package com.garvolor.casts.lib.util

import java.util.Locale
import java.util.concurrent.TimeUnit

/** Durations as the screens print them, and the genres Discover offers. */
object TimeFormatter {
    private val GENRES = listOf(
        "Arts", "Business", "Comedy", "Education", "Health", "History", "Kids", "Music", "News",
        "Religion", "Science", "Society", "Sports", "Technology", "True Crime", "TV"
    )

    fun genreMediaItems(): List<String> = GENRES

    /** "1h 05m" for an hour and more, "5m" below; the argument is in milliseconds. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        // Minutes wrap at 60 and hours are not capped: 90 000 000 ms gives "25h 00m", and anything
        // under a minute gives "0m".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        return if (hours > 0) String.format(Locale.US, "%dh %02dm", hours, minutes) else "${minutes}m"
    }

    /** "h:mm:ss", or "mm:ss" below an hour; the argument is in milliseconds. */
    @JvmStatic
    fun longToCompleteTime(millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        // 3 725 000 ms gives "1:02:05", and 65 000 ms gives "01:05". Locale.US keeps the digits
        // ASCII.
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
