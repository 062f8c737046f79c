/*
 * Asks a listener for more data when a RecyclerView with a linear layout nears its end. A request
 * fires once the last visible position is within five of the item count. A loading flag then
 * blocks repeats until setLoading is called.
 */
package com.belmerix.launcher3.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        boolean onLoadMore();
    }

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLayoutManager;
    private final OnLoadMoreListener mListener;

    private int mTotalItemCount;
    private int mLastVisibleItem;
    private boolean mLoading;

    /**
     * Throws unless the layout manager is already set and is a LinearLayoutManager; it is captured
     * once here.
     */
    public EndlessScrollListener(RecyclerView recyclerView, OnLoadMoreListener listener) {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            this.mLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            throw new IllegalArgumentException("RecyclerView layout manager must be instance of LinearLayoutManager");
        }
        this.mListener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        mTotalItemCount = mLayoutManager.getItemCount();
        mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

        // With 40 items, last visible 35 triggers (40 <= 40) but 34 does not.
        if (!mLoading && mTotalItemCount <= (mLastVisibleItem + VISIBLE_THRESHOLD)) {
            if (mListener != null) {
                // End has been reached
                if (mListener.onLoadMore()) {
                    // Only a true return sets the flag, so a declining listener leaves the trigger
                    // armed.
                    mLoading = true;
                }

            }
        }
    }

    /**
     * Clears the flag, re-arming the trigger; call it once the requested items arrive.
     */
    public void setLoading() {
        mLoading = false;
    }
}
