/*
 * Draws one dot per page of the attached ViewPager in a centred row, with the current page's dot
 * opaque and the others the same grey at lower alpha. The current page comes from onPageSelected
 * as the user swipes, or from resetState, which setViewPager calls; the page count is read from
 * the adapter at each draw.
 */
package com.belmerix.launcher3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Dots for the pages of a ViewPager, the current one filled.
 */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotRadius = 3 * getResources().getDisplayMetrics().density;
        mSelectedPaint.setColor(0xFF616161);
        mUnselectedPaint.setColor(0x61616161);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager keeps its page changes from moving these dots.
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(this);
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        resetState();
    }

    public int getPageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** Takes the pager's current page and page count afresh. */
    public void resetState() {
        mCurrentPage = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        // With no pager, no adapter or only one page, nothing is drawn.
        if (count <= 1) return;
        float gap = mDotRadius * 3;
        // Centres the row. At a radius of 6 px the gap is 18, so three dots in a 100 px view sit
        // at 32, 50 and 68.
        float x = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * gap, y, mDotRadius, i == mCurrentPage ? mSelectedPaint : mUnselectedPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
