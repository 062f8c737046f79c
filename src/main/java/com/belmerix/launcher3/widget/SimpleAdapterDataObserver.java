package com.belmerix.launcher3.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Funnels every range insert, change and remove into onChanged, so subclasses only need to
 * override onChanged to react to any adapter change.
 */
public class SimpleAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    @Override public void onItemRangeChanged(int positionStart, int itemCount) {
        // The message is built but never used; positions are not passed on to onChanged.
        String message = "onItemRangeChanged: positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]";
        onChanged();
    }

    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
        String message = "onItemRangeInserted: positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]";
        onChanged();
    }

    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
        String message = "onItemRangeRemoved: positionStart = [" + positionStart + "], itemCount = [" + itemCount + "]";
        onChanged();
    }
}
