/*
 * Declares the binding for the podcast_fragment_search layout. It holds the app bar, search field,
 * frame, results RecyclerView, status ImageView and toolbar, plus a bindable SearchViewModel kept
 * in mViewModel. The short inflate forms and the one-argument bind add DataBindingUtil's default
 * component and call the deprecated overloads, which pass this layout's id to ViewDataBinding.
 * setViewModel is abstract, so the concrete binding decides how the model is stored and how the
 * views are refreshed.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvolor.casts.lib.R;
import com.garvolor.casts.lib.ui.search.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PodcastFragmentSearchBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SearchView discoverSearch;

    @NonNull
    public final FrameLayout searchFrame;

    @NonNull
    public final RecyclerView searchRecycler;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Protected so a subclass can assign it in setViewModel. getViewModel returns it as is.
     */
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will use. The six views are
     * stored in the order received and must already be cast to these types.
     */
    protected PodcastFragmentSearchBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, SearchView discoverSearch,
            FrameLayout searchFrame, RecyclerView searchRecycler, ImageView statusImage,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.discoverSearch = discoverSearch;
        this.searchFrame = searchFrame;
        this.searchRecycler = searchRecycler;
        this.statusImage = statusImage;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PodcastFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the overload that takes a
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. The inflated tree is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PodcastFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates podcast_fragment_search and returns its binding cast to this type.
        return ViewDataBinding.<PodcastFragmentSearchBinding>inflateInternal(inflater, R.layout.podcast_fragment_search, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PodcastFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root the returned root view has no parent and no layout params from one.
        return ViewDataBinding.<PodcastFragmentSearchBinding>inflateInternal(inflater, R.layout.podcast_fragment_search, null, false, component);
    }

    public static PodcastFragmentSearchBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastFragmentSearchBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view's binding belongs to podcast_fragment_search.
        return (PodcastFragmentSearchBinding)bind(component, view, R.layout.podcast_fragment_search);
    }

    @Nullable
    public SearchViewModel getViewModel() {
        // Returns the last model set, which is null before the first setViewModel call.
        return mViewModel;
    }

    /**
     * An implementation is expected to store the model in mViewModel and arrange a rebind of the
     * views that depend on it.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
