/*
 * Declares the activity-scope Hilt component as an abstract class whose concrete subclass supplies
 * the bindings. An activity's Hilt base reaches field injection by casting the component to its
 * injector interface, so that interface must appear in the implements list for the cast to
 * succeed. The abstract inject overloads carry the injection for each activity type. The
 * get-prefixed overrides forward to abstract accessors, so the entry points Hilt's view-model code
 * queries resolve to the component's own bindings. WeatherActivity's entry point uses a
 * differently named method, which is bridged to the plain inject overload.
 */
package com.belmerix.launcher3;

import com.belmerix.apps.cpa.ui.SingleCategoryActivity;
import com.belmerix.apps.cpa.ui.SingleCategoryActivity_GeneratedInjector;
import com.belmerix.apps.cpa.ui.TabbedMarketActivity;
import com.belmerix.apps.cpa.ui.TabbedMarketActivity_GeneratedInjector;
import com.belmerix.common_library.share.ImageShareActivity_GeneratedInjector;
import com.belmerix.launcher3.activity.LocationSelectActivity;
import com.belmerix.launcher3.activity.PlacesOverlayActivity;
import com.belmerix.launcher3.games.GameStartActivity;
import com.belmerix.launcher3.games.GameStartActivity_GeneratedInjector;
import com.belmerix.launcher3.games.GamesCategoryActivity;
import com.belmerix.launcher3.games.GamesCategoryActivity_GeneratedInjector;
import com.belmerix.launcher3.games.GamesListActivity;
import com.belmerix.launcher3.games.GamesListActivity_GeneratedInjector;
import com.belmerix.launcher3.news.TopStoriesActivity;
import com.belmerix.launcher3.news.TopStoriesActivity_GeneratedInjector;
import com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersActivity;
import com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersActivity_GeneratedInjector;
import com.belmerix.launcher3.personalize.wallpapers.ui.TopicWallpapersActivity;
import com.belmerix.launcher3.personalize.wallpapers.ui.TopicWallpapersActivity_GeneratedInjector;
import com.belmerix.launcher3.personalize.wallpapers.ui.WallpaperPreviewActivity;
import com.belmerix.launcher3.personalize.wallpapers.ui.WallpaperPreviewActivity_GeneratedInjector;
import com.belmerix.launcher3.util.HubActivity;
import com.belmerix.launcher3.weather.WeatherActivity;
import com.belmerix.launcher3.weather.WeatherActivityComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * The activity-level Hilt component: one inject method per entry-point activity, and the entry
 * points Hilt's activity code casts the component to (view-model factories, fragment and view
 * component builders).
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    ImageShareActivity_GeneratedInjector,
    WeatherActivityComponent,
    TopStoriesActivity_GeneratedInjector,
    TopicWallpapersActivity_GeneratedInjector,
    WallpaperPreviewActivity_GeneratedInjector,
    CollectionWallpapersActivity_GeneratedInjector,
    SingleCategoryActivity_GeneratedInjector,
    TabbedMarketActivity_GeneratedInjector,
    GamesCategoryActivity_GeneratedInjector,
    GamesListActivity_GeneratedInjector,
    GameStartActivity_GeneratedInjector,
    HubLauncher_GeneratedInjector {

  /**
   * Overloads are chosen by the static type of the argument, so each activity type has its own
   * members-injection method; a call with a subclass picks the closest declared overload.
   */
  public abstract void inject(WeatherActivity activity);

  public abstract void inject(TopStoriesActivity activity);

  public abstract void inject(TopicWallpapersActivity activity);

  public abstract void inject(WallpaperPreviewActivity activity);

  public abstract void inject(CollectionWallpapersActivity activity);

  public abstract void inject(SingleCategoryActivity activity);

  public abstract void inject(TabbedMarketActivity activity);

  public abstract void inject(LocationSelectActivity activity);

  public abstract void inject(HubActivity activity);

  public abstract void inject(GamesCategoryActivity activity);

  public abstract void inject(GamesListActivity activity);

  /**
   * Reached from Hilt_HubLauncher, which casts the component to HubLauncher_GeneratedInjector and
   * passes itself cast to HubLauncher.
   */
  public abstract void inject(HubLauncher activity);

  public abstract void inject(PlacesOverlayActivity activity);

  public abstract void inject(GameStartActivity activity);

  /**
   * Keys of the view models this activity may create; getViewModelKeys forwards here.
   */
  public abstract Set<String> viewModelKeys();

  /**
   * Builder for view-model components, exposed to Hilt's view-model factory through
   * getViewModelComponentBuilder.
   */
  public abstract ViewModelComponentBuilder viewModelComponentBuilder();

  /**
   * Factory wrapper that Hilt_HubLauncher's getDefaultViewModelProviderFactory reaches through
   * DefaultViewModelFactories.getActivityFactory.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory viewModelFactories();

  /**
   * The entry-point name Hilt's activity view-model code calls; it only delegates, so the binding
   * is declared once, as viewModelFactories.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return viewModelFactories();
  }

  @Override
  public Set<String> getViewModelKeys() {
    return viewModelKeys();
  }

  /**
   * Same forwarding pattern: the entry-point interface fixes this name, and the component exposes
   * the builder under its own accessor.
   */
  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return viewModelComponentBuilder();
  }

  // Hilt_WeatherActivity calls its entry point by this name; the component names it inject.
  @Override
  public void injectWeatherActivity(WeatherActivity weatherActivity) {
    inject(weatherActivity);
  }
}
