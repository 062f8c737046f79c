/*
 * Gives HubLauncher its activity component and fills its injected fields once, the first time a
 * context becomes available. The constructor registers a context-available listener, so injection
 * runs during the activity's creation, before subclass code uses the fields. componentManager
 * lazily builds a single ActivityComponentManager under double-checked locking, and
 * generatedComponent reads the component from it. The default view-model factory is wrapped so
 * view models come from the component.
 */
package com.belmerix.launcher3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for HubLauncher that supplies its Hilt component and injects its fields once.
 */
public abstract class Hilt_HubLauncher extends BaseLauncher
    implements GeneratedComponentManagerHolder
{

    /**
     * volatile lets the unlocked read in componentManager see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so later calls to inject do nothing.
     */
    private boolean injected;

    Hilt_HubLauncher()
    {
        injected = false;
        // Must run in the constructor: the listener has to be registered before the activity's
        // creation dispatches context availability.
        _initHiltInternal();
    }

    private void _initHiltInternal()
    {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context)
            {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject()
    {
        if (!injected)
        {
            // The flag is flipped first, so a re-entrant call during injection cannot inject
            // twice.
            injected = true;
            ((HubLauncher_GeneratedInjector)generatedComponent()).inject((HubLauncher)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager()
    {
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
