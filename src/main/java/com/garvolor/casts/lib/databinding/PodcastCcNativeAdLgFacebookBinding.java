/*
 * Wraps a large native ad layout whose root is a carbon FrameLayout. Under that root it holds a
 * call-to-action MaterialButton, a MediaView, a privacy RelativeLayout with text, title and body
 * TextViews, and an inner ConstraintLayout. inflate inflates the layout and hands the root to
 * bind, which resolves the seven child ids one by one. bind aliases adFrame to the root and passes
 * everything to the private constructor. If any id is missing, bind throws a NullPointerException
 * naming the first one absent, so callers get either a complete set of views or an exception.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.FrameLayout;

import com.garvolor.casts.lib.R;
import com.facebook.ads.MediaView;
import com.google.android.material.button.MaterialButton;

public final class PodcastCcNativeAdLgFacebookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton adCallToAction;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root rather than
   * by lookup.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final MediaView adImage;

  @NonNull
  public final RelativeLayout adPrivacyInfo;

  @NonNull
  public final TextView adPrivacyText;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ConstraintLayout nativeOuterView;

  private PodcastCcNativeAdLgFacebookBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton adCallToAction, @NonNull FrameLayout adFrame,
      @NonNull MediaView adImage, @NonNull RelativeLayout adPrivacyInfo,
      @NonNull TextView adPrivacyText, @NonNull TextView adText, @NonNull TextView adTitle,
      @NonNull ConstraintLayout nativeOuterView) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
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
  public static PodcastCcNativeAdLgFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, so the caller decides where the
    // ad goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastCcNativeAdLgFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create layout params for
    // parent and still return the layout root, which bind needs.
    View root = inflater.inflate(R.layout.podcast_cc_native_ad_lg_facebook, parent, false);
    // If this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastCcNativeAdLgFacebookBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error names the first missing view.
    int id;
    // id is rewritten before each lookup, so after a break it identifies exactly the view that was
    // not found.
    missingId: {
      id = R.id.ad_call_to_action;
      MaterialButton adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      // The root must be a carbon FrameLayout. Any other type throws ClassCastException here,
      // after the call-to-action lookup has passed.
      FrameLayout adFrame = (FrameLayout) rootView;

      id = R.id.ad_image;
      // Here a null result and a wrong subtype fail in different ways: null breaks out with this
      // id, while a view of another class fails on the generic assignment with ClassCastException.
      MediaView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_privacy_info;
      RelativeLayout adPrivacyInfo = rootView.findViewById(id);
      if (adPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.ad_privacy_text;
      // Both text lookups share the TextView type, so their ids alone tell them apart. Swapping
      // ad_privacy_text and ad_text in the layout would swap the fields without an error.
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
      // This is the last lookup. If it succeeds, every field is non-null and construction cannot
      // fail afterwards.
      ConstraintLayout nativeOuterView = rootView.findViewById(id);
      if (nativeOuterView == null) {
        break missingId;
      }

      // Constructor arguments follow field order, with the root passed twice: once as rootView and
      // once as adFrame.
      return new PodcastCcNativeAdLgFacebookBinding((FrameLayout) rootView, adCallToAction, adFrame,
          adImage, adPrivacyInfo, adPrivacyText, adText, adTitle, nativeOuterView);
    }
    // This builds the message from the id's full resource name, for example package:id/ad_image
    // when the MediaView lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
