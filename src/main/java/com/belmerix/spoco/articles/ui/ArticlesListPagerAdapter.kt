/*
 * Supplies the two article tabs, newest and hottest, as ArticlesListFragments sorted by NEW and
 * RPM, and only the visible page is resumed. Fragments are cached by position in a map, filled by
 * getItem and cleared by destroyItem.
 */
package com.belmerix.spoco.articles.ui

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belmerix.spoco.R

class ArticlesListPagerAdapter(
    val context: Context,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableMapOf<Int, ArticlesListFragment>()

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.resources.getString(R.string.newest)
            1 -> context.resources.getString(R.string.hottest)
            else -> null
        }
    }

    /**
     * Any position other than 0 gets RPM, so position 1 and any out-of-range index share that
     * sort; a cached fragment is reused before a new one is built.
     */
    override fun getItem(position: Int): Fragment {
        (fragments[position] ?: ArticlesListFragment.newInstance(
            when(position) {
                0 -> SortOrder.NEW
                else -> SortOrder.RPM
            }
        )).also {
            fragments[position] = it
            return it
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Removing the entry makes the next getItem call for this position build a new fragment.
        fragments.remove(position)
    }
}
