package com.garvolor.casts.lib.util

import android.content.ComponentName
import android.content.Context
import com.garvolor.casts.lib.MainActivityViewModel
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection

/** Builds the screens' view model factories, all on the one connection to the podcast service. */
object ViewModelFactories {
    private fun provideServiceConnection(context: Context): PodcastServiceConnection =
        PodcastServiceConnection.getInstance(
            context,
            ComponentName(context, "com.garvolor.casts.mediaplayer.PodcastService")
        )

    fun provideMainActivityViewModelFactory(context: Context): MainActivityViewModel.Factory =
        MainActivityViewModel.Factory(provideServiceConnection(context.applicationContext))
}
