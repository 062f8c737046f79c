/*
 * Abstract binding for the discover layout: it holds the views that have ids as public final
 * fields, plus a @Bindable view model that the concrete subclass writes in setViewModel. Its
 * static inflate and bind overloads all lead to inflateInternal or the base bind with
 * R.layout.podcast_fragment_discover; the overloads without a component pass the default
 * DataBindingComponent from DataBindingUtil.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.casts.lib.R;
import com.garvolor.casts.lib.ui.discover.DiscoverViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PodcastFragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout discoverFrame;

  @NonNull
  public final RecyclerView discoverItemsRecycler;

  @NonNull
  public final SearchView discoverSearch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field is protected so the subclass's setViewModel can store the value that getViewModel
   * returns.
   */
  @Bindable
  protected DiscoverViewModel mViewModel;

  protected PodcastFragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout discoverFrame, RecyclerView discoverItemsRecycler,
      SearchView discoverSearch, Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observer slots that the subclass registers
    // LiveData into.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.discoverFrame = discoverFrame;
    this.discoverItemsRecycler = discoverItemsRecycler;
    this.discoverSearch = discoverSearch;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DiscoverViewModel viewModel);

  @Nullable
  public DiscoverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PodcastFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PodcastFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PodcastFragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PodcastFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // parent and attachToRoot follow LayoutInflater semantics: with attachToRoot false, the parent
    // only supplies layout params.
    return ViewDataBinding.<PodcastFragmentDiscoverBinding>inflateInternal(inflater, R.layout.podcast_fragment_discover, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PodcastFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<PodcastFragmentDiscoverBinding>inflateInternal(inflater, R.layout.podcast_fragment_discover, null, false, component);
  }

  @Deprecated
  public static PodcastFragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (PodcastFragmentDiscoverBinding)bind(component, view, R.layout.podcast_fragment_discover);
  }
}
