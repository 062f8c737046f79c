/*
 * Wraps a large native ad layout whose root is a carbon FrameLayout. Inside it sits a
 * call-to-action MaterialButton, a disclaimer and two further TextViews, an MBMediaView for the
 * creative, a privacy ImageView with its text, and an inner ConstraintLayout. inflate inflates the
 * layout and delegates to bind. bind looks up the eight child ids in field order and treats the
 * root itself as adFrame. The first missing id ends bind with a NullPointerException that carries
 * that id's resource name, so a returned instance has every field set.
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
import com.mbridge.msdk.nativex.view.MBMediaView;

public final class PodcastCcNativeAdLgMintegralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is found by id like the other children. The call-to-action id is shared with the other
   * large ad layouts, so code that only touches this field can treat them alike.
   */
  @NonNull
  public final MaterialButton adCallToAction;

  @NonNull
  public final TextView adDisclaimer;

  /**
   * This is the root itself, not a child, so sizing or styling it affects the whole ad view.
   */
  @NonNull
  public final FrameLayout adFrame;

  /**
   * The media view type is MBMediaView, which differs from the other large ad layouts, so callers
   * must use this binding's own class to reach it.
   */
  @NonNull
  public final MBMediaView adImage;

  /**
   * Here the privacy view is an ImageView rather than a container. A layout whose ad_privacy_info
   * is some other type would throw ClassCastException in bind instead of reporting a missing id.
   */
  @NonNull
  public final ImageView adPrivacyInfo;

  @NonNull
  public final TextView adPrivacyText;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ConstraintLayout nativeOuterView;

  private PodcastCcNativeAdLgMintegralBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton adCallToAction, @NonNull TextView adDisclaimer,
      @NonNull FrameLayout adFrame, @NonNull MBMediaView adImage, @NonNull ImageView adPrivacyInfo,
      @NonNull TextView adPrivacyText, @NonNull TextView adText, @NonNull TextView adTitle,
      @NonNull ConstraintLayout nativeOuterView) {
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
  public static PodcastCcNativeAdLgMintegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastCcNativeAdLgMintegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose: the root is added explicitly below, and inflate returns the
    // layout root instead of parent.
    View root = inflater.inflate(R.layout.podcast_cc_native_ad_lg_mintegral, parent, false);
    // A true value with a null parent fails on addView, so parent must be supplied whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastCcNativeAdLgMintegralBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error names the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code, and the id
    // recorded last names the culprit.
    missingId: {
      id = R.id.ad_call_to_action;
      MaterialButton adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      // ad_disclaimer is checked second, so a layout missing both it and ad_image reports
      // ad_disclaimer.
      id = R.id.ad_disclaimer;
      TextView adDisclaimer = rootView.findViewById(id);
      if (adDisclaimer == null) {
        break missingId;
      }

      // This casts instead of looking up. A root that is not a carbon FrameLayout throws
      // ClassCastException here, after the first two lookups pass.
      FrameLayout adFrame = (FrameLayout) rootView;

      id = R.id.ad_image;
      // findViewById searches rootView and all of its descendants and returns the first view with
      // this id, or null.
      MBMediaView adImage = rootView.findViewById(id);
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
      ConstraintLayout nativeOuterView = rootView.findViewById(id);
      // After this check passes, nothing else in bind can fail.
      if (nativeOuterView == null) {
        break missingId;
      }

      // The ten arguments match the constructor's parameter order, and the root is passed as both
      // rootView and adFrame.
      return new PodcastCcNativeAdLgMintegralBinding((FrameLayout) rootView, adCallToAction,
          adDisclaimer, adFrame, adImage, adPrivacyInfo, adPrivacyText, adText, adTitle,
          nativeOuterView);
    }
    // getResourceName converts the id into a readable package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
