/*
 * Entry point installed in the activity component. Hilt_TabbedMarketActivity casts the component
 * to this type and calls inject to fill a TabbedMarketActivity's fields.
 */
package com.belmerix.apps.cpa.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TabbedMarketActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TabbedMarketActivity_GeneratedInjector {
  void inject(TabbedMarketActivity instance);
}
