/*
 * Supplies OkHttpClient to the Dagger graph: each get passes the provider's Context to
 * ApplicationModule.providesOkHttpClient and returns its client. Nothing is held here, so repeated
 * gets yield whatever the module returns each time.
 */
package com.android.launcher3.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class ApplicationModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesOkHttpClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The context is resolved per call.
    return providesOkHttpClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesOkHttpClientFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient providesOkHttpClient(ApplicationModule instance, Context context) {
    // A null client from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(context));
  }
}
