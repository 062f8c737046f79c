/*
 * Routes range-change, insert and remove notifications into the no-argument onChanged, so a
 * subclass overriding only onChanged reacts to all three alike.
 */
package com.belmerix.launcher3.widget;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    @Override public void onItemRangeChanged(int positionStart, int itemCount) {
        // Positions are not passed on to onChanged.
        onChanged();
    }

    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
