/*
 * Declares the binding type for the text settings list item layout, holding a UiTextSettingsModel
 * and a TextSettingsItemCallback as @Bindable fields that the subclass's setters fill. The static
 * inflate overloads all reach inflateInternal with R.layout.layout_text_settings_list_item, using
 * DataBindingUtil's default component when none is passed; bind attaches to a view that was
 * already inflated.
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
import com.belmerix.common_library.share.data.models.UiTextSettingsModel;
import com.belmerix.common_library.share.fragments.TextSettingsItemCallback;

public abstract class LayoutTextSettingsListItemBinding extends ViewDataBinding {
  @Bindable
  protected UiTextSettingsModel mListItemData;

  @Bindable
  protected TextSettingsItemCallback mListItemClickCallback;

  protected LayoutTextSettingsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because the implementation must also register the model for change notices and queue
   * a rebind.
   */
  public abstract void setListItemData(@Nullable UiTextSettingsModel listItemData);

  @Nullable
  public UiTextSettingsModel getListItemData() {
    // Returns null until a model has been set.
    return mListItemData;
  }

  public abstract void setListItemClickCallback(@Nullable TextSettingsItemCallback listItemClickCallback);

  @Nullable
  public TextSettingsItemCallback getListItemClickCallback() {
    return mListItemClickCallback;
  }

  @NonNull
  public static LayoutTextSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false means root only supplies layout parameters and the caller adds
    // the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTextSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTextSettingsListItemBinding>inflateInternal(inflater, R.layout.layout_text_settings_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTextSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTextSettingsListItemBinding>inflateInternal(inflater, R.layout.layout_text_settings_list_item, null, false, component);
  }

  public static LayoutTextSettingsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextSettingsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (LayoutTextSettingsListItemBinding)bind(component, view, R.layout.layout_text_settings_list_item);
  }
}
