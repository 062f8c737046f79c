package com.garvolor.casts.lib.ui.settings

import androidx.preference.Preference

internal class OnRateClickListener(
  private val pref: Preference,
  private val fragment: SettingsPreferenceFragment
) : Preference.OnPreferenceClickListener {

  /**
   * Launches only if reviewInfo has arrived. Either way the row is then disabled, so one attempt
   * per fragment instance.
   */
  override fun onPreferenceClick(preference: Preference): Boolean {
    // user clicked on rate our app
    // launch the review flow
    fragment.reviewInfo?.let { reviewInfo ->
      fragment.reviewManager?.launchReviewFlow(fragment.requireActivity(), reviewInfo)
        ?.addOnCompleteListener(ReviewFlowListener)
    }

    // disable pref so the user cannot ask for it again.
    pref.isEnabled = false

    return true
  }
}
