package com.belmerix.launcher3.ads

import android.content.Context
import com.belmerix.launcher3.settings.Settings
import java.util.concurrent.TimeUnit

/** Ad-free time bought in the offerwall: the moment it ends, kept in the launcher settings. */
object AdFreeManager {
    private const val KEY_AD_FREE_UNTIL = "ad_free_until"

    /** Milliseconds of ad-free time left, 0 when none. */
    @JvmStatic
    fun getRemainingAdFreeTime(context: Context): Long =
        (Settings.getOrCreate(context).getLong(KEY_AD_FREE_UNTIL, 0L) - System.currentTimeMillis()).coerceAtLeast(0L)

    /** Adds the minutes to the time left (or to now, when none is left). */
    @JvmStatic
    fun grantAdFreeTime(context: Context, durationMinutes: Int) {
        // Purchases stack: with 5 minutes left, granting 30 sets the end 35 minutes from now.
        val from = System.currentTimeMillis() + getRemainingAdFreeTime(context)
        Settings.getOrCreate(context).setLong(KEY_AD_FREE_UNTIL, from + TimeUnit.MINUTES.toMillis(durationMinutes.toLong()))
    }
}
