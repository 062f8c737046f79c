package com.belmerix.launcher3.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import com.belmerix.launcher3.settings.ui.BaseSettingsController;
import com.belmerix.launcher3.settings.ui.ControllerPreference;

/**
 * Base of the settings pages: shows the subclass's preference XML over the launcher's settings file
 * ({@link Settings}), so every value a page changes is kept there; drops the preferences whose
 * controller says they don't show, then lets the subclass set up its preferences and scrolls to the
 * target preference, when one was given.
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener {

    private static final String ARG_TARGET_PREFERENCE = "target_preference";

    protected SharedPreferences mPreferences;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        final Settings settings = Settings.getOrCreate(requireContext());
        // The file name must be set before the XML is inflated. Otherwise the preferences would
        // read and write the default shared preferences file.
        getPreferenceManager().setSharedPreferencesName(settings.getPreferencesName());
        mPreferences = settings.getPreferences();
        setPreferencesFromResource(getPreferenceResourceId(), rootKey);
        // Hidden preferences are removed before initPreferences, so a key a subclass looks up may
        // already be gone. removePreference tolerates that.
        removeHiddenPreferences(getPreferenceScreen());
        initPreferences(savedInstanceState, rootKey);

        final String target = getArguments() != null ? getArguments().getString(ARG_TARGET_PREFERENCE) : null;
        if (target != null) {
            scrollToPreference(target);
        }
    }

    private void removeHiddenPreferences(PreferenceGroup group) {
        // The walk goes backwards, so removing the item at an index leaves the indexes still to
        // visit unchanged.
        for (int index = group.getPreferenceCount() - 1; index >= 0; --index) {
            final Preference preference = group.getPreference(index);
            if (preference instanceof ControllerPreference) {
                final BaseSettingsController controller = ((ControllerPreference) preference).getController();
                // A preference without a controller always stays.
                if (controller != null && !controller.isVisible()) {
                    group.removePreference(preference);
                    // The children of a removed group are not walked.
                    continue;
                }
            }
            if (preference instanceof PreferenceGroup) {
                removeHiddenPreferences((PreferenceGroup) preference);
            }
        }
    }

    protected abstract void initPreferences(Bundle savedInstanceState, String rootKey);

    protected abstract int getPreferenceResourceId();

    protected void removePreference(Preference preference) {
        // A null or already detached preference is ignored.
        if (preference != null && preference.getParent() != null) {
            preference.getParent().removePreference(preference);
        }
    }

    /** The preference to scroll to once the page shows; null for none. */
    public BaseSettingsFragment setTargetPreference(String key) {
        // Arguments already set are kept, and the target is added to them.
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString(ARG_TARGET_PREFERENCE, key);
        setArguments(args);
        return this;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
