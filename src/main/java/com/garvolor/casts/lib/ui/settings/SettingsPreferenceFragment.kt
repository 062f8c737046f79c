/*
 * Builds the settings screen from an XML resource and attaches click behaviour to each preference
 * it finds by key, skipping any key the resource lacks. The FAQ, rate and terms entries use
 * separate listener objects that read back from this fragment, while the share, feedback and
 * version entries use inline lambdas. Review state is shared: the request started here completes
 * later in ReviewInfoListener, which fills reviewInfo and enables the rate preference, and
 * OnRateClickListener reads reviewManager and reviewInfo when clicked. A failure to start the
 * share or feedback activity is logged and shown as a toast instead of being thrown.
 */
package com.garvolor.casts.lib.ui.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.garvolor.casts.lib.R
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.belmerix.launcher3.ext.Analytics
import app.ads.Logger

internal class SettingsPreferenceFragment : PreferenceFragmentCompat() {

  /**
   * Stays null until the review request succeeds; while it is null, a rate click launches nothing.
   */
  internal var reviewInfo: ReviewInfo? = null
  /**
   * Created only when the rate preference exists, and reused by the rate click to launch the flow.
   */
  internal var reviewManager: ReviewManager? = null

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

    addPreferencesFromResource(R.xml.preferences)

    findPreference<Preference>("pref_faq")?.let { pref ->
      pref.onPreferenceClickListener = OnFaqClickListener(pref, this)
    }

    findPreference<Preference>("pref_rate_app")?.let { pref ->

      pref.onPreferenceClickListener = OnRateClickListener(pref, this)
      // The preference stays disabled until review info arrives, so it cannot be clicked before
      // there is a flow to launch.
      pref.isEnabled = false

      reviewManager = ReviewManagerFactory.create(requireActivity())
      reviewManager?.requestReviewFlow()?.addOnCompleteListener(ReviewInfoListener(pref, this))
    }

    findPreference<Preference>("pref_share_app")?.let { pref ->
      pref.setOnPreferenceClickListener {
        // Any exception from building or starting the chooser is caught here, so the click never
        // throws out of the listener.
        try {
          val sendIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(
              Intent.EXTRA_TEXT,
              getString(R.string.share_template, getString(R.string.app_name), requireActivity().packageName)
            )
          startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with)))
          // Reached only if startActivity returned without throwing.
          Analytics.logEvent(requireActivity(), "app_shared", mapOf("from" to "main_settings"))
        } catch (e: Exception) {
          Logger.logError("onCreatePreferences: error sharing app, ${e.message}")
          Toast.makeText(requireActivity(), R.string.toast_activity_not_found, Toast.LENGTH_SHORT)
            .show()
        }
        true
      }
    }

    findPreference<Preference>("pref_feedback")?.let { pref ->
      val sendFeedback: (String) -> Unit = { feedback ->
        try {
          val emailBuilder = ShareCompat.IntentBuilder.from(requireActivity())
            .addEmailTo(getString(R.string.feedback_email))
            .setSubject(getString(R.string.app_name))
            .setText(
              getString(
                R.string.feedback_template,
                "1.0",
                Build.VERSION.SDK_INT.toString(),
                Build.MODEL,
                Build.MANUFACTURER,
                feedback
              )
            )
            .setType("text/plain")

          val intent = emailBuilder.intent
          val activity = requireActivity()
          val packageManager = activity.packageManager
          // If one of the matching activities belongs to the package checked below, the intent is
          // pinned to that package; otherwise the system chooses the handler.
          val info = packageManager.queryIntentActivities(intent, 0)

          for (resolveInfo in info) {
            if (resolveInfo.activityInfo.packageName == "com.google.android.gm") {
              intent.setPackage(resolveInfo.activityInfo.packageName)
            }
          }

          startActivity(intent)
        } catch (e: Exception) {
          Logger.logError("onCreatePreferences: error sending feedback, ${e.message}")
          Toast.makeText(requireActivity(), R.string.toast_activity_not_found, Toast.LENGTH_SHORT)
            .show()
        }
      }
      // A dialog restored after recreation has lost its callback, so it gets this one again.
      (childFragmentManager.findFragmentByTag("feedback_input") as? FeedbackInputDialogFragment)?.callback = sendFeedback
      pref.setOnPreferenceClickListener {
        // This tag matches the lookup above, which is how a recreated dialog is found again and
        // given its callback.
        FeedbackInputDialogFragment.newInstance(sendFeedback).show(childFragmentManager, "feedback_input")
        true
      }
    }

    findPreference<Preference>("pref_tos_pp")?.let { pref ->
      pref.onPreferenceClickListener = OnTosClickListener(pref, this)
    }

    findPreference<Preference>("pref_app_version")?.let { pref ->
      pref.title = getString(R.string.app_version_prefix, "1.0")
      pref.setOnPreferenceClickListener {
        // Opens the open-source licenses screen provided by the Play Services licenses library.
        startActivity(Intent(requireActivity(), OssLicensesMenuActivity::class.java))
        true
      }
    }
  }
}
