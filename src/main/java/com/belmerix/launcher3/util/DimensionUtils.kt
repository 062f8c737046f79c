package com.belmerix.launcher3.util

import android.app.Activity
import android.content.res.Resources
import kotlin.math.roundToInt

/** Sizes in pixels for the screen's density, and the system bars' heights. */
object DimensionUtils {

    /**
     * Uses the system density, not the context's. For example, 16 dp at density 2.75 gives 44 px.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** Height of the part of the window the system bars cover at the bottom (0 before the first layout). */
    @JvmStatic
    fun getBottomInset(activity: Activity): Int =
        activity.window.decorView.rootWindowInsets?.systemWindowInsetBottom ?: 0

    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int {
        // Reads the platform's own dimen by name and gives 0 when it has none. It doesn't check
        // whether a bar is actually shown.
        val id = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
