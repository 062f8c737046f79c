/*
 * Hooks GamesListActivity into Hilt: its fields are injected one time, once the activity has a
 * context. The constructor adds the listener that triggers inject(), so injection precedes the
 * subclass's onCreate code. componentManager() builds the ActivityComponentManager on first call,
 * guarded by a lock, and generatedComponent() asks it for the component. inject() casts that
 * component to GamesListActivity_GeneratedInjector and passes in this activity. View models
 * obtained through the default factory go via Hilt's activity factory.
 */
package com.belmerix.launcher3.games;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.belmerix.launcher3.util.FirebaseRequestsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for GamesListActivity that supplies its Hilt component and injects its fields once.
 */
public abstract class Hilt_GamesListActivity extends FirebaseRequestsActivity
    implements GeneratedComponentManagerHolder
{

    /**
     * Volatile, for the double-checked read in componentManager(). Without it, another thread
     * could see a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    Hilt_GamesListActivity()
    {
        injected = false;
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

    /**
     * Called at most once per activity, under the lock in componentManager(). Subclasses may
     * override it to supply another manager.
     */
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
        // The guard makes injection happen once even if the context-available callback fires
        // again.
        if (!injected)
        {
            injected = true;
            ((GamesListActivity_GeneratedInjector)generatedComponent()).inject((GamesListActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager()
    {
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
