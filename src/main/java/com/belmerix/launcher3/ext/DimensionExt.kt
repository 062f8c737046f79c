package com.belmerix.launcher3.ext

import android.content.res.Resources

/** [dp] density-independent pixels in pixels for the screen's density. */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** This many dp in whole pixels for the screen's density. */
val Int.dp: Int get() = dpToPx(toFloat()).toInt()
