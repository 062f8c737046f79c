/*
 * Wraps a large native ad layout whose root is a carbon FrameLayout. It contains a call-to-action
 * MaterialButton, disclaimer, privacy, body and title TextViews, a RoundedImageView for the main
 * image, a privacy ImageView, and an inner ConstraintLayout. Both inflate overloads inflate the
 * layout and end in bind. bind resolves the eight child ids in declaration order and reuses the
 * root as adFrame. It then calls the private constructor, or it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.FrameLayout;

import com.garvolor.casts.lib.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PodcastCcNativeAdLgMopubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton adCallToAction;

  @NonNull
  public final TextView adDisclaimer;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * adImage is a RoundedImageView, a plain image view type, unlike the media view types in the
   * other large ad layouts, so image loading goes straight into it.
   */
  @NonNull
  public final RoundedImageView adImage;

  /**
   * An ImageView here, found by the same ad_privacy_info id that other ad layouts use for
   * different view types.
   */
  @NonNull
  public final ImageView adPrivacyInfo;

  @NonNull
  public final TextView adPrivacyText;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView adTitle;

  /**
   * This is a child ConstraintLayout found by id, distinct from both the root and adFrame.
   */
  @NonNull
  public final ConstraintLayout nativeOuterView;

  private PodcastCcNativeAdLgMopubBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton adCallToAction, @NonNull TextView adDisclaimer,
      @NonNull FrameLayout adFrame, @NonNull RoundedImageView adImage,
      @NonNull ImageView adPrivacyInfo, @NonNull TextView adPrivacyText, @NonNull TextView adText,
      @NonNull TextView adTitle, @NonNull ConstraintLayout nativeOuterView) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adDisclaimer = adDisclaimer;
    this.adFrame = adFrame;
    this.adImage = adImage;
    this.adPrivacyInfo = adPrivacyInfo;
    this.adPrivacyText = adPrivacyText;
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
  public static PodcastCcNativeAdLgMopubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastCcNativeAdLgMopubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent only for layout params, with attach off, keeps the return value equal to
    // the layout's root.
    View root = inflater.inflate(R.layout.podcast_cc_native_ad_lg_mopub, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastCcNativeAdLgMopubBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error names the first missing view.
    int id;
    // id always holds the lookup in progress, so a break carries the exact failing id to the error
    // code after the block.
    missingId: {
      id = R.id.ad_call_to_action;
      MaterialButton adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      // This check runs before the root cast. A layout missing ad_disclaimer and also having the
      // wrong root type reports the missing id rather than a ClassCastException.
      id = R.id.ad_disclaimer;
      TextView adDisclaimer = rootView.findViewById(id);
      if (adDisclaimer == null) {
        break missingId;
      }

      // The root doubles as adFrame, so this cast also requires the root to be a carbon
      // FrameLayout.
      FrameLayout adFrame = (FrameLayout) rootView;

      id = R.id.ad_image;
      // A null result breaks out with ad_image as the missing id, while a view of another class
      // throws ClassCastException on this assignment.
      RoundedImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_privacy_info;
      ImageView adPrivacyInfo = rootView.findViewById(id);
      if (adPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.ad_privacy_text;
      TextView adPrivacyText = rootView.findViewById(id);
      if (adPrivacyText == null) {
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
      // When this final lookup succeeds, all ten constructor arguments are non-null.
      ConstraintLayout nativeOuterView = rootView.findViewById(id);
      if (nativeOuterView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as adFrame, matching the field order in the
      // constructor.
      return new PodcastCcNativeAdLgMopubBinding((FrameLayout) rootView, adCallToAction, adDisclaimer,
          adFrame, adImage, adPrivacyInfo, adPrivacyText, adText, adTitle, nativeOuterView);
    }
    // This runs only after a break and turns the numeric id into its package:type/entry name for
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
