/*
 * Supplies a String to the Dagger graph: each get hands the provider's Context to
 * ApplicationModule.providesUsplashClientId and returns the text it yields, keeping none of it
 * here.
 */
package com.android.launcher3.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidesUsplashClientIdFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesUsplashClientIdFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Context comes from its provider at call time, not construction.
    return providesUsplashClientId(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesUsplashClientIdFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesUsplashClientIdFactory(module, contextProvider);
  }

  public static String providesUsplashClientId(ApplicationModule instance, Context context) {
    // A null from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesUsplashClientId(context));
  }
}
