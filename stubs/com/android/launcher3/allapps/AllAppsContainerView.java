// Launcher3 core replacement: the all-apps drawer. A row of offered apps (a pager with its page
// indicator, hidden without offers) sits above the alphabetical grid of the launchable apps.
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.belmerix.launcher3.view.InkPageIndicator;

import java.util.ArrayList;
import java.util.List;

import app.ads.CpaAppInfo;

public class AllAppsContainerView extends LinearLayout {

    private final AppCpasViewPager mCpasPager;
    private final InkPageIndicator mPageIndicator;
    private final RecyclerView mAppsList;
    private final List<AppInfo> mApps = new ArrayList<>();
    private View.OnClickListener mIconClickListener;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int numColumns = LauncherAppState.getIDP(context).numColumns;

        mCpasPager = new AppCpasViewPager(context);
        mCpasPager.setId(com.home.cobalt.podcasts.R.id.apps_cpas_pager);
        mCpasPager.setVisibility(GONE);
        addView(mCpasPager, new LayoutParams(LayoutParams.MATCH_PARENT, Utilities.pxFromDp(96)));
        mPageIndicator = new InkPageIndicator(context);
        mPageIndicator.setVisibility(GONE);
        addView(mPageIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, Utilities.pxFromDp(12)));
        mCpasPager.setPageIndicator(mPageIndicator);

        // Only a grid of icons here; Launcher3's drawer also has a search box and a fast scroller
        // by letter.
        mAppsList = new RecyclerView(context);
        mAppsList.setId(com.home.cobalt.podcasts.R.id.apps_list_view);
        mAppsList.setLayoutManager(new GridLayoutManager(context, numColumns));
        mAppsList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                BubbleTextView icon = new BubbleTextView(parent.getContext());
                icon.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                icon.setPadding(0, Utilities.pxFromDp(8), 0, Utilities.pxFromDp(8));
                return new RecyclerView.ViewHolder(icon) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                BubbleTextView icon = (BubbleTextView) holder.itemView;
                icon.applyFromApplicationInfo(mApps.get(position), "pref_showDrawerLabels");
                icon.setOnClickListener(mIconClickListener);
            }

            @Override
            public int getItemCount() {
                return mApps.size();
            }
        });
        addView(mAppsList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Bound again on each opening, so a label setting changed meanwhile shows
        if (visibility == VISIBLE && mAppsList != null) {
            mAppsList.getAdapter().notifyDataSetChanged();
        }
    }

    /** Listens to the drawer for the offers row (its impressions and one-time peek). */
    public void setTransitionController(AllAppsTransitionController controller) {
        controller.addAppDrawerListener(mCpasPager);
    }

    public void setApps(List<AppInfo> apps, View.OnClickListener iconClickListener) {
        mApps.clear();
        mApps.addAll(apps);
        mIconClickListener = iconClickListener;
        mAppsList.getAdapter().notifyDataSetChanged();
    }

    /** Shows the offered apps, a page of numAppsPerRow icons at a time; a tap goes to the listener. */
    public void setAppCpas(List<CpaAppInfo> cpas, View.OnClickListener iconClickListener) {
        int perRow = LauncherAppState.getIDP(getContext()).numColumns;
        mCpasPager.setAdapter(new AllAppsAppCpasPagerAdapter(LayoutInflater.from(getContext()),
                iconClickListener, cpas, perRow));
        mPageIndicator.setViewPager(mCpasPager);
        int visibility = cpas.isEmpty() ? GONE : VISIBLE;
        mCpasPager.setVisibility(visibility);
        mPageIndicator.setVisibility(visibility);
    }
}
