package com.belmerix.tutorial.bubble.target;

import android.graphics.Point;
import android.view.View;

/**
 * What a tutorial bubble points at: a view and its centre in window coordinates.
 */
public interface Target {
    Point getPoint();

    /**
     * This view's bounds place the bubble and aim its funnel.
     */
    View getView();
}
