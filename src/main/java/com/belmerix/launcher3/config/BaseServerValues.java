/*
 * Base for groups of remote-config values. Each subclass supplies default values and writes
 * fetched values, and every group reads and writes one private SharedPreferences file. Because of
 * that shared file, a listener added through register hears changes written by any subclass.
 */
package com.belmerix.launcher3.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

public abstract class BaseServerValues {

    private static final String SERVER_VALUES_PREFS_NAME = "ServerValues";

    /**
     * Every subclass getter and writer goes through this file, so keys from different subclasses
     * share one namespace.
     */
    protected static SharedPreferences getServerValuesPrefs(Context context) {
        return context.getSharedPreferences(SERVER_VALUES_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void register(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getServerValuesPrefs(context).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregister(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getServerValuesPrefs(context).unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * The returned keys become Firebase defaults; a key also returned by another subclass is
     * overwritten by whichever is merged later.
     */
    @NonNull
    public abstract Map<String, Object> getDefaultValues();

    /**
     * Called only after a fetch whose values were activated.
     */
    public abstract void onSuccess(@NonNull FirebaseRemoteConfig config);
}
