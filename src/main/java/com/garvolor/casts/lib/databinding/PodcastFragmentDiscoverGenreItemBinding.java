/*
 * Abstract binding for a genre row layout that exposes its recycler and title as public fields,
 * plus @Bindable click-listener and string-list fields that the concrete subclass's setters write
 * and the getters return. Its static inflate and bind overloads resolve against
 * R.layout.podcast_fragment_discover_genre_item, using DataBindingUtil's default component when
 * none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.casts.lib.R;
import com.garvolor.casts.lib.adapters.DataBindingAdapter;

import java.util.List;

public abstract class PodcastFragmentDiscoverGenreItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView genrePodcastsRecycler;

  @NonNull
  public final TextView genreTitle;

  /**
   * The listener is typed on String, matching the element type of mItems.
   */
  @Bindable
  protected DataBindingAdapter.ItemClickListener<String> mClickListener;

  /**
   * The getter returns this field as stored, which is null until setItems is called.
   */
  @Bindable
  protected List<String> mItems;

  protected PodcastFragmentDiscoverGenreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView genrePodcastsRecycler, TextView genreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genrePodcastsRecycler = genrePodcastsRecycler;
    this.genreTitle = genreTitle;
  }

  /**
   * Subclasses store the listener in mClickListener and schedule a rebind.
   */
  public abstract void setClickListener(@Nullable DataBindingAdapter.ItemClickListener<String> clickListener);

  @Nullable
  public DataBindingAdapter.ItemClickListener<String> getClickListener() {
    return mClickListener;
  }

  public abstract void setItems(@Nullable List<String> items);

  @Nullable
  public List<String> getItems() {
    return mItems;
  }

  @NonNull
  public static PodcastFragmentDiscoverGenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PodcastFragmentDiscoverGenreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PodcastFragmentDiscoverGenreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PodcastFragmentDiscoverGenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // parent and attachToRoot follow LayoutInflater rules; with attachToRoot false, the parent
    // only shapes layout params.
    return ViewDataBinding.<PodcastFragmentDiscoverGenreItemBinding>inflateInternal(inflater, R.layout.podcast_fragment_discover_genre_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PodcastFragmentDiscoverGenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PodcastFragmentDiscoverGenreItemBinding>inflateInternal(inflater, R.layout.podcast_fragment_discover_genre_item, null, false, component);
  }

  @Deprecated
  public static PodcastFragmentDiscoverGenreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from the genre item layout and casts the result to this
    // type.
    return (PodcastFragmentDiscoverGenreItemBinding)bind(component, view, R.layout.podcast_fragment_discover_genre_item);
  }
}
