/*
 * Holds remote-config values shared across the app: ad flags, a minimum update version and an
 * inactivity day count. Defaults come from resources and constants, onSuccess stores the activated
 * Firebase values with the fetch time in the shared prefs file, and the static getters read them
 * with their own fallbacks for when nothing is stored yet.
 */
package com.belmerix.launcher3.config;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.belmerix.launcher3.R;
import com.belmerix.launcher3.ext.Analytics;

import java.util.HashMap;
import java.util.Map;

@Keep
public class SharedServerValues extends BaseServerValues {

    public static final String NATIVE_ADS_ENABLED = "native_ads_enabled";
    public static final String TEST_NATIVE_ADS_ENABLED = "test_native_ads_enabled";
    public static final String SEARCH_AD_SPLIT_ENABLED = "search_ad_split_enabled";
    public static final String EMOJI_OFFERWALL_ENABLED = "emoji_offerwall_enabled";
    public static final String UPDATE_MIN_VERSION = "update_min_version";
    public static final String DAYS_BEFORE_INACTIVE = "days_before_inactive";
    /**
     * Same string as LauncherServerValues.LAST_UPDATED, so both groups write one shared entry.
     */
    public static final String LAST_UPDATED = "last_updated";


    private final Context mContext;

    public SharedServerValues(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Falls back to 2, matching the default given to Firebase, until a value has been stored.
     */
    public static long getDaysBeforeInactive(Context context) {
        return getServerValuesPrefs(context)
                .getLong(DAYS_BEFORE_INACTIVE, 2L);
    }

    /**
     * 0 means no successful fetch has been stored yet.
     */
    public static long getLastUpdated(Context context) {
        return getServerValuesPrefs(context)
                .getLong(LAST_UPDATED, 0L);
    }

    public static long getUpdateMinVersion(Context context) {
        return getServerValuesPrefs(context)
                .getLong(UPDATE_MIN_VERSION, 0L);
    }

    /**
     * Before the first stored value these getters fall back to the same resource used as the
     * Firebase default.
     */
    public static boolean isEmojiOfferwallEnabled(Context context) {
        return getServerValuesPrefs(context)
                .getBoolean(EMOJI_OFFERWALL_ENABLED, context.getResources().getBoolean(R.bool.config_emoji_offerwall_enabled));
    }

    /**
     * True if the stored or resource flag is set, or if the test flag applies; for example a
     * stored false still returns true in debug mode when the test flag is unset or true.
     */
    public static boolean isNativeAdsEnabled(Context context) {
        return getServerValuesPrefs(context)
                .getBoolean(NATIVE_ADS_ENABLED, context.getResources().getBoolean(R.bool.config_native_ads_enabled)) || isTestNativeAdsEnabled(context);
    }

    public static boolean isSearchAdSplitEnabled(Context context) {
        return getServerValuesPrefs(context)
                .getBoolean(SEARCH_AD_SPLIT_ENABLED, context.getResources().getBoolean(R.bool.config_search_ad_split_enabled));
    }

    private static boolean isTestNativeAdsEnabled(Context context) {
        // Outside debug mode this is always false; in debug mode a missing value counts as true.
        return Analytics.isDebugMode(context) && getServerValuesPrefs(context).getBoolean(TEST_NATIVE_ADS_ENABLED, true);
    }

    @NonNull
    @Override
    public Map<String, Object> getDefaultValues() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(NATIVE_ADS_ENABLED, mContext.getResources().getBoolean(R.bool.config_native_ads_enabled));
        // Defaults to true here, so in debug mode the test ads flag stays on unless the server
        // sets it false.
        hashMap.put(TEST_NATIVE_ADS_ENABLED, true);
        hashMap.put(SEARCH_AD_SPLIT_ENABLED, mContext.getResources().getBoolean(R.bool.config_search_ad_split_enabled));
        hashMap.put(EMOJI_OFFERWALL_ENABLED, mContext.getResources().getBoolean(R.bool.config_emoji_offerwall_enabled));
        // Stored in Firebase as Integer defaults, while onSuccess reads them back with getLong and
        // stores longs.
        hashMap.put(UPDATE_MIN_VERSION, 0);
        hashMap.put(DAYS_BEFORE_INACTIVE, 2);
        return hashMap;
    }

    @Override
    public void onSuccess(@NonNull FirebaseRemoteConfig config) {
        // Boolean and long values are taken from the activated config, which already holds these
        // defaults for keys the server lacks.
        getServerValuesPrefs(mContext)
                .edit()
                .putLong(LAST_UPDATED, config.getInfo()
                        .getFetchTimeMillis())
                .putBoolean(NATIVE_ADS_ENABLED, config.getBoolean(NATIVE_ADS_ENABLED))
                .putBoolean(TEST_NATIVE_ADS_ENABLED, config.getBoolean(TEST_NATIVE_ADS_ENABLED))
                .putBoolean(SEARCH_AD_SPLIT_ENABLED, config.getBoolean(SEARCH_AD_SPLIT_ENABLED))
                .putBoolean(EMOJI_OFFERWALL_ENABLED, config.getBoolean(EMOJI_OFFERWALL_ENABLED))
                .putLong(UPDATE_MIN_VERSION, config.getLong(UPDATE_MIN_VERSION))
                .putLong(DAYS_BEFORE_INACTIVE, config.getLong(DAYS_BEFORE_INACTIVE))
                .apply();
    }
}
