/*
 * Starts the launcher's main settings screen as the home screen does.
 * HubSettingsMainActivity.start records an intent on a plain activity, and that intent builds the
 * screen. keys lists the top-level preference keys in screen order. click performs a preference's
 * click by its key. Started activities and "Reporting" log lines are read through Robolectric
 * shadows. Settings keeps a static instance, which is cleared before each test so that no test
 * reads another test's Application. Within one test, though, the instance is shared by every
 * start().
 */
package com.belmerix.launcher3.settings

import android.app.Activity
import android.view.KeyEvent
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.garvolor.casts.lib.ui.settings.activity.WebViewActivity
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

/** The launcher's settings screen, as the home screen search bar's "Home settings" opens it. */
@RunWith(RobolectricTestRunner::class)
class HubSettingsMainActivityTest {
    // The singleton of an earlier test holds that test's Application
    @Before fun reset() = ReflectionHelpers.setStaticField(Settings::class.java, "instance", null)


    /**
     * Returns the settings activity built from the intent that start recorded on the home
     * activity.
     */
    private fun start(): HubSettingsMainActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        HubSettingsMainActivity.start(home)
        return Robolectric.buildActivity(HubSettingsMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun keys(activity: HubSettingsMainActivity): List<String> {
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.fragment_hub_settings) as PreferenceFragmentCompat).preferenceScreen
        return (0 until screen.preferenceCount).map { screen.getPreference(it).key }
    }

    private fun click(activity: HubSettingsMainActivity, key: String) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_hub_settings) as PreferenceFragmentCompat)
            .findPreference<Preference>(key)!!.performClick()

    @Test
    fun listsTheCategoriesAndOpensACategoryAndTheFaq() {
        val activity = start()
        // the theme list stores its default as it inflates: no change of the user's, so the screen isn't recreated
        assertEquals(1, ShadowLog.getLogsForTag("Reporting").count { it.msg.startsWith("settings_open") })
        // The order is the order the screen shows. The developer category is absent until it is
        // unlocked.
        assertEquals(listOf("cat_icons", "cat_labels", "cat_notifications", "cat_search", "cat_workspace", "pref_theme", "cat_support"), keys(activity))

        click(activity, "cat_workspace")
        val category = shadowOf(activity).nextStartedActivity
        assertEquals(HubSettingsCategoryActivity::class.java.name, category.component!!.className)
        assertEquals("cat_workspace", category.getStringExtra(HubSettingsCategoryActivity.EXTRA_TARGET_CATEGORY))

        click(activity, "cat_support")
        val faq = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, faq.component!!.className)
        // Only the end of the address is checked, so the FAQ page is recognised by its "/faq" path
        // alone.
        assertTrue(faq.getStringExtra(WebViewActivity.EXTRA_URL)!!.endsWith("/faq"))
    }

    @Test
    fun sevenVolumeDownPressesAddTheDeveloperCategoryForGood() {
        val activity = start()
        // Each call passes a volume-down key-down straight to onKeyDown. After the seventh press,
        // the developer category must be the last key.
        repeat(7) { activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)) }
        assertEquals("cat_developer_mode", keys(activity).last())
        // A second start() builds a new activity in the same process, and it must show the
        // category too.
        assertTrue(keys(start()).contains("cat_developer_mode"))
        // and when the screen is recreated (a rotation, a theme change)
        assertTrue(keys(Robolectric.buildActivity(HubSettingsMainActivity::class.java).setup().recreate().get()).contains("cat_developer_mode"))
    }
}
