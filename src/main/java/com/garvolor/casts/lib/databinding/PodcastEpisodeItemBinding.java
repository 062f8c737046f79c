/*
 * Declares the data binding for the podcast_episode_item layout. It exposes three TextViews and a
 * bindable MediaItemData variable named item. Subclasses supply setItem and the code that copies
 * the item into the views. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with the layout ID, either with a caller's component or with
 * DataBindingUtil.getDefaultComponent(). The data binding runtime then picks the concrete class
 * for that layout.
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

public abstract class PodcastEpisodeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeName;

  @NonNull
  public final TextView podcastEpisodeDate;

  @NonNull
  public final TextView podcastEpisodeTime;

  /**
   * Holds the value last passed to setItem, which the subclass must store before triggering a
   * rebind. getItem returns it and is null until then.
   */
  @Bindable
  protected MediaItemData mItem;

  protected PodcastEpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView episodeName, TextView podcastEpisodeDate, TextView podcastEpisodeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeName = episodeName;
    this.podcastEpisodeDate = podcastEpisodeDate;
    this.podcastEpisodeTime = podcastEpisodeTime;
  }

  /**
   * Implementations must store the item in mItem and schedule a rebind, or the views keep their
   * old text.
   */
  public abstract void setItem(@Nullable MediaItemData item);

  @Nullable
  public MediaItemData getItem() {
    return mItem;
  }

  @NonNull
  public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is nullable, so callers must check it before use.
   */
  @Nullable
  public static PodcastEpisodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @Deprecated
  @NonNull
  public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed through, so attaching is left to the inflater
    // rather than done by hand as in the view-only bindings.
    return ViewDataBinding.<PodcastEpisodeItemBinding>inflateInternal(inflater, R.layout.podcast_episode_item, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @Deprecated
  @NonNull
  public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PodcastEpisodeItemBinding>inflateInternal(inflater, R.layout.podcast_episode_item, null, false, component);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  @Nullable
  public static PodcastEpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding generated for podcast_episode_item.
    return (PodcastEpisodeItemBinding)bind(component, view, R.layout.podcast_episode_item);
  }
}
