/*
 * Room database implementation holding one table, table_interstitial, which stores a per-event
 * count and last-viewed time keyed by event name. createOpenHelper supplies a schema-version-1
 * delegate that creates, drops and validates that table and passes create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker watches only
 * that table. clearAllTables empties it and compacts the file, and interstitialDao hands out one
 * lazily built DAO shared by all callers.
 */
package com.belmerix.utilities.ads.respository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.InterstitialDao;
import app.ads.InterstitialDaoImpl;

@SuppressWarnings("unchecked")
public final class InterstitialDatabase_Impl extends InterstitialDatabase {
    /**
     * Built lazily by interstitialDao(). It is volatile so that a DAO built under the lock is
     * visible to threads that read it outside the lock.
     */
    private volatile InterstitialDao _interstitialEntityDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version, and the two hash strings are what Room compares
        // with the identity stored in room_master_table to decide whether the on-disk schema
        // matches.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // event_name is the primary key, so each event has at most one row; event_cnt is
                // required and last_viewed_time may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_interstitial` (`event_name` TEXT NOT NULL, `event_cnt` INTEGER NOT NULL, `last_viewed_time` TEXT, PRIMARY KEY(`event_name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single identity row even if table
                // creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8d9352f82b93b0ca3cda774eff4ce77')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on destructive migration: the table and all its data are lost, then each
                // registered callback is told.
                _db.execSQL("DROP TABLE IF EXISTS `table_interstitial`");
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before
                // callbacks run, so both work against the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops Room's FTS content sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected layout must equal the table read from disk exactly, including
                // types, not-null flags and primary-key position: 1 for event_name, 0 for the
                // other columns.
                final HashMap<String, TableInfo.Column> _columnsTableInterstitial = new HashMap<String, TableInfo.Column>(3);
                _columnsTableInterstitial.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableInterstitial.put("event_cnt", new TableInfo.Column("event_cnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableInterstitial.put("last_viewed_time", new TableInfo.Column("last_viewed_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableInterstitial = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableInterstitial = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableInterstitial = new TableInfo("table_interstitial", _columnsTableInterstitial, _foreignKeysTableInterstitial, _indicesTableInterstitial);
                final TableInfo _existingTableInterstitial = TableInfo.read(_db, "table_interstitial");
                // A mismatch returns false with the expected and found layouts in the message,
                // which Room treats as a failed schema check on open.
                if (! _infoTableInterstitial.equals(_existingTableInterstitial)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_interstitial(com.belmerix.utilities.ads.respository.entities.InterstitialEntity).\n"
                            + " Expected:\n" + _infoTableInterstitial + "\n"
                            + " Found:\n" + _existingTableInterstitial);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b8d9352f82b93b0ca3cda774eff4ce77", "a54d18d03d2eeeaaedf16ad90695ec33");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration chooses the SQLite helper implementation; Room treats
        // a null name as an in-memory database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only table_interstitial is observed; there are no shadow FTS tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_interstitial");
    }

    @Override
    public void clearAllTables() {
        // It writes and vacuums, so it must run off the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes all rows inside a transaction; the table itself remains.
            _db.execSQL("DELETE FROM `table_interstitial`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and a VACUUM reclaim file space.
            // VACUUM is skipped while an outer transaction is still open, since SQLite refuses it
            // inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to the converter classes it reports that it needs.
        _typeConvertersMap.put(InterstitialDao.class, InterstitialDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public InterstitialDao interstitialDao() {
        // Double-checked locking: the first check avoids the lock once the DAO exists, and the
        // second, inside the lock, stops two threads from each building one.
        if (_interstitialEntityDao != null) {
            return _interstitialEntityDao;
        } else {
            synchronized(this) {
                if(_interstitialEntityDao == null) {
                    _interstitialEntityDao = new InterstitialDaoImpl(this);
                }
                return _interstitialEntityDao;
            }
        }
    }
}
