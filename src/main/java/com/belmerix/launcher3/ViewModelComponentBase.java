package com.belmerix.launcher3;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import di.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model Hilt component: the map of view-model providers Hilt's view-model factory reads,
 * keyed by the view model's class name.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  public abstract Map<String, ViewModelProvider<ViewModel>> viewModelProviders();

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // A raw cast with no copy: the factory reads the component's own map and calls each value as a
    // Provider<ViewModel>, so every entry must be one.
    return (Map) viewModelProviders();
  }
}
