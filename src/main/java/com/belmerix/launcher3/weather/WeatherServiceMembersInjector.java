package com.belmerix.launcher3.weather;

import com.belmerix.launcher3.geolocation.LocationService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class WeatherServiceMembersInjector
    implements MembersInjector<WeatherService>
{

    public WeatherServiceMembersInjector()
    {
    }

    /**
     * Assigns the field directly, so locationService must stay non-private. The signature string
     * must match the field's declared name.
     */
    @InjectedFieldSignature("com.belmerix.launcher3.weather.WeatherService.locationService")
    public static void injectLocationService(WeatherService weatherService, LocationService locationService)
    {
        weatherService.locationService = locationService;
    }
}
