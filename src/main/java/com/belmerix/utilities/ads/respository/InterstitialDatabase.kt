/*
 * Room database holding one table of InterstitialEntity rows, reached through the
 * interstitialDao() accessor.
 */
package com.belmerix.utilities.ads.respository

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ads.Converters
import app.ads.InterstitialDao
import com.belmerix.utilities.ads.respository.entities.InterstitialEntity

/**
 * Version 1 with exportSchema turned off, so Room writes no schema file.
 */
@Database(
    entities = [InterstitialEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Room uses Converters for field types it cannot store on its own.
 */
@TypeConverters(Converters::class)
abstract class InterstitialDatabase : RoomDatabase() {
    abstract fun interstitialDao(): InterstitialDao
}
