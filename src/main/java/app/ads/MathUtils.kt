/*
 * Caps an integer at an upper bound and passes smaller values unchanged, so limit(7, 5) is 5 and
 * limit(3, 5) is 3.
 */
package app.ads

object MathUtils {
    /** The value, at most [max]. */
    @JvmStatic
    fun limit(value: Int, max: Int): Int = value.coerceAtMost(max)
}
