package app.ads

import kotlin.math.roundToInt

/** Rounds to the nearest whole number, halves up. */
object RoundingUtils {
    /**
     * 2.5f gives 3 and -2.5f gives -2; NaN throws.
     */
    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}
