/*
 * Base class for the weather JobIntentService that lets Hilt's service component fill its members
 * once, at creation, through WeatherServiceComponent. The component manager is built lazily on
 * first use and shared under a lock.
 */
package com.belmerix.launcher3.weather;

import androidx.annotation.CallSuper;
import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WeatherService extends JobIntentService
    implements GeneratedComponentManagerHolder
{

    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    Hilt_WeatherService()
    {
        injected = false;
    }

    protected ServiceComponentManager createComponentManager()
    {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    protected void inject()
    {
        if (!injected)
        {
            injected = true;
            ((WeatherServiceComponent)generatedComponent()).injectWeatherService((WeatherService)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate()
    {
        // Injects before super.onCreate(), so the fields are in place before JobIntentService runs
        // its own setup and any work it later dispatches.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager()
    {
        // The volatile read plus the recheck inside the lock keep creation to a single manager.
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
