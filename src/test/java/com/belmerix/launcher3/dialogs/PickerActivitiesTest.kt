/*
 * Tests the application and activity pickers. A fake "Notes" package with one exported launcher
 * activity is installed. A plain host activity then starts the picker for a result. The test waits
 * for a clickable row whose label contains the name, taps it, and reads the RESULT_OK intent. Only
 * the application picker test calls LauncherAppsHost.fill before starting. LauncherAppsCompat's
 * static instance is cleared before each test.
 */
package com.belmerix.launcher3.dialogs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.compat.LauncherAppsCompat
import com.home.cobalt.podcasts.LauncherAppsHost
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The app and activity pickers, started for a result as a settings screen would. */
@RunWith(RobolectricTestRunner::class)
class PickerActivitiesTest {
    // The singleton of an earlier test holds that test's Application
    @Before fun reset() = ReflectionHelpers.setStaticField(LauncherAppsCompat::class.java, "sInstance", null)

    private val app = RuntimeEnvironment.getApplication()

    private fun installNotes(): ApplicationInfo {
        // nonLocalizedLabel gives the label as plain text, with no string resources involved.
        val appInfo = ApplicationInfo().apply { packageName = "test.notes"; nonLocalizedLabel = "Notes" }
        val main = ActivityInfo().apply { packageName = "test.notes"; name = "test.notes.Main"; applicationInfo = appInfo; nonLocalizedLabel = "Notes"; exported = true }
        // Installing the package makes it visible to package queries, and the resolve info below
        // makes its activity answer the MAIN/LAUNCHER query.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "test.notes"; applicationInfo = appInfo; activities = arrayOf(main) })
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply { activityInfo = main })
        return appInfo
    }

    private fun <T : Activity> pick(cls: Class<T>, start: (Activity) -> Unit, label: String): Intent {
        // A bare Activity acts as the caller, so the picker's started intent can be read from its
        // shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val picker = Robolectric.buildActivity(cls, shadowOf(host).nextStartedActivity).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows load after setup, so the list is polled for up to 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        var row: android.view.View? = null
        while (row == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20); shadowOf(picker.mainLooper).idle()
            // No window lays the list out, so it is measured and laid out by hand to create child
            // views; the 4000 px height leaves room for many rows.
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            // Rows without a click listener are passed over. The label is matched ignoring case,
            // so "notes" finds "Notes".
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.hasOnClickListeners() && it.findViewById<TextView>(R.id.label).text.contains(label, ignoreCase = true) }
        }
        // If no row appeared before the deadline, row is null and the test fails here.
        row!!.performClick()
        // The tap must finish the picker with RESULT_OK, and its result intent is handed back to
        // the test.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        return shadowOf(picker).resultIntent
    }

    @Test
    fun applicationPickerReturnsTheTappedApp() {
        installNotes()
        LauncherAppsHost.fill(app)
        val result = pick(ApplicationPickerActivity::class.java, { ApplicationPickerActivity.startForResult(it, 1) }, "notes")
        // The application picker returns the launcher activity's component under
        // EXTRA_COMPONENT_NAME.
        assertEquals(ComponentName("test.notes", "test.notes.Main"),
            result.getParcelableExtra<ComponentName>(ApplicationPickerActivity.EXTRA_COMPONENT_NAME))
    }

    @Test
    fun activityPickerReturnsTheTappedExportedActivity() {
        installNotes()
        val result = pick(ActivityPickerActivity::class.java, { ActivityPickerActivity.startForResult(it, 1) }, "notes")
        // The activity picker returns the whole ActivityInfo, and only its class name is compared.
        assertEquals("test.notes.Main", result.getParcelableExtra<ActivityInfo>(ActivityPickerActivity.EXTRA_ACTIVITY_INFO)!!.name)
    }
}
