/*
 * Robolectric tests of the home screen's search bar, plus a shadow that gives SearchManager real
 * searchable info. HostSearchManager reads an activity's metadata, follows its default_searchable
 * to another activity if it names one, and parses the android.app.searchable XML through
 * SearchableInfo's hidden getActivityMetaData. With that shadow installed through Config, bar
 * builds HubLauncher from a home intent and returns its HubSearchView. The tests check that a
 * submitted query starts the search activity, and that the overflow's Customize entry leads to
 * settings whose colour choice repaints the bar.
 */
package com.belmerix.launcher3.view

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.belmerix.launcher3.HubLauncher
import com.belmerix.launcher3.search.LauncherSearchActivity
import com.belmerix.launcher3.search.SearchBarSettingsActivity
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.xmlpull.v1.XmlPullParser

/** The host's searchables (Robolectric's SearchManager knows none): the activity's own, else the one its default_searchable names. */
@Implements(SearchManager::class)
class HostSearchManager {
    @Implementation
    fun getSearchableInfo(component: ComponentName): SearchableInfo? {
        val app = RuntimeEnvironment.getApplication()
        // getActivityInfo throws NameNotFoundException for an unknown component rather than
        // returning null.
        var info = app.packageManager.getActivityInfo(component, PackageManager.GET_META_DATA)
        info.metaData?.getString("android.app.default_searchable")?.let {
            // The named class is resolved within the app's own package, and its metadata replaces
            // the first activity's.
            info = app.packageManager.getActivityInfo(ComponentName(app, it), PackageManager.GET_META_DATA)
        }
        // Returns null when the resolved activity has no searchable resource, whether its metadata
        // is missing or its id is zero.
        val xml = info.metaData?.getInt("android.app.searchable")?.takeIf { it != 0 } ?: return null
        // Calls the hidden static method by reflection, passing a parser over the searchable XML
        // and the component the info belongs to.
        return ReflectionHelpers.callStaticMethod(SearchableInfo::class.java, "getActivityMetaData",
            ClassParameter.from(Context::class.java, app), ClassParameter.from(XmlPullParser::class.java, app.resources.getXml(xml)),
            ClassParameter.from(ComponentName::class.java, ComponentName(info.packageName, info.name)))
    }
}

/** The home screen's search bar: a query goes to the search screen; the overflow menu (position, Customize, Home settings); Customize's colour repaints the bar. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostSearchManager::class])
class HubSearchViewTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun bar() = Robolectric.buildActivity(HubLauncher::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get().findViewById<HubSearchView>(R.id.hub_search_view)

    @Test
    fun aQueryInTheBarOpensTheSearchScreen() {
        val bar = bar()
        // Setting up HubLauncher may start activities of its own. Clearing them first makes the
        // next started activity the search.
        shadowOf(app).clearNextStartedActivities()
        // true submits the query rather than only filling it in.
        bar.searchView.setQuery("weather", true)
        val search = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEARCH, search.action)
        assertEquals(LauncherSearchActivity::class.java.name, search.component!!.className)
        assertEquals("weather", search.getStringExtra(SearchManager.QUERY))
    }

    @Test
    fun overflowCustomizeOpensTheBarSettings_whoseColourTheBarTakes() {
        val bar = bar()
        bar.findViewById<View>(R.id.overflow).performClick()
        ShadowLooper.idleMainLooper()
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        // The popup holds three entries: position, Customize and Home settings. Position 1 is
        // Customize.
        assertEquals(3, menu.adapter.count)
        shadowOf(app).clearNextStartedActivities()
        // getView builds the row for position 1 so that its click can be performed directly.
        menu.adapter.getView(1, null, menu).performClick()
        val customize = shadowOf(app).nextStartedActivity
        assertEquals(SearchBarSettingsActivity::class.java.name, customize.component!!.className)

        val settings = Robolectric.buildActivity(SearchBarSettingsActivity::class.java, customize).setup().get()
        (settings.findViewById<RadioGroup>(R.id.sb_colors).getChildAt(1) as RadioButton).performClick()
        assertEquals(Color.WHITE, bar.findViewById<TextView>(R.id.search_view_label).currentTextColor)
    }
}
