package com.belmerix.launcher3.util

import androidx.annotation.ColorInt

/** Colour helpers for text that must stay readable on a background. */
object ColorUtils {
    /** True for a colour darker than mid grey (relative luminance below one half). */
    @JvmStatic
    fun isDark(@ColorInt color: Int): Boolean = androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.5
}
