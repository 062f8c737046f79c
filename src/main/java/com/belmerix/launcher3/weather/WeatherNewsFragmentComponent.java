/*
 * Hilt entry point installed in the fragment component. Hilt_WeatherNewsFragment.inject() casts
 * the component to this type and calls injectWeatherNewsFragment to fill the fragment's members.
 */
package com.belmerix.launcher3.weather;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WeatherNewsFragment.class)
@GeneratedEntryPoint
public interface WeatherNewsFragmentComponent
{

    public abstract void injectWeatherNewsFragment(WeatherNewsFragment weatherNewsFragment);
}
