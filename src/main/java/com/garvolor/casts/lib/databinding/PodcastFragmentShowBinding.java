/*
 * Declares the views of the podcast_fragment_show layout that callers need, its app bar, recycler
 * and toolbar, as public final fields. Both factories go through the data-binding library with its
 * default component, which creates PodcastFragmentShowBindingImpl and fills these fields from the
 * inflated views.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvolor.casts.lib.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PodcastFragmentShowBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView podcastShowRecycler;
    @NonNull
    public final Toolbar toolbar;

    protected PodcastFragmentShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, RecyclerView podcastShowRecycler, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.podcastShowRecycler = podcastShowRecycler;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PodcastFragmentShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding, adding the view to root
        // only when attachToRoot is true.
        return ViewDataBinding.<PodcastFragmentShowBinding>inflateInternal(inflater, R.layout.podcast_fragment_show, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PodcastFragmentShowBinding bind(@NonNull View view) {
        // bind wraps a view that was already inflated from podcast_fragment_show instead of
        // inflating a new one.
        return (PodcastFragmentShowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.podcast_fragment_show);
    }
}
