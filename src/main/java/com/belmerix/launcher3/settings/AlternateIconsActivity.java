package com.belmerix.launcher3.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belmerix.launcher3.dialogs.ApplicationPickerActivity;
import com.belmerix.launcher3.dialogs.IconPackSelectionDialog;

/**
 * Alternate icons: the user picks an app, then the icon pack its icon comes from; it is kept in
 * {@link Settings} under "alternate_icon_pack_" and the app's component, the system icons remove it.
 */
public class AlternateIconsActivity extends BaseSettingsActivity {

    private static final int REQUEST_APP = 1;

    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, AlternateIconsActivity.class));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ApplicationPickerActivity.startForResult(this, REQUEST_APP);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_APP || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        final ComponentName component = data.getParcelableExtra(ApplicationPickerActivity.EXTRA_COMPONENT_NAME);
        final String key = "alternate_icon_pack_" + component.flattenToShortString();
        final Settings settings = Settings.getOrCreate(this);
        final IconPackSelectionDialog dialog = IconPackSelectionDialog.newInstance();
        dialog.setOnIconPackSelectedListener(packageName -> {
            if (TextUtils.isEmpty(packageName)) {
                settings.removeKey(key);
            } else {
                settings.setString(key, packageName);
            }
            finish();
        });
        dialog.show(getSupportFragmentManager(), "icon_pack");
    }
}
