/*
 * Room database holding RecommendedTheme rows, exposed as a lazily built process-wide singleton.
 * getInstance and getDatabase share one double-checked instance. The builder registers two
 * table-dropping migrations and falls back to destructive recreation for other version gaps.
 */
package com.belmerix.launcher3

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belmerix.launcher3.api.themes.model.RecommendedTheme
import app.ads.RecommendedThemeDao

@Database(entities = [RecommendedTheme::class], version = 16, exportSchema = false)
@TypeConverters(StringListConverters::class)
abstract class HubLauncherDatabase : RoomDatabase() {
    abstract fun recommendedThemesDao(): RecommendedThemeDao

    companion object {
        private const val DB_HUB_LAUNCHER = "hub_launcher.db"

        /**
         * Volatile, so a thread reading outside the lock sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: HubLauncherDatabase? = null

        private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE `article`")
            }
        }

        private val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE `cpa`")
            }
        }

        @JvmStatic
        fun getInstance(context: Context) = getDatabase(context)

        /**
         * Uses the application context so the singleton keeps no activity alive. Upgrades from 10
         * to 11 and from 15 to 16 only drop a table. A path with a missing step, for example 12 to
         * 16, finds no 12 to 13 migration, so the database is wiped and rebuilt.
         */
        private fun buildDatabase(context: Context): HubLauncherDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                HubLauncherDatabase::class.java, DB_HUB_LAUNCHER)
                .addMigrations(MIGRATION_10_11)
                .addMigrations(MIGRATION_15_16)
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getDatabase(context: Context): HubLauncherDatabase {
            // The second null check inside the lock stops two racing first callers from building
            // two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
    }
}
