/*
 * Wraps the podcast_cc_native_banner_ad_mopub layout in typed fields for a native banner ad.
 * Besides the title, text, button and outer view, it holds attribution and disclaimer texts. The
 * icon and privacy views are plain ImageViews. inflate creates the layout and hands it to bind,
 * which needs all eight child IDs and a FrameLayout root. Lookups run in field order, so when
 * several IDs are missing, the exception names the first one: ad_attribution before
 * ad_call_to_action, and so on.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvolor.casts.lib.R;

public final class PodcastCcNativeBannerAdMopubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adDisclaimer;

  /**
   * This is an ImageView, unlike the MediaView icon of the Facebook binding, so a layout that
   * places a MediaView here must still be an ImageView subtype to pass bind.
   */
  @NonNull
  public final ImageView adIcon;

  /**
   * The privacy slot is a single ImageView here rather than a RelativeLayout container.
   */
  @NonNull
  public final ImageView adPrivacyInfo;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ConstraintLayout nativeOuterView;

  private PodcastCcNativeBannerAdMopubBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adAttribution, @NonNull Button adCallToAction,
      @NonNull TextView adDisclaimer, @NonNull ImageView adIcon,
      @NonNull ImageView adPrivacyInfo, @NonNull TextView adText, @NonNull TextView adTitle,
      @NonNull ConstraintLayout nativeOuterView) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adCallToAction = adCallToAction;
    this.adDisclaimer = adDisclaimer;
    this.adIcon = adIcon;
    this.adPrivacyInfo = adPrivacyInfo;
    this.adText = adText;
    this.adTitle = adTitle;
    this.nativeOuterView = nativeOuterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastCcNativeBannerAdMopubBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload attaches to nothing, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastCcNativeBannerAdMopubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false; adding happens by
    // hand below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.podcast_cc_native_banner_ad_mopub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastCcNativeBannerAdMopubBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still identifies the view that was not
    // found.
    missingId: {
      id = R.id.ad_attribution;
      TextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_disclaimer;
      TextView adDisclaimer = rootView.findViewById(id);
      if (adDisclaimer == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_privacy_info;
      ImageView adPrivacyInfo = rootView.findViewById(id);
      if (adPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.ad_text;
      TextView adText = rootView.findViewById(id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.native_outer_view;
      ConstraintLayout nativeOuterView = rootView.findViewById(id);
      if (nativeOuterView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException even though every
      // child was found.
      return new PodcastCcNativeBannerAdMopubBinding((FrameLayout) rootView, adAttribution,
          adCallToAction, adDisclaimer, adIcon, adPrivacyInfo, adText, adTitle, nativeOuterView);
    }
    // The numeric ID is converted to its resource name so the exception reads, for example,
    // Missing required view with ID: followed by the package:id/ad_disclaimer style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
