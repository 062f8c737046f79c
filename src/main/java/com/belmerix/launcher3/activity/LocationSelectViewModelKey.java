package com.belmerix.launcher3.activity;

/**
 * The key of LocationSelectViewModel in the Hilt view-model map: its class name.
 */
public final class LocationSelectViewModelKey {
  private LocationSelectViewModelKey() {
  }

  public static String key() {
    // Must equal LocationSelectViewModel's full class name, or the factory finds no provider.
    return "com.belmerix.launcher3.activity.LocationSelectViewModel";
  }
}
