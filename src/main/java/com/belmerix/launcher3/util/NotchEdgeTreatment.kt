package com.belmerix.launcher3.util

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * Draws a triangular notch of the given size pointing outward from the center of the edge.
 */
class NotchEdgeTreatment(private val bottomEdgeSize: Int) : EdgeTreatment() {
    /**
     * The path starts at the edge's origin, so the first lineTo draws the flat stretch up to the
     * notch. With size 48 and center 100 the points are (76,0), (100,-48), (124,0), then the far
     * end.
     */
    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        shapePath.lineTo(center - bottomEdgeSize / 2f, 0f)
        shapePath.lineTo(center, -bottomEdgeSize.toFloat())
        shapePath.lineTo(center + bottomEdgeSize / 2f, 0f)
        shapePath.lineTo(length, 0f)
    }
}
