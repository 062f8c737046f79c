/*
 * Builds a speech-bubble shape on top of MaterialShapeDrawable. A builder gathers colours, stroke,
 * corner size and funnel settings, and the private constructor turns them into paint settings plus
 * a ShapeAppearanceModel with rounded corners and at most one funnel edge. Fields are only written
 * in that constructor, so the getters report the values the shape was built from. Changing the
 * look means building a new drawable.
 */
package com.belmerix.tutorial.bubble.graphics;

import android.graphics.Paint;
import android.view.Gravity;

import androidx.annotation.ColorInt;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class BubbleDrawable extends MaterialShapeDrawable {

    private float mBubbleCorner;
    @ColorInt
    private int mBackgroundColor;
    private int mFunnelGravity;
    private float mFunnelStartRelative;
    private int mFunnelWidth;
    private int mFunnelHeight;

    // Getters
    public float getBubbleCorner() {
        return mBubbleCorner;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getFunnelGravity() {
        return mFunnelGravity;
    }

    /**
     * Returns the fraction as given to the builder, not the mirrored value used for right or
     * bottom funnels.
     */
    public float getFunnelStart() {
        return mFunnelStartRelative;
    }

    public int getFunnelWidth() {
        return mFunnelWidth;
    }

    public int getFunnelHeight() {
        return mFunnelHeight;
    }

    public static BubbleBuilder createBubbleBuilder() {
        return new BubbleBuilder();
    }

    private BubbleDrawable(float bubbleCorner, @ColorInt int backgroundColor, float edgeThickness, @ColorInt int edgeColor,
                           int funnelGravity, int funnelWidth, int funnelHeight, float funnelStartRelative) {

        mBubbleCorner = bubbleCorner;
        mBackgroundColor = backgroundColor;
        mFunnelGravity = funnelGravity;
        mFunnelWidth = funnelWidth;
        mFunnelHeight = funnelHeight;
        mFunnelStartRelative = funnelStartRelative;

        // Fill and stroke are both drawn, so the tinted body and the edge set below show together.
        setPaintStyle(Paint.Style.FILL_AND_STROKE);
        setTint(mBackgroundColor);
        setStroke(edgeThickness, edgeColor);

        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder().setAllCornerSizes(mBubbleCorner);

        // Only the exact LEFT, RIGHT, TOP and BOTTOM constants add a funnel. A value of 0, START,
        // END or combined flags fall through and leave a plain rounded rectangle.
        switch (mFunnelGravity) {
            case Gravity.LEFT:
                shapeBuilder.setLeftEdge(new FunnelEdgeTreatment(mFunnelWidth, mFunnelHeight, mFunnelStartRelative));
                break;

            case Gravity.RIGHT:
                // Right and bottom funnels get the fraction mirrored, so 0.25 becomes 0.75, while
                // 1.3 becomes 0.3 through Math.abs.
                shapeBuilder.setRightEdge(new FunnelEdgeTreatment(mFunnelWidth, mFunnelHeight, Math.abs(1 - mFunnelStartRelative)));
                break;

            case Gravity.TOP:
                shapeBuilder.setTopEdge(new FunnelEdgeTreatment(mFunnelWidth, mFunnelHeight, mFunnelStartRelative));
                break;

            case Gravity.BOTTOM:
                shapeBuilder.setBottomEdge(new FunnelEdgeTreatment(mFunnelWidth, mFunnelHeight, Math.abs(1 - mFunnelStartRelative)));
                break;

        }

        setShapeAppearanceModel(shapeBuilder.build());
    }

    /**
     * Every unset value stays 0, so a builder with no calls gives a square bubble tinted with
     * colour 0, a zero-width stroke and no funnel.
     */
    public static class BubbleBuilder {
        private int mBubbleCorner;
        private int mBackgroundColor;
        private float mStrokeWidth;
        private int mStrokeColor;
        private int mFunnelGravity;
        private float mFunnelStartRelative;
        private int mFunnelWidth;
        private int mFunnelHeight;

        private BubbleBuilder() {

        }

        public BubbleDrawable build() {
            // Each call creates a new drawable from the current values, so one builder can produce
            // several bubbles.
            return new BubbleDrawable(mBubbleCorner, mBackgroundColor, mStrokeWidth, mStrokeColor, mFunnelGravity, mFunnelWidth,
                    mFunnelHeight, mFunnelStartRelative);
        }

        public BubbleBuilder setBubbleCorner(int bubbleCorner) {
            this.mBubbleCorner = bubbleCorner;
            return this;
        }

        public BubbleBuilder setBackgroundColor(int backgroundColor) {
            this.mBackgroundColor = backgroundColor;
            return this;
        }

        public BubbleBuilder setEdgeThickness(float edgeThickness) {
            this.mStrokeWidth = edgeThickness;
            return this;
        }

        public BubbleBuilder setStrokeColor(int strokeColor) {
            this.mStrokeColor = strokeColor;
            return this;
        }

        public BubbleBuilder setFunnelGravity(int funnelGravity) {
            this.mFunnelGravity = funnelGravity;
            return this;
        }

        /**
         * Stores the funnel start fraction that the constructor reads.
         */
        public BubbleBuilder setFunnelPointRelative(float funnelPointRelative) {
            this.mFunnelStartRelative = funnelPointRelative;
            return this;
        }

        public BubbleBuilder setFunnelWidth(int funnelWidth) {
            this.mFunnelWidth = funnelWidth;
            return this;
        }

        public BubbleBuilder setFunnelHeight(int funnelHeight) {
            this.mFunnelHeight = funnelHeight;
            return this;
        }
    }
}
