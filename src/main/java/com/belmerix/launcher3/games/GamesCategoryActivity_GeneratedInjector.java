package com.belmerix.launcher3.games;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the activity component, so each activity instance is injected with activity-level
 * bindings.
 */
@OriginatingElement(topLevelClass = GamesCategoryActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GamesCategoryActivity_GeneratedInjector {
  /**
   * Called once per activity from Hilt_GamesCategoryActivity.inject(); the activity component implements it.
   */
  void inject(GamesCategoryActivity activity);
}
