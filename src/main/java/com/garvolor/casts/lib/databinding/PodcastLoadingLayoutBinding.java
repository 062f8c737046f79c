/*
 * Wraps the podcast_loading_layout view tree, whose root LinearLayout also serves as the loading
 * frame, and exposes its progress ImageView as a typed field. Callers either call inflate, which
 * builds the tree and passes it to bind, or call bind directly on an existing tree.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvolor.casts.lib.R;

public final class PodcastLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingFrame;

  @NonNull
  public final ImageView loadingProgressBar;

  private PodcastLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingFrame, @NonNull ImageView loadingProgressBar) {
    this.rootView = rootView;
    this.loadingFrame = loadingFrame;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved. Attaching happens
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.podcast_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is itself the frame. A root that is not a LinearLayout throws ClassCastException
      // here, before any id lookup runs.
      LinearLayout loadingFrame = (LinearLayout) rootView;

      id = R.id.loading_progress_bar;
      ImageView loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      return new PodcastLoadingLayoutBinding((LinearLayout) rootView, loadingFrame,
          loadingProgressBar);
    }
    // Reached only through the break, when id still holds the last id looked up, so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
