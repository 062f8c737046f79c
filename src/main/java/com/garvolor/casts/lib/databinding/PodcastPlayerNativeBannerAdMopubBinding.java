/*
 * Holds typed references into the podcast_player_native_banner_ad_mopub layout: a ConstraintLayout
 * root with an ad title, body text, rounded square icon, call-to-action button, attribution,
 * disclaimer, privacy ImageView and a text barrier. Views reach it either through inflate, which
 * creates the tree and then calls bind, or by passing an existing tree to bind. bind resolves
 * every child by id in a fixed order and never builds a partial holder. It throws
 * NullPointerException for the first absent id.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvolor.casts.lib.R;
import com.google.android.material.button.MaterialButton;
import com.belmerix.launcher3.view.RoundedSquareImageView;

public final class PodcastPlayerNativeBannerAdMopubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final MaterialButton adCallToAction;

  @NonNull
  public final TextView adDisclaimer;

  /**
   * The layout must use a RoundedSquareImageView here, because bind assigns the lookup result to
   * this type.
   */
  @NonNull
  public final RoundedSquareImageView adIcon;

  /**
   * Bound as a plain ImageView. An ad_privacy_info view of an incompatible type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView adPrivacyInfo;

  @NonNull
  public final TextView adText;

  @NonNull
  public final Barrier adTextBarrier;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ConstraintLayout nativeOuterView;

  private PodcastPlayerNativeBannerAdMopubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAttribution, @NonNull MaterialButton adCallToAction,
      @NonNull TextView adDisclaimer, @NonNull RoundedSquareImageView adIcon,
      @NonNull ImageView adPrivacyInfo, @NonNull TextView adText, @NonNull Barrier adTextBarrier,
      @NonNull TextView adTitle, @NonNull ConstraintLayout nativeOuterView) {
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
  public static PodcastPlayerNativeBannerAdMopubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastPlayerNativeBannerAdMopubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attachment is left to
    // addView below. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.podcast_player_native_banner_ad_mopub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastPlayerNativeBannerAdMopubBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so a break leaves id naming exactly the view that was
    // not found.
    missingId: {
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
      RoundedSquareImageView adIcon = rootView.findViewById(id);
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

      // There is no lookup for the outer view because it is the root, so this field and getRoot
      // return the same ConstraintLayout.
      ConstraintLayout nativeOuterView = (ConstraintLayout) rootView;

      return new PodcastPlayerNativeBannerAdMopubBinding((ConstraintLayout) rootView, adAttribution,
          adCallToAction, adDisclaimer, adIcon, adPrivacyInfo, adText, adTextBarrier, adTitle,
          nativeOuterView);
    }
    // Runs only after a break. It converts id to its full resource name so the message identifies
    // which view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
