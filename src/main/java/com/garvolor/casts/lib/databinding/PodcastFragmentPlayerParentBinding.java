/*
 * Declares the binding for the podcast_fragment_player_parent layout. It exposes the ad view, app
 * bar, pager, snackbar container, tab layout and toolbar as final fields, and supplies static
 * inflate and bind entry points. The short inflate forms and the one-argument bind pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garvolor.casts.lib.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView;

public abstract class PodcastFragmentPlayerParentBinding extends ViewDataBinding {

    @NonNull
    public final LifecycleAwareNativeAdView adView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final CoordinatorLayout snackbarContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount is the number of observable slots the subclass will use. The view arguments
     * must already be cast from the located views and are stored unchanged.
     */
    protected PodcastFragmentPlayerParentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LifecycleAwareNativeAdView adView, AppBarLayout appBar,
            ViewPager2 pager, CoordinatorLayout snackbarContainer, TabLayout tabLayout,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.appBar = appBar;
        this.pager = pager;
        this.snackbarContainer = snackbarContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static PodcastFragmentPlayerParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the deprecated overload that
        // takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastFragmentPlayerParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root can be null. When attachToRoot is true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PodcastFragmentPlayerParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding type to podcast_fragment_player_parent. inflateInternal
        // inflates that layout and returns its binding, cast to this type.
        return ViewDataBinding.<PodcastFragmentPlayerParentBinding>inflateInternal(inflater, R.layout.podcast_fragment_player_parent, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PodcastFragmentPlayerParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and no attach, the returned root view has no parent and no layout
        // params from one.
        return ViewDataBinding.<PodcastFragmentPlayerParentBinding>inflateInternal(inflater, R.layout.podcast_fragment_player_parent, null, false, component);
    }

    public static PodcastFragmentPlayerParentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PodcastFragmentPlayerParentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view's binding is of this type, meaning the view comes from
        // podcast_fragment_player_parent.
        return (PodcastFragmentPlayerParentBinding)bind(component, view, R.layout.podcast_fragment_player_parent);
    }
}
