package com.belmerix.launcher3.util

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ListAdapter

/** Widths of popup lists, which do not measure their own content. */
object PopupWidthUtils {
    /** The width of the widest row of the adapter. */
    @JvmStatic
    fun measureContentWidth(context: Context, adapter: ListAdapter): Int {
        // A throwaway parent so rows inflate with its layout params; it is never attached.
        val parent = FrameLayout(context)
        // UNSPECIFIED lets each row take its natural width.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var width = 0
        // Makes every row anew, with no recycling; an empty adapter gives 0.
        for (i in 0 until adapter.count) {
            val row = adapter.getView(i, null, parent)
            row.measure(spec, spec)
            width = maxOf(width, row.measuredWidth)
        }
        return width
    }
}
