/*
 * Abstract binding for the podcast_fragment_genre layout. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with this layout id, and the data binding
 * library builds the concrete subclass from that. The subclass finds the five id'd views and
 * passes them to the constructor, which stores them as public final fields. The view model sits in
 * a protected field that only the subclass's setViewModel writes, so callers must use that setter
 * for the layout to rebind.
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
import com.garvolor.casts.lib.ui.discover.GenreViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the popular podcasts list: it holds the views that have ids and a bindable
 * GenreViewModel.
 */
public abstract class PodcastFragmentGenreBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Holds whatever setViewModel last received, null included; getViewModel returns it unchanged.
     */
    @Bindable
    protected GenreViewModel mViewModel;

    @NonNull
    public final RecyclerView podcastGenreRecycler;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; the
     * genre implementation passes 1, for its single LiveData.
     */
    protected PodcastFragmentGenreBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, RecyclerView podcastGenreRecycler,
            ImageView statusImage, TextView titleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.podcastGenreRecycler = podcastGenreRecycler;
        this.statusImage = statusImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PodcastFragmentGenreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the two-argument overload, which inflates with no parent
        // and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastFragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, root supplies the layout params, and attachToRoot decides whether the
        // inflated tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PodcastFragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates podcast_fragment_genre through the given component.
        return ViewDataBinding.<PodcastFragmentGenreBinding>inflateInternal(inflater, R.layout.podcast_fragment_genre, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PodcastFragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the layout params written on the XML root are not resolved against
        // any container.
        return ViewDataBinding.<PodcastFragmentGenreBinding>inflateInternal(inflater, R.layout.podcast_fragment_genre, null, false, component);
    }

    public static PodcastFragmentGenreBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastFragmentGenreBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from podcast_fragment_genre.
        return (PodcastFragmentGenreBinding)bind(component, view, R.layout.podcast_fragment_genre);
    }

    @Nullable
    public GenreViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind, so the status image
     * follows the new model's status.
     */
    public abstract void setViewModel(@Nullable GenreViewModel viewModel);
}
