/*
 * Declares the data binding for the podcast_fragment_bottom_player layout. It exposes the player
 * container, rewind, media and fast-forward buttons, an icon image and a progress bar, plus a
 * bindable BottomPlayerViewModel variable named viewModel. Subclasses implement setViewModel and
 * the copying of model state into these views. The static factories differ only in whether the
 * caller passes a binding component or the default one is used. All of them resolve through
 * ViewDataBinding.inflateInternal or bind with the podcast_fragment_bottom_player layout ID.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.R;
import com.garvolor.casts.lib.ui.bottomplayer.BottomPlayerViewModel;

public abstract class PodcastFragmentBottomPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomPlayerContainer;

  @NonNull
  public final ImageButton fastForwardButton;

  @NonNull
  public final ImageButton mediaButton;

  @NonNull
  public final ImageView podcastIconImage;

  @NonNull
  public final ProgressBar podcastProgressBar;

  @NonNull
  public final ImageButton rewindButton;

  /**
   * Holds the model last given to setViewModel by the subclass; getViewModel returns it, and it is
   * null until set.
   */
  @Bindable
  protected BottomPlayerViewModel mViewModel;

  protected PodcastFragmentBottomPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomPlayerContainer, ImageButton fastForwardButton,
      ImageButton mediaButton, ImageView podcastIconImage, ProgressBar podcastProgressBar,
      ImageButton rewindButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPlayerContainer = bottomPlayerContainer;
    this.fastForwardButton = fastForwardButton;
    this.mediaButton = mediaButton;
    this.podcastIconImage = podcastIconImage;
    this.podcastProgressBar = podcastProgressBar;
    this.rewindButton = rewindButton;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setViewModel(@Nullable BottomPlayerViewModel viewModel);

  @Nullable
  public BottomPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PodcastFragmentBottomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), so custom binding adapters from a component
    // apply only when one has been set as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PodcastFragmentBottomPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static PodcastFragmentBottomPlayerBinding bind(@NonNull View view) {
    // The nullable result must be checked before the views are used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @Deprecated
  @NonNull
  public static PodcastFragmentBottomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so attaching happens during inflation
    // when requested.
    return ViewDataBinding.<PodcastFragmentBottomPlayerBinding>inflateInternal(inflater, R.layout.podcast_fragment_bottom_player, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @Deprecated
  @NonNull
  public static PodcastFragmentBottomPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, giving an unattached view without parent layout params.
    return ViewDataBinding.<PodcastFragmentBottomPlayerBinding>inflateInternal(inflater, R.layout.podcast_fragment_bottom_player, null, false, component);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  @Nullable
  public static PodcastFragmentBottomPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime mapping this layout ID to a subclass of this binding.
    return (PodcastFragmentBottomPlayerBinding)bind(component, view, R.layout.podcast_fragment_bottom_player);
  }
}
