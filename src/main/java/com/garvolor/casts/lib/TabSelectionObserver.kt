/*
 * Applies tab-selection events to a bottom navigation view, taking each event's content once.
 */
package com.garvolor.casts.lib

import androidx.lifecycle.Observer
import com.garvolor.casts.lib.util.Event
import com.google.android.material.bottomnavigation.BottomNavigationView

internal class TabSelectionObserver(private val view: BottomNavigationView): Observer<Event<Int>> {

    override fun onChanged(it: Event<Int>?) {
        it?.getContentIfNotHandled()?.let {
            // Skips reselecting a tab that is already selected.
            if (view.selectedItemId != it) {
                view.selectedItemId = it
            }
        }
    }
}
