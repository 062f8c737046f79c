package com.belmerix.apps.cpa.ui;

/**
 * The key of TabbedMarketViewModel in the Hilt view-model map: its class name.
 */
public final class TabbedMarketViewModelKey {
  private TabbedMarketViewModelKey() {
  }

  public static String key() {
    // Must equal TabbedMarketViewModel's fully qualified name, so renaming or moving that class
    // needs this string changed.
    return "com.belmerix.apps.cpa.ui.TabbedMarketViewModel";
  }
}
