package com.belmerix.launcher3.view

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.belmerix.launcher3.HubLauncher
import com.belmerix.launcher3.search.SearchBarSettingsActivity
import com.home.cobalt.podcasts.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The home screen's search bar: its overflow menu (position, Customize, Home settings); Customize's colour repaints the bar. */
@RunWith(RobolectricTestRunner::class)
class HubSearchViewTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun overflowCustomizeOpensTheBarSettings_whoseColourTheBarTakes() {
        val home = Robolectric.buildActivity(HubLauncher::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val bar = home.findViewById<HubSearchView>(R.id.hub_search_view)
        bar.findViewById<View>(R.id.overflow).performClick()
        ShadowLooper.idleMainLooper()
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        assertEquals(3, menu.adapter.count)
        shadowOf(app).clearNextStartedActivities()
        menu.adapter.getView(1, null, menu).performClick()
        val customize = shadowOf(app).nextStartedActivity
        assertEquals(SearchBarSettingsActivity::class.java.name, customize.component!!.className)

        val settings = Robolectric.buildActivity(SearchBarSettingsActivity::class.java, customize).setup().get()
        (settings.findViewById<RadioGroup>(R.id.sb_colors).getChildAt(1) as RadioButton).performClick()
        assertEquals(Color.WHITE, bar.findViewById<TextView>(R.id.search_view_label).currentTextColor)
    }
}
