/*
 * Wraps the podcast_dialog_feedback_input layout, whose only required child is an EditText, in a
 * typed binding. inflate creates the layout and passes the root to bind. bind looks up input_body,
 * requires the root to be a LinearLayout, and otherwise throws a NullPointerException naming the
 * missing ID.
 */
package com.garvolor.casts.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvolor.casts.lib.R;

public final class PodcastDialogFeedbackInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the text field whose content a dialog reads. It is fixed once bind succeeds.
   */
  @NonNull
  public final EditText inputBody;

  private PodcastDialogFeedbackInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputBody) {
    this.rootView = rootView;
    this.inputBody = inputBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastDialogFeedbackInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastDialogFeedbackInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the addView below does it, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.podcast_dialog_feedback_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastDialogFeedbackInputBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to input_body, which is the only ID that can be
    // missing.
    missingId: {
      id = R.id.input_body;
      EditText inputBody = rootView.findViewById(id);
      if (inputBody == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new PodcastDialogFeedbackInputBinding((LinearLayout) rootView, inputBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
