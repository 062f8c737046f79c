package com.belmerix.launcher3;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for HubLauncherApp that builds the ApplicationComponent on first use and injects the
 * application's fields before its onCreate runs.
 */
public abstract class Hilt_HubLauncherApp extends BaseLauncherApp implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the component is first requested, not when the application is
   * constructed.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return ApplicationComponent.builder()
          .contextModule(new ApplicationContextModule(Hilt_HubLauncherApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so BaseLauncherApp's lateinit fields are set for any
    // code that runs inside it.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // Injects once, even if onCreate is called again by a subclass.
    if (!injected) {
      injected = true;
      ((ApplicationComponentBase) generatedComponent()).inject(UnsafeCasts.<HubLauncherApp>unsafeCast(this));
    }
  }
}
