// Launcher3 core replacement: the icons of the launchable apps, drawn by the icon pack chosen, kept
// once loaded so the workspace and the drawer don't load them again; clear() forgets them so the
// next load takes them afresh.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.belmerix.launcher3.settings.AlternateIconsActivity;
import com.belmerix.launcher3.settings.Settings;
import com.belmerix.launcher3.util.IconPack;
import com.belmerix.launcher3.util.IconPacks;
import com.google.android.apps.nexuslauncher.CustomIconUtils;

import java.util.HashMap;
import java.util.Map;

public class IconCache {

    private final Context mContext;
    private final Map<Pair<ComponentName, String>, Drawable> mCache = new HashMap<>();

    IconCache(Context context) {
        mContext = context;
    }

    /** The app's icon from the pack chosen for it (Alternate icons), else the pack in use, else its own. */
    public synchronized Drawable getIcon(LauncherActivityInfo info) {
        ComponentName component = info.getComponentName();
        String pack = Settings.getOrCreate(mContext).getString(AlternateIconsActivity.KEY_PREFIX + component.flattenToShortString(),
                CustomIconUtils.getCurrentPack(mContext));
        Pair<ComponentName, String> key = Pair.create(component, pack);
        Drawable icon = mCache.get(key);
        // Icons are kept in memory only, keyed by component and pack; Launcher3's IconCache also
        // stores them in a database.
        if (icon == null) {
            icon = info.getIcon(0);
            IconPack iconPack = IconPacks.loadIconPack(mContext, pack);
            if (iconPack != null) {
                icon = IconPacks.createCustomIconDrawable(mContext, iconPack, component.getPackageName(), icon);
            }
            mCache.put(key, icon);
        }
        return icon;
    }

    public synchronized void clear() {
        mCache.clear();
    }
}
