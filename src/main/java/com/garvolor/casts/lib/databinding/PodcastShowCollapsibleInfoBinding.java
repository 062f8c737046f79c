/*
 * Declares the binding holder for the podcast_show_collapsible_info layout, exposing its
 * description TextView and a bindable MediaItemData item. Every inflate and bind overload ends in
 * ViewDataBinding with this layout id, taking the component from DataBindingUtil by default.
 * setItem is abstract so the implementing subclass can push the item into the views.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.MediaItemData;
import com.garvolor.casts.lib.R;

public abstract class PodcastShowCollapsibleInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView podcastDescription;

  /**
   * The current item, null until setItem runs. The subclass reads it in executeBindings.
   */
  @Bindable
  protected MediaItemData mItem;

  protected PodcastShowCollapsibleInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView podcastDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.podcastDescription = podcastDescription;
  }

  public abstract void setItem(@Nullable MediaItemData item);

  @Nullable
  public MediaItemData getItem() {
    return mItem;
  }

  @NonNull
  public static PodcastShowCollapsibleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attachment to root is delegated to the inflater through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PodcastShowCollapsibleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PodcastShowCollapsibleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PodcastShowCollapsibleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PodcastShowCollapsibleInfoBinding>inflateInternal(inflater, R.layout.podcast_show_collapsible_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PodcastShowCollapsibleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PodcastShowCollapsibleInfoBinding>inflateInternal(inflater, R.layout.podcast_show_collapsible_info, null, false, component);
  }

  @Deprecated
  public static PodcastShowCollapsibleInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding creates for the view under this layout id.
    return (PodcastShowCollapsibleInfoBinding)bind(component, view, R.layout.podcast_show_collapsible_info);
  }
}
