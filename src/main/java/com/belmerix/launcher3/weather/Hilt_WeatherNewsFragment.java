/*
 * Base class for the weather news fragment that lets Hilt's fragment component fill its members.
 * On attach it wraps the host context in a component-aware ContextWrapper, stores it in
 * componentContext and injects once. getContext() and the layout inflater both hand out that
 * wrapped context, so views and lookups see the component. The component manager is created lazily
 * and shared under a lock, and attaching again to a different activity fails a state check.
 */
package com.belmerix.launcher3.weather;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WeatherNewsFragment extends Fragment
    implements GeneratedComponentManagerHolder
{

    /**
     * Stays null until the first onAttach, and getContext() returns this field, so getContext()
     * gives null before the fragment is attached.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    Hilt_WeatherNewsFragment()
    {
        injected = false;
    }

    Hilt_WeatherNewsFragment(int contentLayoutId)
    {
        super(contentLayoutId);
        injected = false;
    }

    private void initializeComponentContext()
    {
        // One attach reaches this method twice, because the framework's onAttach(Context) also
        // calls onAttach(Activity) when an activity hosts the fragment. The null check turns the
        // second call into a no-op, so injection happens once.
        if (componentContext == null)
        {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    protected FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext()
    {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject()
    {
        if (!injected)
        {
            injected = true;
            ((WeatherNewsFragmentComponent)generatedComponent()).injectWeatherNewsFragment((WeatherNewsFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        boolean sameActivity;
        // A first attach passes, and a later attach passes only when the stored wrapper belongs to
        // the same activity. A fragment kept alive and moved to a new activity therefore fails
        // checkState instead of keeping a context tied to the old activity.
        if (componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity)
        {
            sameActivity = true;
        } else
        {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    @CallSuper
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        // Wraps the inflater's context so that views inflated for this fragment resolve against
        // the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final FragmentComponentManager componentManager()
    {
        if (componentManager == null)
        {
            // Same double-checked locking as in the activity base, giving one manager per fragment
            // even when calls are concurrent.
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
