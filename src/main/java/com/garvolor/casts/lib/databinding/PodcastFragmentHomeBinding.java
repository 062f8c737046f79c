/*
 * Abstract binding for the podcast_fragment_home layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the library builds the concrete
 * subclass from that. The subclass locates the five id'd views and passes them to the constructor,
 * which keeps them as public final fields. The HomeViewModel lives in a protected field that only
 * the subclass's setViewModel writes, so setting it through that method is what makes the layout
 * rebind.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.casts.lib.R;
import com.garvolor.casts.lib.ui.home.HomeViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the popular podcasts list: it holds the views that have ids and a bindable
 * HomeViewModel.
 */
public abstract class PodcastFragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Holds the model last passed to setViewModel, possibly null; getViewModel hands it back as
     * is.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    @NonNull
    public final RecyclerView homePodcastsRecycler;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView podcastsEmpty;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the home
     * implementation passes 1, for the status LiveData.
     */
    protected PodcastFragmentHomeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, RecyclerView homePodcastsRecycler,
            ImageView statusImage, TextView podcastsEmpty, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.homePodcastsRecycler = homePodcastsRecycler;
        this.statusImage = statusImage;
        this.podcastsEmpty = podcastsEmpty;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PodcastFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the two-argument overload, which inflates with no parent
        // and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated tree, and attachToRoot decides whether the
        // tree is also added under it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PodcastFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates podcast_fragment_home through the given component.
        return ViewDataBinding.<PodcastFragmentHomeBinding>inflateInternal(inflater, R.layout.podcast_fragment_home, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PodcastFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the layout params on the XML root are not resolved against any
        // container.
        return ViewDataBinding.<PodcastFragmentHomeBinding>inflateInternal(inflater, R.layout.podcast_fragment_home, null, false, component);
    }

    public static PodcastFragmentHomeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating another.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastFragmentHomeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from podcast_fragment_home.
        return (PodcastFragmentHomeBinding)bind(component, view, R.layout.podcast_fragment_home);
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the model, sets its dirty bit and schedules a rebind, so the status
     * image tracks the new model.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
