/*
 * Declares the player screen's binding: final references to its nine widgets, a protected
 * PodcastPlayerViewModel field, and static factories for the podcast_fragment_player layout. A
 * subclass fills the widget fields through the constructor and implements setViewModel. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to those that do.
 * Those in turn call inflateInternal or bind with R.layout.podcast_fragment_player.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.R;
import com.garvolor.casts.lib.ui.podcastplayer.PodcastPlayerViewModel;

public abstract class PodcastFragmentPlayerBinding extends ViewDataBinding {

    @NonNull
    public final TextView duration;
    @NonNull
    public final ImageButton mediaButton;
    @NonNull
    public final ImageView podcastArtwork;
    @NonNull
    public final TextView podcastEpisodeTitle;
    @NonNull
    public final SeekBar podcastSeekbar;
    @NonNull
    public final TextView podcastTitle;
    @NonNull
    public final TextView position;
    @NonNull
    public final ImageButton seekForwardButton;
    @NonNull
    public final ImageButton seekReverseButton;
    @Bindable
    protected PodcastPlayerViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass tracks; the player implementation
     * passes 6.
     */
    protected PodcastFragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView duration, ImageButton mediaButton, ImageView podcastArtwork,
        TextView podcastEpisodeTitle, SeekBar podcastSeekbar, TextView podcastTitle,
        TextView position, ImageButton seekForwardButton, ImageButton seekReverseButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.duration = duration;
        this.mediaButton = mediaButton;
        this.podcastArtwork = podcastArtwork;
        this.podcastEpisodeTitle = podcastEpisodeTitle;
        this.podcastSeekbar = podcastSeekbar;
        this.podcastTitle = podcastTitle;
        this.position = position;
        this.seekForwardButton = seekForwardButton;
        this.seekReverseButton = seekReverseButton;
    }

    @NonNull
    public static PodcastFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach choice through unchanged, with the default component added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PodcastFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root when attachToRoot is true and returns the binding attached
        // to the new views.
        return ViewDataBinding.<PodcastFragmentPlayerBinding>inflateInternal(inflater, R.layout.podcast_fragment_player, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PodcastFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, LayoutInflater ignores the layout params on the layout's root view,
        // and the view is not attached anywhere.
        return ViewDataBinding.<PodcastFragmentPlayerBinding>inflateInternal(inflater, R.layout.podcast_fragment_player, null, false, component);
    }

    public static PodcastFragmentPlayerBinding bind(@NonNull View view) {
        // For views inflated earlier without data binding setup, this builds or finds the binding
        // from the existing view tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastFragmentPlayerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of a podcast_fragment_player layout for the cast to hold.
        return (PodcastFragmentPlayerBinding)bind(component, view, R.layout.podcast_fragment_player);
    }

    /**
     * The concrete class stores the value, marks its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PodcastPlayerViewModel viewModel);

    @Nullable
    public PodcastPlayerViewModel getViewModel() {
        // Null until setViewModel is first called, or after it is called with null.
        return mViewModel;
    }
}
