/*
 * Shows a three-page market screen (featured, games and apps) in a ViewPager kept in step with a
 * TabLayout, and fills the games and apps pages from a single fetch of offer categories. onCreate
 * creates the adapter before setting it on the pager and calls loadCategories last, so the adapter
 * already exists when the observer notifies it. Categories are grouped by parent name into
 * cpaCategories, which the adapter reads each time it builds a page.
 */
package com.belmerix.apps.cpa.ui

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ads.Logger
import com.google.android.material.tabs.TabLayout
import com.belmerix.apps.cpa.model.CpaOffersCategory
import com.belmerix.spoco.R
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import retrofit2.Response

@AndroidEntryPoint
class TabbedMarketActivity : Hilt_TabbedMarketActivity() {

    private val viewModel: TabbedMarketViewModel by viewModels()

    var adapter: TabbedMarketMainPagerAdapter? = null
    /**
     * Keyed by each category's parentName; the adapter reads only the "Games" and "Apps" entries.
     */
    val cpaCategories = HashMap<String, MutableList<CpaOffersCategory>>()

    // Observes the category list once, grouping categories by their parent name
    private fun loadCategories() {
        val allCpaCategories = viewModel.getAllCpaCategories()

        // A null response skips all processing, but the observer is still removed below.
        allCpaCategories.observe(this, { result ->
            val response = result.getOrNull() as Response<*>?
            if (response != null) {
                // An unsuccessful response is treated like an empty body, so it goes to the
                // logging branch.
                val body = if (response.isSuccessful) response.body() as Array<CpaOffersCategory>? else null
                if (body != null && body.isNotEmpty()) {
                    body.forEach { category ->
                        category.parentName?.let { n ->
                            cpaCategories[n]?.let {
                                it.add(category)
                                cpaCategories.put(n, it)
                            } ?: run {
                                cpaCategories[n] = mutableListOf(category)
                            }
                        }
                    }

                    // Runs after grouping, so each list holds every category for its parent before
                    // its "Top" entry is moved first.
                    moveCategoryToTop(cpaCategories["Games"], "Top Games")
                    moveCategoryToTop(cpaCategories["Apps"], "Top Apps")

                    adapter!!.notifyDataSetChanged()
                } else {
                    Logger.log("loadCategories: error. ${response.errorBody()?.string()}")
                }
            }
            // Removing the observers after the first emission makes the load run once per call.
            allCpaCategories.removeObservers(this)
        })
    }

    /**
     * Scans backward and moves the last matching category to index 0, keeping the others in order;
     * for example [A, Top Apps, B] becomes [Top Apps, A, B]. A null or empty list, or one with no
     * match, is left unchanged.
     */
    fun moveCategoryToTop(categories: MutableList<CpaOffersCategory>?, name: String) {

        categories?.takeIf { it.isNotEmpty() }?.let { cats ->
            var i = cats.size

            while (--i >= 0) {
                if (name == cats[i].name) {
                    cats.add(0, cats.removeAt(i))
                    break
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onEvent("market_open", null)

        adapter = TabbedMarketMainPagerAdapter(this, supportFragmentManager)

        setContentView(R.layout.activity_apps_games)

        val layout = findViewById<TabLayout>(R.id.tab_layout)
        val pager = findViewById<ViewPager>(R.id.view_pager)

        // This listener and the page-change listener below keep tab and page selection in step in
        // both directions.
        layout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))

        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                layout.getTabAt(position)?.select()
            }
        })

        pager.adapter = adapter
        // Defaults to PAGE_GAMES (1), the Games page; positions outside 0..2 reach getItem's
        // exception when that page is built.
        pager.currentItem = intent.getIntExtra(EXTRA_PAGE, PAGE_GAMES)

        loadCategories()
    }

    inner class TabbedMarketMainPagerAdapter(
        private val mContext: Context, fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Pages 1 and 2 get whatever list exists when they are built, which is empty before the
         * categories load.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> TabbedMarketFragment.newInstance()
                1 -> {
                    TabbedMarketMainFragment.newInstance(cpaCategories["Games"] ?: listOf())
                }
                2 -> {
                    TabbedMarketMainFragment.newInstance(cpaCategories["Apps"] ?: listOf())
                }
                else -> throw IllegalArgumentException("invalid fragment position, $position")
            }
        }

        override fun getCount(): Int {
            return 3
        }

        override fun getPageTitle(position: Int): CharSequence? {

            return when (position) {
                0 -> mContext.getString(R.string.featured)
                1 -> mContext.getString(R.string.games)
                2 -> mContext.getString(R.string.apps)
                else -> super.getPageTitle(position)
            }
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so the games and
         * apps pages pick up the loaded lists.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    companion object {
        const val EXTRA_PAGE = "page"

        const val EXTRA_HOME_AS_UP = "home_as_up"

        /**
         * These values match the adapter positions of the Games and Apps pages.
         */
        const val PAGE_GAMES = 1
        const val PAGE_APPS = 2
    }
}
