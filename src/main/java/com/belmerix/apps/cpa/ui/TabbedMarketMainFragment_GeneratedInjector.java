/*
 * Entry point installed in the fragment component. Hilt_TabbedMarketMainFragment casts the
 * component to this type and calls its inject method to fill a TabbedMarketMainFragment's fields.
 */
package com.belmerix.apps.cpa.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TabbedMarketMainFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TabbedMarketMainFragment_GeneratedInjector {
  void inject(TabbedMarketMainFragment instance);
}
