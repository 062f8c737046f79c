package com.belmerix.launcher3.games;

/**
 * The key under which the view-model map holds GamesViewModel; the component lists it among the
 * keys the Hilt view-model factory may serve.
 */
public final class SelectionStore {
  private SelectionStore() {
  }

  /**
   * Equals GamesViewModel's fully qualified class name, which is the form the map's keys take.
   */
  private static final String keyString = "com.belmerix.launcher3.games.GamesViewModel";

  public static String key() {
    return keyString;
  }
}
