/*
 * Sets up field injection for WallpaperPreviewActivity. The constructor adds a listener that runs
 * inject once a context is available, casting the activity component to
 * WallpaperPreviewActivity_GeneratedInjector to fill the fields. The component manager is built
 * lazily, at most once per activity. The default view model factory is wrapped so that Hilt view
 * models, such as the injected CollectionWallpapersViewModel, can be created.
 */
package com.belmerix.launcher3.personalize.wallpapers.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.belmerix.launcher3.util.FirebaseRequestsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that wires field injection for WallpaperPreviewActivity through its activity component
 * before subclass code uses injected fields.
 */
public abstract class Hilt_WallpaperPreviewActivity extends FirebaseRequestsActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a thread that skips the lock still reads a completely built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_WallpaperPreviewActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Dispatched from ComponentActivity's onCreate, before a subclass's code after
        // super.onCreate runs.
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking once the manager exists, and the second check inside the
    // lock keeps creation to a single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Guards inject so it fills the fields only once per activity instance.
      injected = true;
      ((WallpaperPreviewActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<WallpaperPreviewActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
   return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
