/*
 * Hilt module of the singleton component that binds three app-wide services.
 */
package di

import android.content.Context
import com.belmerix.launcher3.ExecutorProvider
import com.belmerix.launcher3.geolocation.LocationService
import com.belmerix.launcher3.settings.Settings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** App-wide bindings: the executors, the location service and the settings store. */
@InstallIn(SingletonComponent::class)
@Module
class AppModule {

    @Provides
    @Singleton
    fun provideExecutorProvider(): ExecutorProvider = ExecutorProvider()

    /**
     * Unscoped: the component calls this on each injection, and any sharing comes from
     * getInstance.
     */
    @Provides
    fun provideLocationService(@ApplicationContext context: Context): LocationService =
        LocationService.getInstance(context.applicationContext)

    /**
     * Also unscoped, so each injection calls getOrCreate.
     */
    @Provides
    fun provideSettings(@ApplicationContext context: Context): Settings =
        Settings.getOrCreate(context)
}
