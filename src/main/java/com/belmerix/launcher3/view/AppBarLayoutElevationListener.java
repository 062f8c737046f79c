/*
 * Sets a view's elevation from the accumulated vertical scroll of a RecyclerView, clamped between
 * a minimum and maximum; reset returns both to the minimum.
 */
package com.belmerix.launcher3.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class AppBarLayoutElevationListener extends RecyclerView.OnScrollListener {

    private final View view;
    private final int minElevation;
    private final int maxElevation;
    /**
     * Sum of all dy since construction or reset, used directly as the elevation before clamping.
     */
    private int totalDy;

    public AppBarLayoutElevationListener(View view, int minElevation, int maxElevation) {
        this.view = view;
        this.minElevation = minElevation;
        this.maxElevation = maxElevation;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        totalDy += dy;
        if (view != null) {
            // With min 0 and max 8, scrolling down 5 gives 5, a further 20 gives 8, and back up 22
            // gives 3.
            ViewCompat.setElevation(view, Math.max(minElevation, Math.min(maxElevation, totalDy)));
        }
    }

    public void reset() {
        totalDy = 0;
        if (view != null) {
            ViewCompat.setElevation(view, minElevation);
        }
    }
}
