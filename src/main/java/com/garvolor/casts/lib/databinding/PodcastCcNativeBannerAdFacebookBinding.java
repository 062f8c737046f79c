/*
 * Wraps the podcast_cc_native_banner_ad_facebook layout so callers can fill a native banner ad
 * through typed fields instead of repeated lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind finds six child views by ID and builds the instance only when every
 * one is present. If any ID is missing, it throws a NullPointerException that names the first
 * missing ID.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvolor.casts.lib.R;
import com.facebook.ads.MediaView;

public final class PodcastCcNativeBannerAdFacebookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button adCallToAction;

  /**
   * The icon slot is the MediaView from the com.facebook.ads library, not an ImageView. The
   * assignment in bind therefore throws a ClassCastException if the layout puts another view type
   * at ad_icon.
   */
  @NonNull
  public final MediaView adIcon;

  @NonNull
  public final RelativeLayout adPrivacyInfo;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ConstraintLayout nativeOuterView;

  private PodcastCcNativeBannerAdFacebookBinding(@NonNull FrameLayout rootView,
      @NonNull Button adCallToAction, @NonNull MediaView adIcon,
      @NonNull RelativeLayout adPrivacyInfo, @NonNull TextView adText, @NonNull TextView adTitle,
      @NonNull ConstraintLayout nativeOuterView) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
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
  public static PodcastCcNativeBannerAdFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to resolve against, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastCcNativeBannerAdFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the view is
    // added by hand below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.podcast_cc_native_banner_ad_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastCcNativeBannerAdFacebookBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so breaking out of this labelled block leaves id
    // holding the first ID that was not found. The error below reports that ID.
    missingId: {
      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_icon;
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

      // The cast requires the root to be a FrameLayout; any other root type throws a
      // ClassCastException, but only after all six lookups have succeeded.
      return new PodcastCcNativeBannerAdFacebookBinding((FrameLayout) rootView, adCallToAction,
          adIcon, adPrivacyInfo, adText, adTitle, nativeOuterView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
