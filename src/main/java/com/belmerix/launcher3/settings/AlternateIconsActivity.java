package com.belmerix.launcher3.settings;

import android.app.Activity;
import android.content.Intent;

import com.belmerix.launcher3.dialogs.IconPackSelectionDialog;

/**
 * Alternate icons: the icon pack one app's icon comes from, chosen by the user
 * ("alternate_icon_pack_" and the app's component in {@link Settings}).
 */
public class AlternateIconsActivity extends AlternateAppActivity {

    /** With the app's component (flattened short), the key of the app's value in {@link Settings}. */
    public static final String KEY_PREFIX = "alternate_icon_pack_";

    /**
     * This opens straight onto the app picker, and then the icon pack dialog.
     */
    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, AlternateIconsActivity.class));
    }

    @Override
    protected String getKeyPrefix() {
        return KEY_PREFIX;
    }

    @Override
    protected void askValue(final String key) {
        // The package name the dialog reports becomes the app's value. onValue stores it and
        // closes the screen.
        final IconPackSelectionDialog dialog = IconPackSelectionDialog.newInstance();
        dialog.setOnIconPackSelectedListener(packageName -> onValue(key, packageName));
        dialog.show(getSupportFragmentManager(), "icon_pack");
    }
}
