/*
 * Shows the sponsored app rows in a pager and records an impression for every app on each page
 * that becomes selected. Drawer open and close callbacks drive it: opening either records the
 * first page directly or, the first time only, starts a timed peek that steps through each page
 * and then returns to page 0; closing clears the tracker and stops the peek. A persisted settings
 * flag makes the peek run at most once, and touches cancel a pending peek unless it is already
 * stepping.
 */
package com.android.launcher3.allapps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.belmerix.launcher3.network.ImpressionTracker;
import com.belmerix.launcher3.settings.Settings;
import com.belmerix.launcher3.view.InkPageIndicator;

import java.util.List;

import app.ads.CpaAppInfo;

@SuppressLint("ClickableViewAccessibility")
public class AppCpasViewPager extends ViewPager implements AllAppsTransitionController.AppDrawerListener {

    private InkPageIndicator mPageIndicator;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            AllAppsAppCpasPagerAdapter adapter = (AllAppsAppCpasPagerAdapter) getAdapter();
            if (adapter == null || adapter.getCount() <= 0) {
                return;
            }

            // Impressions are recorded for each entry on the selected page, in page order.
            List<CpaAppInfo> page = adapter.getPage(position);
            if (page == null || page.size() <= 0) {
                return;
            }

            for (int i = 0; i < page.size(); i++) {
                // Slot id combines the page index and the position within the page
                mImpressionTracker.recordImpression(page.get(i).icon.getPixel(), position * 10 + i);
            }
        }
    };

    /**
     * True while the peek is stepping forward, so touches do not interrupt it; it turns false only
     * once the peek returns to page 0.
     */
    private boolean mIsAnimating;

    /**
     * Guards the open and close callbacks so repeated calls in the same state do nothing.
     */
    private boolean mDrawerOpen;

    private final Runnable mPeekRunnable = this::peekNextPage;

    private final ImpressionTracker mImpressionTracker;

    public AppCpasViewPager(@NonNull Context context) {
        this(context, null);
    }

    public AppCpasViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mImpressionTracker = new ImpressionTracker(context, "app_drawer");
        addOnPageChangeListener(mPageChangeListener);

    }

    private void cancelPeek() {
        removeCallbacks(mPeekRunnable);
    }

    private void peekNextPage() {
        int currentIndex = getCurrentItem();
        // Index of the last page; with 3 pages the peek moves 0, 1, 2 at 800 ms steps, and the
        // next run jumps back to 0.
        int nextIndex = getAdapter().getCount() - 1;

        if (currentIndex < nextIndex) {
            postDelayed(mPeekRunnable, 800);
            setCurrentItem(currentIndex + 1);
            mIsAnimating = true;
        } else if (currentIndex == nextIndex) {
            setCurrentItem(0);
            mIsAnimating = false;

            // setPageIndicator must have been called before the peek reaches the last page, or
            // this line throws.
            mPageIndicator.postDelayed(() -> mPageIndicator.resetState(), 800);
        }
    }

    private void setHasPeekedNextPage() {
        Settings.getOrCreate(getContext()).setBoolean("launcher.has_peeked_sponsored_apps", true);
    }

    private boolean shouldPeekNextPage() {
        return !Settings.getOrCreate(getContext()).getBoolean("launcher.has_peeked_sponsored_apps", false);
    }

    @Override
    public void onDrawerClosed() {
        if (mDrawerOpen) {
            mDrawerOpen = false;
            // Clearing the tracker on close comes before cancelPeek, so a drawer closed mid-peek
            // also stops further page steps.
            mImpressionTracker.clear();
            cancelPeek();
        }
    }

    @Override
    public void onDrawerOpened() {
        if (!mDrawerOpen) {
            mDrawerOpen = true;
            if (getAdapter() == null || getAdapter().getCount() <= 0 || !shouldPeekNextPage()) {
                // Without a peek no page change occurs, so page 0 impressions are recorded here by
                // hand.
                mPageChangeListener.onPageSelected(0);
            } else {
                postDelayed(mPeekRunnable, 800);
                // The flag is stored as soon as the peek is scheduled, so closing the drawer early
                // still prevents any later peek.
                setHasPeekedNextPage();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsAnimating) {
            cancelPeek();
        }
        return super.onTouchEvent(event);
    }

    public void setPageIndicator(InkPageIndicator pageIndicator) {
        mPageIndicator = pageIndicator;
    }

}
