/*
 * Notification badge settings. On Oreo and later, with the badging resource enabled, an
 * IconBadgingObserver tracks two system settings for the badging row, and the badge color picker
 * gets presets; otherwise all four badge rows are removed. On each resume the stored badging value
 * is synced with the observer's service state, and the three dependent rows are enabled only while
 * that service is on. While the fragment is resumed, badge color changes refresh badges through
 * the observer and the connected notification listener, and the count toggle rebuilds the device
 * profile's badge renderer.
 */
package com.belmerix.launcher3.settings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.preference.SwitchPreference;

import com.android.launcher3.DeviceProfile;
import com.android.launcher3.IconBadgingObserver;
import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.notification.NotificationListener;
import com.android.launcher3.views.ButtonPreference;
import com.home.cobalt.podcasts.R;
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;
import com.belmerix.material.color.MaterialColors;

public class NotificationSettingsFragment extends BaseSettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private IconBadgingObserver mIconBadgingObserver;

    private ButtonPreference mIconBadgingPref;

    private ColorPreferenceCompat mUserColorPref;

    private SwitchPreference mUseIconColorPref;

    private SwitchPreference mShowNotificationCountPref;

    public static NotificationSettingsFragment newInstance() {
        return new NotificationSettingsFragment();
    }

    @Override
    protected void initPreferences(final Bundle savedInstanceState, final String rootKey) {
        mIconBadgingPref = findPreference("pref_icon_badging");
        mUserColorPref = findPreference("pref_icon_badging_user_color");
        mUseIconColorPref = findPreference("pref_icon_badging_use_icon_color");
        mShowNotificationCountPref = findPreference("pref_icon_badging_show_notification_count");

        if (Utilities.ATLEAST_OREO && getResources().getBoolean(R.bool.notification_badging_enabled)) {
            // The observer is given the badging row and registered for the notification_badging
            // and enabled_notification_listeners settings.
            mIconBadgingObserver = new IconBadgingObserver(requireActivity(), mIconBadgingPref);
            mIconBadgingObserver.register("notification_badging", "enabled_notification_listeners");

            // The badge color presets are MD_700 material colors plus white and black.
            final int[] badgeColorPresets = MaterialColors.buildPalette(requireActivity(), MaterialColors.MaterialArray.MD_700, null, new int[] { Color.WHITE, Color.BLACK });
            mUserColorPref.setPresets(badgeColorPresets);
        } else {
            removePreference(mIconBadgingPref);
            removePreference(mUserColorPref);
            removePreference(mUseIconColorPref);
            removePreference(mShowNotificationCountPref);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters and drops the observer so it stops watching settings after the fragment is
        // gone.
        if (mIconBadgingObserver != null) {
            mIconBadgingObserver.unregister();
            mIconBadgingObserver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The listener is active only between onResume and onPause, so changes made while paused
        // aren't handled here.
        mPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPreferences.registerOnSharedPreferenceChangeListener(this);
        if (mIconBadgingObserver != null) {
            // Writes the service state into the badging row's key so the stored value matches the
            // system. This write reaches the listener registered just above, but no branch there
            // matches that key.
            mPreferences.edit()
                    .putBoolean(mIconBadgingPref.getKey(), mIconBadgingObserver.isServiceEnabled())
                    .apply();

            mUserColorPref.setEnabled(mIconBadgingObserver.isServiceEnabled());
            mUseIconColorPref.setEnabled(mIconBadgingObserver.isServiceEnabled());
            mShowNotificationCountPref.setEnabled(mIconBadgingObserver.isServiceEnabled());
        } else {
            // Without an observer (rows removed or unsupported), the dependent rows stay disabled.
            mUserColorPref.setEnabled(false);
            mUseIconColorPref.setEnabled(false);
            mShowNotificationCountPref.setEnabled(false);
        }
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // A color source change notifies the observer, then calls onListenerConnected again on the
        // connected notification listener, if there is one.
        if ("pref_icon_badging_user_color".equals(key) || "pref_icon_badging_use_icon_color".equals(key)) {
            if (mIconBadgingObserver != null) {
                mIconBadgingObserver.onSettingChanged(true);
            }

            final NotificationListener instance = NotificationListener.getInstanceIfConnected();
            if (instance != null) {
                instance.onListenerConnected();
            }
        } else if ("pref_icon_badging_show_notification_count".equals(key)) {
            // The count toggle rebuilds the current device profile's badge renderer. Either lookup
            // may return null, and in that case nothing happens.
            final InvariantDeviceProfile idp = LauncherAppState.getIDP(requireActivity());
            if (idp != null) {
                final DeviceProfile deviceProfile = idp.getDeviceProfile(requireActivity());
                if (deviceProfile != null) {
                    deviceProfile.updateBadgeRenderer(requireActivity());
                }
            }
        }
    }

    @Override
    protected int getPreferenceResourceId() {
        return R.xml.launcher_preferences_notifications;
    }
}
