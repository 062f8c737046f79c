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

    /** With the app's component (flattened short), the key of the app's value in {@link Settings}. */
    public static final String KEY_PREFIX = "alternate_label_";

    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, AlternateLabelsActivity.class));
    }

    @Override
    protected String getKeyPrefix() {
        return KEY_PREFIX;
    }

    @Override
    protected void askValue(final String key) {
        // The dialog opens filled with the label already stored for this app, or empty when there
        // is none. Clearing the text removes the label.
        EditTextDialog.newInstance(getString(R.string.alternate_label_title), null,
                Settings.getOrCreate(this).getString(key, null), text -> onValue(key, text))
                .show(getSupportFragmentManager(), EditTextDialog.TAG);
    }
}
