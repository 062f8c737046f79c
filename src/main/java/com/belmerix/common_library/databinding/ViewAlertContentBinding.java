/*
 * Declares the binding for the alert content layout, which has no variables and exposes no child
 * views, so the binding carries only its root view. The inflate overloads inflate
 * R.layout.view_alert_content through inflateInternal, using DataBindingUtil's default component
 * when none is passed, and bind wraps a view that is already inflated.
 */
package com.belmerix.common_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmerix.common_library.R;

public abstract class ViewAlertContentBinding extends ViewDataBinding {
  protected ViewAlertContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewAlertContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAlertContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAlertContentBinding>inflateInternal(inflater, R.layout.view_alert_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlertContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAlertContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached to any container.
    return ViewDataBinding.<ViewAlertContentBinding>inflateInternal(inflater, R.layout.view_alert_content, null, false, component);
  }

  public static ViewAlertContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlertContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up this layout's binding on the existing view and casts it.
    return (ViewAlertContentBinding)bind(component, view, R.layout.view_alert_content);
  }
}
