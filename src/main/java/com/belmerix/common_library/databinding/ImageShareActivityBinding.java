/*
 * Plain view binding for the image_share_activity layout, which is not among the layouts in
 * DataBinderMapperImpl. bind looks up five child views by id and fails if any one is missing. The
 * inflate overloads inflate the layout first and then call bind, so every instance comes from
 * bind.
 */
package com.belmerix.common_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belmerix.common_library.R;
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView;

public final class ImageShareActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LifecycleAwareNativeAdView adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate, which has
   * already checked every view.
   */
  private ImageShareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull LifecycleAwareNativeAdView adView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout shareContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adView = adView;
    this.appBar = appBar;
    this.shareContainer = shareContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only supplies layout parameters. Attaching is done by
   * hand afterwards, which means attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ImageShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageShareActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in order, ad_frame through toolbar. The first null breaks out of the block
    // with id still holding that view's id, so later views are not looked up.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = rootView.findViewById(id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_view;
      LifecycleAwareNativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.share_container;
      ConstraintLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImageShareActivityBinding((ConstraintLayout) rootView, adFrame, adView, appBar,
          shareContainer, toolbar);
    }
    // getResourceName gives the full name, with package, type and entry (such as an id/toolbar
    // entry), for the message. The missing view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
