package com.belmerix.launcher3.util

import android.app.AlarmManager
import android.app.NotificationManager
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
    /**
     * The helper is bound to this activity, and resuming it is what runs the default-home check.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val helper = DefaultLauncherHelper(controller.get())

    /**
     * Idling the main looper lets any dialog the check posts appear before the assertions read it.
     */
    private fun resumeAgain() {
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun notDefaultHomeAsksAtMostOnceAMinute_andNoSetsTheReminder() {
        // The first check only notes the time; within a minute no dialog either
        resumeAgain()
        assertNull(ShadowDialog.getLatestDialog())

        // Backdating the last pitch by two minutes puts it past the one-minute limit, so this
        // resume must ask.
        Settings.getOrCreate(app).setLong("last_default_pitch", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(2))
        resumeAgain()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        // Declining with the negative button is what schedules the reminder.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Other jobs schedule alarms too: the reminder's is the one whose intent goes to its receiver
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { it.operation?.let { op -> shadowOf(op).savedIntent.component?.className } == UserReminderReceiver::class.java.name }
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type)
        // Due 45 to 60 minutes from now on the elapsed-realtime clock, so a change of the wall
        // clock does not move it.
        assertTrue((alarm.triggerAtTime - SystemClock.elapsedRealtime()) in TimeUnit.MINUTES.toMillis(45)..TimeUnit.MINUTES.toMillis(60))
        val reminder = shadowOf(alarm.operation).savedIntent

        // The alarm's receiver reminds with a notification that opens the home screen asking to be the default
        UserReminderReceiver().onReceive(app, reminder)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HubLauncher::class.java.name, open.component!!.className)
        assertEquals(DefaultLauncherHelper.FROM_NOTIFICATION, open.getStringExtra(HubLauncher.EXTRA_PROMPT_FROM))
    }
}
