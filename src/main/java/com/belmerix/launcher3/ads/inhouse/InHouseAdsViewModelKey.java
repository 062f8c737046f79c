package com.belmerix.launcher3.ads.inhouse;

/**
 * The key of InHouseAdsViewModel in the Hilt view-model map: its class name.
 */
public final class InHouseAdsViewModelKey {
  private InHouseAdsViewModelKey() {
  }

  public static String key() {
    // Must equal InHouseAdsViewModel's full class name, or the factory finds no provider.
    return "com.belmerix.launcher3.ads.inhouse.InHouseAdsViewModel";
  }
}
