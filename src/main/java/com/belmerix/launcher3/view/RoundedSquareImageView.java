/*
 * An image view with rounded corners whose height always matches its measured width.
 */
package com.belmerix.launcher3.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class RoundedSquareImageView extends RoundedImageView {
    public RoundedSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec from the parent is overridden after measuring, so a view measured 120 by
        // 80 ends up 120 by 120.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Set a width and height that are equal for this view
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
