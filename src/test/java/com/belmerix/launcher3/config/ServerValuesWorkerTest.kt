package com.belmerix.launcher3.config

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** The server-values work the app's start schedules, run as WorkManager runs it with the value classes the start registered. */
@RunWith(RobolectricTestRunner::class)
class ServerValuesWorkerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appStartSchedulesTheWorkWhoseRunActivatesTheServerValuesAndStoresThem() {
        // single() fails unless exactly one work is enqueued under "ServerValues".
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("ServerValues").get().single()
        // WorkManager may already be running the work, so either state is accepted.
        assertTrue(work.state == WorkInfo.State.ENQUEUED || work.state == WorkInfo.State.RUNNING)
        // Builds the worker outside WorkManager's scheduling, so it runs only when called.
        val worker = TestListenableWorkerBuilder.from(app, ServerValuesWorker::class.java).build()

        // Remote Config's stand-in serves stubs/stubserver/remoteconfig.properties; keys it lacks keep their defaults.
        // WorkManager runs workers off the main thread: so does the test.
        val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { worker.startWork().get() }.get()
        assertTrue(result is ListenableWorker.Result.Success)
        val config = FirebaseRemoteConfig.getInstance()
        // These values come from the stub properties file, not from the defaults.
        assertEquals(7L, config.getLong(SharedServerValues.DAYS_BEFORE_INACTIVE))
        assertTrue(config.getBoolean(SharedServerValues.TEST_NATIVE_ADS_ENABLED))
        assertFalse(config.getBoolean(LauncherServerValues.STAND_ALONE_ALLOWED))
        // A run stores when it last updated.
        assertTrue(SharedServerValues.getLastUpdated(app) > 0L)
        assertEquals(7L, SharedServerValues.getDaysBeforeInactive(app))
        assertEquals(2001064L, SharedServerValues.getUpdateMinVersion(app))
    }
}
