/*
 * Wraps the podcast_player_native_banner_ad_facebook layout: a ConstraintLayout holding an ad's
 * title, text, MediaView icon, call-to-action button, attribution, disclaimer, privacy info and a
 * text barrier. inflate builds the tree with the parent's layout params and delegates to bind,
 * which looks up each child by id and builds the immutable holder. Every lookup must succeed. The
 * first missing id aborts binding with a NullPointerException that names it, so the layout and
 * this class must change together.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvolor.casts.lib.R;
import com.facebook.ads.MediaView;
import com.google.android.material.button.MaterialButton;

public final class PodcastPlayerNativeBannerAdFacebookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final MaterialButton adCallToAction;

  @NonNull
  public final TextView adDisclaimer;

  @NonNull
  public final MediaView adIcon;

  @NonNull
  public final RelativeLayout adPrivacyInfo;

  @NonNull
  public final TextView adText;

  @NonNull
  public final Barrier adTextBarrier;

  @NonNull
  public final TextView adTitle;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a child view.
   */
  @NonNull
  public final ConstraintLayout nativeOuterView;

  private PodcastPlayerNativeBannerAdFacebookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAttribution, @NonNull MaterialButton adCallToAction,
      @NonNull TextView adDisclaimer, @NonNull MediaView adIcon,
      @NonNull RelativeLayout adPrivacyInfo, @NonNull TextView adText,
      @NonNull Barrier adTextBarrier, @NonNull TextView adTitle,
      @NonNull ConstraintLayout nativeOuterView) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adCallToAction = adCallToAction;
    this.adDisclaimer = adDisclaimer;
    this.adIcon = adIcon;
    this.adPrivacyInfo = adPrivacyInfo;
    this.adText = adText;
    this.adTextBarrier = adTextBarrier;
    this.adTitle = adTitle;
    this.nativeOuterView = nativeOuterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastPlayerNativeBannerAdFacebookBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastPlayerNativeBannerAdFacebookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from the parent but the view is added only
    // when attachToParent is true. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.podcast_player_native_banner_ad_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastPlayerNativeBannerAdFacebookBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing id, which
    // skips the return.
    missingId: {
      // Lookups run in a fixed order starting at ad_attribution, so when several views are missing
      // only the first one is reported.
      id = R.id.ad_attribution;
      TextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      MaterialButton adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_disclaimer;
      TextView adDisclaimer = rootView.findViewById(id);
      if (adDisclaimer == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      // The view with id ad_icon must be a MediaView. Any other view type fails the implicit cast
      // from findViewById with a ClassCastException.
      MediaView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_privacy_info;
      RelativeLayout adPrivacyInfo = rootView.findViewById(id);
      if (adPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.ad_text;
      TextView adText = rootView.findViewById(id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_text_barrier;
      Barrier adTextBarrier = rootView.findViewById(id);
      if (adTextBarrier == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type shows up as a
      // ClassCastException only once every child has been found.
      ConstraintLayout nativeOuterView = (ConstraintLayout) rootView;

      return new PodcastPlayerNativeBannerAdFacebookBinding((ConstraintLayout) rootView,
          adAttribution, adCallToAction, adDisclaimer, adIcon, adPrivacyInfo, adText, adTextBarrier,
          adTitle, nativeOuterView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
