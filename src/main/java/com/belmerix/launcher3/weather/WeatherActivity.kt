/*
 * Shows a two-page weather screen, a forecast page and an articles page, in a ViewPager2 whose
 * tabs take their titles from the inner PagerAdapter through a TabLayoutMediator. The activity
 * shares a WeatherViewModel and asks it to locate the device on every resume and again once fine
 * location permission is granted. onStart requests that permission when it is missing, and
 * onRequestPermissionsResult matches the reply by its request code before logging a granted or
 * denied event.
 */
package com.belmerix.launcher3.weather

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.home.cobalt.podcasts.R
import com.belmerix.launcher3.ext.PermissionRequester
import com.belmerix.launcher3.ext.hasPermission
import com.belmerix.launcher3.weather.vm.WeatherViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherActivity : Hilt_WeatherActivity() {

    companion object {
        const val EVENT_ACTIVITY_OPENED = "weather_activity_opened"
        const val EVENT_ARTICLE_CLICKED = "weather_article_clicked"
        /**
         * Request code that ties the permission request in onStart to the reply handled in
         * onRequestPermissionsResult.
         */
        private const val REQ_FINE_LOCATION = 1001
    }

    private var pagerAdapter: PagerAdapter? = null
    private val weatherViewModel: WeatherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onEvent(EVENT_ACTIVITY_OPENED)
        // Created before the layout is set so that the tab title callback below can read titles
        // from it.
        pagerAdapter = PagerAdapter(this)
        setContentView(R.layout.activity_weather)
        findViewById<DrawerLayout>(R.id.drawer)?.let { drawerLayout ->
            supportActionBar?.let { actionBar ->
                ActionBarDrawerToggle(this, drawerLayout, 0,0).drawerArrowDrawable.apply {
                        // -0x1 is 0xFFFFFFFF as an ARGB color int, which is opaque white.
                        color = -0x1 }.let(actionBar::setHomeAsUpIndicator)
            }
        }

        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        viewPager.adapter = pagerAdapter

        findViewById<TabLayout>(R.id.tab_layout)?.let { tabLayout ->
            TabLayoutMediator(tabLayout, viewPager) {tab, position ->
                tab.text = pagerAdapter?.getPageTitle(position)
            }.attach()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_FINE_LOCATION) {
            // An empty result array counts as a denial, as it does when the request is cancelled.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onEvent("location_permission_granted")
                weatherViewModel.locate()
            } else {
                onEvent("location_permission_denied")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only after a grant, so returning to the screen asks for
        // the location again.
        weatherViewModel.locate()
    }

    override fun onStart() {
        super.onStart()
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionRequester.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, REQ_FINE_LOCATION)
        }
    }

    inner class PagerAdapter(private val fa: FragmentActivity) : FragmentStateAdapter(fa) {

        /**
         * Position 0 is the forecast; any other position gives the news page, which in practice is
         * position 1 because getItemCount is 2.
         */
        override fun createFragment(position: Int): Fragment = when(position) {
            0 -> WeatherForecastFragment()
            else -> WeatherNewsFragment()
        }

        override fun getItemCount(): Int = 2

        /**
         * Uses the same position split as createFragment, so each tab title matches its page.
         */
        fun getPageTitle(position: Int): String = fa.getString(when(position) {
            0 -> R.string.forecast
            else -> R.string.articles
        })
    }
}
