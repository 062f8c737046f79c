/*
 * Implements the games table's queries and writes with Room. Each read method acquires a pooled
 * query, binds its arguments once, and gives a callable to the database's invalidation tracker.
 * The LiveData that comes back runs the callable when it becomes active and again after every
 * committed change to the games table, mapping each cursor row into a Game. Each write method
 * binds its arguments by position into a compiled statement kept in a field. It runs that
 * statement in a transaction of its own, which is what wakes those observers.
 */
package com.belmerix.launcher3.games;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GameDao over one RoomDatabase; the four write statements are compiled once per
 * instance and reused.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl implements GameDao {
  // The database every query and write runs against; its invalidation tracker drives the LiveData
  // reads.
  private final RoomDatabase __db;

  // Each SharedSQLiteStatement hands out one compiled statement for reuse between acquire and
  // release, so the SQL is not recompiled on every write.
  private final SharedSQLiteStatement __preparedStmtOfInsertIfAbsent;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFromApi;

  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  private final SharedSQLiteStatement __preparedStmtOfSetLastOpened;

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This SQL must match the bind positions used in insertIfAbsent: id at 1, the five text
    // columns at 2 to 6, and ranking at 7.
    this.__preparedStmtOfInsertIfAbsent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literal zeros give a new row favorite false and last_opened 0. OR IGNORE skips the
        // row when its id, the primary key, already exists, leaving the stored row and its
        // device-only columns as they were.
        return "INSERT OR IGNORE INTO games (id, name, description, category, icon, url, favorite, last_opened, ranking) VALUES (?, ?, ?, ?, ?, ?, 0, 0, ?)";
      }
    };
    this.__preparedStmtOfUpdateFromApi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE placeholder comes last, so updateFromApi binds id at position 7, after ranking
        // at 6.
        return "UPDATE games SET name = ?, description = ?, category = ?, icon = ?, url = ?, ranking = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // favorite is bound as an integer, 1 for true and 0 for false, which matches the favorite
        // = 1 filter of getFavoriteGames.
        return "UPDATE games SET favorite = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfSetLastOpened = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A positive value puts the game into getRecentGames; binding 0 takes it out again.
        return "UPDATE games SET last_opened = ? WHERE id = ?";
      }
    };
  }

  // Every game, highest ranking first; games with equal ranking come in no set order.
  @Override
  public LiveData<List<Game>> getGames() {
    final String _sql = "SELECT * FROM games ORDER BY ranking DESC";
    // A pooled query object with no bind arguments; it stays in use for as long as the returned
    // LiveData can rerun it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // Observes the games table, so any committed write through this class reruns call() and pushes
    // a fresh list. The false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"games"}, false, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        // Runs the bound query without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list to the row count up front; an empty table yields an empty
          // list, never null.
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Columns are found by name, not by their position in SELECT *; a column missing from
            // the table throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
            final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
            // A SQL NULL in a text column becomes a null field rather than an empty string.
            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
            final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
            final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            // favorite is stored as 0 or 1, and any nonzero value reads as true.
            final boolean _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
            final long _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
            final double _tmpRanking = _cursor.getDouble(_cursorIndexOfRanking);
            // Arguments follow the Game constructor order: id, name, description, category, icon,
            // url, favorite, lastOpened, ranking.
            _result.add(new Game(_tmpId, _tmpName, _tmpDescription, _tmpCategory, _tmpIcon, _tmpUrl, _tmpFavorite, _tmpLastOpened, _tmpRanking));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is collected, since the LiveData may run
      // call() again after every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Game>> getGamesByCategory(final String category) {
    final String _sql = "SELECT * FROM games WHERE category = ? ORDER BY ranking DESC";
    // One bind argument, the category, bound once here and reused on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null category binds SQL NULL. Since category = NULL is never true in SQL, the list is
    // empty, and rows with no category cannot be selected this way.
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"games"}, false, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
            final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
            final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
            final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
            final long _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
            final double _tmpRanking = _cursor.getDouble(_cursorIndexOfRanking);
            _result.add(new Game(_tmpId, _tmpName, _tmpDescription, _tmpCategory, _tmpIcon, _tmpUrl, _tmpFavorite, _tmpLastOpened, _tmpRanking));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Favorite games sorted by name with SQLite's default binary collation. The order is
  // case-sensitive, so "Zed" comes before "apple", and games with a null name come first.
  @Override
  public LiveData<List<Game>> getFavoriteGames() {
    final String _sql = "SELECT * FROM games WHERE favorite = 1 ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return __db.getInvalidationTracker().createLiveData(new String[]{"games"}, false, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
            final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
            final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
            final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
            final long _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
            final double _tmpRanking = _cursor.getDouble(_cursorIndexOfRanking);
            _result.add(new Game(_tmpId, _tmpName, _tmpDescription, _tmpCategory, _tmpIcon, _tmpUrl, _tmpFavorite, _tmpLastOpened, _tmpRanking));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Opened games, most recently opened first; a game's last_opened stays 0 until setLastOpened
  // stores a positive value.
  @Override
  public LiveData<List<Game>> getRecentGames() {
    final String _sql = "SELECT * FROM games WHERE last_opened > 0 ORDER BY last_opened DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    return __db.getInvalidationTracker().createLiveData(new String[]{"games"}, false, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
            final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
            final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
            final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
            final long _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
            final double _tmpRanking = _cursor.getDouble(_cursorIndexOfRanking);
            _result.add(new Game(_tmpId, _tmpName, _tmpDescription, _tmpCategory, _tmpIcon, _tmpUrl, _tmpFavorite, _tmpLastOpened, _tmpRanking));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One game by id; the table's primary key allows at most one matching row.
  @Override
  public LiveData<Game> getGame(final String id) {
    final String _sql = "SELECT * FROM games WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"games"}, false, new Callable<Game>() {
      @Override
      public Game call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Game _result;
          // moveToFirst is false when no row has that id.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfLastOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "last_opened");
            final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
            final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
            final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
            final long _tmpLastOpened = _cursor.getLong(_cursorIndexOfLastOpened);
            final double _tmpRanking = _cursor.getDouble(_cursorIndexOfRanking);
            _result = new Game(_tmpId, _tmpName, _tmpDescription, _tmpCategory, _tmpIcon, _tmpUrl, _tmpFavorite, _tmpLastOpened, _tmpRanking);
          } else {
            // With no match the LiveData emits null rather than nothing, and it emits the game
            // once a later insert adds it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Creates the game row only when its id is new.
  @Override
  public void insertIfAbsent(final String id, final String name, final String description, final String category, final String icon, final String url, final double ranking) {
    // Room's check that this blocking write is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a fresh one if another call holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertIfAbsent.acquire();
    // Each nullable argument binds SQL NULL when null, since bindString does not accept null.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    if (name == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, name);
    }
    if (description == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, description);
    }
    if (category == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, category);
    }
    if (icon == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, icon);
    }
    if (url == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, url);
    }
    // ranking is a primitive double and so is always bound as a value.
    _stmt.bindDouble(7, ranking);
    // The write runs in its own transaction. endTransaction commits it only when
    // setTransactionSuccessful was reached, so an exception from executeInsert rolls it back.
    __db.beginTransaction();
    try {
      // When OR IGNORE skips an existing id, no row changes and no error is raised.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared slot after the transaction ends, on success or
      // failure alike.
      __preparedStmtOfInsertIfAbsent.release(_stmt);
    }
  }

  // Overwrites the API columns of an existing game and leaves favorite and last_opened alone.
  @Override
  public void updateFromApi(final String id, final String name, final String description, final String category, final String icon, final String url, final double ranking) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFromApi.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    if (description == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, description);
    }
    if (category == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, category);
    }
    if (icon == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, icon);
    }
    if (url == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, url);
    }
    _stmt.bindDouble(6, ranking);
    // id binds last, at position 7, to match the WHERE placeholder; swapping it with ranking would
    // update the wrong row or none.
    if (id == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, id);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so an unknown id is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFromApi.release(_stmt);
    }
  }

  // Sets or clears the favorite flag of one game.
  @Override
  public void setFavorite(final String id, final boolean favorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    // true binds 1 and false binds 0, the values the favorites query tests.
    _stmt.bindLong(1, favorite ? 1 : 0);
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  // Stores the opened time of one game, in whatever unit the caller passes; getRecentGames orders
  // by it as a number.
  @Override
  public void setLastOpened(final String id, final long lastOpened) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastOpened.acquire();
    _stmt.bindLong(1, lastOpened);
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      // An id with no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLastOpened.release(_stmt);
    }
  }

  // No type converters are needed, because every Game field maps directly to a text, integer or
  // real column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
