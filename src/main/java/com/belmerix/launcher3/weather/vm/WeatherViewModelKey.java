package com.belmerix.launcher3.weather.vm;

/**
 * The key of WeatherViewModel in the Hilt view-model map: its class name.
 */
public final class WeatherViewModelKey {
  private WeatherViewModelKey() {
  }

  /**
   * This equals the view model's full class name and must change with it.
   */
  public static String key() {
    return "com.belmerix.launcher3.weather.vm.WeatherViewModel";
  }
}
