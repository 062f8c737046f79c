/*
 * Holds a view together with a flag for using that view's bounds as a mask.
 */
package com.belmerix.tutorial.bubble.view

import android.view.View

class HighlightView(val view: View,
                    val useViewBoundsAsMask: Boolean
)
