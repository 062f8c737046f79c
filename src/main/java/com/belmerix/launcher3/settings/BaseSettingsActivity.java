package com.belmerix.launcher3.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belmerix.launcher3.util.FirebaseRequestsActivity;

/**
 * Base of the launcher's settings screens and pickers: hears of every change to the launcher's
 * settings ({@link Settings}) once created (not the defaults its pages store as they inflate);
 * subclasses react to the keys they care about.
 */
public abstract class BaseSettingsActivity extends FirebaseRequestsActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy. Dropping either leaves the
        // listener registered after the activity is gone.
        Settings.getOrCreate(this).registerListener(this);
    }

    @Override
    protected void onDestroy() {
        Settings.getOrCreate(this).unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
