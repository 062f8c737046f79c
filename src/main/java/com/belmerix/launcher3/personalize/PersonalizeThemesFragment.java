/*
 * Shows the theme packages installed on the device as a vertical list, one row for each activity
 * that answers the themes action, sorted by its label. getAdapter queries the package manager,
 * wraps each match in an InstalledTheme and hands the list to ThemesAdapter, and getLayoutManager
 * stacks the rows. Each row shows the theme's label, a pager of its wallpapers and a list of its
 * icons. Both come from one ThemeResources that the adapter builds once and shares across all
 * rows.
 */
package com.belmerix.launcher3.personalize;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmerix.launcher3.personalize.themes.adapter.ThemeIconsAdapter;
import com.belmerix.launcher3.personalize.themes.adapter.ThemeWallpapersAdapter;
import com.belmerix.launcher3.personalize.themes.model.InstalledTheme;
import com.home.cobalt.podcasts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ThemeResources;

/**
 * The themes page: each installed theme package with its wallpapers and its icons.
 */
public class PersonalizeThemesFragment extends PersonalizeFragment {
    /** The action theme packages answer (ADW launcher themes). */
    static final String ACTION_THEMES = "org.adw.launcher.THEMES";

    @NonNull
    public static PersonalizeThemesFragment newInstance() {
        return new PersonalizeThemesFragment();
    }

    @Override
    protected RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        PackageManager pm = mActivity.getPackageManager();
        // The query result is copied into an ArrayList so the in-place sort below works on a list
        // this method owns. With no theme installed the list is empty and the page shows no rows.
        List<ResolveInfo> infos = new ArrayList<>(pm.queryIntentActivities(new Intent(ACTION_THEMES), 0));
        // Sorted by each activity's loaded label, which is the same label onBindViewHolder shows
        // as the row title.
        Collections.sort(infos, new ResolveInfo.DisplayNameComparator(pm));
        List<InstalledTheme> themes = new ArrayList<>();
        for (ResolveInfo info : infos) {
            themes.add(new InstalledTheme(info));
        }
        return new ThemesAdapter(mActivity, themes);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public String getTitle(Context context) {
        return "Themes";
    }

    static class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ThemeViewHolder> {
        private final Context mContext;
        private final List<InstalledTheme> mThemes;
        private final ThemeResources mThemeResources;

        ThemesAdapter(Context context, List<InstalledTheme> themes) {
            mContext = context;
            mThemes = themes;
            // Built once per adapter and passed to the child adapters of every row, so all rows
            // share one instance.
            mThemeResources = new ThemeResources(context);
        }

        @NonNull
        @Override
        public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThemeViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.personalize_theme_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
            InstalledTheme theme = mThemes.get(position);
            holder.title.setText(theme.getResolveInfo().loadLabel(mContext.getPackageManager()));
            // New child adapters are made on each bind, so a recycled row drops the previous
            // theme's wallpapers and icons instead of showing them.
            holder.wallpapers.setAdapter(new ThemeWallpapersAdapter(mContext, theme, mThemeResources));
            holder.icons.setAdapter(new ThemeIconsAdapter(mContext, theme, mThemeResources));
        }

        @Override
        public int getItemCount() {
            return mThemes.size();
        }

        static class ThemeViewHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final ViewPager wallpapers;
            final RecyclerView icons;

            ThemeViewHolder(@NonNull View itemView) {
                super(itemView);
                // The title is looked up by the platform id android.R.id.title, not an app id, so
                // the item layout must give its label view that id.
                title = itemView.findViewById(android.R.id.title);
                wallpapers = itemView.findViewById(R.id.wallpapers);
                icons = itemView.findViewById(R.id.icons);
            }
        }
    }
}
