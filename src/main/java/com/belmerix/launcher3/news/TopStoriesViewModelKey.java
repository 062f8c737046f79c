package com.belmerix.launcher3.news;

/**
 * The key under which the view-model map holds TopStoriesViewModel.
 */
public final class TopStoriesViewModelKey {
  private TopStoriesViewModelKey() {
  }

  /**
   * Equals TopStoriesViewModel's fully qualified class name, as the map's keys do.
   */
  private static final String keyString = "com.belmerix.launcher3.news.TopStoriesViewModel";

  public static String key() {
    return keyString;
  }
}
