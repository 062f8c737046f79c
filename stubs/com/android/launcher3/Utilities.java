// Launcher3 core replacement: version checks, unit conversions, the search bar's place and the
// launcher restart, shared by the launcher.
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import com.android.launcher3.util.PackageUtils;
import com.belmerix.utilities.reporting.ReportingHelper;

public final class Utilities {

    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean ATLEAST_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private Utilities() {
    }

    public static boolean isNougat() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    /** The advertising id the reporting helper keeps, or "" before it is known. */
    public static String getGoogleAdvertisingId(Context context) {
        String id = ReportingHelper.getInstance(context).get("advertising_id");
        return id == null ? "" : id;
    }

    /** dp in pixels for the screen's density, rounded. */
    public static int pxFromDp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Whether the search bar sits at the bottom of the home screen (its overflow menu sets it). */
    public static boolean isShowBottomSearchBarPrefEnabled(Context context) {
        return com.belmerix.launcher3.settings.Settings.getOrCreate(context).getBoolean("pref_showSearchBarBottom", false);
    }

    /** Starts the home screen afresh in a new task, which ends the one showing. */
    public static void restartLauncher(Context context) {
        Intent home = PackageUtils.getLaunchIntentForPackage(context.getPackageManager(), context.getPackageName());
        if (home != null) {
            context.startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /** Restarts the home screen even when it is showing, so it loads everything again. */
    public static void forceRestartLauncher(Context context) {
        restartLauncher(context);
    }

    /** Large screens (600dp and wider at their smallest) let the home screen rotate by default. */
    public static boolean getAllowRotationDefaultValue(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
