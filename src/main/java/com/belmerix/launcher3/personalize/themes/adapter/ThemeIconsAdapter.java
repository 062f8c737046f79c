/*
 * Feeds the icon strip in a theme preview, choosing one of two sources when the adapter is built.
 * If the theme bundles icon resources, each row shows one of them, loaded from the theme package's
 * context. Otherwise the theme package is loaded as an icon pack and applied to the device's
 * launchable apps, sorted by label. getItemCount and onBindViewHolder both check the app list
 * first, so whichever source the constructor filled decides the rows.
 */
package com.belmerix.launcher3.personalize.themes.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.compat.LauncherAppsCompat;
import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.personalize.themes.model.InstalledTheme;
import com.belmerix.launcher3.util.IconPack;
import com.belmerix.launcher3.util.IconPacks;

import java.util.Collections;
import java.util.List;

import app.ads.Logger;
import app.ThemeResources;

public class ThemeIconsAdapter extends RecyclerView.Adapter<ThemeIconsAdapter.IconViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final Context mThemeContext;
    /**
     * Resource ids that are resolved against mThemeContext, not against this app's own resources.
     */
    private final List<Integer> mThemeIcons;
    private IconPack mIconPack;
    /**
     * Stays null while the theme bundles icons; a non-null value switches the adapter into icon
     * pack mode.
     */
    private List<LauncherActivityInfo> mAppsList;

    public ThemeIconsAdapter(Context context, InstalledTheme theme,
            ThemeResources themeResources) {
        mLayoutInflater = LayoutInflater.from(context);
        ResolveInfo info = theme.getResolveInfo();
        if (info != null) {
            String themePackageName = info.activityInfo.packageName;
            mThemeContext = themeResources.getThemeContext(themePackageName);
            mThemeIcons = themeResources.getThemeIcons(info);
            // Without bundled icons, preview the theme's icon pack on the installed apps.
            if (mThemeIcons == null || mThemeIcons.size() == 0) {
                mIconPack = IconPacks.loadIconPack(context, themePackageName);
                // The null package argument asks for activities from every package for the current
                // user.
                mAppsList = LauncherAppsCompat.getInstance(context).getActivityList(null, android.os.Process.myUserHandle());
                if (mAppsList != null && mAppsList.size() > 0) {
                    // The loop runs backward so that removing index i never shifts entries that
                    // are still to be checked.
                    for (int i = mAppsList.size() - 1; i >= 0; i--) {
                        ComponentName cn = mAppsList.get(i).getComponentName();
                        // Drops entries with no component and entries from the single hard-coded
                        // package.
                        if (cn == null || "com.home.cobalt.podcasts".equals(cn.getPackageName()))
                            mAppsList.remove(i);
                    }
                    // Labels are compared case-insensitively, so "clock" sorts ahead of "Maps".
                    Collections.sort(mAppsList,
                            (info1, info2) -> info1.getLabel().toString().compareToIgnoreCase(
                                    info2.getLabel().toString()));
                }
            }
        } else {
            mThemeContext = null;
            mThemeIcons = null;
        }
    }

    @Override
    public int getItemCount() {
        // Yields 0 when the theme has no resolve info, because both lists are null then.
        return mAppsList != null ? mAppsList.size()
                : mThemeIcons != null ? mThemeIcons.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final IconViewHolder holder, final int position) {
        if (mAppsList != null) {
            holder.bindApp(mAppsList.get(position));
        } else {
            holder.bindResource(mThemeIcons.get(position));
        }
    }

    @Override
    @NonNull
    public IconViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new IconViewHolder(
                mLayoutInflater.inflate(R.layout.theme_preview_item_icon, parent, false));
    }

    class IconViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;

        IconViewHolder(final View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_image);
        }

        void bindApp(final LauncherActivityInfo appInfo) {
            icon.setImageDrawable(mIconPack.getIcon(appInfo));
            itemView.setVisibility(View.VISIBLE);
        }

        /**
         * A missing resource hides the row with GONE but leaves it counted, so the grid keeps one
         * empty slot per missing icon.
         */
        void bindResource(Integer resId) {
            try {
                icon.setImageDrawable(ContextCompat.getDrawable(mThemeContext, resId));
                itemView.setVisibility(View.VISIBLE);
            } catch (Resources.NotFoundException ex) {
                Logger.warn("bindTo: icon resource not found, package = [" +
                        mThemeContext.getPackageName() + "], id = [" + resId + "]");
                itemView.setVisibility(View.GONE);
            }
        }
    }

}
