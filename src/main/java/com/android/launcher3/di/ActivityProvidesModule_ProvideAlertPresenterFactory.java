/*
 * Supplies AlertPresenter to the Dagger graph by passing the provider's current Activity to
 * ActivityProvidesModule.provideAlertPresenter. Nothing is cached here, so each get asks the
 * provider and the module again.
 */
package com.android.launcher3.di;

import android.app.Activity;

import com.belmerix.common_library.alerts.AlertPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ActivityProvidesModule_ProvideAlertPresenterFactory implements Factory<AlertPresenter> {
  private final ActivityProvidesModule module;

  private final Provider<Activity> activityProvider;

  public ActivityProvidesModule_ProvideAlertPresenterFactory(ActivityProvidesModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AlertPresenter get() {
    // The activity is fetched at each call, not at construction.
    return provideAlertPresenter(module, activityProvider.get());
  }

  /**
   * Static route to the constructor.
   */
  public static ActivityProvidesModule_ProvideAlertPresenterFactory create(ActivityProvidesModule module, Provider<Activity> activityProvider) {
    return new ActivityProvidesModule_ProvideAlertPresenterFactory(module, activityProvider);
  }

  public static AlertPresenter provideAlertPresenter(ActivityProvidesModule instance, Activity activity) {
    // A null from the module throws NullPointerException instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertPresenter(activity));
  }
}
