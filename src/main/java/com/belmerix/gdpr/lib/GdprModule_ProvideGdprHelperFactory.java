/*
 * Turns a GdprModule and an activity provider into GdprHelper instances. get() reads the current
 * activity from the provider and passes it to the module's provider method through the static
 * helper, which rejects a null result.
 */
package com.belmerix.gdpr.lib;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a GdprHelper through GdprModule for the activity of the component that asks.
 */
@DaggerGenerated
public final class GdprModule_ProvideGdprHelperFactory implements Factory<GdprHelper> {
  private final GdprModule module;

  private final Provider<Activity> activityProvider;

  public GdprModule_ProvideGdprHelperFactory(GdprModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GdprHelper get() {
    // The activity is fetched on every call, not stored when the factory is built.
    return provideGdprHelper(module, activityProvider.get());
  }

  public static GdprModule_ProvideGdprHelperFactory create(GdprModule module,
      Provider<Activity> activityProvider) {
    return new GdprModule_ProvideGdprHelperFactory(module, activityProvider);
  }

  public static GdprHelper provideGdprHelper(GdprModule instance, Activity activity) {
    // Throws if the module method returns null, since the provider method is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideGdprHelper(activity));
  }
}
