// Launcher3 core replacement: the icons of the launchable apps, kept once loaded so the workspace and
// the drawer don't load them again; clear() forgets them so the next load takes them afresh.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class IconCache {

    private final Map<Pair<ComponentName, UserHandle>, Drawable> mCache = new HashMap<>();

    public synchronized Drawable getIcon(LauncherActivityInfo info) {
        Pair<ComponentName, UserHandle> key = Pair.create(info.getComponentName(), info.getUser());
        Drawable icon = mCache.get(key);
        if (icon == null) {
            icon = info.getIcon(0);
            mCache.put(key, icon);
        }
        return icon;
    }

    public synchronized void clear() {
        mCache.clear();
    }
}
