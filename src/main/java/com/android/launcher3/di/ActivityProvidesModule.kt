/*
 * Supplies alert and share helpers to Hilt's activity component. Both are built from the injected
 * Activity cast to AppCompatActivity, so injecting them into an activity of any other type fails
 * with a ClassCastException.
 */
package com.android.launcher3.di

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.belmerix.common_library.alerts.AlertPresenter
import com.belmerix.common_library.alerts.DefaultAlertPresenter
import com.belmerix.common_library.share.coordinator.DefaultShareCoordinator
import com.belmerix.common_library.share.coordinator.ShareCoordinator

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class ActivityProvidesModule {
    /**
     * Hands the activity's support fragment manager to the presenter.
     */
    @Provides
    fun provideAlertPresenter(activity: Activity): AlertPresenter
            = DefaultAlertPresenter((activity as AppCompatActivity).supportFragmentManager)

    /**
     * Passes the activity itself, not a fragment manager.
     */
    @Provides
    fun provideShareCoordinator(activity: Activity): ShareCoordinator
            = DefaultShareCoordinator(activity as AppCompatActivity)
}
