/*
 * Requests the next page for a RecyclerView when scrolling nears the end. Each scroll compares the
 * item count with the last visible position. A loading flag is set when the callback reports that
 * loading started and is cleared by setLoading, and it stops repeated requests in between.
 */
package com.belmerix.spoco.articles;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;

    private final LoadMoreCallback mListener;
    private final LinearLayoutManager mLayoutManager;
    private int mLastVisibleItem;
    private int mTotalItemCount;
    private boolean mLoading;

    public EndlessScrollListener(@NonNull RecyclerView recyclerView, LoadMoreCallback listener) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checked once here, because onScrolled relies on findLastVisibleItemPosition. Subclasses
        // of LinearLayoutManager pass too.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("RecyclerView layout manager must be instance of LinearLayoutManager");
        }else {
            mLayoutManager = (LinearLayoutManager) layoutManager;
            mListener = listener;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        mTotalItemCount = mLayoutManager.getItemCount();
        mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

        // Scroll direction is ignored. With 20 items and position 15 last visible, 20 <= 20, so it
        // loads. With position 14 last visible it waits.
        if (!mLoading && mTotalItemCount <= (mLastVisibleItem + VISIBLE_THRESHOLD) && mListener != null) {
            boolean isLoaded = mListener.onLoadMore();
            if (isLoaded) {
                mLoading = true;
            }
        }
    }

    public void setLoading() {
        mLoading = false;
    }

    public interface LoadMoreCallback {

        /**
         * @return true if more items are being loaded, false otherwise
         */
        boolean onLoadMore();
    }
}
