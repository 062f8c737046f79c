// Stand-in for Firebase Remote Config (firebase-config, not served here): its "server" is a small data file
// (stubs/stubserver/remoteconfig.properties, or -Dremoteconfig.backend.data); a fetch reads it and activates its
// values, and the getters answer activated values before the defaults they are given.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private long fetchTimeMillis;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        defaults.putAll(defaultsMap);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    /** True when the fetched values differ from the active ones (and are activated), false when nothing changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        // Fetches on every call; the settings' minimum fetch interval is ignored, unlike Remote
        // Config.
        Properties server = new Properties();
        String data = System.getProperty("remoteconfig.backend.data", "stubs/stubserver/remoteconfig.properties");
        try (Reader in = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)) {
            server.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetchTimeMillis = System.currentTimeMillis();
        Map<String, String> fetched = new HashMap<>();
        for (String key : server.stringPropertyNames()) {
            fetched.put(key, server.getProperty(key));
        }
        if (fetched.equals(activated)) {
            return Tasks.forResult(false);
        }
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        Object value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, is true; Remote Config also takes 1, t, yes, y and on.
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The time of the last successful fetch, 0 before any. */
    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(fetchTimeMillis);
    }
}
