package com.belmerix.launcher3.view;

import android.view.View;

/**
 * Told when a list row is tapped: the row's view, its item and its position.
 */
public interface ItemClickListener<T> {
    /**
     * From SimpleAdapter, position can be RecyclerView.NO_POSITION (-1) for a row being removed.
     */
    void onItemClicked(View view, T item, int position);
}
