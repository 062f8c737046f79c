/*
 * Declares the typed handle for a podcast show media item row: four public view references, one
 * bindable MediaItemData, and static factories that inflate podcast_show_media_item or attach to
 * an existing view. Callers create it with inflate or bind and then call setItem, whose body in a
 * subclass marks the item as changed and refreshes the row. getItem returns whatever was last set,
 * possibly null.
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

import com.garvolor.casts.lib.MediaItemData;
import com.garvolor.casts.lib.R;

public abstract class PodcastShowMediaItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView planImage;

  @NonNull
  public final TextView podcastDescription;

  @NonNull
  public final TextView podcastTitle;

  @NonNull
  public final ImageView updatedBadge;

  /**
   * Written by setItem in the subclass and read during the refresh pass. Null clears the row's
   * texts and hides the badge.
   */
  @Bindable
  protected MediaItemData mItem;

  protected PodcastShowMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView planImage, TextView podcastDescription, TextView podcastTitle,
      ImageView updatedBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planImage = planImage;
    this.podcastDescription = podcastDescription;
    this.podcastTitle = podcastTitle;
    this.updatedBadge = updatedBadge;
  }

  public abstract void setItem(@Nullable MediaItemData item);

  @Nullable
  public MediaItemData getItem() {
    return mItem;
  }

  @NonNull
  public static PodcastShowMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static PodcastShowMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PodcastShowMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PodcastShowMediaItemBinding>inflateInternal(inflater, R.layout.podcast_show_media_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PodcastShowMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PodcastShowMediaItemBinding>inflateInternal(inflater, R.layout.podcast_show_media_item, null, false, component);
  }

  public static PodcastShowMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from podcast_show_media_item.
   */
  @Deprecated
  public static PodcastShowMediaItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PodcastShowMediaItemBinding)bind(component, view, R.layout.podcast_show_media_item);
  }
}
