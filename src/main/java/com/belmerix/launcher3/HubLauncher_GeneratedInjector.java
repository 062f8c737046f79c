package com.belmerix.launcher3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of HubLauncher: the activity component injects it (ApplicationComponent's
 * ActivityComponentImpl.inject(HubLauncher)).
 */
@OriginatingElement(topLevelClass = HubLauncher.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HubLauncher_GeneratedInjector {
  /**
   * The activity component's implementation fills HubLauncher's injected field through this call.
   */
  void inject(HubLauncher hubLauncher);
}
