package com.belmerix.launcher3.util

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.belmerix.launcher3.HubLauncher
import com.belmerix.launcher3.receivers.UserReminderReceiver
import com.belmerix.launcher3.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DefaultLauncherHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    // The settings store is a process-wide singleton: start each test from empty settings
    init { Settings.getOrCreate(app).removeKey("last_default_pitch") }
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val helper = DefaultLauncherHelper(controller.get())

    private fun resumeAgain() {
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun notDefaultHomeAsksAtMostOnceAMinute_andNoSetsTheReminder() {
        // The first check only notes the time; within a minute no dialog either
        resumeAgain()
        assertNull(ShadowDialog.getLatestDialog())

        Settings.getOrCreate(app).setLong("last_default_pitch", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(2))
        resumeAgain()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type)
        assertTrue((alarm.triggerAtTime - SystemClock.elapsedRealtime()) in TimeUnit.MINUTES.toMillis(45)..TimeUnit.MINUTES.toMillis(60))
        val reminder = shadowOf(alarm.operation).savedIntent
        assertEquals(UserReminderReceiver::class.java.name, reminder.component!!.className)

        // The alarm's receiver reminds with a notification that opens the home screen asking to be the default
        UserReminderReceiver().onReceive(app, reminder)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HubLauncher::class.java.name, open.component!!.className)
        assertEquals(DefaultLauncherHelper.FROM_NOTIFICATION, open.getStringExtra(HubLauncher.EXTRA_PROMPT_FROM))
    }

    @Test
    fun promptOpensTheHomeRoleRequestThroughTheService_andTheDefaultHomeIsNotAsked() {
        val service = ComponentName(app, DefaultLauncherService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, DefaultLauncherService::class.java),
            service, Robolectric.buildService(DefaultLauncherService::class.java).create().get().onBind(null))
        helper.promptImmediately(DefaultLauncherHelper.FROM_HOME_BTN, true)
        ShadowLooper.idleMainLooper()
        val request = shadowOf(app).nextStartedActivity
        assertEquals(DefaultLauncherActivityHomeRole::class.java.name, request.component!!.className)
        assertEquals(DefaultLauncherHelper.FROM_HOME_BTN, request.getStringExtra(DefaultLauncherHelper.EXTRA_FROM))

        @Suppress("DEPRECATION")
        app.packageManager.addPreferredActivity(IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) },
            IntentFilter.MATCH_CATEGORY_EMPTY, null, ComponentName(app, HubLauncher::class.java))
        assertTrue(DefaultLauncherHelper.isDefaultLauncher(app))
        Settings.getOrCreate(app).setLong("last_default_pitch", 1L)
        resumeAgain()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
