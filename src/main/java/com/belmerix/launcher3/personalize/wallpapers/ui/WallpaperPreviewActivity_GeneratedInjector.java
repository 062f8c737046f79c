/*
 * Hilt entry point in the activity component. Hilt_WallpaperPreviewActivity casts its component to
 * this type and calls inject to fill WallpaperPreviewActivity's fields.
 */
package com.belmerix.launcher3.personalize.wallpapers.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WallpaperPreviewActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WallpaperPreviewActivity_GeneratedInjector {
    void inject(WallpaperPreviewActivity activity);
}
