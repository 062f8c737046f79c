package com.belmerix.launcher3.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belmerix.launcher3.dialogs.ApplicationPickerActivity;
import com.belmerix.launcher3.dialogs.EditTextDialog;
import com.home.cobalt.podcasts.R;

/**
 * Alternate labels: the user picks an app, then types the label the launcher shows for it; it is
 * kept in {@link Settings} under "alternate_label_" and the app's component, an empty label removes
 * it.
 */
public class AlternateLabelsActivity extends BaseSettingsActivity {

    private static final int REQUEST_APP = 1;

    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, AlternateLabelsActivity.class));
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
        final String key = "alternate_label_" + component.flattenToShortString();
        final Settings settings = Settings.getOrCreate(this);
        EditTextDialog.newInstance(getString(R.string.alternate_label_title), null, settings.getString(key, null), text -> {
            if (TextUtils.isEmpty(text)) {
                settings.removeKey(key);
            } else {
                settings.setString(key, text);
            }
            finish();
        }).show(getSupportFragmentManager(), EditTextDialog.TAG);
    }
}
