/*
 * Dagger factory that returns the ConTarget an ActivityConModule provides for a given Activity,
 * passing it through Preconditions.d before returning.
 */
package com.belmerix.gdpr.lib;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivityConFactory implements Factory<ConTarget> {
    public static ConTarget provideCon(ActivityConModule instance, Activity activity) {
        return Preconditions.d(instance.provideCon(activity));
    }
}
