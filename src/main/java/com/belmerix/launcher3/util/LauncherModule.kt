/*
 * Hilt module for the activity component. Each injection gets a new, unscoped
 * DefaultLauncherHelper bound to the current activity, which it then observes.
 */
package com.belmerix.launcher3.util

import android.app.Activity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
internal object LauncherModule {

    @Provides
    fun provideDefaultLauncherHelper(activity: Activity): DefaultLauncherHelper =
        DefaultLauncherHelper(activity)
}
