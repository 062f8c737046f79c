/*
 * Supplies RecyclerView overscroll glows tinted with one fixed color. createEdgeEffect is called
 * per edge, and every edge gets the same color.
 */
package com.belmerix.launcher3.view;

import android.widget.EdgeEffect;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ColorEdgeEffectFactory  extends RecyclerView.EdgeEffectFactory {
    @ColorInt private final int color;

    public ColorEdgeEffectFactory(@ColorInt int color) {this.color = color;}

    @Override protected @NonNull EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
        edgeEffect.setColor(color);

        return edgeEffect;
    }
}
