/*
 * Checks the app's startup wiring. The androidx.startup InitializationProvider is created by hand
 * under its manifest authority. It must then have eagerly run each of the six listed initializers.
 * The settings initializer's result must also be the same object that Settings.getOrCreate
 * returns. WorkManager's static instances are cleared before and after each test.
 */
package com.belmerix.launcher3

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.belmerix.launcher3.app.AdBlockInitializer
import com.belmerix.launcher3.app.AdsInitializer
import com.belmerix.launcher3.app.FirebaseAppInitializer
import com.belmerix.launcher3.app.FirebaseMessagingInitializer
import com.belmerix.launcher3.app.FirebaseRequestsInitializer
import com.belmerix.launcher3.app.LauncherSettingsInitializer
import com.belmerix.launcher3.settings.Settings
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class HubLauncherAppTest {
    // WorkManager is a process-wide singleton: each test here starts and ends without one
    @Before @After
    fun noWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, it, null)
    }

    @Test
    fun appStartRunsTheStartupInitializersTheManifestNames() {
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers at process start; androidx.startup's runs the initializers
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // AppInitializer records which initializers the provider ran eagerly. Each class is
        // asserted with its name as the message, so a failure names the one not run.
        val startup = AppInitializer.getInstance(app)
        listOf(FirebaseAppInitializer::class.java, FirebaseRequestsInitializer::class.java, LauncherSettingsInitializer::class.java,
            AdsInitializer::class.java, AdBlockInitializer::class.java, FirebaseMessagingInitializer::class.java).forEach { assertTrue(it.name, startup.isEagerlyInitialized(it)) }
        // initializeComponent returns the stored result of an initializer that already ran, so
        // assertSame ties that result to the Settings singleton.
        assertSame(Settings.getOrCreate(app), startup.initializeComponent(LauncherSettingsInitializer::class.java))
    }
}
