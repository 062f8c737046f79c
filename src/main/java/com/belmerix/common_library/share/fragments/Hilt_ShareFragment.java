/*
 * Base fragment for ShareFragment that links the fragment to its dependency component. Attaching,
 * through either onAttach overload, builds a component-aware ContextWrapper around the host
 * context a single time and injects right after, and that wrapper is what getContext and
 * onGetLayoutInflater expose. The FragmentComponentManager behind generatedComponent is made on
 * first demand under a lock with a volatile field. The injected flag keeps injection to one pass,
 * and ViewModel creation is routed through the fragment's component.
 */
package com.belmerix.common_library.share.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.belmerix.common_library.databinding.ViewDataBoundFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShareFragment<T extends ViewDataBinding> extends ViewDataBoundFragment<T> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Null before the first onAttach; code that calls getContext earlier receives no context.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater resolve against the wrapped context rather than the
    // bare host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // inject() is reached from initializeComponentContext, so in practice it runs on the first
      // attach; the flag guards against any other caller.
      injected = true;
      ((ShareFragment_GeneratedInjector) generatedComponent()).injectShareFragment(UnsafeCasts.<ShareFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Wrapping must come before inject(), since the component lookup relies on the fragment
      // being attached.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // When a wrapper already exists, its activity must equal the new one; a retained fragment
    // moved to a new activity fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }
}
