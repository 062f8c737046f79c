/*
 * Splits a flat list of sponsored app entries into fixed-size rows and serves each row as one
 * ViewPager page. The constructor builds the row lists once; instantiateItem then inflates one
 * icon view per entry into a horizontal layout, and that layout is also the key object that
 * isViewFromObject and destroyItem match by identity. getPage exposes a row so the pager can act
 * on exactly the apps shown on a page.
 */
package com.android.launcher3.allapps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.android.launcher3.BubbleTextView;
import com.belmerix.common_library.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.CpaAppInfo;
import app.ads.Logger;

class AllAppsAppCpasPagerAdapter extends PagerAdapter {

    private final LayoutInflater mLayoutInflater;

    private final View.OnClickListener mListener;

    /**
     * One inner list per page, in input order; only the last list can hold fewer than
     * mNumAppsPerRow entries.
     */
    private final List<List<CpaAppInfo>> mAppInfos;

    private final int mNumAppsPerRow;

    AllAppsAppCpasPagerAdapter(LayoutInflater layoutInflater, View.OnClickListener iconClickListener, List<CpaAppInfo> apps, int numAppsPerRow) {

        mLayoutInflater = layoutInflater;
        mListener = iconClickListener;
        mAppInfos = new ArrayList<>();

        // A new row starts whenever the running index is a multiple of numAppsPerRow, e.g. 5 apps
        // at 2 per row give rows [a,b], [c,d], [e]. numAppsPerRow must be positive whenever apps
        // is non-empty, because zero makes the modulo throw.
        AtomicInteger index = new AtomicInteger();
        for (CpaAppInfo appInfo : apps) {
            if (index.getAndIncrement() % numAppsPerRow == 0) {
                mAppInfos.add(new ArrayList<>());
            }
            mAppInfos.get(mAppInfos.size() - 1).add(appInfo);
        }

        mNumAppsPerRow= numAppsPerRow;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            // The object is the page layout returned by instantiateItem; a failed removal is
            // logged rather than thrown.
            container.removeView((View) object);
        } catch (Exception e) {
            Logger.error("destroyItem: error removing child view, %s", e.getMessage());
        }
    }

    @Override
    public int getCount() {
        return mAppInfos.size();
    }

    /**
     * Returns the live row list for the page index; an index outside 0 to getCount() - 1 throws.
     */
    public List<CpaAppInfo> getPage(int position) { return mAppInfos.get(position); }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout pageLayout = new LinearLayout(container.getContext());
        pageLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pageLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The divider is drawn only between icons, not at the edges.
        pageLayout.setDividerDrawable(ContextCompat.getDrawable(container.getContext(), R.drawable.space_4));
        pageLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        List<CpaAppInfo> page = mAppInfos.get(position);
        for (int i = 0; i < page.size(); i++) {
            CpaAppInfo appInfo = page.get(i);
            View item = mLayoutInflater.inflate(com.home.cobalt.podcasts.R.layout.all_apps_icon, container, false);
            // Zero width with weight 1 gives every icon on the page an equal share of the row
            // width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            item.setLayoutParams(params);
            // The listener receives the inflated item root, not the BubbleTextView that carries
            // the app entry as its tag.
            item.setOnClickListener(iconView -> {
                if (mListener != null) {
                    mListener.onClick(iconView);
                }
            });

            BubbleTextView iconView = item.findViewById(android.R.id.icon);
            iconView.applyFromAppCpaAppInfo(appInfo);
            iconView.setTag(appInfo);
            pageLayout.addView(item);
        }
        container.addView(pageLayout);
        return pageLayout;

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages
        // rather than keep stale ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
