/*
 * Supplies a 1×1 pixel drag shadow held at its top-left corner, so dragging shows almost nothing.
 */
package com.belmerix.common_library.share

import android.graphics.Point
import android.view.View

class MyDragShadowBuilder : View.DragShadowBuilder() {

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set(1, 1)
        outShadowTouchPoint.set(0, 0)
    }
}
