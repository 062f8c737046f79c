package com.belmerix.launcher3.settings;

import android.app.Activity;
import android.content.Intent;

import com.belmerix.launcher3.dialogs.EditTextDialog;
import com.home.cobalt.podcasts.R;

/**
 * Alternate labels: the label the launcher shows for one app, typed by the user
 * ("alternate_label_" and the app's component in {@link Settings}).
 */
public class AlternateLabelsActivity extends AlternateAppActivity {

    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, AlternateLabelsActivity.class));
    }

    @Override
    protected String getKeyPrefix() {
        return "alternate_label_";
    }

    @Override
    protected void askValue(final String key) {
        EditTextDialog.newInstance(getString(R.string.alternate_label_title), null,
                Settings.getOrCreate(this).getString(key, null), text -> onValue(key, text))
                .show(getSupportFragmentManager(), EditTextDialog.TAG);
    }
}
