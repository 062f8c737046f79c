/*
 * Hilt bindings for the singleton component. The database comes from GamesDatabase's shared
 * instance, and the DAO is taken from whatever database Hilt provides.
 */
package com.belmerix.launcher3.games

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class GamesModule {

    @Provides
    fun provideGamesDatabase(@ApplicationContext context: Context): GamesDatabase {
        // Every injection therefore shares one database.
        return GamesDatabase.getDatabase(context)
    }

    @Provides
    fun provideGamesDao(gamesDatabase: GamesDatabase): GameDao {
        return gamesDatabase.gamesDao()
    }

}
