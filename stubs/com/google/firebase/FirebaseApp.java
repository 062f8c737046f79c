// Stand-in for Firebase core (firebase-common): no Firebase backend can be reached here. It keeps the named apps
// and their options as Firebase does, so the app's start-up code runs; nothing is sent anywhere.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> APPS = new LinkedHashMap<>();

    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (APPS) {
            return new ArrayList<>(APPS.values());
        }
    }

    /** The default app from the options in resources, or null when the resources hold none. */
    public static FirebaseApp initializeApp(Context context) {
        // Throws once the default app exists; Firebase returns the existing one instead.
        FirebaseOptions options = FirebaseOptions.fromResource(context);
        return options == null ? null : initializeApp(context, options);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        synchronized (APPS) {
            if (APPS.containsKey(DEFAULT_APP_NAME)) {
                throw new IllegalStateException("FirebaseApp name " + DEFAULT_APP_NAME + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(DEFAULT_APP_NAME, options);
            APPS.put(DEFAULT_APP_NAME, app);
            return app;
        }
    }
}
