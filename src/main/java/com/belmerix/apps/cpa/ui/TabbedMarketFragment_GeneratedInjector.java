/*
 * Entry point installed in the fragment component. Hilt_TabbedMarketFragment casts the component
 * to this type and calls inject to fill a TabbedMarketFragment's fields.
 */
package com.belmerix.apps.cpa.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TabbedMarketFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TabbedMarketFragment_GeneratedInjector {
  void inject(TabbedMarketFragment instance);
}
