/*
 * Declares the data-binding holder for the podcast_popular_show_item layout: an image, a title
 * TextView and a description TextView, plus a bindable Podcast item. Every static inflate and bind
 * method funnels into ViewDataBinding with this layout id, using DataBindingUtil's default
 * component unless one is passed. setItem is left abstract for a subclass that pushes the item
 * into the views.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.R;
import com.garvolor.casts.mediaplayer.network.Podcast;

public abstract class PodcastPopularShowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView planImage;

  @NonNull
  public final TextView podcastDescription;

  @NonNull
  public final TextView podcastTitle;

  /**
   * The last item set. The subclass reads it when binding, and it is null until setItem is called.
   */
  @Bindable
  protected Podcast mItem;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes zero.
   */
  protected PodcastPopularShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView planImage, TextView podcastDescription, TextView podcastTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planImage = planImage;
    this.podcastDescription = podcastDescription;
    this.podcastTitle = podcastTitle;
  }

  public abstract void setItem(@Nullable Podcast item);

  @Nullable
  public Podcast getItem() {
    return mItem;
  }

  @NonNull
  public static PodcastPopularShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that any binding component set on DataBindingUtil applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PodcastPopularShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PodcastPopularShowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PodcastPopularShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the inflater rather than handled by an addView call here.
    return ViewDataBinding.<PodcastPopularShowItemBinding>inflateInternal(inflater, R.layout.podcast_popular_show_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PodcastPopularShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PodcastPopularShowItemBinding>inflateInternal(inflater, R.layout.podcast_popular_show_item, null, false, component);
  }

  @Deprecated
  public static PodcastPopularShowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id.
    return (PodcastPopularShowItemBinding)bind(component, view, R.layout.podcast_popular_show_item);
  }
}
