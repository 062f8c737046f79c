/*
 * Hilt module in the activity component that wraps the requesting activity in a new GdprHelper
 * each time one is asked for.
 */
package com.belmerix.gdpr.lib;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Gives each activity its own GDPR helper.
 */
@InstallIn(ActivityComponent.class)
@Module
public class GdprModule {

    /**
     * No scope annotation, so each injection point receives its own helper.
     */
    @Provides
    public GdprHelper provideGdprHelper(Activity activity) {
        return new GdprHelper(activity);
    }
}
