/*
 * Builds the SQLite open helper and change tracking for the launcher's Room database, which holds
 * the recommended_theme table. createOpenHelper wires a RoomOpenHelper delegate that creates or
 * drops the table and runs the registered callbacks on create, open and destructive migration. The
 * delegate also checks on open that the on-disk table matches the expected columns. The
 * invalidation tracker watches recommended_theme, so observers of DAO queries are told about
 * writes. recommendedThemesDao lazily builds one DAO that all callers share.
 */
package com.belmerix.launcher3;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.RecommendedThemeDao;
import app.ads.RecommendedThemeDao_Impl;

/**
 * Room database of the launcher with one table, recommended_theme, one row per recommended theme
 * keyed by the theme's package.
 */
@SuppressWarnings("unchecked")
public final class HubLauncherDatabase_Impl extends HubLauncherDatabase {
    /**
     * volatile lets the unlocked fast-path read in recommendedThemesDao see a fully constructed
     * DAO.
     */
    private volatile RecommendedThemeDao _recommendedThemeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The schema version is 16, and the identity hash must change whenever the table
        // definition changes.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // previews holds the list of preview image URLs as one JSON array text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recommended_theme` (`package_name` TEXT NOT NULL, `title` TEXT, `icon_url` TEXT, `previews` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
                // The stored identity hash lets a later open tell whether the file was created
                // with this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so recreating the tables
                // overwrites the previous hash instead of adding another.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd966f011e22b2033899662be7aea9f9c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only recommended_theme is dropped here; RoomOpenHelper then recreates it through
                // createAllTables, and each callback's onDestructiveMigration runs after the drop.
                _db.execSQL("DROP TABLE IF EXISTS `recommended_theme`");
                // mCallbacks may be null when no callbacks were registered, so every loop over it
                // is guarded.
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
                // Stored first, so the database object is in place for RoomDatabase methods called
                // from the tracker setup and callbacks below.
                mDatabase = _db;
                // Sets up change tracking on this connection before the registered callbacks see
                // it.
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
                // Clears full-text-search sync triggers before migration steps alter tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected columns mirror the CREATE statement. package_name is the only
                // primary-key column (position 1) and is NOT NULL. previews is NOT NULL with
                // position 0. title and icon_url may be null.
                final HashMap<String, TableInfo.Column> _columnsRecommendedTheme = new HashMap<String, TableInfo.Column>(4);
                _columnsRecommendedTheme.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendedTheme.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendedTheme.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecommendedTheme.put("previews", new TableInfo.Column("previews", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedTheme = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecommendedTheme = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecommendedTheme = new TableInfo("recommended_theme", _columnsRecommendedTheme, _foreignKeysRecommendedTheme, _indicesRecommendedTheme);
                final TableInfo _existingRecommendedTheme = TableInfo.read(_db, "recommended_theme");
                // TableInfo equality compares columns, foreign keys and indices. A missing or
                // changed column, for example previews stored as nullable, fails validation, and
                // the message lists what was expected against what was found.
                if (! _infoRecommendedTheme.equals(_existingRecommendedTheme)) {
                    return new RoomOpenHelper.ValidationResult(false, "recommended_theme(com.belmerix.launcher3.api.themes.model.RecommendedTheme).\n"
                            + " Expected:\n" + _infoRecommendedTheme + "\n"
                            + " Found:\n" + _existingRecommendedTheme);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d966f011e22b2033899662be7aea9f9c", "4cabb4f41b4cbf57f387165af36f9687");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory creates the actual helper, so the builder, not this method,
        // decides which SQLite implementation is used.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow or view tables, so only recommended_theme is observed, and a write
        // to it marks queries on that table as stale.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recommended_theme");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, because the delete,
        // checkpoint and VACUUM below block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes the delete atomic; if the delete throws, endTransaction in the
            // finally block rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recommended_theme`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint, so the deletion reaches the main database
            // file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's own
            // enclosing transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, hence the empty list.
        _typeConvertersMap.put(RecommendedThemeDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public RecommendedThemeDao recommendedThemesDao() {
        // Returns at once without locking after the first build; the synchronized re-check makes
        // concurrent first calls create only one instance.
        if (_recommendedThemeDao != null) {
            return _recommendedThemeDao;
        } else {
            synchronized(this) {
                if(_recommendedThemeDao == null) {
                    _recommendedThemeDao = new RecommendedThemeDao_Impl(this);
                }
                return _recommendedThemeDao;
            }
        }
    }
}
