/*
 * Declares the typed holder for the loading screen layout, which exposes its app name TextView and
 * loading ImageView as fields set once by the protected constructor. The static inflate and bind
 * overloads create instances through the data binding runtime. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads that take one
 * explicitly. Rebinding and dirty tracking live in subclasses such as
 * PodcastActivityLoadingBindingImpl.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvolor.casts.lib.R;

public abstract class PodcastActivityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView loadingScreenImage;

  protected PodcastActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, ImageView loadingScreenImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.loadingScreenImage = loadingScreenImage;
  }

  @NonNull
  public static PodcastActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set on DataBindingUtil, and it is passed on even
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PodcastActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the loading layout and creates the binding for it. The cast holds
    // only if that layout maps to a subclass of this class.
    return ViewDataBinding.<PodcastActivityLoadingBinding>inflateInternal(inflater, R.layout.podcast_activity_loading, root, attachToRoot, component);
  }

  @NonNull
  public static PodcastActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add the
    // returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PodcastActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root receives no layout params from a container.
    return ViewDataBinding.<PodcastActivityLoadingBinding>inflateInternal(inflater, R.layout.podcast_activity_loading, null, false, component);
  }

  public static PodcastActivityLoadingBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from the loading layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodcastActivityLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for view, and the cast relies on that
    // binding being a subclass of this class.
    return (PodcastActivityLoadingBinding)bind(component, view, R.layout.podcast_activity_loading);
  }
}
