/*
 * Declares the singleton-scope Hilt component as an abstract class. Hilt_HubLauncherApp casts the
 * component to this type to inject the application. Hilt's component managers cast it to the
 * listed entry points to get builders for retained and service components.
 */
package com.belmerix.launcher3;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-level Hilt component: the entry points Hilt's component managers cast the
 * application component to, and what ApplicationComponent provides.
 */
public abstract class ApplicationComponentBase implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {

  /**
   * Called once from Hilt_HubLauncherApp.hiltInternalInject, before Application.onCreate, to fill
   * the fields BaseLauncherApp declares.
   */
  public abstract void inject(HubLauncherApp hubLauncherApp);

  public abstract ActivityRetainedComponentBuilder activityRetainedComponentBuilder();

  public abstract HiltWorkerFactory workerFactory();

  /**
   * The name Hilt's retained-component manager calls through its entry point; it forwards so the
   * builder binding is declared once.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return activityRetainedComponentBuilder();
  }
}
