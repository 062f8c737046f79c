/*
 * Declares, in Hilt's activity component, the one method through which Hilt injects an
 * ImageShareActivity's dependencies; OriginatingElement ties this interface to that class.
 */
package com.belmerix.common_library.share;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageShareActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImageShareActivity_GeneratedInjector {
  void injectImageShareActivity(ImageShareActivity imageShareActivity);
}
