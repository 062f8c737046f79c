/*
 * Declares the views of the episode details screen and its single bindable variable, an
 * EpisodeDetailsViewModel, plus static factories that inflate or bind
 * podcast_fragment_episode_details. The nine view fields are fixed in the constructor. The
 * subclass's setViewModel stores the view model, and getViewModel returns it. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the variant that takes one.
 */
package com.garvolor.casts.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PodcastFragmentEpisodeDetailsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mediaButton;
    @NonNull
    public final android.widget.ImageView podcastArtwork;
    @NonNull
    public final android.widget.TextView podcastDate;
    @NonNull
    public final android.widget.TextView podcastDescription;
    @NonNull
    public final android.widget.TextView podcastEpisodeTitle;
    @NonNull
    public final android.widget.TextView titlePopularAll;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected com.garvolor.casts.lib.ui.episode.EpisodeDetailsViewModel mViewModel;

    /**
     * _localFieldCount is how many observable sources ViewDataBinding tracks; the subclass passes
     * 1.
     */
    protected PodcastFragmentEpisodeDetailsBinding(Object _bindingComponent
        , View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.view.View divider
        , com.google.android.material.floatingactionbutton.FloatingActionButton mediaButton
        , android.widget.ImageView podcastArtwork
        , android.widget.TextView podcastDate
        , android.widget.TextView podcastDescription
        , android.widget.TextView podcastEpisodeTitle
        , android.widget.TextView titlePopularAll
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.divider = divider;
        this.mediaButton = mediaButton;
        this.podcastArtwork = podcastArtwork;
        this.podcastDate = podcastDate;
        this.podcastDescription = podcastDescription;
        this.podcastEpisodeTitle = podcastEpisodeTitle;
        this.titlePopularAll = titlePopularAll;
        this.toolbar = toolbar;
    }
    /**
     * The subclass implements this; it stores the value, marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.garvolor.casts.lib.ui.episode.EpisodeDetailsViewModel ViewModel);
    @Nullable
    public com.garvolor.casts.lib.ui.episode.EpisodeDetailsViewModel getViewModel() {
        // Null until setViewModel is called.
        return mViewModel;
    }
    @NonNull
    public static PodcastFragmentEpisodeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the inflated view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PodcastFragmentEpisodeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout resource; the result is cast to this binding type.
        return (PodcastFragmentEpisodeDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.garvolor.casts.lib.R.layout.podcast_fragment_episode_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PodcastFragmentEpisodeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PodcastFragmentEpisodeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root gets no layout params from one.
        return (PodcastFragmentEpisodeDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.garvolor.casts.lib.R.layout.podcast_fragment_episode_details, null, false, bindingComponent);
    }
    public static PodcastFragmentEpisodeDetailsBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated, rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PodcastFragmentEpisodeDetailsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from podcast_fragment_episode_details.
        return (PodcastFragmentEpisodeDetailsBinding)bind(bindingComponent, view, com.garvolor.casts.lib.R.layout.podcast_fragment_episode_details);
    }
}
