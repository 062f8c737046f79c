/*
 * Wires a bottom navigation bar to several navigation graphs, giving each graph its own
 * NavHostFragment. Each host is found or created under the tag "bottomNavigation#index". At setup
 * only the host whose graph id equals the selected menu item stays attached. The item-selected
 * listener later swaps attached hosts in one transaction and publishes the new controller through
 * the returned LiveData. Reselecting an item pops its graph back to the start destination, and a
 * deep link in the intent changes the selected item. All three listeners share the graph-id-to-tag
 * map built first.
 */
package navigation

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One [NavHostFragment] per bottom-navigation tab, each with its own graph and back stack. A menu item's id
 * equals the id of the graph it opens; the selected tab's host is attached and the primary navigation
 * fragment, the others are detached.
 */
object NavigationSetup {

    /** Returns the selected tab's controller, updated on every tab change. */
    fun setupWithGraphs(
        bottomNavigationView: BottomNavigationView,
        navGraphIds: List<Int>,
        fragmentManager: FragmentManager,
        containerId: Int,
        intent: Intent
    ): LiveData<NavController> {
        // Keys are graph ids read from each host, and a menu item's id must equal one of them for
        // its tap to be handled.
        val graphIdToTag = SparseArray<String>()
        val selectedNavController = MutableLiveData<NavController>()

        navGraphIds.forEachIndexed { index, navGraphId ->
            val tag = "bottomNavigation#$index"
            val host = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
            // The id comes from the inflated graph, not from the resource id passed in, because
            // that is the id the menu items are compared with.
            val graphId = host.navController.graph.id
            graphIdToTag.put(graphId, tag)
            if (bottomNavigationView.selectedItemId == graphId) {
                selectedNavController.value = host.navController
                // commitNow applies the attach at once, so the host is settled before the
                // listeners and the deep-link step look it up by tag.
                fragmentManager.beginTransaction()
                    .attach(host)
                    .setPrimaryNavigationFragment(host)
                    .commitNow()
            } else {
                fragmentManager.beginTransaction().detach(host).commitNow()
            }
        }

        // This is null when the selected item matches no graph, so the first tap on any graph's
        // item counts as a change.
        var selectedTag = graphIdToTag[bottomNavigationView.selectedItemId]

        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            if (fragmentManager.isStateSaved) return@setOnNavigationItemSelectedListener false
            // Items whose id maps to no graph are refused as well.
            val newTag = graphIdToTag[item.itemId] ?: return@setOnNavigationItemSelectedListener false
            if (newTag != selectedTag) {
                val selected = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
                val transaction = fragmentManager.beginTransaction().attach(selected)
                    .setPrimaryNavigationFragment(selected)
                // Every host other than the new one is detached, not just the previous one, so
                // exactly one host is attached afterwards.
                for (i in 0 until graphIdToTag.size()) {
                    val tag = graphIdToTag.valueAt(i)
                    if (tag != newTag) fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
                }
                transaction.setReorderingAllowed(true).commitNow()
                selectedTag = newTag
                selectedNavController.value = selected.navController
            }
            true
        }

        // A second tap on the selected tab returns to the tab's first screen.
        bottomNavigationView.setOnNavigationItemReselectedListener { item ->
            val host = fragmentManager.findFragmentByTag(graphIdToTag[item.itemId]) as? NavHostFragment
            // Passing inclusive false keeps the start destination itself on the back stack.
            host?.navController?.let { it.popBackStack(it.graph.startDestination, false) }
        }

        // A deep link selects the tab whose graph handles it.
        navGraphIds.forEachIndexed { index, _ ->
            val host = fragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment
            // Each host's controller is asked in turn. Setting selectedItemId runs the
            // item-selected listener, which attaches that host. If several graphs handle the link,
            // the last one wins.
            if (host.navController.handleDeepLink(intent)) {
                bottomNavigationView.selectedItemId = host.navController.graph.id
            }
        }
        return selectedNavController
    }

    private fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        tag: String,
        navGraphId: Int,
        containerId: Int
    ): NavHostFragment {
        (fragmentManager.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }
        // A new host is created only when no fragment has the tag yet; after recreation the
        // restored one is returned above.
        val host = NavHostFragment.create(navGraphId)
        // commitNow makes the host findable by tag right away, which the setup loop and the
        // deep-link step rely on.
        fragmentManager.beginTransaction().add(containerId, host, tag).commitNow()
        return host
    }
}
