/*
 * Tests whether any of the given views is visible, and toggles a view's visibility.
 */
package com.belmerix.common_library.extensions

import android.view.View

fun View.isAnyViewVisible(vararg views: View): Boolean =
        View.VISIBLE.equalsAny(*views.map { it.visibility }.toTypedArray())

fun View.toggleVisibleAndGone(){
    // A view that is invisible also becomes visible.
    visibility = if(visibility == View.VISIBLE)View.GONE else View.VISIBLE
}
