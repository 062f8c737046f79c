/*
 * Workspace settings page for the double-tap-to-sleep and rotation rows. Turning on
 * double-tap-to-sleep needs the app's accessibility service: if it is off, the change is refused
 * and the user is sent to grant access, the first time after an explanation dialog. The rotation
 * row is removed when the allow_rotation resource is true; otherwise an observer follows the
 * system accelerometer_rotation setting until onDestroy. onResume shows the switch as checked only
 * when both the stored value and the service are on.
 */
package com.belmerix.launcher3.settings;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.android.launcher3.SystemDisplayRotationLockObserver;
import com.android.launcher3.Utilities;
import com.home.cobalt.podcasts.R;
import com.belmerix.launcher3.accessibility.AccessibilityUtils;
import com.belmerix.launcher3.dialog.AlertDialogHelper;

public class WorkspaceSettingsFragment extends BaseSettingsFragment {

    /**
     * Set the first time the explanation dialog is shown, so the dialog appears only once.
     */
    private static final String HAS_SHOWN_DT2S_EXPLANATION = "launcher.has_shown_dt2s_explanation";

    private SystemDisplayRotationLockObserver mRotationLockObserver;

    private SwitchPreference mDt2sPref;

    public static BaseSettingsFragment newInstance(final String targetPreference) {
        return new WorkspaceSettingsFragment().setTargetPreference(targetPreference);
    }

    @Override
    protected int getPreferenceResourceId() {
        return R.xml.launcher_preferences_workspace;
    }

    @Override
    protected void initPreferences(final Bundle savedInstanceState, final String rootKey) {
        mDt2sPref = findPreference("pref_doubleTapWorkspaceToSleep");
        if (mDt2sPref != null) {
            mDt2sPref.setOnPreferenceChangeListener((preference, newValue) -> {
                // Enabling without the service returns false, so the switch stays off; the first
                // attempt shows the explanation, and later attempts go straight to the access
                // request. Turning the switch off, or on while the service is enabled, is
                // accepted.
                if ((boolean) newValue && !AccessibilityUtils.isServiceEnabled(requireActivity())) {
                    if (!hasShownDt2sExplanation()) {
                        showDt2sExplanation();
                    } else {
                        requestAccessibilityAccess();
                    }
                    return false;
                }

                return true;
            });
        }

        final Preference allowRotationPref = findPreference("pref_allowRotation");
        if (allowRotationPref != null) {
            // A true allow_rotation resource removes the row. Otherwise the row follows the system
            // setting and gets its default from Utilities.
            if (getResources().getBoolean(R.bool.allow_rotation)) {
                getPreferenceScreen().removePreference(allowRotationPref);
            } else {
                // Register a content observer to listen for system setting changes while
                // this UI is active.
                final ContentResolver contentResolver = requireActivity().getContentResolver();
                mRotationLockObserver = new SystemDisplayRotationLockObserver(allowRotationPref, contentResolver);
                mRotationLockObserver.register("accelerometer_rotation");

                // Initialize the UI once
                allowRotationPref.setDefaultValue(Utilities.getAllowRotationDefaultValue(requireActivity()));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops watching the system rotation setting when the fragment is destroyed.
        if (mRotationLockObserver != null) {
            mRotationLockObserver.unregister();
            mRotationLockObserver = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, a stored true with the service since turned off shows the switch unchecked.
        mDt2sPref.setChecked(mPreferences.getBoolean("pref_doubleTapWorkspaceToSleep", false) && AccessibilityUtils.isServiceEnabled(requireActivity()));
    }

    private void requestAccessibilityAccess() {
        // Passes a return intent for the workspace category screen with an
        // accessibility_service_enabled extra.
        AccessibilityUtils.requestAccess(requireActivity(), new Intent(requireActivity(), HubSettingsCategoryActivity.class)
                .putExtra("target_category", "cat_workspace")
                .putExtra("accessibility_service_enabled", true));
    }

    private boolean hasShownDt2sExplanation() {
        return mPreferences.getBoolean(HAS_SHOWN_DT2S_EXPLANATION, false);
    }

    private void showDt2sExplanation() {
        AlertDialogHelper.showMessageDialog(requireActivity(), getString(R.string.dialog_title_dt2s_explanantion), getString(R.string.dialog_message_dt2s_explanantion), (dialogInterface, i) -> requestAccessibilityAccess())
                .show();
        // The flag is set as soon as the dialog shows, not on confirm, so dismissing it still
        // skips the explanation next time.
        mPreferences.edit().putBoolean(HAS_SHOWN_DT2S_EXPLANATION, true).apply();
    }
}
