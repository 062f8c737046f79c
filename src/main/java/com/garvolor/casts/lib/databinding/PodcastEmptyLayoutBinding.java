/*
 * Wraps the podcast_empty_layout layout, whose root is itself a TextView with no children to look
 * up. bind therefore does no ID search, and both rootView and emptyText refer to the same view.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvolor.casts.lib.R;

public final class PodcastEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView emptyText;

  private PodcastEmptyLayoutBinding(@NonNull TextView rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastEmptyLayoutBinding bind(@NonNull View rootView) {
    // No findViewById call runs here to fail on a null root, and casting null would succeed. This
    // check is what enforces the non-null contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException. Text set through emptyText
    // changes what getRoot() shows, since both are the same object.
    TextView emptyText = (TextView) rootView;

    return new PodcastEmptyLayoutBinding((TextView) rootView, emptyText);
  }
}
