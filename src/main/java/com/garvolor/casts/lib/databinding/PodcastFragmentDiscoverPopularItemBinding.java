/*
 * Declares the views and bindable variables of the popular-podcasts item layout, plus static
 * factories that create a binding for that layout. The subclass supplies the setters that turn
 * variable changes into rebinds. The four view fields are set once in the constructor. The
 * protected m-fields hold whatever the setters last stored, and the getters read them back. Each
 * inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.garvolor.casts.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.MediaItemData;
import com.garvolor.casts.lib.adapters.DataBindingAdapter;

public abstract class PodcastFragmentDiscoverPopularItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView podcastTitlePopular;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView popularPodcastsRecycler;
    @NonNull
    public final android.widget.TextView popularViewAll;
    @NonNull
    public final android.widget.ImageView statusImage;
    @Bindable
    protected DataBindingAdapter.ItemClickListener<MediaItemData> mClickListenerMediaItems;
    @Bindable
    protected java.util.List<MediaItemData> mItems;
    @Bindable
    protected com.garvolor.casts.mediaplayer.network.PodcastApiStatus mStatus;
    @Bindable
    protected DataBindingAdapter.ItemClickListener<String> mClickListenerPopularAll;

    /**
     * _localFieldCount is the number of observable sources ViewDataBinding tracks; the subclass
     * passes 0.
     */
    protected PodcastFragmentDiscoverPopularItemBinding(Object _bindingComponent
        , View _root, int _localFieldCount
        , android.widget.TextView podcastTitlePopular
        , androidx.recyclerview.widget.RecyclerView popularPodcastsRecycler
        , android.widget.TextView popularViewAll
        , android.widget.ImageView statusImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.podcastTitlePopular = podcastTitlePopular;
        this.popularPodcastsRecycler = popularPodcastsRecycler;
        this.popularViewAll = popularViewAll;
        this.statusImage = statusImage;
    }
    public abstract void setStatus(@Nullable com.garvolor.casts.mediaplayer.network.PodcastApiStatus Status);
    @Nullable
    public com.garvolor.casts.mediaplayer.network.PodcastApiStatus getStatus() {
        // Returns the stored value without causing a rebind; the value is null until setStatus
        // runs.
        return mStatus;
    }
    public abstract void setClickListenerMediaItems(@Nullable DataBindingAdapter.ItemClickListener<MediaItemData> ClickListenerMediaItems);
    @Nullable
    public DataBindingAdapter.ItemClickListener<MediaItemData> getClickListenerMediaItems() {
        return mClickListenerMediaItems;
    }
    public abstract void setItems(@Nullable java.util.List<MediaItemData> Items);
    @Nullable
    public java.util.List<MediaItemData> getItems() {
        return mItems;
    }
    public abstract void setClickListenerPopularAll(@Nullable DataBindingAdapter.ItemClickListener<String> ClickListenerPopularAll);
    @Nullable
    public DataBindingAdapter.ItemClickListener<String> getClickListenerPopularAll() {
        return mClickListenerPopularAll;
    }
    @NonNull
    public static PodcastFragmentDiscoverPopularItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the inflated view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PodcastFragmentDiscoverPopularItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates podcast_fragment_discover_popular_item and returns its binding,
        // which is cast here to this type.
        return (PodcastFragmentDiscoverPopularItemBinding)ViewDataBinding.inflateInternal(inflater, com.garvolor.casts.lib.R.layout.podcast_fragment_discover_popular_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PodcastFragmentDiscoverPopularItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PodcastFragmentDiscoverPopularItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PodcastFragmentDiscoverPopularItemBinding)ViewDataBinding.inflateInternal(inflater, com.garvolor.casts.lib.R.layout.podcast_fragment_discover_popular_item, null, false, bindingComponent);
    }
    public static PodcastFragmentDiscoverPopularItemBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated, rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PodcastFragmentDiscoverPopularItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from podcast_fragment_discover_popular_item.
        return (PodcastFragmentDiscoverPopularItemBinding)bind(bindingComponent, view, com.garvolor.casts.lib.R.layout.podcast_fragment_discover_popular_item);
    }
}
