// Replacement of the Launcher3 icon-pack helper (nexuslauncher): the installed icon packs and the one
// in use, stored in the launcher's settings under "pref_icon_pack".
package com.google.android.apps.nexuslauncher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.belmerix.launcher3.settings.Settings;
import com.belmerix.launcher3.util.IconPacks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CustomIconUtils {
    /** The actions icon pack apps answer, as the launchers they support define them. */
    public static final String[] ICON_INTENTS = new String[]{
            "com.fede.launcher.THEME_ICONPACK",
            "com.anddoes.launcher.THEME",
            "com.teslacoilsw.launcher.THEME",
            "com.gau.go.launcherex.theme",
            "org.adw.launcher.THEMES",
            "org.adw.launcher.icons.ACTION_PICK_ICON"
    };

    private static final String KEY_ICON_PACK = "pref_icon_pack";
    private static final Executor sExecutor = Executors.newSingleThreadExecutor();

    /** The package of the icon pack in use, "" for the system icons. */
    public static String getCurrentPack(Context context) {
        String pack = Settings.getOrCreate(context).getString(KEY_ICON_PACK, "");
        return pack != null ? pack : "";
    }

    /** Stores the icon pack to use; null or "" goes back to the system icons. */
    public static void setCurrentPack(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            Settings.getOrCreate(context).removeKey(KEY_ICON_PACK);
        } else {
            Settings.getOrCreate(context).setString(KEY_ICON_PACK, packageName);
        }
    }

    /** The installed icon packs (apps answering one of ICON_INTENTS) by package, each once. */
    public static Map<String, ResolveInfo> getInstalledPacks(PackageManager pm) {
        Map<String, ResolveInfo> installed = new LinkedHashMap<>();
        for (String action : ICON_INTENTS) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), 0)) {
                installed.putIfAbsent(info.activityInfo.packageName, info);
            }
        }
        return installed;
    }

    /** Parses the pack in use off the main thread, so the icons load from it afterwards. */
    public static void applyIconPackAsync(Context context) {
        Context appContext = context.getApplicationContext();
        sExecutor.execute(() -> IconPacks.loadIconPack(appContext, getCurrentPack(appContext)));
    }
}
