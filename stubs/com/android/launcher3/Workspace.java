// Launcher3 core replacement: the home screen's pages, swiped sideways. An optional custom-content
// page sits left of the first page of app icons; the apps fill pages of the device profile's grid.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class Workspace extends ViewPager {

    private final List<View> mPages = new ArrayList<>();
    private final List<AppInfo> mApps = new ArrayList<>();
    private View mCustomContent;
    private View.OnClickListener mIconClickListener;

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = mPages.get(position);
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = mPages.indexOf(object);
            return index < 0 ? POSITION_NONE : index;
        }
    };

    public Workspace(Context context) {
        this(context, null);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
    }

    /** 1 while a custom-content page is in place, else 0. */
    public int numCustomPages() {
        return mCustomContent != null ? 1 : 0;
    }

    public boolean hasCustomContent() {
        return mCustomContent != null;
    }

    /** This workspace has no overview (page editing) mode. */
    public boolean isInOverviewMode() {
        return false;
    }

    public int getCurrentPage() {
        return getCurrentItem();
    }

    public View getPageAt(int index) {
        return mPages.get(index);
    }

    public int getPageCount() {
        return mPages.size();
    }

    /** Puts the custom-content page left of the app pages, keeping the page on screen. */
    public void addCustomContentPage(View customContent) {
        int current = getCurrentItem();
        boolean hadCustomContent = hasCustomContent();
        removeCustomContentPage();
        mCustomContent = customContent;
        mPages.add(0, customContent);
        mAdapter.notifyDataSetChanged();
        setCurrentItem(hadCustomContent ? current : current + 1, false);
    }

    public void removeCustomContentPage() {
        if (mCustomContent != null) {
            int current = getCurrentItem();
            mPages.remove(mCustomContent);
            mCustomContent = null;
            mAdapter.notifyDataSetChanged();
            setCurrentItem(Math.max(0, current - 1), false);
        }
    }

    public void moveToCustomContentScreen(boolean animate) {
        if (hasCustomContent()) {
            setCurrentItem(0, animate);
        }
    }

    /** The first page of apps. */
    public void moveToDefaultScreen(boolean animate) {
        setCurrentItem(numCustomPages(), animate);
    }

    /** One page towards the left, if there is one. */
    public void scrollLeft() {
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1, true);
        }
    }

    /** Lays the apps out on pages of the grid; a tap on an icon goes to the listener. */
    public void bindApps(List<AppInfo> apps, View.OnClickListener iconClickListener) {
        mApps.clear();
        mApps.addAll(apps);
        mIconClickListener = iconClickListener;
        refreshChildren();
    }

    /** Rebuilds the app pages from the bound apps, e.g. after the icons or labels changed. */
    public void refreshChildren() {
        int current = getCurrentItem();
        mPages.clear();
        if (mCustomContent != null) {
            mPages.add(mCustomContent);
        }
        InvariantDeviceProfile idp = LauncherAppState.getIDP(getContext());
        int perPage = idp.numColumns * idp.numRows;
        GridLayout page = null;
        // Apps fill the cells in list order; Launcher3 puts each item in the cell saved for it.
        for (int i = 0; i < mApps.size(); i++) {
            if (i % perPage == 0) {
                page = new GridLayout(getContext());
                page.setColumnCount(idp.numColumns);
                mPages.add(page);
            }
            BubbleTextView icon = new BubbleTextView(getContext());
            icon.applyFromApplicationInfo(mApps.get(i), "pref_showDesktopLabels");
            icon.setOnClickListener(mIconClickListener);
            // Each icon takes its own cell: a column of the screen's width, the icon's height
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = getResources().getDisplayMetrics().widthPixels / idp.numColumns;
            icon.setLayoutParams(lp);
            page.addView(icon);
        }
        mAdapter.notifyDataSetChanged();
        setCurrentItem(Math.min(current, Math.max(0, mPages.size() - 1)), false);
    }
}
