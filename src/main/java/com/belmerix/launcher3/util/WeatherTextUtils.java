package com.belmerix.launcher3.util;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Text helpers of the launcher's labels.
 */
public final class WeatherTextUtils {
    private WeatherTextUtils() {
    }

    /** The text with its first letter in upper case; null and empty text come back unchanged. */
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Only the first character changes, using the default locale; in Turkish, "i" becomes "İ".
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** A weather description as a label shows it: capitalized, and "" for none. */
    public static String format(String description) {
        // Unlike capitalize, this gives "" rather than null for null.
        return TextUtils.isEmpty(description) ? "" : capitalize(description);
    }
}
