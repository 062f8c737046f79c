package com.belmerix.tutorial.bubble.graphics;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Draws a triangular funnel of the given width and height pointing outward from the edge, its
 * middle at the given fraction of the edge's length.
 */
class FunnelEdgeTreatment extends EdgeTreatment {
    private final int mWidth;
    private final int mHeight;
    private final float mStartRelative;

    FunnelEdgeTreatment(int width, int height, float startRelative) {
        mWidth = width;
        mHeight = height;
        mStartRelative = startRelative;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        // The middle is clamped so the whole funnel stays on the edge. For example, width 20,
        // length 100 and fraction 0.95 give 95, clamped to 90.
        float middle = Math.max(mWidth / 2f, Math.min(length - mWidth / 2f, length * mStartRelative));
        shapePath.lineTo(middle - mWidth / 2f, 0);
        // Negative y points out of the shape. Interpolation scales the height, so at 0 the edge is
        // flat.
        shapePath.lineTo(middle, -mHeight * interpolation);
        shapePath.lineTo(middle + mWidth / 2f, 0);
        shapePath.lineTo(length, 0);
    }
}
