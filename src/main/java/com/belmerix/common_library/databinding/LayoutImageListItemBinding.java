/*
 * Declares the row binding for a photo item. Protected fields hold the photo model and the click
 * callback; the subclass supplies the setters, and the getters return the fields as stored.
 * Overloads without a component argument hand DataBindingUtil's default component to the
 * deprecated overload beside them, so each path reaches inflateInternal or bind with the
 * layout_image_list_item id.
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
import com.belmerix.common_library.share.data.models.UiPhotoModel;
import com.belmerix.common_library.share.fragments.PhotoItemCallback;

/**
 * Base binding for layout_image_list_item, exposing the photo model and its
 * click callback as bindable variables.
 */
public abstract class LayoutImageListItemBinding extends ViewDataBinding {
  @Bindable
  protected UiPhotoModel mListItemData;

  @Bindable
  protected PhotoItemCallback mListItemClickCallback;

  /**
   * Passes on how many observable objects the subclass watches.
   */
  protected LayoutImageListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListItemData(@Nullable UiPhotoModel listItemData);

  @Nullable
  public UiPhotoModel getListItemData() {
    return mListItemData;
  }

  public abstract void setListItemClickCallback(@Nullable PhotoItemCallback listItemClickCallback);

  @Nullable
  public PhotoItemCallback getListItemClickCallback() {
    return mListItemClickCallback;
  }

  @NonNull
  public static LayoutImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only shapes its layout
    // params.
    return ViewDataBinding.<LayoutImageListItemBinding>inflateInternal(inflater, R.layout.layout_image_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<LayoutImageListItemBinding>inflateInternal(inflater, R.layout.layout_image_list_item, null, false, component);
  }

  /**
   * Attaches this binding to a view that was inflated elsewhere.
   */
  public static LayoutImageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a ClassCastException if the view was not inflated from
    // layout_image_list_item.
    return (LayoutImageListItemBinding)bind(component, view, R.layout.layout_image_list_item);
  }
}
