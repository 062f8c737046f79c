package com.belmerix.launcher3.accessibility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The launcher's accessibility service (double-tap to sleep locks the screen through it): whether
 * the user has turned it on, and a way to the system screen that does.
 */
public final class AccessibilityUtils {

    private AccessibilityUtils() {
    }

    /** Whether an accessibility service of this app is among the enabled ones. */
    public static boolean isServiceEnabled(Context context) {
        // The setting lists enabled services as flattened component names joined by ':'. It is
        // null or empty when none is on.
        final String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        for (String service : enabled.split(":")) {
            // An entry that doesn't parse is skipped. Only the package is compared, so any service
            // of this app counts.
            final ComponentName component = ComponentName.unflattenFromString(service);
            if (component != null && context.getPackageName().equals(component.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the system's accessibility settings; Back from there comes to returnIntent's screen. */
    public static void requestAccess(Context context, Intent returnIntent) {
        // Two intents make a back stack: settings on top and returnIntent beneath it, reached with
        // Back.
        context.startActivities(new Intent[]{returnIntent, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)});
    }
}
