/*
 * Wires the launcher's object graph. The application component holds the context module plus three
 * modules that its builder creates by default. Inner components for the activity-retained,
 * activity, fragment, view, view-model and service scopes read those outer fields directly. A
 * caller must get a builder, set the context module and call build() before any injection. The
 * retained component then hands out activity builders, and each activity component hands out
 * fragment and view builders, while view models come from keyed providers. Four values are built
 * once per application component and shared by all nested scopes; apart from those, the retained
 * lifecycle and the lazily stored view-model providers, every dependency is requested again from
 * its module or constructor on each call.
 */
package com.belmerix.launcher3;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.android.launcher3.di.ActivityProvidesModule;
import com.android.launcher3.di.ActivityProvidesModule_ProvideAlertPresenterFactory;
import com.android.launcher3.di.ActivityProvidesModule_ProvideShareCoordinatorFactory;
import com.android.launcher3.di.ApplicationModule;
import com.android.launcher3.di.ApplicationModule_ProvidePermissionServiceFactory;
import com.android.launcher3.di.ApplicationModule_ProvideShareApiServiceFactory;
import com.android.launcher3.di.ApplicationModule_ProvidesOkHttpClientFactory;
import com.android.launcher3.di.ApplicationModule_ProvidesUsplashClientIdFactory;
import com.android.launcher3.di.FragmentModule;
import com.android.launcher3.di.FragmentModule_ProvideZoomAnimatorFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.belmerix.apps.cpa.ui.CpaOfferClickHandler;
import com.belmerix.apps.cpa.ui.SingleCategoryActivity;
import com.belmerix.apps.cpa.ui.SingleCategoryActivity_MembersInjector;
import com.belmerix.apps.cpa.ui.TabbedMarketActivity;
import com.belmerix.apps.cpa.ui.TabbedMarketFragment;
import com.belmerix.apps.cpa.ui.TabbedMarketFragment_MembersInjector;
import com.belmerix.apps.cpa.ui.TabbedMarketMainFragment;
import com.belmerix.apps.cpa.ui.TabbedMarketMainFragment_MembersInjector;
import com.belmerix.apps.cpa.ui.TabbedMarketViewModel;
import com.belmerix.apps.cpa.ui.TabbedMarketViewModelKey;
import com.belmerix.common_library.alerts.AlertPresenter;
import com.belmerix.common_library.helpers.DefaultSaveImageHelper;
import com.belmerix.common_library.helpers.ZoomAnimationHelper;
import com.belmerix.common_library.networking.DefaultShareApiService;
import com.belmerix.common_library.networking.ShareApiService;
import com.belmerix.common_library.share.ImageShareActivity;
import com.belmerix.common_library.share.ImageShareActivity_MembersInjector;
import com.belmerix.common_library.share.ShareViewModel;
import com.belmerix.common_library.share.ShareViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmerix.common_library.share.coordinator.ShareCoordinator;
import com.belmerix.common_library.share.fragments.CropImageFragment;
import com.belmerix.common_library.share.fragments.CropImageFragment_MembersInjector;
import com.belmerix.common_library.share.fragments.ShareFragment;
import com.belmerix.common_library.share.fragments.ShareFragment_MembersInjector;
import com.belmerix.gdpr.lib.GdprHelper;
import com.belmerix.gdpr.lib.GdprModule;
import com.belmerix.gdpr.lib.GdprModule_ProvideGdprHelperFactory;
import com.belmerix.launcher3.activity.LocationSelectActivity;
import com.belmerix.launcher3.activity.LocationSelectViewModel;
import com.belmerix.launcher3.activity.LocationSelectViewModelKey;
import com.belmerix.launcher3.activity.PlacesOverlayActivity;
import com.belmerix.launcher3.ads.inhouse.InHouseAdsViewModel;
import com.belmerix.launcher3.ads.inhouse.InHouseAdsViewModelKey;
import com.belmerix.launcher3.games.GameDao;
import com.belmerix.launcher3.games.GameStartActivity;
import com.belmerix.launcher3.games.GameStartActivity_MembersInjector;
import com.belmerix.launcher3.games.GamesCategoryActivity;
import com.belmerix.launcher3.games.GamesCategoryActivity_MembersInjector;
import com.belmerix.launcher3.games.GamesDatabase;
import com.belmerix.launcher3.games.GamesListActivity;
import com.belmerix.launcher3.games.GamesListActivity_MembersInjector;
import com.belmerix.launcher3.games.GamesModule;
import com.belmerix.launcher3.games.GamesModule_ProvideGamesDaoFactory;
import com.belmerix.launcher3.games.GamesModule_ProvideGamesDatabaseFactory;
import com.belmerix.launcher3.games.GamesRepository;
import com.belmerix.launcher3.games.GamesViewModel;
import com.belmerix.launcher3.games.SelectionStore;
import com.belmerix.launcher3.geolocation.LocationService;
import com.belmerix.launcher3.news.TopStoriesActivity;
import com.belmerix.launcher3.news.TopStoriesViewModel;
import com.belmerix.launcher3.news.TopStoriesViewModelKey;
import com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersActivity;
import com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersRepository;
import com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersViewModel;
import com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersViewModelKey;
import com.belmerix.launcher3.personalize.wallpapers.ui.TopicWallpapersActivity;
import com.belmerix.launcher3.personalize.wallpapers.ui.WallpaperPreviewActivity;
import com.belmerix.launcher3.settings.Settings;
import com.belmerix.launcher3.util.DefaultLauncherHelper;
import com.belmerix.launcher3.util.DefaultLauncherHelperFactory;
import com.belmerix.launcher3.util.HubActivity;
import com.belmerix.launcher3.util.HubActivity_MembersInjector;
import com.belmerix.launcher3.weather.WeatherActivity;
import com.belmerix.launcher3.weather.WeatherNewsFragment;
import com.belmerix.launcher3.weather.WeatherService;
import com.belmerix.launcher3.weather.WeatherService_MembersInjector;
import com.belmerix.launcher3.weather.vm.BreakingWeatherViewModel;
import com.belmerix.launcher3.weather.vm.BreakingWeatherViewModelKey;
import com.belmerix.launcher3.weather.vm.WeatherViewModel;
import com.belmerix.launcher3.weather.vm.WeatherViewModelKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import di.AppModule;
import di.ExecutorModule_ProvideExecutorProviderFactory;
import di.LocationModule_ProvideLocationServiceFactory;
import di.SettingsModule_ProvideSettingsFactory;
import di.ViewModelProvider;
import okhttp3.OkHttpClient;

/**
 * The constructor is private, so instances come only from ApplicationComponentBuilder.build(). The
 * overrides implement the injection and builder methods declared by ApplicationComponentBase.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApplicationComponent extends ApplicationComponentBase {
  // Holds a MemoizedSentinel until the executor provider is first built, then the provider itself.
  // Each cache field gets its own sentinel, which also serves as the lock object, so building one
  // cached value does not block threads waiting on another.
  private volatile Object cachedExecutorProvider = new MemoizedSentinel();

  // One HTTP client per component, reused by every DefaultShareApiService built for
  // ImageShareActivity.
  private volatile Object cachedOkHttpClient = new MemoizedSentinel();

  // Caches the client id string that is passed to DefaultShareApiService together with the HTTP
  // client.
  private volatile Object cachedUsplashClientId = new MemoizedSentinel();

  // A single ShareApiService that backs every ShareViewModel created through any retained
  // component of this application component.
  private volatile Object cachedShareApiService = new MemoizedSentinel();

  // The one module the builder requires. The application context used throughout, and the
  // Application given to view-model factories, are read through it.
  private final ApplicationContextModule contextModule;

  // Source of the HTTP client, the client id, the share API service and the image permission
  // service.
  private final ApplicationModule applicationModule;

  // Source of the executor provider, the settings and the location service.
  private final AppModule appModule;

  // Supplies the games database and its DAO.
  private final GamesModule gamesModule;

  // Only stores the four modules and builds no dependency, so every cache field starts out as its
  // sentinel.
  private ApplicationComponent(ApplicationContextModule contextModuleParam, ApplicationModule applicationModuleParam, AppModule appModuleParam, GamesModule gamesModuleParam) {
    this.appModule = appModuleParam;
    this.contextModule = contextModuleParam;
    this.applicationModule = applicationModuleParam;
    this.gamesModule = gamesModuleParam;
  }

  // Lazily created singleton, guarded by double-checked locking on the sentinel.
  private ExecutorProvider getExecutorProvider() {
    // Reads the volatile field once. After the first build the sentinel is gone, so later calls
    // return here without taking the lock.
    Object local = cachedExecutorProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        // Read again under the lock because another thread may have finished the build while this
        // one waited.
        local = cachedExecutorProvider;
        if (local instanceof MemoizedSentinel) {
          local = ExecutorModule_ProvideExecutorProviderFactory.provideExecutorProvider(appModule);
          // reentrantCheck accepts the value when the field still holds the sentinel or the same
          // object. It throws if a nested call made during the provider call already stored a
          // different object. If the module call itself throws, the sentinel stays in place and
          // the next call retries.
          cachedExecutorProvider = DoubleCheck.reentrantCheck(cachedExecutorProvider, local);
        }
      }
    }
    return (ExecutorProvider) local;
  }

  // Entry point. The caller must call contextModule() on the returned builder before build(), or
  // build() fails.
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  @Override
  public void inject(HubLauncherApp hubLauncherApp) {
    injectHubLauncherApp(hubLauncherApp);
  }

  @Override
  public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
    // Each call yields a new builder, and so a new retained component with its own lifecycle
    // cache. The application-level caches stay shared.
    return new ActivityRetainedComponentBuilderImpl();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each call yields a new builder, and each build() a new WeatherServiceComponent.
    return new ServiceComponentBuilderImpl();
  }

  // Calls provideGamesDatabase() every time, so the games module receives a database request once
  // for each GamesRepository built.
  private GameDao provideGamesDao() {
    return GamesModule_ProvideGamesDaoFactory.provideGamesDao(gamesModule, provideGamesDatabase());
  }

  private GamesDatabase provideGamesDatabase() {
    return GamesModule_ProvideGamesDatabaseFactory.provideGamesDatabase(gamesModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
  }

  @CanIgnoreReturnValue
  private HubLauncherApp injectHubLauncherApp(HubLauncherApp instance) {
    HubLauncherApp_MembersInjector.injectWorkerFactory(instance, workerFactory());
    // The executor provider is the shared cached instance. The settings come from a fresh module
    // call, made by provideSettings() below.
    HubLauncherApp_MembersInjector.injectExecutorProvider(instance, getExecutorProvider());
    HubLauncherApp_MembersInjector.injectSettings(instance, provideSettings());
    return instance;
  }

  // Not cached: the weather service, weather view models and location-select view models each
  // trigger their own module call.
  private LocationService provideLocationService() {
    return LocationModule_ProvideLocationServiceFactory.provideLocationService(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
  }

  private OkHttpClient provideOkHttpClient() {
    Object local = cachedOkHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cachedOkHttpClient;
        if (local instanceof MemoizedSentinel) {
          // Built from the application context and kept for the lifetime of this component.
          local = ApplicationModule_ProvidesOkHttpClientFactory.providesOkHttpClient(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
          cachedOkHttpClient = DoubleCheck.reentrantCheck(cachedOkHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  // Asked of the module on every call; whether the same Settings object comes back depends on the
  // module.
  private Settings provideSettings() {
    return SettingsModule_ProvideSettingsFactory.provideSettings(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
  }

  private ShareApiService provideShareApiService() {
    Object local = cachedShareApiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cachedShareApiService;
        if (local instanceof MemoizedSentinel) {
          // Same double-checked pattern as the HTTP client. ShareViewModel instances from every
          // retained component share this object.
          local = ApplicationModule_ProvideShareApiServiceFactory.provideShareApiService(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
          cachedShareApiService = DoubleCheck.reentrantCheck(cachedShareApiService, local);
        }
      }
    }
    return (ShareApiService) local;
  }

  // Cached like the HTTP client. The cast on return holds because the field only ever stores the
  // sentinel or the module's string, and the sentinel is never returned.
  private String provideUnsplashClientId() {
    Object local = cachedUsplashClientId;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = cachedUsplashClientId;
        if (local instanceof MemoizedSentinel) {
          local = ApplicationModule_ProvidesUsplashClientIdFactory.providesUsplashClientId(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
          cachedUsplashClientId = DoubleCheck.reentrantCheck(cachedUsplashClientId, local);
        }
      }
    }
    return (String) local;
  }

  @Override
  public HiltWorkerFactory workerFactory() {
    // Built from an empty map, so this factory has no worker factories registered by this
    // component.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
  }

  // Collects the modules for the application component. Only the context module has a setter, so
  // the other three are always default-constructed in build().
  public static final class ApplicationComponentBuilder {
    private ApplicationContextModule contextModule;

    private ApplicationModule applicationModule;

    private AppModule appModule;

    private GamesModule gamesModule;

    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder contextModule(
        ApplicationContextModule contextModule) {
      // A null module fails here with a NullPointerException rather than later at build time.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public ApplicationComponentBase build() {
      // Throws IllegalStateException when contextModule() was never called.
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      if(applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if(appModule == null) {
        this.appModule = new AppModule();
      }
      if(gamesModule == null) {
        this.gamesModule = new GamesModule();
      }
      // Each build() makes an independent component with its own caches. Building twice yields two
      // executor providers, two HTTP clients, two share API services and so on.
      return new ApplicationComponent(contextModule, applicationModule, appModule, gamesModule);
    }
  }

  // Produces a new retained component per build(). Two retained components share only the outer
  // application-level caches.
  private final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponentImpl();
    }
  }

  private final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    /**
     * Holds the sentinel until the lifecycle is first requested. After that, every call on this
     * retained component returns the same lifecycle object.
     */
    private volatile Object cachedLifecycle = new MemoizedSentinel();

    private Object activityRetainedLifecycleInstance() {
      Object local = cachedLifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = cachedLifecycle;
          if (local instanceof MemoizedSentinel) {
            // Created lazily, under the same double-checked locking scheme as the
            // application-level caches.
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            cachedLifecycle = DoubleCheck.reentrantCheck(cachedLifecycle, local);
          }
        }
      }
      return local;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl();
    }

    @Override
    public ActivityRetainedLifecycle activityRetainedLifecycle() {
      // The cast holds because the cache stores only the sentinel or the lifecycle instance, and
      // the sentinel is replaced before returning.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleInstance();
    }

    /**
     * Requires activity() before build(). The activity becomes the context for the share
     * coordinator, alert presenter, gdpr helper and default launcher helper.
     */
    private final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
      private Activity context;

      @Override
      public ActivityComponentBuilderImpl activity(Activity context) {
        // A null activity is rejected here, so build() only has to check that the setter was
        // called.
        this.context = Preconditions.checkNotNull(context);
        return this;
      }

      @Override
      public ActivityComponentBase build() {
        Preconditions.checkBuilderRequirement(context, Activity.class);
        // A fresh ActivityProvidesModule and GdprModule per activity component, so no module state
        // carries over from one activity to another.
        return new ActivityComponentImpl(new ActivityProvidesModule(), new GdprModule(), context);
      }
    }

    private final class ActivityComponentImpl extends ActivityComponentBase {
      private final GdprModule gdprModule;

      private final ActivityProvidesModule activityProvidesModule;

      /**
       * The activity-bound context, kept apart from the application context reached through the
       * outer contextModule. Helpers that need the activity itself use this field.
       */
      private final Activity contextActivity;

      private ActivityComponentImpl(ActivityProvidesModule activityProvidesModuleParam, GdprModule gdprModuleParam, Activity contextActivityParam) {
        this.activityProvidesModule = activityProvidesModuleParam;
        this.contextActivity = contextActivityParam;
        this.gdprModule = gdprModuleParam;
      }

      private DefaultLauncherHelper createDefaultLauncherHelper() {
        return DefaultLauncherHelperFactory.create(contextActivity);
      }

      private DefaultSaveImageHelper createDefaultSaveImageHelper() {
        // Built from the application context, not the activity. A new helper is returned for each
        // call.
        return new DefaultSaveImageHelper(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
      }

      /**
       * Builds a new service on each call from the shared HTTP client and client id. It is a
       * separate object from the cached ShareApiService used by ShareViewModel.
       */
      private DefaultShareApiService createDefaultShareApiService() {
        return new DefaultShareApiService(provideOkHttpClient(), provideUnsplashClientId());
      }

      /**
       * A new repository per injection. The context and executor provider are application-wide,
       * while the DAO comes through provideGamesDao().
       */
      private GamesRepository createGamesRepository() {
        return new GamesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), getExecutorProvider(), provideGamesDao());
      }

      /**
       * Each of the three games activities gets its own repository instance from
       * createGamesRepository(); none of them share one.
       */
      @CanIgnoreReturnValue
      private GameStartActivity injectGameStartActivity(GameStartActivity instance) {
        GameStartActivity_MembersInjector.injectGamesRepository(instance, createGamesRepository());
        return instance;
      }

      @CanIgnoreReturnValue
      private GamesCategoryActivity injectGamesCategoryActivity(
          GamesCategoryActivity instance) {
        GamesCategoryActivity_MembersInjector.injectGamesRepository(instance, createGamesRepository());
        return instance;
      }

      @CanIgnoreReturnValue
      private GamesListActivity injectGamesListActivity(GamesListActivity instance) {
        GamesListActivity_MembersInjector.injectGamesRepository(instance, createGamesRepository());
        return instance;
      }

      /**
       * Gdpr helper is built by the GdprModule created for this activity component.
       */
      @CanIgnoreReturnValue
      private HubActivity injectHubActivity(HubActivity instance) {
        HubActivity_MembersInjector.injectGdprHelper(instance, createGdprHelper());
        return instance;
      }

      /**
       * HubLauncher receives the gdpr helper through HubActivity's injector, then the default
       * launcher helper. Both helpers are built from this activity.
       */
      @CanIgnoreReturnValue
      private HubLauncher injectHubLauncher(HubLauncher instance) {
        HubActivity_MembersInjector.injectGdprHelper(instance, createGdprHelper());
        HubLauncher_MembersInjector.injectDefaultLauncherHelper(instance, createDefaultLauncherHelper());
        return instance;
      }

      /**
       * Fills three fields: a newly built share API service, a share coordinator for this
       * activity, and the permission service from the application module.
       */
      @CanIgnoreReturnValue
      private ImageShareActivity injectImageShareActivity2(ImageShareActivity instance) {
        ImageShareActivity_MembersInjector.injectApiService(instance, createDefaultShareApiService());
        ImageShareActivity_MembersInjector.injectCoordinator(instance, createShareCoordinator());
        // Asked of the application module on every call. ShareFragment obtains its permission
        // service the same way.
        ImageShareActivity_MembersInjector.injectImageReadWritePermissionService(instance, ApplicationModule_ProvidePermissionServiceFactory.providePermissionService(applicationModule));
        return instance;
      }

      @CanIgnoreReturnValue
      private SingleCategoryActivity injectSingleCategoryActivity(SingleCategoryActivity instance) {
        // The click handler is new for each injection; the two tabbed market fragments get their
        // own handlers the same way.
        SingleCategoryActivity_MembersInjector.injectCpaOfferClickHandler(instance, createCpaHelper());
        return instance;
      }

      /**
       * Asked of the module on every call, so ImageShareActivity, the crop fragment and the share
       * fragment each trigger a separate module call. Whether they end up with the same
       * coordinator depends on the module.
       */
      private ShareCoordinator createShareCoordinator() {
        return ActivityProvidesModule_ProvideShareCoordinatorFactory.provideShareCoordinator(activityProvidesModule, contextActivity);
      }

      private AlertPresenter createAlertPresenter() {
        // Built per call from this activity. ShareFragment is the consumer shown here.
        return ActivityProvidesModule_ProvideAlertPresenterFactory.provideAlertPresenter(activityProvidesModule, contextActivity);
      }

      private GdprHelper createGdprHelper() {
        return GdprModule_ProvideGdprHelperFactory.provideGdprHelper(gdprModule, contextActivity);
      }

      /**
       * Built from the application context rather than from this activity.
       */
      private CpaOfferClickHandler createCpaHelper() {
        return new CpaOfferClickHandler(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
      }

      /**
       * No members are injected for this activity. The override only fulfils the base declaration,
       * and the same holds for the other empty inject methods below.
       */
      @Override
      public void inject(WeatherActivity activity) {
      }

      @Override
      public void inject(TopStoriesActivity activity) {
      }

      @Override
      public void inject(TopicWallpapersActivity activity) {
      }

      @Override
      public void inject(WallpaperPreviewActivity activity) {
      }

      @Override
      public void inject(CollectionWallpapersActivity activity) {
      }

      @Override
      public void inject(SingleCategoryActivity singleCategoryActivity) {
        // Public inject methods forward to the private helpers, which return the instance so that
        // callers may chain the call or ignore the result.
        injectSingleCategoryActivity(singleCategoryActivity);
      }

      @Override
      public void inject(TabbedMarketActivity activity) {
      }

      @Override
      public void inject(LocationSelectActivity activity) {
      }

      @Override
      public void inject(HubActivity hubActivity) {
        injectHubActivity(hubActivity);
      }

      @Override
      public void inject(GamesCategoryActivity gamesCategoryActivity) {
        injectGamesCategoryActivity(gamesCategoryActivity);
      }

      @Override
      public void inject(GamesListActivity gamesListActivity) {
        injectGamesListActivity(gamesListActivity);
      }

      @Override
      public void inject(HubLauncher hubLauncher) {
        injectHubLauncher(hubLauncher);
      }

      /**
       * Forwards to injectImageShareActivity2; the suffix keeps the helper's name apart from this
       * public method.
       */
      @Override
      public void injectImageShareActivity(ImageShareActivity imageShareActivity) {
        injectImageShareActivity2(imageShareActivity);
      }

      @Override
      public void inject(PlacesOverlayActivity activity) {
      }

      @Override
      public void inject(GameStartActivity gameStartActivity) {
        injectGameStartActivity(gameStartActivity);
      }

      @Override
      public Set<String> viewModelKeys() {
        // Key set handed to the view-model factory by viewModelFactories(). A new immutable set is
        // built on each call.
        return ImmutableSet.of(BreakingWeatherViewModelKey.key(), CollectionWallpapersViewModelKey.key(), SelectionStore.key(), InHouseAdsViewModelKey.key(), LocationSelectViewModelKey.key(), ShareViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TabbedMarketViewModelKey.key(), TopStoriesViewModelKey.key(), WeatherViewModelKey.key());
      }

      @Override
      public ViewModelComponentBuilder viewModelComponentBuilder() {
        // Each call gives a new builder, bound to the retained component that encloses this
        // activity component.
        return new ViewModelComponentBuilderImpl();
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
        // Each call builds a new factory holder from the Application, the current key set and a
        // new view-model builder. The builder is bound to the enclosing retained component, so
        // view models resolved here are created inside that retained scope.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule), viewModelKeys(), new ViewModelComponentBuilderImpl());
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        // Views built from here receive no injected members in this component.
        return new ViewComponentBuilderImpl();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder per call; each built fragment component gets its own FragmentModule.
        return new FragmentComponentBuilderImpl();
      }

      private final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;

        @Override
        public ViewComponentBuilderImpl view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ViewComponentBase build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          // A null view is rejected by the setter; this check catches a build() made without
          // calling view() at all.
          return new ViewComponentImpl(view);
        }
      }

      private final class ViewComponentImpl extends ViewComponentBase {
        private ViewComponentImpl(View viewParam) {
        }
      }

      /**
       * Requires fragment() before build(). Each build creates a new FragmentModule for that
       * fragment.
       */
      private final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponentBase build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(new FragmentModule(), fragment);
        }
      }

      private final class FragmentComponentImpl extends FragmentComponentBase {
        private final FragmentModule fragmentModule;

        /**
         * Target for the zoom animation helper. All other fragment dependencies come from the
         * enclosing activity component.
         */
        private final Fragment fragment;

        private FragmentComponentImpl(FragmentModule fragmentModuleParam, Fragment fragmentParam) {
          this.fragmentModule = fragmentModuleParam;
          this.fragment = fragmentParam;
        }

        @CanIgnoreReturnValue
        private CropImageFragment injectCropImageFragment2(CropImageFragment instance) {
          // The coordinator is built from the enclosing activity, so the crop fragment goes
          // through the activity's coordinator module rather than anything scoped to the fragment.
          CropImageFragment_MembersInjector.injectCoordinator(instance, ActivityComponentImpl.this.createShareCoordinator());
          return instance;
        }

        @CanIgnoreReturnValue
        private ShareFragment injectShareFragment2(ShareFragment instance) {
          // Fills five fields in order: the coordinator, the zoom helper, the alert presenter and
          // the save-image helper from this fragment and its activity, then the application-level
          // permission service.
          ShareFragment_MembersInjector.injectCoordinator(instance, ActivityComponentImpl.this.createShareCoordinator());
          ShareFragment_MembersInjector.injectZoomAnimationHelper(instance, createZoomAnimationHelper());
          ShareFragment_MembersInjector.injectAlertPresenter(instance, ActivityComponentImpl.this.createAlertPresenter());
          ShareFragment_MembersInjector.injectSaveImageHelper(instance, ActivityComponentImpl.this.createDefaultSaveImageHelper());
          ShareFragment_MembersInjector.injectImageReadWritePermissionService(instance, ApplicationModule_ProvidePermissionServiceFactory.providePermissionService(applicationModule));
          return instance;
        }

        @CanIgnoreReturnValue
        private TabbedMarketFragment injectTabbedMarketFragment(TabbedMarketFragment instance) {
          TabbedMarketFragment_MembersInjector.injectCpaOfferClickHandler(instance, ActivityComponentImpl.this.createCpaHelper());
          return instance;
        }

        @CanIgnoreReturnValue
        private TabbedMarketMainFragment injectTabbedMarketMainFragment(
            TabbedMarketMainFragment instance) {
          // Uses the activity component's helper factory, so each fragment gets a new handler
          // built from the application context.
          TabbedMarketMainFragment_MembersInjector.injectCpaOfferClickHandler(instance, ActivityComponentImpl.this.createCpaHelper());
          return instance;
        }

        /**
         * The only dependency built from the fragment itself; ActivityComponentImpl has no
         * counterpart.
         */
        private ZoomAnimationHelper createZoomAnimationHelper() {
          return FragmentModule_ProvideZoomAnimatorFactory.provideZoomAnimator(fragmentModule, fragment);
        }

        @Override
        public void inject(WeatherNewsFragment fragment) {
        }

        @Override
        public void inject(TabbedMarketMainFragment fragment) {
          injectTabbedMarketMainFragment(fragment);
        }

        @Override
        public void inject(TabbedMarketFragment fragment) {
          injectTabbedMarketFragment(fragment);
        }

        @Override
        public void injectCropImageFragment(CropImageFragment cropImageFragment) {
          injectCropImageFragment2(cropImageFragment);
        }

        @Override
        public void injectShareFragment(ShareFragment shareFragment) {
          injectShareFragment2(shareFragment);
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // A new builder per call, tied to this fragment component.
          return new ViewWithFragmentComponentBuilderImpl();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
          // Delegates to the enclosing activity component, so fragments resolve view models
          // through the same key set and retained scope as that activity.
          return ActivityComponentImpl.this.viewModelFactories();
        }

        /**
         * Requires view() before build(), like the activity-level view builder.
         */
        private final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
          private View view;

          @Override
          public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public ViewWithFragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(view);
          }
        }

        private final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
          private ViewWithFragmentComponentImpl(View viewParam) {
          }
        }
      }
    }

    /**
     * build() throws IllegalStateException unless savedStateHandle() was called first. A null
     * handle is already rejected by the setter.
     */
    private final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelComponentBase build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(savedStateHandle);
      }

      @Override
      public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
      }
    }

    private final class ViewModelComponentImpl extends ViewModelComponentBase {
      /**
       * Each provider field stays null until its accessor first runs, then holds a
       * ViewModelProviderImpl with a fixed id. The fields are volatile but assigned without a
       * lock, so two threads may each create a provider. Either one behaves the same, because the
       * id is all a provider carries.
       */
      private volatile ViewModelProvider<BreakingWeatherViewModel> breakingWeatherProvider;

      private volatile ViewModelProvider<CollectionWallpapersViewModel> collectionWallpapersProvider;

      private volatile ViewModelProvider<GamesViewModel> gamesProvider;

      private volatile ViewModelProvider<InHouseAdsViewModel> inHouseAdsProvider;

      private volatile ViewModelProvider<LocationSelectViewModel> locationSelectProvider;

      private volatile ViewModelProvider<ShareViewModel> shareProvider;

      private volatile ViewModelProvider<TabbedMarketViewModel> tabbedMarketProvider;

      private volatile ViewModelProvider<TopStoriesViewModel> topStoriesProvider;

      private volatile ViewModelProvider<WeatherViewModel> weatherProvider;

      private ViewModelComponentImpl(SavedStateHandle savedStateHandleParam) {

      }

      private TabbedMarketViewModel createTabbedMarketViewModel() {
        return new TabbedMarketViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
      }

      private ViewModelProvider<TabbedMarketViewModel> provideTabbedMarketViewModel() {
        ViewModelProvider<TabbedMarketViewModel> local = tabbedMarketProvider;
        if (local == null) {
          // Id 6 must match the case in ViewModelProviderImpl.get() that calls
          // createTabbedMarketViewModel(). Changing one without the other returns the wrong view
          // model or hits the AssertionError.
          local = new ViewModelProviderImpl<>(6);
          tabbedMarketProvider = local;
        }
        return local;
      }

      private TopStoriesViewModel createTopStoriesViewModel() {
        return new TopStoriesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
      }

      private ViewModelProvider<TopStoriesViewModel> topStoriesViewModelProvider() {
        ViewModelProvider<TopStoriesViewModel> local = topStoriesProvider;
        if (local == null) {
          // Id 7 selects createTopStoriesViewModel() in the switch below.
          local = new ViewModelProviderImpl<>(7);
          topStoriesProvider = local;
        }
        return local;
      }

      private WeatherViewModel createWeatherViewModel() {
        // Uses a location service requested from the app module on this call, so each weather view
        // model gets its own unless the module reuses one.
        return new WeatherViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), provideLocationService());
      }

      private ViewModelProvider<WeatherViewModel> weatherViewModelProvider() {
        ViewModelProvider<WeatherViewModel> local = weatherProvider;
        if (local == null) {
          // Id 8 selects createWeatherViewModel(), the last case before the default.
          local = new ViewModelProviderImpl<>(8);
          weatherProvider = local;
        }
        return local;
      }

      private BreakingWeatherViewModel createBreakingWeatherViewModel() {
        return new BreakingWeatherViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
      }

      private ViewModelProvider<BreakingWeatherViewModel> breakingWeatherViewModelProvider() {
        ViewModelProvider<BreakingWeatherViewModel> local = breakingWeatherProvider;
        if (local == null) {
          // Id 0 selects createBreakingWeatherViewModel(), the first case of the switch.
          local = new ViewModelProviderImpl<>(0);
          breakingWeatherProvider = local;
        }
        return local;
      }

      private CollectionWallpapersRepository createCollectionWallpapersRepository() {
        return new CollectionWallpapersRepository(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
      }

      private CollectionWallpapersViewModel createCollectionWallpapersViewModel() {
        // Each view model gets a new repository; both are built from the application context.
        return new CollectionWallpapersViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), createCollectionWallpapersRepository());
      }

      private ViewModelProvider<CollectionWallpapersViewModel> collectionWallpapersViewModelProvider(
          ) {
        ViewModelProvider<CollectionWallpapersViewModel> local = collectionWallpapersProvider;
        if (local == null) {
          local = new ViewModelProviderImpl<>(1);
          collectionWallpapersProvider = local;
        }
        return local;
      }

      private DefaultSaveImageHelper createDefaultSaveImageHelper() {
        return new DefaultSaveImageHelper(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
      }

      private GamesRepository createGamesRepository() {
        // Same wiring as the activity-level repository: application context, shared executor
        // provider and a DAO obtained through provideGamesDao().
        return new GamesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), getExecutorProvider(), provideGamesDao());
      }

      private GamesViewModel createGamesViewModel() {
        return new GamesViewModel(createGamesRepository());
      }

      private ViewModelProvider<GamesViewModel> gamesViewModelProvider() {
        ViewModelProvider<GamesViewModel> local = gamesProvider;
        if (local == null) {
          local = new ViewModelProviderImpl<>(2);
          gamesProvider = local;
        }
        return local;
      }

      private InHouseAdsViewModel createInHouseAdsViewModel() {
        return new InHouseAdsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
      }

      private ViewModelProvider<InHouseAdsViewModel> inHouseAdsViewModelProvider() {
        ViewModelProvider<InHouseAdsViewModel> local = inHouseAdsProvider;
        if (local == null) {
          local = new ViewModelProviderImpl<>(3);
          inHouseAdsProvider = local;
        }
        return local;
      }

      private LocationSelectViewModel createLocationSelectViewModel() {
        // The only dependency is a location service requested fresh from the app module.
        return new LocationSelectViewModel(provideLocationService());
      }

      private ViewModelProvider<LocationSelectViewModel> locationSelectViewModelProvider() {
        ViewModelProvider<LocationSelectViewModel> local = locationSelectProvider;
        if (local == null) {
          local = new ViewModelProviderImpl<>(4);
          locationSelectProvider = local;
        }
        return local;
      }

      private ShareViewModel createShareViewModel() {
        // Pairs the application-wide cached ShareApiService with a new save-image helper for each
        // view model.
        return new ShareViewModel(provideShareApiService(), createDefaultSaveImageHelper());
      }

      private ViewModelProvider<ShareViewModel> shareViewModelProvider() {
        ViewModelProvider<ShareViewModel> local = shareProvider;
        if (local == null) {
          local = new ViewModelProviderImpl<>(5);
          shareProvider = local;
        }
        return local;
      }

      @Override
      public Map<String, ViewModelProvider<ViewModel>> viewModelProviders() {
        // Keys are fully qualified class names. For example, a lookup of
        // com.belmerix.launcher3.games.GamesViewModel yields the provider with id 2. Its get()
        // calls createGamesViewModel(), which builds a GamesRepository from the application
        // context, the shared executor provider and a DAO. A new map is built on each call, but
        // its providers are reused after first creation. build() throws on a repeated key.
        return ImmutableMap.<String, ViewModelProvider<ViewModel>>builderWithExpectedSize(9).put("com.belmerix.launcher3.weather.vm.BreakingWeatherViewModel", (ViewModelProvider) breakingWeatherViewModelProvider()).put("com.belmerix.launcher3.personalize.wallpapers.ui.CollectionWallpapersViewModel", (ViewModelProvider) collectionWallpapersViewModelProvider()).put("com.belmerix.launcher3.games.GamesViewModel", (ViewModelProvider) gamesViewModelProvider()).put("com.belmerix.launcher3.ads.inhouse.InHouseAdsViewModel", (ViewModelProvider) inHouseAdsViewModelProvider()).put("com.belmerix.launcher3.activity.LocationSelectViewModel", (ViewModelProvider) locationSelectViewModelProvider()).put("com.belmerix.common_library.share.ShareViewModel", (ViewModelProvider) shareViewModelProvider()).put("com.belmerix.apps.cpa.ui.TabbedMarketViewModel", (ViewModelProvider) provideTabbedMarketViewModel()).put("com.belmerix.launcher3.news.TopStoriesViewModel", (ViewModelProvider) topStoriesViewModelProvider()).put("com.belmerix.launcher3.weather.vm.WeatherViewModel", (ViewModelProvider) weatherViewModelProvider()).build();
      }

      // Creates the view model selected by the index it was registered with.
      private final class ViewModelProviderImpl<T> implements ViewModelProvider<T> {
        private final int id;

        ViewModelProviderImpl(int id) {
          this.id = id;
        }

        @Override
        public T get() {
          // Each get() builds a new instance; no view model is cached at this level.
          switch (id) {
            case 0: {
              return (T) createBreakingWeatherViewModel();
            }

            case 1: {
              return (T) createCollectionWallpapersViewModel();
            }

            case 2: {
              return (T) createGamesViewModel();
            }

            case 3: {
              return (T) createInHouseAdsViewModel();
            }

            case 4: {
              return (T) createLocationSelectViewModel();
            }

            case 5: {
              return (T) createShareViewModel();
            }

            case 6: {
              return (T) createTabbedMarketViewModel();
            }

            case 7: {
              return (T) createTopStoriesViewModel();
            }

            case 8: {
              return (T) createWeatherViewModel();
            }

            default: {
              // Reached only for an id outside 0 to 8, which none of the accessors above ever
              // pass.
              throw new AssertionError(id);
            }
          }
        }
      }
    }
  }

  // Requires service() before build(). The only component this builder produces is
  // WeatherServiceComponent.
  private final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // A null service was already rejected by the setter; the requirement check covers a missing
      // call.
      return new WeatherServiceComponent(service);
    }
  }

  // Service-scope component; its only injection target is WeatherService.
  private final class WeatherServiceComponent extends ServiceComponentBase {
    private WeatherServiceComponent(Service serviceParam) {
    }

    @CanIgnoreReturnValue
    private WeatherService injectWeatherService2(WeatherService instance) {
      // The location service comes from a fresh module request on each injection, through the
      // application component's provideLocationService().
      WeatherService_MembersInjector.injectLocationService(instance, provideLocationService());
      return instance;
    }

    @Override
    public void inject(WeatherService weatherService) {
      injectWeatherService2(weatherService);
    }
  }
}
