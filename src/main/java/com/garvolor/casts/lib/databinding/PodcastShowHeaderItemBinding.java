/*
 * Declares the typed handle for the podcast show header layout: six public view references, two
 * bindable variables (the item and the click listener), and static factories that inflate the
 * layout or attach to an already inflated view. Callers get an instance through inflate or bind,
 * then assign data with setItem and setClickListener. Those setter bodies live in a subclass,
 * which records what changed and refreshes the views. The getters only return the last values set
 * and read nothing back from the views.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.MediaItemData;
import com.garvolor.casts.lib.R;
import com.garvolor.casts.lib.ui.podcastshow.PodcastShowAdapter;
import com.google.android.material.button.MaterialButton;

public abstract class PodcastShowHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final ImageButton notifcationButton;

  @NonNull
  public final ImageView podcastArtwork;

  @NonNull
  public final TextView podcastDescription;

  @NonNull
  public final TextView podcastSubtitle;

  @NonNull
  public final TextView podcastTitle;

  /**
   * Read only when a header view is clicked, not when the views are refreshed, so a replacement
   * listener takes effect on the next click without redrawing anything.
   */
  @Bindable
  protected PodcastShowAdapter.OnItemActionListener mClickListener;

  @Bindable
  protected MediaItemData mItem;

  protected PodcastShowHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton followButton, ImageButton notifcationButton, ImageView podcastArtwork,
      TextView podcastDescription, TextView podcastSubtitle, TextView podcastTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.notifcationButton = notifcationButton;
    this.podcastArtwork = podcastArtwork;
    this.podcastDescription = podcastDescription;
    this.podcastSubtitle = podcastSubtitle;
    this.podcastTitle = podcastTitle;
  }

  public abstract void setClickListener(@Nullable PodcastShowAdapter.OnItemActionListener clickListener);

  @Nullable
  public PodcastShowAdapter.OnItemActionListener getClickListener() {
    return mClickListener;
  }

  public abstract void setItem(@Nullable MediaItemData item);

  @Nullable
  public MediaItemData getItem() {
    return mItem;
  }

  /**
   * Both this form and the one-argument form pass DataBindingUtil.getDefaultComponent(). The
   * one-argument form inflates with no parent and does not attach, so its caller must add the root
   * view to a container itself.
   */
  @NonNull
  public static PodcastShowHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PodcastShowHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PodcastShowHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PodcastShowHeaderItemBinding>inflateInternal(inflater, R.layout.podcast_show_header_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PodcastShowHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PodcastShowHeaderItemBinding>inflateInternal(inflater, R.layout.podcast_show_header_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the overload below assumes the view came
   * from podcast_show_header_item.
   */
  public static PodcastShowHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodcastShowHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PodcastShowHeaderItemBinding)bind(component, view, R.layout.podcast_show_header_item);
  }
}
