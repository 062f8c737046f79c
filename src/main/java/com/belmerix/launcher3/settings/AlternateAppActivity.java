package com.belmerix.launcher3.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belmerix.launcher3.dialogs.ApplicationPickerActivity;

/**
 * An alternate for one app: the user picks the app, then the subclass asks for the value, kept in
 * {@link Settings} under the subclass's prefix and the app's component; an empty value removes it.
 */
abstract class AlternateAppActivity extends BaseSettingsActivity {

    private static final int REQUEST_APP = 1;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity does not open the picker again. The picker's result still arrives
        // in onActivityResult.
        if (savedInstanceState == null) {
            ApplicationPickerActivity.startForResult(this, REQUEST_APP);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but a picked app (back, a cancel, another request) closes the screen, so it
        // never stays open empty.
        if (requestCode != REQUEST_APP || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        final ComponentName component = data.getParcelableExtra(ApplicationPickerActivity.EXTRA_COMPONENT_NAME);
        // Example: the prefix "alternate_label_" with the component com.example/.Main gives the
        // key "alternate_label_com.example/.Main".
        askValue(getKeyPrefix() + component.flattenToShortString());
    }

    /** Stores the value asked for the app under key, then closes. */
    protected void onValue(final String key, final String value) {
        final Settings settings = Settings.getOrCreate(this);
        // Null and empty both remove the key, so no empty entry is ever stored.
        if (TextUtils.isEmpty(value)) {
            settings.removeKey(key);
        } else {
            settings.setString(key, value);
        }
        finish();
    }

    protected abstract String getKeyPrefix();

    /** Asks the value for the app picked, handing it to onValue. */
    protected abstract void askValue(String key);
}
