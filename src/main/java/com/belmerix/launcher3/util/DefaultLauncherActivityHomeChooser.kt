/*
 * Takes the user through the platform's choice of home app and closes once they come back or
 * leave. onCreate fixes the source tag, and it finishes at once if this app is already the
 * default. onPostCreate shows a prompt overlay, clears the stored home choice and starts a plain
 * home intent. The second onResume, or an onStop that isn't already finishing, calls
 * cleanAndFinish, which logs the outcome and closes. The tag is saved across recreation, so every
 * event carries the same start_from value.
 */
package com.belmerix.launcher3.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belmerix.launcher3.exceptions.SafeAppCompatActivity
import com.belmerix.launcher3.ext.logEvent
import com.belmerix.launcher3.util.DefaultLauncherHelper.Companion.EXTRA_FROM
import com.belmerix.launcher3.util.DefaultLauncherHelper.Companion.FROM_NOT_SET
import com.belmerix.launcher3.util.DefaultLauncherHelper.Companion.clearDefaultLauncher
import com.belmerix.launcher3.util.DefaultLauncherHelper.Companion.getDefaultLauncherPackage
import com.belmerix.launcher3.util.DefaultLauncherHelper.Companion.isDefaultLauncher

class DefaultLauncherActivityHomeChooser : SafeAppCompatActivity() {
    private lateinit var from: String
    /**
     * False through the resume that follows creation, so only a later resume, after the home
     * intent's screen is gone, finishes the activity.
     */
    private var finishOnResume: Boolean = false
    private var toastOverlay: SetDefaultLauncherPrompt? = null

    private fun cleanAndFinish() {
        if (isDefaultLauncher(this))
            logEvent("default_set_internally", mapOf("start_from" to from))
        else
            logEvent("default_not_set_internally", mapOf("start_from" to from))
        runCatching { toastOverlay?.cancelToast() }
        // With no caller waiting for a result, the task is removed too and leaves no recents
        // entry. A caller always gets RESULT_OK, whether or not the default was set.
        if (callingActivity == null)
            finishAndRemoveTask()
        else {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default result until cleanAndFinish replaces it, so the early finish below reports
        // cancellation.
        setResult(RESULT_CANCELED)
        // Saved state wins over the intent extra. createIntent may store a null extra, which also
        // falls back to FROM_NOT_SET.
        from = savedInstanceState?.getString(EXTRA_FROM) ?: intent?.getStringExtra(
            EXTRA_FROM
        ) ?: FROM_NOT_SET
        if (isDefaultLauncher(this))
            finish()
        else
            logEvent("select_default_dialog_shown", mapOf("start_from" to from))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        toastOverlay = SetDefaultLauncherPrompt(this)
            .apply { runCatching { showToast() } }

        clearDefaultLauncher(this)

        startActivity(
            Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
                addCategory(Intent.CATEGORY_DEFAULT)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        if (finishOnResume) {
            cleanAndFinish()
        }
        finishOnResume = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_FROM, from)
    }

    override fun onStop() {
        super.onStop()
        // A null from getDefaultLauncherPackage, meaning nothing usable resolved, is logged as
        // "none".
        val launcherPackage = getDefaultLauncherPackage(this) ?: "none"
        val isLauncherDefault = launcherPackage == packageName
        logEvent(
            "select_default_dialog_dismissed",
            mapOf(
                "start_from" to from,
                "package_name" to launcherPackage,
                "isLauncherDefault" to isLauncherDefault.toString()
            )
        )

        // A finish already under way, for example from onResume, is not repeated; otherwise
        // leaving the foreground ends this activity.
        if (!this.isFinishing)
            cleanAndFinish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, from: String?): Intent =
            Intent(context, DefaultLauncherActivityHomeChooser::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra(EXTRA_FROM, from)
    }
}
