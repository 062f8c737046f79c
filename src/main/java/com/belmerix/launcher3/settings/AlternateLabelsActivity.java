/*
 * Lets the user type a replacement label for an app, relying on its base class for the app list
 * and storage and supplying only its own key prefix and the way a value is asked for. When the
 * base asks for a value, the key is remembered and a text dialog opens prefilled with the label
 * already stored under that key. The submitted text goes back to the base's onValue with the same
 * key. The key is written to the instance state and read back, so a submission that arrives after
 * the activity is recreated still targets the right app.
 */
package com.belmerix.launcher3.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmerix.launcher3.dialogs.EditTextDialog;
import com.home.cobalt.podcasts.R;

/**
 * Alternate labels: the label the launcher shows for one app, typed by the user
 * ("alternate_label_" and the app's component in {@link Settings}).
 */
public class AlternateLabelsActivity extends AlternateAppActivity implements EditTextDialog.OnSubmitListener {

    /** With the app's component (flattened short), the key of the app's value in {@link Settings}. */
    public static final String KEY_PREFIX = "alternate_label_";

    /** The key asked for, kept across recreation for the dialog that then reports to this activity. */
    private String mKey;

    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, AlternateLabelsActivity.class));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only on recreation; on a fresh start mKey stays null until askValue sets it.
            mKey = savedInstanceState.getString("key");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key", mKey);
    }

    @Override
    protected String getKeyPrefix() {
        return KEY_PREFIX;
    }

    @Override
    protected void askValue(final String key) {
        mKey = key;
        EditTextDialog.newInstance(getString(R.string.alternate_label_title), null,
                Settings.getOrCreate(this).getString(key, null), this)
                .show(getSupportFragmentManager(), EditTextDialog.TAG);
    }

    @Override
    public void onTextSubmitted(final String text) {
        // mKey was set by askValue, or restored in onCreate, before the dialog could report.
        onValue(mKey, text);
    }
}
