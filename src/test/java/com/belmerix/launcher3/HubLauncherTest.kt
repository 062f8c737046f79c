/*
 * Drives the HOME activity under Robolectric through first run, returning use, its broadcast and
 * intent actions, a label change and the set-as-default prompts. Before each test, the first-run
 * and prompt keys are cleared from the process-wide settings and the launcher's app list is
 * filled. The default-launcher service is bound to a real instance. Each test opens activities
 * through a helper that idles the main looper for a while, because apps load off the main thread.
 * Started activities are then popped one by one and checked by class.
 */
package com.belmerix.launcher3

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.LauncherApps
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.ToolbarNotifications
import com.garvolor.casts.lib.ui.loading.LoadingActivity
import com.belmerix.launcher3.search.LauncherSearchActivity
import com.belmerix.launcher3.settings.Settings
import com.belmerix.launcher3.util.DefaultLauncherActivityHomeRole
import com.belmerix.launcher3.util.DefaultLauncherService
import com.belmerix.launcher3.welcome.WelcomeActivity
import com.home.cobalt.podcasts.LauncherAppsHost
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The HOME activity: first run, the workspace after welcome, its actions, and the set-as-default dialog. */
@RunWith(RobolectricTestRunner::class)
class HubLauncherTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setClass(app, HubLauncher::class.java)
    /**
     * The same key AlternateLabelsActivity uses: its prefix followed by the app's flattened short
     * component.
     */
    private val alternateLabel = "alternate_label_" + ComponentName(app, LoadingActivity::class.java).flattenToShortString()

    @Before
    fun host() {
        // The settings store is a process-wide singleton: start from a first run
        listOf(HubLauncher.FIRST_RUN_ACTIVITY_DISPLAYED, HubLauncher.HAS_PROMPTED_SET_AS_DEFAULT,
            HubLauncher.WORKSPACE_LOADING_DISPLAYED, "last_default_pitch", alternateLabel).forEach { Settings.getOrCreate(app).removeKey(it) }
        LauncherAppsHost.fill(app)
        // Binding to DefaultLauncherService returns that real service's binder, so the launcher's
        // calls reach it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, DefaultLauncherService::class.java),
            ComponentName(app, DefaultLauncherService::class.java), Robolectric.buildService(DefaultLauncherService::class.java).create().get().onBind(null))
    }

    // The apps load off the main thread
    private fun <T : Activity> open(cls: Class<T>, intent: Intent) = Robolectric.buildActivity(cls, intent).setup().also {
        // Thirty rounds of idling with a 10 ms sleep, about 300 ms, for the loading that runs off
        // the main thread.
        repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    /**
     * Pops the next started intent and checks its target class. The test fails if nothing was
     * started.
     */
    private fun started(cls: Class<*>) = shadowOf(app).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Sets the three first-run keys through the launcher's own setter, so the test begins as a
     * returning user.
     */
    private fun returningUser() = listOf(HubLauncher.FIRST_RUN_ACTIVITY_DISPLAYED, HubLauncher.HAS_PROMPTED_SET_AS_DEFAULT,
        HubLauncher.WORKSPACE_LOADING_DISPLAYED).forEach { HubLauncher.setHasLoggedConversionEvent(app, it) }

    @Test
    fun firstRunShowsLoadingAndWelcome_thenAsksForDefaultOnce_thenTheWorkspaceWithTheApps() {
        // On first run, the launcher finishes at once and hands over to the welcome screen.
        val first = open(HubLauncher::class.java, home).get()
        assertTrue(first.isFinishing)
        val welcome = open(WelcomeActivity::class.java, started(WelcomeActivity::class.java)).get()
        welcome.findViewById<View>(R.id.welcome_continue).performClick()

        // After welcome, the launcher finishes again and asks for the default home role once.
        assertTrue(open(HubLauncher::class.java, started(HubLauncher::class.java)).get().isFinishing)
        started(DefaultLauncherActivityHomeRole::class.java)

        val launcher = open(HubLauncher::class.java, home).get()
        assertFalse(launcher.isFinishing)
        // The first-run overlay (the swipe tutorial) is on the home screen the user reaches
        assertEquals(View.VISIBLE, launcher.findViewById<View>(R.id.loading_container).visibility)
        val workspace = launcher.workspace
        // The home screen opens on the first page after the custom pages.
        assertEquals(workspace.numCustomPages(), workspace.currentPage)
        val installed = app.getSystemService(LauncherApps::class.java).getActivityList(null, Process.myUserHandle())
        // That page lists exactly the installed activities' labels, in the same order.
        assertEquals(installed.map { it.label.toString() }, texts(workspace.getPageAt(workspace.currentPage)))
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(ToolbarNotifications.NOTIFICATION_ID))
    }

    @Test
    fun actionsMoveToCustomContentRecreateAndHomeTwiceOpensSearch() {
        returningUser()
        // Registering HubLauncher as the preferred HOME makes it the default, so no set-as-default
        // request is started.
        @Suppress("DEPRECATION")
        app.packageManager.addPreferredActivity(IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) },
            IntentFilter.MATCH_CATEGORY_EMPTY, null, ComponentName(app, HubLauncher::class.java))
        val controller = open(HubLauncher::class.java, home)
        val launcher = controller.get()
        // No in-app update is offered, nor the set-as-default request: nothing else opens
        assertNull(shadowOf(app).nextStartedActivity)

        // Two home-key broadcasts 100 ms apart count as pressing Home twice, which opens search.
        repeat(2) {
            app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
            shadowOf(launcher.mainLooper).idleFor(Duration.ofMillis(100))
        }
        assertEquals("home_btn", started(LauncherSearchActivity::class.java).getStringExtra("from"))

        // The move action brings the workspace to screen 0, which holds the custom content.
        controller.newIntent(Intent(HubLauncher.ACTION_MOVE_TO_CUSTOM_CONTENT))
        ShadowLooper.idleMainLooper()
        assertEquals(0, launcher.currentWorkspaceScreen)
        assertNotNull(launcher.workspace.getPageAt(0).findViewById(R.id.custom_content_open))

        // The recreate broadcast goes through LocalBroadcastManager, and it destroys this
        // instance.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(HubLauncher.ACTION_RECREATE))
        ShadowLooper.idleMainLooper()
        assertTrue(launcher.isDestroyed)
    }

    @Test
    fun theDrawerOpensWhenNoAppsAreOffered() {
        returningUser()
        val controller = open(HubLauncher::class.java, home)
        val launcher = controller.get()
        // As the offers row is set when the offers call fails or brings none
        launcher.appsView.setAppCpas(emptyList()) {}
        launcher.findViewById<View>(R.id.all_apps_handle).performClick()
        assertTrue(launcher.isAllAppsVisible)
        controller.pause().stop().destroy()
    }

    @Test
    fun aLabelChosenInSettingsShowsWhenTheHomeScreenComesBack() {
        returningUser()
        val controller = open(HubLauncher::class.java, home)
        controller.pause()
        Settings.getOrCreate(app).setString(alternateLabel, "Casts")
        // Drains every start recorded so far, so the restart started below is the next one popped.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        // The restart recorded while away happens on return, and the home screen starts afresh
        controller.resume()
        val restarted = open(HubLauncher::class.java, started(HubLauncher::class.java))
        val workspace = restarted.get().workspace
        assertTrue("Casts" in texts(workspace.getPageAt(workspace.currentPage)))
        // Neither stays to hear the next test's broadcasts
        listOf(controller, restarted).forEach { it.pause().stop().destroy() }
    }

    @Test
    fun notDefaultHomeAsksThroughTheServiceThenWithTheDialog() {
        returningUser()
        // The last pitch was two minutes ago.
        Settings.getOrCreate(app).setLong("last_default_pitch", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(2))
        val controller = open(HubLauncher::class.java, home)
        // When the launcher is not the default home, it first asks through the home-role activity,
        // and no dialog is shown yet.
        assertEquals("home_scr", started(DefaultLauncherActivityHomeRole::class.java).getStringExtra("from"))
        assertNull(ShadowDialog.getLatestDialog())
        // After a pause and a resume, the set-as-default dialog is showing.
        controller.pause().resume()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }
}
