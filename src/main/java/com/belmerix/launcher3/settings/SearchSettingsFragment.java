/*
 * Search-bar settings page that only supplies its preference XML; newInstance hands the optional
 * target preference to setTargetPreference, and initPreferences adds no listeners or changes.
 */
package com.belmerix.launcher3.settings;

import android.os.Bundle;

import com.home.cobalt.podcasts.R;

public class SearchSettingsFragment extends BaseSettingsFragment {

    public static BaseSettingsFragment newInstance(final String targetPreference) {
        return new SearchSettingsFragment().setTargetPreference(targetPreference);
    }

    @Override
    protected int getPreferenceResourceId() {
        return R.xml.launcher_preferences_search_bar;
    }

    @Override
    protected void initPreferences(final Bundle savedInstanceState, final String rootKey) {
    }
}
