/*
 * Declares the fragment-scope Hilt component as an abstract class. A fragment's Hilt base reaches
 * its inject method by casting the component to the injector interface in the implements clause.
 * WeatherNewsFragment's interface uses a differently named method, which is bridged to the plain
 * inject overload. getHiltInternalFactoryFactory forwards to viewModelFactories for Hilt's
 * fragment view-model factory.
 */
package com.belmerix.launcher3;

import com.belmerix.apps.cpa.ui.TabbedMarketFragment;
import com.belmerix.apps.cpa.ui.TabbedMarketFragment_GeneratedInjector;
import com.belmerix.apps.cpa.ui.TabbedMarketMainFragment;
import com.belmerix.apps.cpa.ui.TabbedMarketMainFragment_GeneratedInjector;
import com.belmerix.common_library.share.fragments.CropImageFragment_GeneratedInjector;
import com.belmerix.common_library.share.fragments.ShareFragment_GeneratedInjector;
import com.belmerix.launcher3.weather.WeatherNewsFragment;
import com.belmerix.launcher3.weather.WeatherNewsFragmentComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment-level Hilt component: one inject method per entry-point fragment, and the entry
 * points Hilt's fragment code casts the component to.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    CropImageFragment_GeneratedInjector,
    ShareFragment_GeneratedInjector,
    WeatherNewsFragmentComponent,
    TabbedMarketMainFragment_GeneratedInjector,
    TabbedMarketFragment_GeneratedInjector {

  public abstract void inject(WeatherNewsFragment fragment);

  /**
   * TabbedMarketMainFragment and TabbedMarketFragment reach these overloads by casting the
   * component to their injector interfaces listed above.
   */
  public abstract void inject(TabbedMarketMainFragment fragment);

  public abstract void inject(TabbedMarketFragment fragment);

  /**
   * Supplies the factory wrapper that Hilt's fragment view-model code obtains through
   * getHiltInternalFactoryFactory.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory viewModelFactories();

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return viewModelFactories();
  }

  // Hilt_WeatherNewsFragment calls its entry point by this name; the component names it inject.
  @Override
  public void injectWeatherNewsFragment(WeatherNewsFragment weatherNewsFragment) {
    inject(weatherNewsFragment);
  }
}
