package com.belmerix.gdpr.lib;

import android.app.Activity;

/**
 * The GDPR consent helper an activity gets injected; it is bound to that activity.
 */
public class GdprHelper {

    private final Activity activity;

    /**
     * Every provide call makes a new helper, bound to that component's activity.
     */
    public GdprHelper(Activity activity) {
        this.activity = activity;
    }
}
