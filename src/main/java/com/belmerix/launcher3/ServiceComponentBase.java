package com.belmerix.launcher3;

import com.belmerix.launcher3.weather.WeatherService;
import com.belmerix.launcher3.weather.WeatherServiceComponent;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service-level Hilt component; WeatherService is the only service with injected members.
 */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent,
    WeatherServiceComponent {

  /**
   * Implemented by the generated component; fills WeatherService's injected fields.
   */
  public abstract void inject(WeatherService weatherService);

  // Hilt_WeatherService calls its entry point by this name; the component names it inject.
  @Override
  public void injectWeatherService(WeatherService weatherService) {
    // Both names reach the same injection, so the service's fields are filled whichever one is
    // called.
    inject(weatherService);
  }
}
