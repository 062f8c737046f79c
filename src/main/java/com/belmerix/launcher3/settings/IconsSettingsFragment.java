/*
 * Icons settings page. It wires clicks for the icon pack, alternate icons and reload icons rows,
 * plus a change listener on the legacy-icon reshape switch. Choosing a pack goes through a
 * selection dialog, is stored and applied asynchronously through CustomIconUtils, and the row's
 * summary and image refresh after a fixed one-second wait behind a progress dialog. Reloading
 * icons clears the icon cache and restarts the launcher after the user confirms. Clicks not
 * handled here go to the base fragment.
 */
package com.belmerix.launcher3.settings;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.preference.Preference;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.util.PackageUtils;
import com.google.android.apps.nexuslauncher.CustomIconUtils;
import com.belmerix.common_library.R;
import com.belmerix.launcher3.dialog.AlertDialogHelper;
import com.belmerix.launcher3.dialogs.IconPackSelectionDialog;
import com.belmerix.launcher3.settings.ui.ImageViewPreference;

public class IconsSettingsFragment extends BaseSettingsFragment {

    private static final String PREF_ALTERNATE_ICONS = "pref_alternate_icons";

    private static final String PREF_RELOAD_ICONS = "pref_reloadIcons";

    private ImageViewPreference mIconPackPref;

    public static IconsSettingsFragment newInstance() {
        return new IconsSettingsFragment();
    }

    /**
     * With an empty or missing pref_icon_pack, the row shows the generic summary and no image;
     * otherwise it shows that package's label and icon. Callers must make sure mIconPackPref isn't
     * null.
     */
    private void updateIconPackSummary() {
        final PackageManager pm = requireActivity().getPackageManager();
        final String current = mPreferences.getString("pref_icon_pack", null);
        if (TextUtils.isEmpty(current)) {
            mIconPackPref.setSummary(getString(com.home.cobalt.podcasts.R.string.icon_pack_summary));
            mIconPackPref.setImageViewDrawable(null);
        } else {
            mIconPackPref.setSummary(PackageUtils.getApplicationLabel(pm, current));
            mIconPackPref.setImageViewDrawable(PackageUtils.getApplicationIcon(pm, current));
        }
    }

    @Override
    protected void initPreferences(final Bundle savedInstanceState, final String rootKey) {
        final Preference alternateIconsPref = findPreference(PREF_ALTERNATE_ICONS);
        if (alternateIconsPref != null) {
            alternateIconsPref.setOnPreferenceClickListener(this);
        }

        final Preference reloadIconsPref = findPreference(PREF_RELOAD_ICONS);
        if (reloadIconsPref != null) {
            reloadIconsPref.setOnPreferenceClickListener(this);
        }

        mIconPackPref = findPreference("pref_icon_pack");
        if (mIconPackPref != null) {
            mIconPackPref.setOnPreferenceClickListener(this);
            updateIconPackSummary();
        }

        final Preference reshapeLegacyIconsPref = findPreference("pref_reshape_legacy_icons");
        if (reshapeLegacyIconsPref != null) {
            // Toggling the reshape switch clears the icon cache and forces a model reload so icons
            // are rebuilt with the new shape. Returning true lets the new value be saved.
            reshapeLegacyIconsPref.setOnPreferenceChangeListener((preference, newValue) -> {
                LauncherAppState.getInstance(requireActivity()).getIconCache().clear();
                LauncherAppState.getInstance(requireActivity()).getModel().forceReload();
                return true;
            });
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        if ("pref_icon_pack".equals(preference.getKey())) {
            final IconPackSelectionDialog dialog = IconPackSelectionDialog.newInstance();
            dialog.setOnIconPackSelectedListener(packageName -> {
                final String current = CustomIconUtils.getCurrentPack(requireActivity());
                // Picking the pack that is already current does nothing.
                if (!current.equals(packageName)) {
                    final String message = requireActivity().getString(R.string.applying);
                    // An indeterminate progress dialog that the user can't cancel (the last
                    // argument is false).
                    final ProgressDialog progressDialog = ProgressDialog.show(requireActivity(), null, message, true, false);

                    CustomIconUtils.setCurrentPack(requireActivity(), packageName);
                    CustomIconUtils.applyIconPackAsync(requireActivity());

                    // The one-second delay is fixed and isn't tied to the async apply finishing.
                    // After it, the dialog closes and the summary is re-read.
                    new Handler().postDelayed(() -> {
                        progressDialog.cancel();
                        updateIconPackSummary();
                    }, 1000);
                }
            });
            dialog.show(getChildFragmentManager(), "icon_pack");
            return true;
        }

        if (PREF_ALTERNATE_ICONS.equals(preference.getKey())) {
            AlternateIconsActivity.start(requireActivity());
            return true;
        }

        if (PREF_RELOAD_ICONS.equals(preference.getKey())) {
            // After the user confirms, the icon cache is cleared, the launcher is restarted and
            // the host activity is finished.
            AlertDialogHelper.showMessageDialog(requireActivity(),
                    getString(com.home.cobalt.podcasts.R.string.dialog_title_reload_icons),
                    getString(com.home.cobalt.podcasts.R.string.dialog_message_reload_icons),
                    (dialogInterface, i) -> {
                        LauncherAppState.getInstance(requireActivity()).getIconCache().clear();
                        Utilities.forceRestartLauncher(requireActivity());
                        requireActivity().finish();
                    }
            ).show();
            return true;
        }

        return super.onPreferenceClick(preference);
    }

    @Override
    protected int getPreferenceResourceId() {
        return com.home.cobalt.podcasts.R.xml.launcher_preferences_icons;
    }
}
