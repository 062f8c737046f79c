// Launcher3 core replacement: one launchable app of the workspace and the all-apps list.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.belmerix.launcher3.settings.AlternateLabelsActivity;
import com.belmerix.launcher3.settings.Settings;

public class AppInfo {

    public final CharSequence title;
    public final ComponentName componentName;
    public final Drawable icon;

    public AppInfo(Context context, LauncherActivityInfo info, Drawable icon) {
        componentName = info.getComponentName();
        // The label typed for the app in Alternate labels, else its own
        String label = Settings.getOrCreate(context).getString(AlternateLabelsActivity.KEY_PREFIX + componentName.flattenToShortString(), null);
        title = TextUtils.isEmpty(label) ? info.getLabel() : label;
        this.icon = icon;
    }

    /** The intent that starts the app, as the platform's launcher does. */
    public Intent getIntent() {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }
}
