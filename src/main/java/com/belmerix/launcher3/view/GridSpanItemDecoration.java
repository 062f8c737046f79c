/*
 * Gives outer grid edges the full padding and inner edges half, so each gap between neighbours
 * equals the padding; mirrored in right-to-left layouts.
 */
package com.belmerix.launcher3.view;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpanItemDecoration extends RecyclerView.ItemDecoration {

    private final int padding;

    public GridSpanItemDecoration(int padding) {
        this.padding = padding;
    }

        @SuppressLint({"NewApi", "WrongConstant"})
    private static boolean isLayoutRTL(RecyclerView parent) {
        return parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Requires a GridLayoutManager, and each child must have GridLayoutManager.LayoutParams.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        int spanSize = layoutParams.getSpanSize();

        // With padding 16 and three columns, left/right are 16/8, 8/8 and 8/16, giving 16 between
        // items.
        if (spanIndex == 0) {
            outRect.left = padding;
        } else {
            outRect.left = padding / 2;
        }

        if (spanIndex + spanSize == spanCount) {
            outRect.right = padding;
        } else {
            outRect.right = padding / 2;
        }

        // Rows are also 16 apart, but the first row's top and last row's bottom get only 8.
        outRect.top = padding / 2;
        outRect.bottom = padding / 2;

        // Swapping keeps the full padding on the outer edge when columns run right to left.
        if (isLayoutRTL(parent)) {
            final int end = outRect.left;
            outRect.left = outRect.right;
            outRect.right = end;
        }
    }
}
