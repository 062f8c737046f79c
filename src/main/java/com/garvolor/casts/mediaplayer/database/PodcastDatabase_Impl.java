/*
 * Backs the abstract database with Room's open-helper machinery. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates the three tables and stores an
 * identity hash, then builds the SQLite helper through the configuration's factory.
 * createInvalidationTracker registers the same three table names so observers hear about writes.
 * clearAllTables empties all three in one transaction, then checkpoints and vacuums. podcastDao
 * lazily builds a single PodcastDao_Impl behind double-checked locking, so every caller of one
 * database instance shares it.
 */
package com.garvolor.casts.mediaplayer.database;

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
 * Room database of the podcast player: followed podcasts, news podcasts and the last played
 * episode, one table each.
 */
@SuppressWarnings("unchecked")
public final class PodcastDatabase_Impl extends PodcastDatabase {
    /**
     * Stays null until the first podcastDao call; volatile so that a thread reading it outside the
     * lock sees a fully constructed DAO.
     */
    private volatile PodcastDao _podcastDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version passed to the delegate matches the @Database version of 1. The delegate's
        // methods are called by RoomOpenHelper when the file is first opened, not here.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Only id and is_dummy are NOT NULL here. These column names, types and
                // nullabilities must agree exactly with the maps in onValidateSchema, or opening
                // an existing file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `followed_podcasts` (`id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `duration` TEXT, `icon_uri` TEXT, `album_art_uri` TEXT, `description` TEXT, `summary` TEXT, `feed` TEXT, `updated` TEXT, `last_seen` TEXT, `notif` INTEGER, `is_dummy` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `news_podcasts` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `feed` TEXT NOT NULL, `icon_uri` TEXT, `album_art_uri` TEXT, `updated` TEXT, `last_seen` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `last_podcast_episode` (`id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `description` TEXT, `iconuri` TEXT, `album_art_uri` TEXT, `media_uri` TEXT NOT NULL, `pos` INTEGER NOT NULL, `episode_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps the master table at one row when this runs
                // again. The hash written here must equal the first hash passed to RoomOpenHelper
                // below, which is compared against this row when an existing file is opened.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0088d483a0cd9c4865c8f24953b2b6d1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table declares foreign keys (each TableInfo below has an empty foreign key
                // set), so the drop order does not matter. Registered callbacks hear
                // onDestructiveMigration only after all three drops.
                _db.execSQL("DROP TABLE IF EXISTS `followed_podcasts`");
                _db.execSQL("DROP TABLE IF EXISTS `news_podcasts`");
                _db.execSQL("DROP TABLE IF EXISTS `last_podcast_episode`");
                // The null check skips notification when no callback list is set; the size is read
                // once before the loop.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs the registered onCreate callbacks with the freshly created database.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised, so the tracker
                // and the onOpen callbacks that follow see an open database.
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
                // Clears FTS sync triggers before any migration step runs; none of the three
                // declared tables is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty: with no FTS tables or views, nothing has to be rebuilt after a
            // migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of followed_podcasts. Each Column takes name, type, not-null
                // flag, primary key position (1 for id, 0 otherwise) and default value. For
                // example, is_dummy is marked not-null to mirror its NOT NULL in the CREATE
                // statement. If that flag and the SQL disagreed, TableInfo.equals would fail on
                // every open of an existing file.
                final HashMap<String, TableInfo.Column> _columnsFollowedPodcasts = new HashMap<String, TableInfo.Column>(13);
                _columnsFollowedPodcasts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("icon_uri", new TableInfo.Column("icon_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("album_art_uri", new TableInfo.Column("album_art_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("feed", new TableInfo.Column("feed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("last_seen", new TableInfo.Column("last_seen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("notif", new TableInfo.Column("notif", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFollowedPodcasts.put("is_dummy", new TableInfo.Column("is_dummy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoFollowedPodcasts = new TableInfo("followed_podcasts", _columnsFollowedPodcasts, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingFollowedPodcasts = TableInfo.read(_db, "followed_podcasts");
                // TableInfo.equals compares columns, foreign keys and indices against what is read
                // from the file. The first mismatching table ends validation with an
                // Expected/Found message, so later tables are not checked in that run.
                if (! _infoFollowedPodcasts.equals(_existingFollowedPodcasts)) {
                    return new RoomOpenHelper.ValidationResult(false, "followed_podcasts(com.garvolor.casts.mediaplayer.database.FollowedPodcast).\n"
                            + " Expected:\n" + _infoFollowedPodcasts + "\n"
                            + " Found:\n" + _existingFollowedPodcasts);
                }
                // Unlike followed_podcasts, title and feed are NOT NULL here, so both maps and
                // both CREATE statements must keep this difference.
                final HashMap<String, TableInfo.Column> _columnsNewsPodcasts = new HashMap<String, TableInfo.Column>(8);
                _columnsNewsPodcasts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsPodcasts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsPodcasts.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsPodcasts.put("feed", new TableInfo.Column("feed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsPodcasts.put("icon_uri", new TableInfo.Column("icon_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsPodcasts.put("album_art_uri", new TableInfo.Column("album_art_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsPodcasts.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsPodcasts.put("last_seen", new TableInfo.Column("last_seen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoNewsPodcasts = new TableInfo("news_podcasts", _columnsNewsPodcasts, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingNewsPodcasts = TableInfo.read(_db, "news_podcasts");
                if (! _infoNewsPodcasts.equals(_existingNewsPodcasts)) {
                    return new RoomOpenHelper.ValidationResult(false, "news_podcasts(com.garvolor.casts.mediaplayer.database.NewsPodcast).\n"
                            + " Expected:\n" + _infoNewsPodcasts + "\n"
                            + " Found:\n" + _existingNewsPodcasts);
                }
                // This table spells its icon column iconuri, without the underscore used by the
                // other two tables. The map key, the CREATE statement and the entity mapping must
                // all keep that spelling, or validation reports a mismatch.
                final HashMap<String, TableInfo.Column> _columnsLastPodcastEpisode = new HashMap<String, TableInfo.Column>(9);
                _columnsLastPodcastEpisode.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastPodcastEpisode.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastPodcastEpisode.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastPodcastEpisode.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastPodcastEpisode.put("iconuri", new TableInfo.Column("iconuri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastPodcastEpisode.put("album_art_uri", new TableInfo.Column("album_art_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastPodcastEpisode.put("media_uri", new TableInfo.Column("media_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastPodcastEpisode.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastPodcastEpisode.put("episode_id", new TableInfo.Column("episode_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoLastPodcastEpisode = new TableInfo("last_podcast_episode", _columnsLastPodcastEpisode, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingLastPodcastEpisode = TableInfo.read(_db, "last_podcast_episode");
                if (! _infoLastPodcastEpisode.equals(_existingLastPodcastEpisode)) {
                    return new RoomOpenHelper.ValidationResult(false, "last_podcast_episode(com.garvolor.casts.mediaplayer.database.LastPlayedEpisode).\n"
                            + " Expected:\n" + _infoLastPodcastEpisode + "\n"
                            + " Found:\n" + _existingLastPodcastEpisode);
                }
                // Reached only when all three tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0088d483a0cd9c4865c8f24953b2b6d1", "d71cd4464687f9d1915a70e44b6931df");
        // The database file name comes from the builder's configuration, and the open callback is
        // the RoomOpenHelper built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory decides the concrete helper. Nothing is opened yet; the callbacks
        // run on the first readable or writable access.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist, so both maps are empty. The tracker watches the
        // three tables by name, and these names must match the CREATE statements, or writes to a
        // table would not reach observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "followed_podcasts", "news_podcasts", "last_podcast_episode");
    }

    @Override
    public void clearAllTables() {
        // Fails fast when called on the main thread, since the deletes and VACUUM below block on
        // disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so a failure part way leaves every table as
            // it was rather than partly emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `followed_podcasts`");
            _db.execSQL("DELETE FROM `news_podcasts`");
            _db.execSQL("DELETE FROM `last_podcast_episode`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally commits or rolls back even when a delete throws.
            // The full WAL checkpoint then copies logged pages into the main file, and its cursor
            // is closed at once.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. It runs only when no outer transaction
            // is still open, which happens when this call is nested inside a caller's transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO class to the type converters its implementation declares as required, so
        // Room can check they were supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PodcastDao.class, PodcastDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public PodcastDao podcastDao() {
        // Fast path without locking once the DAO exists.
        if (_podcastDao != null) {
            return _podcastDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two threads racing past the first check still
                // create only one instance.
                if(_podcastDao == null) {
                    _podcastDao = new PodcastDao_Impl(this);
                }
                return _podcastDao;
            }
        }
    }
}
