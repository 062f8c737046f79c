/*
 * Binds the web view screen layout, a CoordinatorLayout root holding an AppBarLayout, a Toolbar
 * and a WebView, to final fields. The inflate overloads inflate the layout, attach it only on
 * request, and always finish through bind. bind checks the three ids in order and stops at the
 * first one it cannot find, then reports that id's resource name in a NullPointerException.
 * Otherwise it casts the root to CoordinatorLayout and builds the instance through the private
 * constructor.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.garvolor.casts.lib.R;
import com.google.android.material.appbar.AppBarLayout;

public final class PodcastActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private PodcastActivityWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that this method adds the root itself, and the view passed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.podcast_activity_web_view, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error names the first missing view.
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Like the other lookups, this searches rootView and its descendants. If web_view is absent,
      // the error names web_view even though the earlier two were found.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new PodcastActivityWebViewBinding((CoordinatorLayout) rootView, appBarLayout, toolbar,
          webView);
    }
    // getResourceName turns the integer id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
