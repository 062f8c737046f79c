// Launcher3 core replacement: one launchable app of the workspace and the all-apps list.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

public class AppInfo {

    public final CharSequence title;
    public final ComponentName componentName;
    public final UserHandle user;
    public final Drawable icon;

    public AppInfo(LauncherActivityInfo info, Drawable icon) {
        title = info.getLabel();
        componentName = info.getComponentName();
        user = info.getUser();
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
