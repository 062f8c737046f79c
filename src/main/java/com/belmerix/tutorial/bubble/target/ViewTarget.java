/*
 * Wraps a view as a target whose point is the centre of the view in window coordinates.
 */
package com.belmerix.tutorial.bubble.target;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTarget implements Target {
    private final View mView;

    public ViewTarget(@NonNull Activity activity, @IdRes int viewId) {
        // Null when the activity has no view with that id.
        mView = activity.findViewById(viewId);
    }

    public ViewTarget(@NonNull View view) {
        mView = view;
    }

    @Override
    public Point getPoint() {
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        // Integer halves truncate, so a left of 100 and a width of 51 give x = 125.
        int x = location[0] + mView.getWidth() / 2,
                y = location[1] + mView.getHeight() / 2;

        return new Point(x, y);
    }

    @Nullable
    @Override
    public View getView() {
        return mView;
    }
}
