/*
 * Click handler for the FAQ preference. It starts FaqActivity with the preference's title and the
 * FAQ URL string resource, then returns true so the click counts as handled.
 */
package com.garvolor.casts.lib.ui.settings

import androidx.preference.Preference
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.settings.activity.FaqActivity

internal class OnFaqClickListener(
  private val pref: Preference,
  private val fragment: SettingsPreferenceFragment
) : Preference.OnPreferenceClickListener {

  override fun onPreferenceClick(preference: Preference): Boolean {
    // Open web uri.
    fragment.startActivity(
      FaqActivity.createIntent(
        activity = fragment.requireActivity(),
        title = pref.title.toString(),
        url = fragment.getString(R.string.faq_url)
      )
    )
    return true
  }
}
