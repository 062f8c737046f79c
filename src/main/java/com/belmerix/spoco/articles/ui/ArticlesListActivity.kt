/*
 * Shows a full-screen articles feed with two tabbed pages, each an article list, under a toolbar
 * whose close icon acts like Back. Callers launch it through start, which can pass a title that
 * onCreate copies into the toolbar's title view. onCreate also reports an open event, then wires
 * the ViewPager to an ArticlesListPagerAdapter and binds the TabLayout to it, so the tab labels
 * come from the adapter's page titles.
 */
package com.belmerix.spoco.articles.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.belmerix.launcher3.util.ThemeUtils
import com.belmerix.spoco.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class ArticlesListActivity : FirebaseRequestsActivity() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The open event is sent on every onCreate, so recreating the activity, for example on
        // rotation, reports it again.
        onEvent(EVENT_MW_ARTICLES_OPENED, mapOf("package_name" to packageName))

        setContentView(R.layout.activity_articles_feed)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The stock up arrow is replaced by a close icon tinted with the theme's primary text
        // color; if the drawable cannot be loaded, the default indicator stays.
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp)
        upArrow?.let {
            DrawableCompat.setTint(it, ThemeUtils.getAttrColor(this, android.R.attr.textColorPrimary))
            supportActionBar?.setHomeAsUpIndicator(it)
        }
        intent?.apply {
            // Without the extra, the title view keeps whatever text the layout gives it.
            getStringExtra(EXTRA_APP_BAR_TEXT)?.let {
                findViewById<TextView>(R.id.title).text = it
            }
        }
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = ArticlesListPagerAdapter(
            this,
            supportFragmentManager
        )
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(newBase)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The home button closes the screen through the same path as the Back key.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    companion object {
        private const val EXTRA_APP_BAR_TEXT = "app_bar_text"

        /**
         * The extra is added only when appBarText is non-null, which matches the null check in
         * onCreate.
         */
        fun start (context: Context, appBarText: String?) {
            val intent = Intent(context, ArticlesListActivity::class.java).apply {
                appBarText?.let {
                    putExtra(EXTRA_APP_BAR_TEXT, it)
                }
            }
            context.startActivity(intent)
        }

        private const val EVENT_MW_ARTICLES_OPENED = "mw_articles_feed_opened"
    }
}
