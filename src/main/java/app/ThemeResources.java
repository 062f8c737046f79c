package app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ads.Logger;

/**
 * Reads an installed theme package's own resources. A theme lists its icons and its wallpapers as
 * string arrays of drawable names, "theme_icons" and "theme_wallpapers".
 */
public class ThemeResources {
    private final Context mContext;

    public ThemeResources(@NonNull Context context) {
        mContext = context;
    }

    /** A context on the theme package's resources, or null when the package is gone. */
    @Nullable
    public Context getThemeContext(String packageName) {
        try {
            // Throws NameNotFoundException when the package isn't installed; caught below.
            Resources resources = mContext.getPackageManager().getResourcesForApplication(packageName);
            // Both overrides make lookups through this context use the theme package's resources
            // and name, while everything else comes from the app's context.
            return new ContextWrapper(mContext) {
                @Override
                public Resources getResources() {
                    return resources;
                }

                @Override
                public String getPackageName() {
                    return packageName;
                }
            };
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("getThemeContext: package not found, %s", packageName);
            return null;
        }
    }

    public List<Integer> getThemeIcons(ResolveInfo info) {
        return getDrawables(info, "theme_icons");
    }

    public List<Integer> getThemeWallpapers(ResolveInfo info) {
        return getDrawables(info, "theme_wallpapers");
    }

    /** The ids of the drawables the theme's array names, skipping names it has no drawable for. */
    private List<Integer> getDrawables(ResolveInfo info, String arrayName) {
        List<Integer> ids = new ArrayList<>();
        // Only the resolved activity's package name is used.
        String packageName = info.activityInfo.packageName;
        try {
            Resources res = mContext.getPackageManager().getResourcesForApplication(packageName);
            // getIdentifier gives 0 when the theme has no such array, and the list then stays
            // empty.
            int arrayId = res.getIdentifier(arrayName, "array", packageName);
            if (arrayId == 0) {
                return ids;
            }
            for (String name : res.getStringArray(arrayId)) {
                // These ids belong to the theme package and are valid only against its Resources,
                // not the app's.
                int id = res.getIdentifier(name, "drawable", packageName);
                if (id != 0) {
                    ids.add(id);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is gone yields an empty list, not an error.
            Logger.log("getDrawables: package not found, %s", packageName);
        }
        return ids;
    }
}
