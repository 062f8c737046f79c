/*
 * Provides one process-wide Room database holding the Game table, built lazily from the
 * application context by getDatabase, which getInstance also calls. Upgrades from version 1 run
 * both column-adding migrations in order; an upgrade with no registered path drops and recreates
 * the tables, losing their rows.
 */
package com.belmerix.launcher3.games

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [Game::class], version = 3)
abstract class GamesDatabase : RoomDatabase() {

    abstract fun gamesDao(): GameDao

    companion object {
        private const val DB_GAMES = "games.db"

        @Volatile
        private var INSTANCE: GamesDatabase? = null

        /**
         * ALTER TABLE cannot add a NOT NULL column without a default, so existing rows get
         * last_opened 0.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE games"
                        + " ADD COLUMN last_opened INTEGER DEFAULT 0 NOT NULL")
            }
        }

        /**
         * Existing rows start with ranking 0.0.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE games"
                        + " ADD COLUMN ranking REAL DEFAULT 0.0 NOT NULL")
            }
        }

        /**
         * Lets Java call GamesDatabase.getInstance(context) without going through Companion; the
         * result is the same instance getDatabase returns.
         */
        @JvmStatic
        fun getInstance(context: Context): GamesDatabase {
            return getDatabase(context)
        }

        private fun buildDatabase(context: Context): GamesDatabase {
            // Application context keeps the shared instance from holding on to an activity.
            return Room.databaseBuilder(context.applicationContext, GamesDatabase::class.java, DB_GAMES)
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .fallbackToDestructiveMigration()
                    .build()
        }

        // Double-checked locking so the database is built only once
        fun getDatabase(context: Context): GamesDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
