/*
 * Holds launcher-only remote-config flags. Defaults come from boolean resources, onSuccess copies
 * the activated Firebase values and the fetch time into the shared prefs file, and the static
 * getters read them back.
 */
package com.belmerix.launcher3.config;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.home.cobalt.podcasts.R;

import java.util.HashMap;
import java.util.Map;

@Keep
public class LauncherServerValues extends BaseServerValues {

    /**
     * Same key string as SharedServerValues.LAST_UPDATED in the same file, so both groups write
     * the same entry with the same fetch time.
     */
    public static final String LAST_UPDATED = "last_updated";
    public static final String STAND_ALONE_ALLOWED = "stand_alone_allowed";
    public static final String SHOW_SETTINGS_IN_DRAWER = "show_settings_in_drawer";

    private final Context mContext;

    public LauncherServerValues(Context context) {
        // The application context is kept so this object can sit in the worker's static list
        // without holding an activity.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Returns 0 until some onSuccess has stored a fetch time.
     */
    public static long getLastUpdated(Context context) {
        return getServerValuesPrefs(context)
                .getLong(LAST_UPDATED, 0L);
    }

    /**
     * The getters fall back to false before the first successful fetch, not to the resource
     * defaults used in getDefaultValues.
     */
    public static boolean isShowSettingsInDrawer(Context context) {
        return getServerValuesPrefs(context)
                .getBoolean(SHOW_SETTINGS_IN_DRAWER, false);
    }

    public static boolean isStandAloneAllowed(Context context) {
        return getServerValuesPrefs(context)
                .getBoolean(STAND_ALONE_ALLOWED, false);
    }

    @NonNull
    @Override
    public Map<String, Object> getDefaultValues() {
        // These defaults let config.getBoolean in onSuccess return the resource value when the
        // server has no value for a key.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(STAND_ALONE_ALLOWED, mContext.getResources().getBoolean(R.bool.config_stand_alone_allowed));
        hashMap.put(SHOW_SETTINGS_IN_DRAWER, mContext.getResources().getBoolean(R.bool.config_show_settings_in_drawer));
        return hashMap;
    }

    @Override
    public void onSuccess(@NonNull FirebaseRemoteConfig config) {
        // apply writes asynchronously, so a getter called right after may briefly see the old
        // values.
        getServerValuesPrefs(mContext)
                .edit()
                .putLong(LAST_UPDATED, config.getInfo()
                        .getFetchTimeMillis())
                .putBoolean(STAND_ALONE_ALLOWED, config.getBoolean(STAND_ALONE_ALLOWED))
                .putBoolean(SHOW_SETTINGS_IN_DRAWER, config.getBoolean(SHOW_SETTINGS_IN_DRAWER))
                .apply();
    }
}
