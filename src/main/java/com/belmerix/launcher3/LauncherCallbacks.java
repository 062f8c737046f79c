package com.belmerix.launcher3;

import android.content.SharedPreferences;

import com.belmerix.launcher3.settings.AlternateIconsActivity;
import com.belmerix.launcher3.settings.AlternateLabelsActivity;
import com.belmerix.launcher3.settings.PreferenceKeys;

/**
 * What the home screen tells its owner: the workspace load, each time it is shown, and whether to
 * finish at once. It also follows the launcher settings: an icon-pack change or an app's alternate
 * label or icon restarts the launcher, a label change redraws the icons.
 */
public abstract class LauncherCallbacks implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final HubLauncher mLauncher;

    public LauncherCallbacks(HubLauncher launcher) {
        mLauncher = launcher;
    }

    /** True to finish the launcher right after it is created. */
    public abstract boolean finishFast();

    public abstract void onWorkspaceLoaded();

    public abstract void onWorkspaceLoading();

    /** The home screen came to the front: on resume, or home pressed while it showed. */
    public void onShow(boolean fromResume) {
        // On resume the screen is left as it was. Only a home press while it shows returns to the
        // workspace and scrolls to the default page, both animated.
        if (!fromResume) {
            mLauncher.showWorkspace(true);
            mLauncher.getWorkspace().moveToDefaultScreen(true);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Restart wins: a key that is in both sets restarts rather than redraws. The null check
        // keeps a null key from reaching the prefix tests.
        if (PreferenceKeys.getIconPackKeys().contains(key) || key != null
                && (key.startsWith(AlternateIconsActivity.KEY_PREFIX) || key.startsWith(AlternateLabelsActivity.KEY_PREFIX))) {
            mLauncher.scheduleRestart();
        } else if (PreferenceKeys.getLabelKeys().contains(key)) {
            mLauncher.refreshGrid();
        }
    }
}
