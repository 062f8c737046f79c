package com.belmerix.launcher3.welcome

import android.os.Bundle
import com.belmerix.launcher3.HubLauncher
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.home.cobalt.podcasts.R

/**
 * The first-run welcome: shown once (it records that it was displayed, which lets the home screen
 * open), then "Get started" goes on to the home screen.
 */
open class BaseWelcomeActivity : FirebaseRequestsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        // The flag is set before the event is sent, so the event goes out only on the first
        // display.
        if (!HubLauncher.hasLoggedConversionEvent(this, HubLauncher.FIRST_RUN_ACTIVITY_DISPLAYED)) {
            HubLauncher.setHasLoggedConversionEvent(this, HubLauncher.FIRST_RUN_ACTIVITY_DISPLAYED)
            onEvent("first_run_activity_displayed")
        }
        // The welcome screen finishes after starting the home screen, so Back does not return to
        // it.
        findViewById<android.view.View>(R.id.welcome_continue).setOnClickListener {
            HubLauncher.start(this)
            finish()
        }
    }
}
