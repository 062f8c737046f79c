package com.belmerix.launcher3.util;

import androidx.recyclerview.widget.RecyclerView;

/** Told when the scrolling of an article list starts or stops. */
public interface ArticleClickListener {
    /**
     * newState is one of RecyclerView's SCROLL_STATE_ values.
     */
    void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
