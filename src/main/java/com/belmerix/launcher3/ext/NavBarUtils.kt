package com.belmerix.launcher3.ext

import android.annotation.SuppressLint
import android.content.res.Resources

/** The system navigation bar's size. */
object NavBarUtils {
    /** The navigation bar's height in pixels, from the platform dimension; 0 when there is none. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getNavBarHeight(resources: Resources): Int {
        // getIdentifier returns 0 when the platform lacks this dimension. Otherwise the resource's
        // size is returned whether or not a bar is on screen.
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
