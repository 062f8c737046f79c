package com.belmerix.launcher3.feature

import android.os.Bundle
import android.view.MenuItem
import com.belmerix.launcher3.util.FirebaseRequestsActivity

/** Base of the feature screens opened from the home screen: the action bar's up arrow goes back. */
open class FeatureActivity : FirebaseRequestsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the theme has no action bar; then no up arrow is shown.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up closes this screen and returns to whatever opened it, not to a declared parent.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
