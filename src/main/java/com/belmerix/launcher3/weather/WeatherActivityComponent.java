/*
 * Hilt entry point installed in the activity component. Hilt_WeatherActivity.inject() casts the
 * component to this type and calls injectWeatherActivity to fill the activity's members.
 */
package com.belmerix.launcher3.weather;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = WeatherActivity.class)
@GeneratedEntryPoint
public interface WeatherActivityComponent
{

    public abstract void injectWeatherActivity(WeatherActivity weatherActivity);
}
