/*
 * Dagger factory for the LocationService binding. Each get takes a Context from its provider and
 * passes it to AppModule's provideLocationService.
 */
package di;

import android.content.Context;

import com.belmerix.launcher3.geolocation.LocationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the LocationService binding of AppModule from the application context.
 */
@DaggerGenerated
public final class LocationModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationService get() {
    // The Context is fetched on each get rather than at construction, so the provider is only
    // asked when a LocationService is needed.
    return provideLocationService(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationServiceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationServiceFactory(module, contextProvider);
  }

  public static LocationService provideLocationService(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException here rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService(context));
  }
}
