/*
 * Click handler for the terms preference. It starts WebViewActivity with the preference's title
 * and the terms URL resource, and returns true to mark the click as handled.
 */
package com.garvolor.casts.lib.ui.settings

import androidx.preference.Preference
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.settings.activity.WebViewActivity

internal class OnTosClickListener(
  private val pref: Preference,
  private val fragment: SettingsPreferenceFragment
) : Preference.OnPreferenceClickListener {

  override fun onPreferenceClick(preference: Preference): Boolean {
    fragment.startActivity(
      WebViewActivity.createIntent(
        activity = fragment.requireActivity(),
        title = pref.title.toString(),
        url = fragment.getString(R.string.tos_url)
      )
    )
    return true
  }
}
