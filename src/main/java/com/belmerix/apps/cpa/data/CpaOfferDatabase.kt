/*
 * Room database whose only table holds CpaOffer rows, kept as a process-wide singleton, with its
 * DAO reached through cpaOfferDao().
 */
package com.belmerix.apps.cpa.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belmerix.apps.cpa.model.CpaOffer

@Database(entities = [CpaOffer::class], version = 1, exportSchema = false)
abstract class CpaOfferDatabase : RoomDatabase() {

    abstract fun cpaOfferDao(): CpaOfferDao

    companion object {
        @Volatile
        private var INSTANCE: CpaOfferDatabase? = null

        private const val DB_NAME = "cpa_offer.db"

        @JvmStatic
        fun getInstance(context: Context, onOpen: ((SupportSQLiteDatabase) -> Unit)? = null): CpaOfferDatabase {
            // Double-checked locking: once the instance is built, the volatile read skips the
            // lock, and the re-check inside synchronized stops two threads from building two
            // instances; once INSTANCE is set, a later call's onOpen is ignored.
            return INSTANCE ?: synchronized(this) {
                if (INSTANCE == null) {
                    INSTANCE = buildDatabase(context, onOpen)
                }
                INSTANCE!!
            }
        }

        private fun buildDatabase(context: Context, onOpen: ((SupportSQLiteDatabase) -> Unit)?): CpaOfferDatabase {
            return Room
                .databaseBuilder(context.applicationContext, CpaOfferDatabase::class.java, DB_NAME)
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        onOpen?.invoke(db)
                    }
                })
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
