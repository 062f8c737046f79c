/*
 * Declares the binding for the podcast_fragment_popular layout. It holds the app bar, popular list
 * RecyclerView, status ImageView, title TextView and toolbar, plus a bindable PopularAllViewModel
 * kept in mViewModel. The inflate and bind entry points route to the deprecated overloads with
 * DataBindingUtil's default component and this layout's id. setViewModel is abstract, so the
 * concrete binding decides how a new model is stored and rebound.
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
import com.garvolor.casts.lib.ui.discover.PopularAllViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PodcastFragmentPopularBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Protected so the concrete binding can assign it in setViewModel. getViewModel reads it back.
     */
    @Bindable
    protected PopularAllViewModel mViewModel;

    @NonNull
    public final RecyclerView podcastsPopularAllRecycler;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView titlePopularAll;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The view arguments are stored in the same order they are received. The subclass must pass
     * them already cast to these types.
     */
    protected PodcastFragmentPopularBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, RecyclerView podcastsPopularAllRecycler,
            ImageView statusImage, TextView titlePopularAll, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.podcastsPopularAllRecycler = podcastsPopularAllRecycler;
        this.statusImage = statusImage;
        this.titlePopularAll = titlePopularAll;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PodcastFragmentPopularBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastFragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PodcastFragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates podcast_fragment_popular and returns its binding cast to this type. When
        // attachToRoot is true the tree is added to root.
        return ViewDataBinding.<PodcastFragmentPopularBinding>inflateInternal(inflater, R.layout.podcast_fragment_popular, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PodcastFragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root the returned root view has no parent and no layout params from one.
        return ViewDataBinding.<PodcastFragmentPopularBinding>inflateInternal(inflater, R.layout.podcast_fragment_popular, null, false, component);
    }

    public static PodcastFragmentPopularBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastFragmentPopularBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view's binding belongs to podcast_fragment_popular.
        return (PodcastFragmentPopularBinding)bind(component, view, R.layout.podcast_fragment_popular);
    }

    @Nullable
    public PopularAllViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * An implementation is expected to store the model in mViewModel and arrange a rebind.
     */
    public abstract void setViewModel(@Nullable PopularAllViewModel viewModel);
}
