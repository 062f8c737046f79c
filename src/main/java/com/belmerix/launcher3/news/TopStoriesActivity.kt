/*
 * Shows one tab per topic from TopStoriesViewModel and puts the selected topic's story fragment in
 * the container. Each emission of the topics LiveData rebuilds the tab row. Selecting a tab,
 * including the automatic selection of the first one added, replaces the fragment with
 * TopStoriesFragment for that tab's text.
 */
package com.belmerix.launcher3.news

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.home.cobalt.podcasts.R
import dagger.hilt.android.AndroidEntryPoint

/** Top stories: a tab per topic of the feed host; each tab shows that topic's stories. */
@AndroidEntryPoint
class TopStoriesActivity : Hilt_TopStoriesActivity() {

    /**
     * viewModels() reads the activity's default factory, which the Hilt base class wraps, so Hilt
     * supplies this view model.
     */
    private val viewModel: TopStoriesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_stories)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        val tabs = findViewById<TabLayout>(R.id.tabs)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTopic(tab.text.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Adding the first tab to an empty TabLayout selects it, which calls onTabSelected and
        // loads that topic. A null list leaves no tabs and the previous fragment stays.
        viewModel.getTopics().observe(this) { topics ->
            tabs.removeAllTabs()
            topics.orEmpty().forEach { tabs.addTab(tabs.newTab().setText(it)) }
        }
    }

    private fun showTopic(topic: String) {
        // replace() drops the previous topic's fragment. commit() applies the change
        // asynchronously, after this call returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, TopStoriesFragment.newInstance(topic))
            .commit()
    }
}
