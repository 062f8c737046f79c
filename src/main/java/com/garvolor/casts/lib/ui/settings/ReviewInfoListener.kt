/*
 * Handles the asynchronous review-info request that the settings fragment starts while building
 * its preferences. On success it stores the info on the fragment and enables the rate preference;
 * on failure it only logs the exception message.
 */
package com.garvolor.casts.lib.ui.settings

import androidx.preference.Preference
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import app.ads.Logger

internal class ReviewInfoListener(
  private val pref: Preference,
  private val fragment: SettingsPreferenceFragment
) : OnCompleteListener<ReviewInfo> {

  override fun onComplete(task: Task<ReviewInfo>) {
    if (task.isSuccessful) {
      fragment.reviewInfo = task.result
      // The fragment disables this preference when it is created, so this is what first makes it
      // clickable.
      pref.isEnabled = true
    } else {
      Logger.log("onCreatePreferences: review info unavailable, ${task.exception?.message}")
    }
  }
}
