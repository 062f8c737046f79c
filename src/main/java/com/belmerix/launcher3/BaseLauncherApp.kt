package com.belmerix.launcher3

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.belmerix.launcher3.settings.Settings
import javax.inject.Inject

/**
 * The launcher's Application base: holds the app-wide objects the component injects, and gives
 * WorkManager its configuration (workers are created through the Hilt worker factory).
 */
abstract class BaseLauncherApp : Application(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var executorProvider: ExecutorProvider

    @Inject
    lateinit var settings: Settings

    init {
        instance = this
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    companion object {
        private lateinit var instance: BaseLauncherApp

        /** The running application. */
        @JvmStatic
        fun getInstance(): BaseLauncherApp = instance
    }
}
