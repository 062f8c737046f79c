/*
 * Declares the binding for the player info layout: four text fields for date, description, episode
 * title and podcast title, plus a PodcastPlayerViewModel field. The static inflate and bind
 * overloads without a component add DataBindingUtil.getDefaultComponent(). Those with one call
 * inflateInternal or bind with R.layout.podcast_fragment_player_info. A subclass implements
 * setViewModel and sets the four views through the constructor.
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

import com.garvolor.casts.lib.R;
import com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel;

public abstract class PodcastFragmentPlayerInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView podcastDate;
    @NonNull
    public final TextView podcastDescription;
    @NonNull
    public final TextView podcastEpisodeTitle;
    @NonNull
    public final TextView podcastTitle;
    @Bindable
    protected PodcastPlayerViewModel mViewModel;

    /**
     * _localFieldCount tells the parent how many observable slots the subclass uses.
     */
    protected PodcastFragmentPlayerInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView podcastDate, TextView podcastDescription,
        TextView podcastEpisodeTitle, TextView podcastTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.podcastDate = podcastDate;
        this.podcastDescription = podcastDescription;
        this.podcastEpisodeTitle = podcastEpisodeTitle;
        this.podcastTitle = podcastTitle;
    }

    @NonNull
    public static PodcastFragmentPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastFragmentPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PodcastFragmentPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding tied to the newly inflated podcast_fragment_player_info views.
        return ViewDataBinding.<PodcastFragmentPlayerInfoBinding>inflateInternal(inflater, R.layout.podcast_fragment_player_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PodcastFragmentPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the inflated view is detached, and its root layout params are ignored by
        // LayoutInflater.
        return ViewDataBinding.<PodcastFragmentPlayerInfoBinding>inflateInternal(inflater, R.layout.podcast_fragment_player_info, null, false, component);
    }

    public static PodcastFragmentPlayerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastFragmentPlayerInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of a podcast_fragment_player_info layout for this cast to
        // hold.
        return (PodcastFragmentPlayerInfoBinding)bind(component, view, R.layout.podcast_fragment_player_info);
    }

    /**
     * The implementation stores the view model, marks its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PodcastPlayerViewModel viewModel);

    @Nullable
    public PodcastPlayerViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }
}
