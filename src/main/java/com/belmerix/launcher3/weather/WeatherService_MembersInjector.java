/*
 * Fills WeatherService's locationService field from a Provider. injectMembers takes a value from
 * the provider on each call and passes it to the static setter, which callers can also use
 * directly when they already hold an instance.
 */
package com.belmerix.launcher3.weather;

import com.belmerix.launcher3.geolocation.LocationService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WeatherService_MembersInjector
    implements MembersInjector<WeatherService>
{

    private final Provider<LocationService> locationServiceProvider;

    /**
     * The provider is stored but not read here, so nothing is resolved until injectMembers runs.
     */
    public WeatherService_MembersInjector(Provider<LocationService> locationServiceProvider)
    {
        this.locationServiceProvider = locationServiceProvider;
    }

    public static MembersInjector<WeatherService> create(Provider<LocationService> locationServiceProvider)
    {
        return new WeatherService_MembersInjector(locationServiceProvider);
    }

    @Override
    public void injectMembers(WeatherService instance)
    {
        injectLocationService(instance, locationServiceProvider.get());
    }

    @InjectedFieldSignature("com.belmerix.launcher3.weather.WeatherService.locationService")
    public static void injectLocationService(WeatherService weatherService, LocationService locationService)
    {
        // A plain field write, so the field must stay non-private and visible from this package
        // for this assignment to compile.
        weatherService.locationService = locationService;
    }
}
