package com.belmerix.launcher3

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.belmerix.launcher3.settings.Settings
import util.BaseUrlProvider
import javax.inject.Inject

/**
 * The launcher's Application base: holds the app-wide objects the component injects, gives
 * WorkManager its configuration (workers are created through the Hilt worker factory) and the video
 * library its API's address.
 */
abstract class BaseLauncherApp : Application(), Configuration.Provider, BaseUrlProvider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var executorProvider: ExecutorProvider

    @Inject
    lateinit var settings: Settings

    /**
     * This is set at construction, before onCreate. Calling getInstance before any instance exists
     * throws UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }

    /**
     * workerFactory is lateinit, so this throws until Hilt_HubLauncherApp.onCreate has injected
     * it.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun baseUrl(): String = "https://api.videos.example/v1/"

    companion object {
        private lateinit var instance: BaseLauncherApp

        /** The running application. */
        @JvmStatic
        fun getInstance(): BaseLauncherApp = instance
    }
}
