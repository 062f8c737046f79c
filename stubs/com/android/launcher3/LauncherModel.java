// Launcher3 core replacement: the apps model of the home screen; forceReload() loads the apps (and
// their icons) again into the launcher that is showing.
package com.android.launcher3;

public class LauncherModel {

    private final LauncherAppState mApp;

    LauncherModel(LauncherAppState app) {
        mApp = app;
    }

    public void forceReload() {
        Launcher launcher = mApp.getLauncher();
        if (launcher != null) {
            launcher.runOnUiThread(launcher::startLoader);
        }
    }
}
