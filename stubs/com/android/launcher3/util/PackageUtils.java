// Launcher3 core replacement: package look-ups of the launcher.
package com.android.launcher3.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * The intent that opens a package: its home screen when it is a launcher, else its launcher
     * activity; null when it has neither.
     */
    public static Intent getLaunchIntentForPackage(PackageManager pm, String packageName) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(packageName);
        List<ResolveInfo> homes = pm.queryIntentActivities(home, 0);
        if (!homes.isEmpty()) {
            return home.setClassName(packageName, homes.get(0).activityInfo.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return pm.getLaunchIntentForPackage(packageName);
    }

    /** The label of an installed package, or its name when it is not installed. */
    public static CharSequence getApplicationLabel(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** The icon of an installed package, or null when it is not installed. */
    public static Drawable getApplicationIcon(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
