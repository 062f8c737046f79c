/*
 * Room DAO implementation for table_interstitial, whose rows are matched by event_name and hold an
 * event count and a last-viewed time stored in string form through DateConverter. The constructor
 * builds one statement object per write operation. Insert, delete and update each run their
 * adapter inside a begin/mark-success/end transaction. Increment borrows a shared compiled
 * statement. findByTag runs a pooled one-argument query and maps the first row to an entity.
 */
package app.ads;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmerix.utilities.ads.respository.entities.InterstitialEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InterstitialDaoImpl implements InterstitialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InterstitialEntity> __insertionAdapterOfInterstitialEntity;

  private final EntityDeletionOrUpdateAdapter<InterstitialEntity> __deletionAdapterOfInterstitialEntity;

  private final EntityDeletionOrUpdateAdapter<InterstitialEntity> __updateAdapterOfInterstitialEntity;

  private final SharedSQLiteStatement __preparedStmtOfIncrement;

  public InterstitialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterstitialEntity = new EntityInsertionAdapter<InterstitialEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that breaks a uniqueness constraint replaces the existing
        // row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `table_interstitial` (`event_name`,`event_cnt`,`last_viewed_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterstitialEntity value) {
        // A null name is bound as SQL NULL, because bindString does not take null.
        if (value.getEvent_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEvent_name());
        }
        // The int count is widened to long for binding.
        stmt.bindLong(2, value.getEvent_cnt());
        final String _tmp;
        // Whatever DateConverter returns is stored; a null result becomes NULL in the column.
        _tmp = DateConverter.INSTANCE.toDbValue(value.getLast_viewed_time());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfInterstitialEntity = new EntityDeletionOrUpdateAdapter<InterstitialEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_interstitial` WHERE `event_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterstitialEntity value) {
        if (value.getEvent_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEvent_name());
        }
      }
    };
    this.__updateAdapterOfInterstitialEntity = new EntityDeletionOrUpdateAdapter<InterstitialEntity>(__db) {
      @Override
      public String createQuery() {
        // The fourth parameter repeats event_name, so the row is found by the entity's own name.
        // An update can therefore change the count and time, but it cannot rename a row. OR ABORT
        // undoes this statement if a constraint fails.
        return "UPDATE OR ABORT `table_interstitial` SET `event_name` = ?,`event_cnt` = ?,`last_viewed_time` = ? WHERE `event_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterstitialEntity value) {
        if (value.getEvent_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEvent_name());
        }
        stmt.bindLong(2, value.getEvent_cnt());
        final String _tmp;
        _tmp = DateConverter.INSTANCE.toDbValue(value.getLast_viewed_time());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getEvent_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEvent_name());
        }
      }
    };
    // This statement is compiled once and reused. Because the count is raised inside SQL, the read
    // and the write happen in one statement. A name with no row changes nothing and does not
    // create a row.
    this.__preparedStmtOfIncrement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_interstitial SET event_cnt = event_cnt + 1 WHERE event_name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InterstitialEntity entity) {
    // Room throws here if the call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInterstitialEntity.insert(entity);
      // The work commits only if it is marked successful before endTransaction. If the adapter
      // throws, the finally block ends the transaction without that mark, and the work is rolled
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InterstitialEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is ignored here, so deleting a missing
      // row is not an error.
      __deletionAdapterOfInterstitialEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final InterstitialEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInterstitialEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void increment(final String eventName) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. It is released in the finally block so
    // that it can be reused even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrement.acquire();
    if (eventName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, eventName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrement.release(_stmt);
    }
  }

  @Override
  public InterstitialEntity findByTag(final String eventName) {
    // The query object comes from a pool sized for one argument and is released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_interstitial WHERE event_name = ?", 1);
    if (eventName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, eventName);
    }
    __db.assertNotSuspendingTransaction();
    // False means the cursor is not copied into memory, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // If no row matches, the result is null; if several rows match, only the first one is used.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are looked up by name, and getColumnIndexOrThrow throws if a column is absent. The
      // stored time string is turned back into a value by DateConverter.
      return new InterstitialEntity(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "event_name")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "event_cnt")),
          DateConverter.INSTANCE.fromDbValue(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_time"))));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No extra type converters are declared for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
