/*
 * Connects TabbedMarketActivity to Hilt. The listener added in the constructor runs when the
 * activity's context becomes available during onCreate, and it injects the subclass's fields then,
 * before the subclass's own onCreate code after super. The component manager is built only when
 * first asked for, under a lock. The default view-model factory is wrapped so that Hilt view
 * models resolve through the component.
 */
package com.belmerix.apps.cpa.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.belmerix.launcher3.util.FirebaseRequestsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TabbedMarketActivity that supplies its Hilt component and injects its fields once.
 */
public abstract class Hilt_TabbedMarketActivity extends FirebaseRequestsActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_TabbedMarketActivity() {
    super();
    // Registering here guarantees the listener exists before the first lifecycle callback.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable factory for the manager; in this class only componentManager calls it, inside its
   * lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids the lock once the volatile field is set. The second check, under the
    // lock, keeps concurrent first calls from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a second trigger of the listener, or any other call, leaves the
      // fields as the first injection set them.
      injected = true;
      ((TabbedMarketActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<TabbedMarketActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models resolve through the component; others fall through to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
