/*
 * Supplies ShareCoordinator to the Dagger graph: each get takes the current Activity from its
 * provider and hands it to ActivityProvidesModule.provideShareCoordinator. No result is cached, so
 * every call builds through the module again.
 */
package com.android.launcher3.di;

import android.app.Activity;

import com.belmerix.common_library.share.coordinator.ShareCoordinator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ActivityProvidesModule_ProvideShareCoordinatorFactory implements Factory<ShareCoordinator> {
  private final ActivityProvidesModule module;

  private final Provider<Activity> activityProvider;

  public ActivityProvidesModule_ProvideShareCoordinatorFactory(ActivityProvidesModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShareCoordinator get() {
    // The activity comes from the provider at call time, not at construction.
    return provideShareCoordinator(module, activityProvider.get());
  }

  public static ActivityProvidesModule_ProvideShareCoordinatorFactory create(ActivityProvidesModule module, Provider<Activity> activityProvider) {
    return new ActivityProvidesModule_ProvideShareCoordinatorFactory(module, activityProvider);
  }

  public static ShareCoordinator provideShareCoordinator(ActivityProvidesModule instance, Activity activity) {
    // Throws NullPointerException if the module returns null, so the graph never holds a null
    // coordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideShareCoordinator(activity));
  }
}
