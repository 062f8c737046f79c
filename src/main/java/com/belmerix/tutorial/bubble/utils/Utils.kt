/*
 * Converts dp to pixels, rounded: 10 dp at density 2.75 gives 28.
 */
package com.belmerix.tutorial.bubble.utils

import android.content.Context
import kotlin.math.roundToInt

object Utils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
