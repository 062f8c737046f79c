package com.belmerix.launcher3.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in ActivityComponent is what lets Hilt_TopStoriesActivity cast its component to this
 * interface.
 */
@OriginatingElement(topLevelClass = TopStoriesActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TopStoriesActivity_GeneratedInjector {
  /**
   * Called once per activity from Hilt_TopStoriesActivity.inject(); the activity component implements it.
   */
  void inject(TopStoriesActivity activity);
}
