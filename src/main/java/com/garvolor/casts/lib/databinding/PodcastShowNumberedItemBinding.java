/*
 * Declares the typed handle for a numbered podcast show row. It holds four public view references,
 * including one for the position label, plus two bindable variables: the MediaItemData and an int
 * position. Static factories inflate podcast_show_numbered_item or attach to an existing view.
 * setItem and setPosition are left to a subclass, and the getters return the last stored values;
 * position reads 0 until it is set.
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

public abstract class PodcastShowNumberedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView planImage;

  @NonNull
  public final TextView podcastDescription;

  @NonNull
  public final TextView podcastPosition;

  @NonNull
  public final TextView podcastTitle;

  @Bindable
  protected MediaItemData mItem;

  @Bindable
  protected int mPosition;

  protected PodcastShowNumberedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView planImage, TextView podcastDescription,
      TextView podcastPosition, TextView podcastTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planImage = planImage;
    this.podcastDescription = podcastDescription;
    this.podcastPosition = podcastPosition;
    this.podcastTitle = podcastTitle;
  }

  public abstract void setItem(@Nullable MediaItemData item);

  @Nullable
  public MediaItemData getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static PodcastShowNumberedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the three-argument form can attach to root
   * immediately instead.
   */
  @NonNull
  public static PodcastShowNumberedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PodcastShowNumberedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the numbered item layout. The component is passed through
    // unchanged, and the shorter overloads supply DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<PodcastShowNumberedItemBinding>inflateInternal(inflater, R.layout.podcast_show_numbered_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PodcastShowNumberedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PodcastShowNumberedItemBinding>inflateInternal(inflater, R.layout.podcast_show_numbered_item, null, false, component);
  }

  public static PodcastShowNumberedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from podcast_show_numbered_item.
   */
  @Deprecated
  public static PodcastShowNumberedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PodcastShowNumberedItemBinding)bind(component, view, R.layout.podcast_show_numbered_item);
  }
}
