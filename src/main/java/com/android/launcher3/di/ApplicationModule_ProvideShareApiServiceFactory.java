/*
 * Supplies ShareApiService to the Dagger graph by handing the provider's Context to
 * ApplicationModule.provideShareApiService on each get; no result is kept, so each call reaches
 * the module anew.
 */
package com.android.launcher3.di;

import android.content.Context;

import com.belmerix.common_library.networking.ShareApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideShareApiServiceFactory implements Factory<ShareApiService> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideShareApiServiceFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareApiService get() {
    // Context is read from its provider at call time, not when the factory is built.
    return provideShareApiService(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideShareApiServiceFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideShareApiServiceFactory(module, contextProvider);
  }

  public static ShareApiService provideShareApiService(ApplicationModule instance, Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShareApiService(context));
  }
}
