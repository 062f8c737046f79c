/*
 * Decides when to ask the user to make this app the default home app, and records that status. An
 * instance observes its activity's lifecycle: on resume, if the app isn't the default, it either
 * binds DefaultLauncherService for a prompt requested through setPromptOnResume or shows
 * DefaultLauncherDialog, limited by a stored last-shown time. Pause dismisses the dialog and stop
 * unbinds the service. The companion holds the static checks and actions used by the chooser
 * activities, logs changes in default status, and schedules or cancels a reminder alarm after the
 * dialog is declined.
 */
package com.belmerix.launcher3.util

import android.app.Activity
import android.app.AlarmManager
import android.app.AppGlobals
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.home.cobalt.podcasts.R
import com.belmerix.launcher3.ext.getPreferences
import com.belmerix.launcher3.ext.logEvent
import com.belmerix.launcher3.ext.logSimpleEvent
import com.belmerix.launcher3.ext.setUserProperty
import com.belmerix.launcher3.receivers.UserReminderReceiver
import com.belmerix.launcher3.welcome.WelcomeActivity
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Helper class used to prompt user to select this launcher as default if necessary.
 */
class DefaultLauncherHelper(private val activity: Activity) : LifecycleObserver,
    DialogInterface.OnShowListener, DefaultLauncherDialog.DialogListener {
    /**
     * Non-null only while a dialog shown by onResume is open; every dialog callback and onPause
     * drop it.
     */
    private var dialog: DefaultLauncherDialog? = null

    /**
     * Registration needs a LifecycleOwner; for any other Activity the annotated lifecycle methods
     * below are not called automatically.
     */
    init {
        if (activity is LifecycleOwner)
            activity.lifecycle.addObserver(this)
    }

    /**
     * Set by setPromptOnResume and cleared at the end of every onResume, so it covers one resume
     * only.
     */
    private var promptWithoutDialog = false
    private var promptFrom = FROM_NOT_SET
    /**
     * At most one connection is held, because rebinding releases the old one before binding the
     * next.
     */
    private var serviceConnection: ServiceBinder? = null

    private fun bindDefaultLauncherService(from: String, forceShowPicker: Boolean) {
        serviceConnection =
            DefaultLauncherService.LauncherServiceConnection(from, forceShowPicker)
                .apply { bind(activity, Intent(activity, DefaultLauncherService::class.java)) }
    }

    private fun rebindDefaultLauncherService(from: String, forceShowPicker: Boolean) {
        unbindDefaultLauncherService()
        bindDefaultLauncherService(from, forceShowPicker)
    }

    private fun shouldShowDefaultLauncherDialog(): Boolean {
        val lastShown =
            activity.getPreferences().getLong("last_default_pitch", 0)
        // Throttle for the dialog. With no stored time (0), the current time is stored and no
        // dialog is shown, so the earliest showing is a minute later. For example, stamped at t, a
        // resume at t+40 s returns false and one at t+65 s returns true.
        return when {
            lastShown == 0L -> {
                updateDefaultLauncherDialogLastShown()
                false
            }
            System.currentTimeMillis() - lastShown < TimeUnit.MINUTES.toMillis(1L) -> false
            else -> true
        }
    }

    private fun unbindDefaultLauncherService() {
        // Does nothing when nothing is bound, so it is safe to call repeatedly.
        serviceConnection?.run {
            unbind(activity)
            serviceConnection = null
        }
    }

    private fun updateDefaultLauncherDialogLastShown() {
        activity.getPreferences().setLong(
            "last_default_pitch",
            System.currentTimeMillis()
        )
    }

    /**
     * Cancelling and declining behave alike: the dialog is forgotten and a reminder alarm is
     * scheduled.
     */
    override fun onCancelled() {
        activity.logEvent("default_dialog_interaction", mapOf("action" to "cancel"))
        dialog = null
        scheduleReminder(activity)
    }

    override fun onNegativeButtonClick() {
        activity.logEvent("default_dialog_interaction", mapOf("action" to "no"))
        dialog = null
        scheduleReminder(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // The dialog is not kept past the visible activity; the next resume may show a new one if
        // the throttle allows.
        dialog?.dismiss()
        dialog = null
    }

    override fun onPositiveButtonClick() {
        activity.logEvent("default_dialog_interaction", mapOf("action" to "ok"))
        dialog = null
        // Accepting bypasses the throttle and always asks the service to show the picker.
        rebindDefaultLauncherService(FROM_DIALOG, forceShowPicker = true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val isDefault = isDefaultLauncher(activity)
        // The crash key is refreshed on every resume, even when the app is already the default.
        FirebaseCrashlytics.getInstance().setCustomKey("isLauncherDefault", isDefault)
        if (!isDefault) {
            when {
                // A request from setPromptOnResume wins over the dialog only when it carries a
                // real source tag; with FROM_NOT_SET it falls through to the throttled dialog.
                promptWithoutDialog && promptFrom != FROM_NOT_SET ->
                    rebindDefaultLauncherService(
                        promptFrom,
                        forceShowPicker = true
                    )
                shouldShowDefaultLauncherDialog() -> {
                    // The helper serves both as the show listener, which stamps the time, and as
                    // the button listener.
                    dialog = DefaultLauncherDialog(activity)
                        .apply {
                            setOnShowListener(this@DefaultLauncherHelper)
                            listener = this@DefaultLauncherHelper
                            show()
                        }
                }
            }
        }
        promptWithoutDialog = false
    }

    override fun onShow(dialog: DialogInterface?) {
        activity.logEvent("default_dialog_interaction", mapOf("action" to "shown"))
        // Stamping on show rather than on creation makes the one-minute gap count from when the
        // dialog was actually displayed.
        updateDefaultLauncherDialogLastShown()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        unbindDefaultLauncherService()
    }

    fun promptImmediately(from: String, forceShowPicker: Boolean) {
        promptFrom = from
        rebindDefaultLauncherService(from, forceShowPicker)
        // Also stamps the time, so the dialog isn't offered within a minute of this prompt.
        updateDefaultLauncherDialogLastShown()
    }

    fun setPromptOnResume(from: String = FROM_NOT_SET) {
        // promptFrom is not reset by onResume; only the next call here or to promptImmediately
        // replaces it.
        promptFrom = from
        promptWithoutDialog = true
    }

    companion object {
        /**
         * Preference keys for the last observed default status and for whether the app was ever
         * seen as the default.
         */
        private const val IS_DEFAULT_LAUNCHER = "launcher.is_default_launcher"
        private const val DEFAULT_LAUNCHER_SET_ONCE = "launcher.default_launcher_set_once"
        /**
         * Source tags passed as the from extra and logged as start_from.
         */
        const val FROM_DIALOG = "dialog"
        const val FROM_CUSTOM = "custom"
        const val FROM_ONBOARDING = "onboarding"
        const val FROM_NOT_SET = "not_set"
        const val FROM_SETTINGS = "settings"
        const val FROM_NOTIFICATION = "notification"
        const val FROM_USER_PRESENT = "user_present"
        const val FROM_TOOLBAR = "toolbar"
        const val FROM_HOME_SCR = "home_scr"
        const val FROM_HOME_BTN = "home_btn"
        const val EXTRA_FROM = "from"
        private const val REQ_REMINDER = 3323

        /**
         * Each call uses the same component, action and request code, so with FLAG_UPDATE_CURRENT
         * every call yields a matching PendingIntent. A new alarm replaces the earlier one, and
         * cancelReminder can find it.
         */
        private fun buildReminderIntent(context: Context): PendingIntent =
            Intent(context, UserReminderReceiver::class.java)
                .apply { action = "com.belmerix.launcher3.action.REMIND_SET_AS_DEFAULT" }
                .let {
                    PendingIntent.getBroadcast(
                        context,
                        REQ_REMINDER,
                        it,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

        fun cancelReminder(context: Context) {
            (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(
                buildReminderIntent(
                    context
                )
            )
            UserReminderReceiver.cancel(context)
        }

        /**
         * Returns Unit on success and null if any step throws. The inner block's getOrThrow passes
         * its failure on to the outer runCatching.
         */
        fun clearDefaultLauncher(context: Context): Unit? =

            runCatching {
                val name = ComponentName(context, ClearDefaultLauncher::class.java)
                val pm = context.packageManager
                // Enables the ClearDefaultLauncher component, then returns it to its manifest
                // default state, both times without killing the app.
                pm.setComponentEnabledSetting(
                    name,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                pm.setComponentEnabledSetting(
                    name,
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP
                )

                // Also reset the last chosen home activity to this app's welcome screen
                runCatching {
                    val i = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }
                    val filter =
                        IntentFilter(Intent.ACTION_MAIN)
                            .apply {
                                addCategory(Intent.CATEGORY_HOME)
                                addCategory(Intent.CATEGORY_DEFAULT)
                            }
                    // Uses the system package manager to record this app's WelcomeActivity as the
                    // last chosen activity for the plain home intent, matched by the same action
                    // and categories as the filter.
                    AppGlobals.getPackageManager()
                        .setLastChosenActivity(
                            i,
                            i.resolveTypeIfNeeded(context.contentResolver),
                            PackageManager.MATCH_DEFAULT_ONLY,
                            filter,
                            IntentFilter.MATCH_CATEGORY_EMPTY or IntentFilter.MATCH_ADJUSTMENT_NORMAL,
                            ComponentName(context, WelcomeActivity::class.java)
                        )
                }.getOrThrow()
            }.getOrNull()

        /**
         * Resolves the home intent as the platform would. An empty package name, or "android", the
         * package of the system chooser shown when no default exists, yields null, as does any
         * exception.
         */
        fun getDefaultLauncherPackage(context: Context) = runCatching {
            context.packageManager.resolveActivity(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                PackageManager.MATCH_DEFAULT_ONLY
            )
                ?.activityInfo
                ?.packageName
                ?.takeIf { it.isNotEmpty() && it != "android" }
        }.getOrNull()


        /**
         * Reads the stored preferred activities for the home filter, limited to this package, and
         * returns true on any match. Any exception returns false.
         */
        fun isDefaultLauncher(context: Context): Boolean = runCatching {
            val filters = mutableListOf(
                IntentFilter(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                }
            )
            val prefActivities = mutableListOf<ComponentName>()
            context.packageManager
                .getPreferredActivities(filters, prefActivities, context.packageName)
            prefActivities.any { context.packageName == it.packageName }
                .also { defaultLauncher ->
                    setUserProperty(context, "isLauncherDefault", defaultLauncher.toString())
                    when {
                        // With no stored status, the two defaults differ, so the first call always
                        // records the result. For example, a fresh install that is not yet the
                        // default reads true in the second branch, stores false and logs
                        // launcher_not_set_as_default.
                        defaultLauncher && !context.getPreferences()
                            .getBoolean(IS_DEFAULT_LAUNCHER, false) -> {
                            context.getPreferences().setBoolean(IS_DEFAULT_LAUNCHER, true)
                            logSimpleEvent(context, "launcher_set_as_default")
                            // One-time events, guarded by a key that nothing here ever resets.
                            if (!context.getPreferences().getBoolean(DEFAULT_LAUNCHER_SET_ONCE, false)) {
                                context.getPreferences().setBoolean(DEFAULT_LAUNCHER_SET_ONCE, true)
                                logSimpleEvent(context, "add_to_cart")
                                Adjust.trackEvent(AdjustEvent(context.getString(R.string.launcher_set_as_default_adjust_id)))
                            }
                        }
                        !defaultLauncher && context.getPreferences()
                            .getBoolean(IS_DEFAULT_LAUNCHER, true) -> {
                            context.getPreferences().setBoolean(IS_DEFAULT_LAUNCHER, false)
                            logSimpleEvent(context, "launcher_not_set_as_default")
                        }
                    }
                }
        }.getOrElse { false }

        /**
         * Exact, non-wakeup alarm 45 to 59 minutes ahead in elapsed time: nextInt(15) gives 0 to
         * 14, so a draw of 7 fires after 52 minutes.
         */
        fun scheduleReminder(context: Context) {
            (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.setExact(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + TimeUnit.MINUTES.toMillis(45L + Random().nextInt(15)),
                buildReminderIntent(
                    context
                )
            )
        }
    }
}
