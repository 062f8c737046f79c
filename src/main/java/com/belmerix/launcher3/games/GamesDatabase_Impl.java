/*
 * Room's concrete database for a single table, games, keyed by a text id. createOpenHelper
 * supplies the callbacks Room runs on the file: it creates the tables on first use, validates the
 * schema, and drops everything on destructive migration. The invalidation tracker watches games so
 * that observed queries refresh after writes. gamesDao builds one DAO lazily per database
 * instance, and clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.belmerix.launcher3.games;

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

/**
 * Room database of the games screens: one table of games.
 */
@SuppressWarnings("unchecked")
public final class GamesDatabase_Impl extends GamesDatabase {
    /**
     * Cached DAO. It is volatile so that the unlocked first check in gamesDao sees an instance
     * fully built by another thread.
     */
    private volatile GameDao _gameDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 3. When the stored version differs, Room runs migrations or, if allowed,
        // dropAllTables and then createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Must describe the same table as onValidateSchema below, which Room checks after
                // creating or migrating.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `games` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `category` TEXT, `icon` TEXT, `url` TEXT, `favorite` INTEGER NOT NULL, `last_opened` INTEGER NOT NULL, `ranking` REAL NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema's identity hash, which Room compares on each open with the
                // hashes passed below, to catch a schema changed without a version change.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1f0c3a9d7e2f4a6c8b0d1e3f5a7c9e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs only on destructive migration; callbacks registered on the builder are told
                // after the table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `games`");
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
                // Stored and tracked before the registered callbacks run, so work they do in
                // onOpen already has the database and an initialised tracker.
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
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout: id is NOT NULL at primary-key position 1 and the rest are at
                // position 0. Favorite, last_opened and ranking are NOT NULL, and there are no
                // defaults, foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsGames = new HashMap<String, TableInfo.Column>(9);
                _columnsGames.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGames.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGames.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGames.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGames.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGames.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGames.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGames.put("last_opened", new TableInfo.Column("last_opened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGames.put("ranking", new TableInfo.Column("ranking", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoGames = new TableInfo("games", _columnsGames, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the real table from the file; any difference in a column's name, type,
                // nullability or key position fails with both layouts in the message.
                final TableInfo _existingGames = TableInfo.read(_db, "games");
                if (! _infoGames.equals(_existingGames)) {
                    return new RoomOpenHelper.ValidationResult(false, "games(com.belmerix.launcher3.games.Game).\n"
                            + " Expected:\n" + _infoGames + "\n"
                            + " Found:\n" + _existingGames);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5b1f0c3a9d7e2f4a6c8b0d1e3f5a7c9e", "a4c6e8f0b2d4f6a8c0e2b4d6f8a0c2e4");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers of queries on games are notified through this tracker when the table is
        // written.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "games");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete and VACUUM below block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `games`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete failed: a full WAL checkpoint, then VACUUM only outside a
            // transaction, because SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Tells Room which type converter classes GameDao_Impl needs, so it can check that they
        // were supplied.
        _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public GameDao gamesDao() {
        // Double-checked locking: the unlocked read serves later calls, and the second check under
        // the lock stops two threads from each building a DAO.
        if (_gameDao != null) {
            return _gameDao;
        } else {
            synchronized(this) {
                if(_gameDao == null) {
                    _gameDao = new GameDao_Impl(this);
                }
                return _gameDao;
            }
        }
    }
}
