/*
 * Hilt entry point installed in the service component. Hilt_WeatherService.inject() casts the
 * component to this type and calls injectWeatherService to fill the service's members.
 */
package com.belmerix.launcher3.weather;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = WeatherService.class)
@GeneratedEntryPoint
public interface WeatherServiceComponent
{

    public abstract void injectWeatherService(WeatherService weatherService);
}
