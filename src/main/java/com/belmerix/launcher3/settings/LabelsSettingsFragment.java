/*
 * Label settings page. It opens the alternate labels screen on click and gives the desktop, folder
 * and drawer label color pickers a shared preset palette. Each findPreference result is used
 * without a null check, so the XML must declare all four keys.
 */
package com.belmerix.launcher3.settings;

import android.graphics.Color;
import android.os.Bundle;

import androidx.preference.Preference;

import com.home.cobalt.podcasts.R;
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;
import com.belmerix.material.color.MaterialColors;

public class LabelsSettingsFragment extends BaseSettingsFragment {

    private static final String PREF_ALTERNATE_LABELS = "pref_alternate_labels";

    public static LabelsSettingsFragment newInstance() {
        return new LabelsSettingsFragment();
    }

    @Override
    protected void initPreferences(final Bundle savedInstanceState, final String rootKey) {
        final Preference alternateLabelsPref = findPreference(PREF_ALTERNATE_LABELS);
        alternateLabelsPref.setOnPreferenceClickListener(this);

        // The palette is built once from MD_700 material colors plus white and black as extras,
        // and the same array is given to all three pickers.
        final int[] labelColors = MaterialColors.buildPalette(requireActivity(), MaterialColors.MaterialArray.MD_700, null, new int[] { Color.WHITE, Color.BLACK });
        final ColorPreferenceCompat desktopLabelColorPref = findPreference("pref_desktopLabelColor");
        desktopLabelColorPref.setPresets(labelColors);

        final ColorPreferenceCompat folderLabelColorPref = findPreference("pref_folderLabelColor");
        folderLabelColorPref.setPresets(labelColors);

        final ColorPreferenceCompat drawerLabelColorPref = findPreference("pref_drawerLabelColor");
        drawerLabelColorPref.setPresets(labelColors);
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        if (PREF_ALTERNATE_LABELS.equals(preference.getKey())) {
            AlternateLabelsActivity.start(requireActivity());
            return true;
        }

        // Clicks on any other row go to the base fragment.
        return super.onPreferenceClick(preference);
    }

    @Override
    protected int getPreferenceResourceId() {
        return R.xml.launcher_preferences_labels;
    }
}
