/*
 * Implements RecommendedThemeDao on Room's recommended_theme table: insertAll adds a list in one
 * transaction, deleteAll empties the table, and getAll yields LiveData that requeries whenever the
 * table changes. Previews, a string list, cross the table as JSON text through
 * StringListConverters both ways. Each blocking write first asserts it is not inside a suspending
 * transaction.
 */
package app.ads;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmerix.launcher3.StringListConverters;
import com.belmerix.launcher3.api.themes.model.RecommendedTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendedThemeDao_Impl implements RecommendedThemeDao {
  private final RoomDatabase __db;

  // Binds one RecommendedTheme per row into the insert statement, reused for each list item.
  private final EntityInsertionAdapter<RecommendedTheme> __insertionAdapterOfRecommendedTheme;

  // One compiled DELETE shared across calls; each use acquires it and must release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecommendedThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecommendedTheme = new EntityInsertionAdapter<RecommendedTheme>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a row that would break a table constraint is skipped without error, keeping
        // the stored row.
        return "INSERT OR IGNORE INTO `recommended_theme` (`package_name`,`title`,`icon_url`,`previews`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendedTheme value) {
        // bindString takes no null, so each field binds SQL NULL when it is null.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        // Previews go in as the converter's JSON text, or NULL when it returns null.
        final String _tmp = StringListConverters.toJsonString(value.getPreviews());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM recommended_theme";
      }
    };
  }

  @Override
  public void insertAll(final List<RecommendedTheme> recommendedThemes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back every
      // row of the list.
      __insertionAdapterOfRecommendedTheme.insert(recommendedThemes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally so the next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RecommendedTheme>> getAll() {
    final String _sql = "SELECT * FROM recommended_theme";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns call while observed and after each write to recommended_theme; false means the query
    // runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recommended_theme"}, false, new Callable<List<RecommendedTheme>>() {
      @Override
      public List<RecommendedTheme> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found once by column name; a missing column throws instead of reading the
          // wrong one.
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfPreviews = CursorUtil.getColumnIndexOrThrow(_cursor, "previews");
          // Presized to the row count, so 5 rows reserve 5 slots.
          final List<RecommendedTheme> _result = new ArrayList<RecommendedTheme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpPackageName = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmpIconUrl = _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl);
            // Unlike the other columns, previews has no isNull check; getString's value goes
            // straight to the converter.
            final List<String> _tmpPreviews = StringListConverters.fromJsonString(_cursor.getString(_cursorIndexOfPreviews));
            _result.add(new RecommendedTheme(_tmpPackageName, _tmpTitle, _tmpIconUrl, _tmpPreviews));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query returns to Room's pool only once this callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
