/*
 * Declares the row binding for a control item. Two protected fields hold the control model and the
 * click callback; the subclass supplies the setters, and the getters read the fields back
 * unchanged. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to their deprecated twins, so every path ends in inflateInternal or bind with
 * the layout_control_list_item id.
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

import com.belmerix.common_library.R;
import com.belmerix.common_library.share.data.models.UiControlModel;
import com.belmerix.common_library.share.fragments.ControlItemCallback;

/**
 * Base binding for layout_control_list_item, exposing the control model and its
 * click callback as bindable variables.
 */
public abstract class LayoutControlListItemBinding extends ViewDataBinding {
  @Bindable
  protected UiControlModel mListItemData;

  @Bindable
  protected ControlItemCallback mListItemClickCallback;

  /**
   * The local field count is how many observable objects the subclass watches; the Impl passes 1,
   * for the model.
   */
  protected LayoutControlListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListItemData(@Nullable UiControlModel listItemData);

  @Nullable
  public UiControlModel getListItemData() {
    return mListItemData;
  }

  public abstract void setListItemClickCallback(@Nullable ControlItemCallback listItemClickCallback);

  @Nullable
  public ControlItemCallback getListItemClickCallback() {
    return mListItemClickCallback;
  }

  @NonNull
  public static LayoutControlListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutControlListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutControlListItemBinding>inflateInternal(inflater, R.layout.layout_control_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutControlListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutControlListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout params from a parent and is not attached.
    return ViewDataBinding.<LayoutControlListItemBinding>inflateInternal(inflater, R.layout.layout_control_list_item, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  public static LayoutControlListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutControlListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a ClassCastException if the view was not inflated from
    // layout_control_list_item.
    return (LayoutControlListItemBinding)bind(component, view, R.layout.layout_control_list_item);
  }
}
