/*
 * Declares the binding for the alert options list layout. It exposes the RecyclerView
 * recyclerOptions and holds a MultiTypeDataBoundAdapter as a @Bindable variable that the
 * subclass's setter fills. The static inflate and bind methods create or attach this binding for
 * R.layout.view_alert_list_of_options, falling back to DataBindingUtil's default component when
 * none is passed.
 */
package com.belmerix.common_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmerix.common_library.R;
import com.belmerix.common_library.databinding.adapter.MultiTypeDataBoundAdapter;

public abstract class ViewAlertListOfOptionsBinding extends ViewDataBinding {
  @Bindable
  protected MultiTypeDataBoundAdapter mOptionsAdapter;

  /**
   * Set once in the constructor, so callers can reach the list directly without a lookup by ID.
   */
  @NonNull
  public final RecyclerView recyclerOptions;

  protected ViewAlertListOfOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerOptions = recyclerOptions;
  }

  /**
   * Abstract so that the implementation decides how a new adapter is stored and bound.
   */
  public abstract void setOptionsAdapter(@Nullable MultiTypeDataBoundAdapter optionsAdapter);

  @Nullable
  public MultiTypeDataBoundAdapter getOptionsAdapter() {
    // Returns whatever adapter was last stored, possibly null.
    return mOptionsAdapter;
  }

  @NonNull
  public static ViewAlertListOfOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAlertListOfOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAlertListOfOptionsBinding>inflateInternal(inflater, R.layout.view_alert_list_of_options, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlertListOfOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAlertListOfOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching the result.
    return ViewDataBinding.<ViewAlertListOfOptionsBinding>inflateInternal(inflater, R.layout.view_alert_list_of_options, null, false, component);
  }

  public static ViewAlertListOfOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlertListOfOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAlertListOfOptionsBinding)bind(component, view, R.layout.view_alert_list_of_options);
  }
}
