/*
 * Binds the main screen layout to typed fields: a ConstraintLayout root that holds two
 * FragmentContainerView hosts and a BottomNavigationView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id, reuses the root itself as
 * container, and builds the instance through the private constructor. If a child is missing,
 * construction stops with a NullPointerException that names the absent id, so a returned instance
 * never has a null field.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.garvolor.casts.lib.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class PodcastActivityCobaltCastsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bottomPlayerHostFragment;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  private PodcastActivityCobaltCastsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomPlayerHostFragment, @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.bottomPlayerHostFragment = bottomPlayerHostFragment;
    this.container = container;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastActivityCobaltCastsMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastActivityCobaltCastsMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params that suit
    // parent. The returned view is still the inflated root rather than parent, and it is added
    // only by the next step.
    View root = inflater.inflate(R.layout.podcast_activity_cobalt_casts_main, parent, false);
    // When attachToParent is true, parent must be non-null, since it receives the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastActivityCobaltCastsMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_player_host_fragment;
      FragmentContainerView bottomPlayerHostFragment = rootView.findViewById(id);
      if (bottomPlayerHostFragment == null) {
        break missingId;
      }

      // This needs no lookup. The root must itself be a ConstraintLayout, or this cast throws
      // ClassCastException before the remaining ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new PodcastActivityCobaltCastsMainBinding((ConstraintLayout) rootView,
          bottomPlayerHostFragment, container, navHostFragment, navView);
    }
    // This is reached only by a break, so id still holds the failed lookup and getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
