package com.garvolor.casts.lib.ui.loading

import android.os.Bundle
import androidx.activity.viewModels
import com.garvolor.casts.lib.CustomContentActivity
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.util.ViewModelFactories
import com.belmerix.launcher3.util.FirebaseRequestsActivity

class LoadingActivity : FirebaseRequestsActivity() {

    private val viewModel: MainActivityViewModel by viewModels {
        ViewModelFactories.provideMainActivityViewModelFactory(applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.podcast_activity_loading)
        // Fires on every emission, including null, so the branch below launches
        // CustomContentActivity even when no root media id has arrived yet. The manifest makes it
        // singleTop, so a later emission reuses the open screen, and this splash keeps no history.
        viewModel.rootMediaId.observe(this) { mediaId ->
            if (mediaId != null) {
                viewModel.startHome(mediaId)
            }
            // A media id extra takes precedence over a destination extra. With neither, it opens
            // with a null destination.
            if (intent?.hasExtra("EXTRAS_MEDIA_ID") == true) {
                CustomContentActivity.startWithMediaId(
                    this,
                    intent?.getStringExtra("EXTRAS_MEDIA_ID")
                )
            }
            else if(intent?.hasExtra("EXTRAS_DESTINATION") == true) {
                CustomContentActivity.startWithDestination(
                    this,
                    intent?.getIntExtra("EXTRAS_DESTINATION", -1)
                )
            }
            else {
                CustomContentActivity.startWithDestination(this, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When resumeConnection() returns true, CustomContentActivity is started here as well,
        // independent of the rootMediaId observer (singleTop: the open screen is reused).
        if (viewModel.resumeConnection()) {
            CustomContentActivity.startWithDestination(this, null)
        }
    }

    companion object
}
