package com.belmerix.launcher3.settings;

import android.app.Activity;
import android.content.Intent;

import com.belmerix.launcher3.dialogs.IconPackSelectionDialog;

/**
 * Alternate icons: the icon pack one app's icon comes from, chosen by the user
 * ("alternate_icon_pack_" and the app's component in {@link Settings}).
 */
public class AlternateIconsActivity extends AlternateAppActivity {

    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, AlternateIconsActivity.class));
    }

    @Override
    protected String getKeyPrefix() {
        return "alternate_icon_pack_";
    }

    @Override
    protected void askValue(final String key) {
        final IconPackSelectionDialog dialog = IconPackSelectionDialog.newInstance();
        dialog.setOnIconPackSelectedListener(packageName -> onValue(key, packageName));
        dialog.show(getSupportFragmentManager(), "icon_pack");
    }
}
