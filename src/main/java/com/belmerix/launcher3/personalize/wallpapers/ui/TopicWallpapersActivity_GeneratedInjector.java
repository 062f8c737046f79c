/*
 * Hilt entry point in the activity component. Hilt_TopicWallpapersActivity casts its component to
 * this type and calls inject with the activity to fill its fields.
 */
package com.belmerix.launcher3.personalize.wallpapers.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TopicWallpapersActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TopicWallpapersActivity_GeneratedInjector {
    void inject(TopicWallpapersActivity activity);
}
