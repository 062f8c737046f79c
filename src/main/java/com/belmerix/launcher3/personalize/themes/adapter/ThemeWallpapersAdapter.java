/*
 * Pages through a theme's bundled wallpapers in a ViewPager, one image per page. Resource ids come
 * from ThemeResources and are decoded through the theme package's resources at the size of the
 * pager. Each page view is its own key object: instantiateItem adds it to the container and
 * returns it, isViewFromObject compares it by identity, and destroyItem removes it again.
 */
package com.belmerix.launcher3.personalize.themes.adapter;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.personalize.themes.model.InstalledTheme;
import com.belmerix.launcher3.util.BitmapUtils;

import java.util.List;

import app.ThemeResources;

public class ThemeWallpapersAdapter extends PagerAdapter {

    private final LayoutInflater mLayoutInflater;
    private final Context mThemeContext;
    private final List<Integer> mThemeWallpapers;

    public ThemeWallpapersAdapter(Context context, InstalledTheme theme,
            ThemeResources themeResources) {
        mLayoutInflater = LayoutInflater.from(context);
        ResolveInfo info = theme.getResolveInfo();
        mThemeContext = themeResources.getThemeContext(info.activityInfo.packageName);
        mThemeWallpapers = themeResources.getThemeWallpapers(info);
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position,
            @NonNull final Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mThemeWallpapers != null ? mThemeWallpapers.size() : 0;
    }

    public int getItem(final int position) {
        // Out-of-range positions and a null list give 0 instead of throwing.
        return mThemeWallpapers != null && position < mThemeWallpapers.size() ?
                mThemeWallpapers.get(position) : 0;
    }

    /**
     * Maps a full resource name back to its page by checking each wallpaper id in turn. An empty
     * name, or a name matching no wallpaper, gives 0, which is the first page.
     */
    public int getItemPositionFromName(final String name) {
        if (!TextUtils.isEmpty(name)) {
            Resources res = mThemeContext.getResources();
            for (int i = 0; i < getCount(); i++) {
                if (name.equals(res.getResourceName(getItem(i)))) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        int res = getItem(position);
        Resources r = mThemeContext.getResources();
        Bitmap bitmap = BitmapUtils
                .scaleResource(r, res, container.getWidth(), container.getHeight());
        View view = mLayoutInflater.inflate(R.layout.theme_item_wallpaper, container, false);
        ImageView image = view.findViewById(R.id.image);
        image.setImageBitmap(bitmap);
        // The page must be added to the container here, because the pager does not add views for
        // the adapter.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
