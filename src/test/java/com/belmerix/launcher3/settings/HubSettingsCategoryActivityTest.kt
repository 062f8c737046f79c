/*
 * Opens settings categories the way the main settings screen does.
 * HubSettingsCategoryActivity.start on a plain activity records an intent, and that intent builds
 * the category activity. Preferences are then reached through the PreferenceFragmentCompat in
 * R.id.fragment_container. Settings keeps a static instance, so its field is nulled by reflection
 * before each test, and Settings.getOrCreate(app) then binds to this test's Application. Each test
 * checks that a user action lands in storage: a preference click, a label typed into a dialog that
 * survived recreation, and an icon pack chosen from a dialog. Each is read back through Settings
 * or CustomIconUtils.
 */
package com.belmerix.launcher3.settings

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.belmerix.launcher3.dialogs.ApplicationPickerActivity
import com.belmerix.launcher3.dialogs.EditTextDialog
import com.google.android.apps.nexuslauncher.CustomIconUtils
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A settings category as the main settings screen opens it. */
@RunWith(RobolectricTestRunner::class)
class HubSettingsCategoryActivityTest {
    // The singleton of an earlier test holds that test's Application
    @Before fun reset() = ReflectionHelpers.setStaticField(Settings::class.java, "instance", null)

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the category activity built from exactly the intent that start produced for the
     * given category key.
     */
    private fun open(category: String): HubSettingsCategoryActivity {
        val main = Robolectric.buildActivity(Activity::class.java).setup().get()
        HubSettingsCategoryActivity.start(main, category, null)
        return Robolectric.buildActivity(HubSettingsCategoryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * The !! makes the test fail at once if the key is missing from the fragment.
     */
    private fun preference(activity: HubSettingsCategoryActivity, key: String) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as PreferenceFragmentCompat).findPreference<Preference>(key)!!

    @Test
    fun labelsCategoryShowsItsPreferencesAndKeepsAChangeInSettings() {
        val activity = open("cat_labels")
        assertEquals("Labels", activity.findViewById<Toolbar>(R.id.toolbar).title)
        // One click flips the switch from its default. Reading back with a default of true means a
        // false result can only come from the stored click.
        preference(activity, "pref_showDesktopLabels").performClick()
        assertFalse(Settings.getOrCreate(app).getBoolean("pref_showDesktopLabels", true))
    }

    @Test
    fun alternateLabelTypedAfterARotationIsStored() {
        val controller = Robolectric.buildActivity(AlternateLabelsActivity::class.java).setup()
        val component = ComponentName("test.notes", "test.notes.Main")
        // The activity asks for an application pick for a result when it is created. The test
        // answers that request with a chosen component.
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(ApplicationPickerActivity.EXTRA_COMPONENT_NAME, component))
        // Idles the main looper so the handling of the result, which brings up the EditTextDialog,
        // runs before recreation.
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate, the dialog is looked up by EditTextDialog.TAG in the new activity's
        // fragment manager, so the dialog fragment must survive the rebuild and still know the
        // component.
        controller.recreate()
        val dialog = (controller.get().supportFragmentManager.findFragmentByTag(EditTextDialog.TAG) as EditTextDialog).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText("Notebook")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The key is KEY_PREFIX followed by the component's short form. Here the class name starts
        // with the package name, so the short form is "test.notes/.Main".
        assertEquals("Notebook", Settings.getOrCreate(app).getString(AlternateLabelsActivity.KEY_PREFIX + component.flattenToShortString(), null))
    }

    @Test
    fun iconPackDialogListsAnInstalledPackAndApplyingItIsStored() {
        val appInfo = ApplicationInfo().apply { packageName = "test.icons"; nonLocalizedLabel = "Test Icons" }
        // Installs the package and registers a resolve entry for the org.adw.launcher.THEMES
        // action, so a query for that action finds it as an icon pack.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "test.icons"; applicationInfo = appInfo })
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("org.adw.launcher.THEMES"), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "test.icons"; name = "test.icons.Main"; applicationInfo = appInfo; nonLocalizedLabel = "Test Icons" }
        })
        val activity = open("cat_icons")
        preference(activity, "pref_icon_pack").performClick()
        // Idles the activity's looper so the dialog built by the click is showing before it is
        // fetched.
        shadowOf(activity.mainLooper).idle()

        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val labels = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // The system default comes first and each resolved pack follows by its label, so "Test
        // Icons" is at position 1.
        assertEquals(listOf("System default", "Test Icons"), labels)
        // Position and id are both 1, and no view is passed, so the item is chosen through the
        // list's click handling alone.
        list.performItemClick(null, 1, 1)
        // Two seconds of looper time let the apply work finish before the stored pack and the
        // preference summary are read.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals("test.icons", CustomIconUtils.getCurrentPack(app))
        assertEquals("Test Icons", preference(activity, "pref_icon_pack").summary)
    }
}
