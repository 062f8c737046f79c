package com.belmerix.launcher3.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/** Values of the context's theme attributes. */
object ThemeUtils {
    /** The colour a theme attribute names (a colour or a colour resource). */
    @JvmStatic
    fun getAttrColor(context: Context, @AttrRes attr: Int): Int {
        val a = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            // Gives 0 (transparent) when the attribute isn't set.
            return a.getColor(0, 0)
        } finally {
            // Recycled in finally, so the TypedArray is returned even if getColor throws.
            a.recycle()
        }
    }

    @JvmStatic
    fun resolveDrawable(context: Context, @AttrRes attr: Int): Drawable? {
        val value = TypedValue()
        // resourceId is 0 for inline values such as a raw colour, which gives null.
        if (!context.theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
        return ContextCompat.getDrawable(context, value.resourceId)
    }
}
