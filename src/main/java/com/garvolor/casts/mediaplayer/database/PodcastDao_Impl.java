/*
 * Implements PodcastDao with Room over three tables: followed_podcasts, news_podcasts and
 * last_podcast_episode. Writes are suspend calls that each run one statement in its own
 * transaction through CoroutinesRoom.execute, using either an INSERT OR REPLACE insertion adapter
 * or a shared statement that is acquired before use and released afterwards. Reads return Flows
 * from CoroutinesRoom.createFlow that re-run their query whenever a listed table changes, map each
 * cursor row onto its entity by column name, and turn SQL NULL into null. The constructor builds
 * every adapter and statement once, so all calls on one instance share them.
 */
package com.garvolor.casts.mediaplayer.database;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PodcastDao_Impl implements PodcastDao {
  // The database, passed in through the constructor, that every statement, transaction and flow
  // here runs against.
  private final RoomDatabase __db;

  // Built once and reused; each insert binds one entity's fields into the thirteen placeholders of
  // its statement.
  private final EntityInsertionAdapter<FollowedPodcast> __insertionAdapterOfFollowedPodcast;

  // Writes NewsPodcast rows into news_podcasts through the eight-column statement below.
  private final EntityInsertionAdapter<NewsPodcast> __insertionAdapterOfNewsPodcast;

  // Writes LastPlayedEpisode rows into last_podcast_episode through the nine-column statement
  // below.
  private final EntityInsertionAdapter<LastPlayedEpisode> __insertionAdapterOfLastPlayedEpisode;

  // Each shared statement is compiled on first acquire and handed out again after release, so
  // every call must release what it acquires, as the finally blocks below do.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNewsLastSeen;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFollowedLastSeen;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLastPodcastEpisode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFollowedPodcast;


  public PodcastDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: when the id already exists (id is the primary key), SQLite deletes the
    // old row and inserts this one. Every column then takes the new entity's value, including
    // last_seen and notif, and null values too.
    this.__insertionAdapterOfFollowedPodcast = new EntityInsertionAdapter<FollowedPodcast>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `followed_podcasts` (`id`,`title`,`subtitle`,`duration`,`icon_uri`,`album_art_uri`,`description`,`summary`,`feed`,`updated`,`last_seen`,`notif`,`is_dummy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowedPodcast value) {
        // Placeholders are numbered from 1 in the order of the column list above, and a null field
        // binds SQL NULL.
        if (value.getPodcastId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPodcastId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuration());
        }
        if (value.getIconUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUri());
        }
        if (value.getAlbumArtUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlbumArtUri());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSummary());
        }
        if (value.getFeed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFeed());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdated());
        }
        if (value.getLastSeen() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastSeen());
        }
        // notif is a nullable Boolean stored as an integer: true gives 1, false gives 0, and null
        // leaves the column NULL, a third state that the readers below turn back into null.
        final Integer _tmp12 = value.getNotification() == null ? null : (value.getNotification() ? 1 : 0);
        if (_tmp12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp12);
        }
        // isDummy is a non-null Boolean, so it is always bound as 1 or 0.
        stmt.bindLong(13, value.isDummy() ? 1 : 0);
      }
    };
    // news_podcasts takes eight columns. On a uniqueness conflict the stored row is replaced, so a
    // re-inserted podcast keeps the last_seen it carries, not the one in the table.
    this.__insertionAdapterOfNewsPodcast = new EntityInsertionAdapter<NewsPodcast>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `news_podcasts` (`id`,`title`,`subtitle`,`feed`,`icon_uri`,`album_art_uri`,`updated`,`last_seen`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsPodcast value) {
        if (value.getPodcastId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPodcastId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getFeed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeed());
        }
        if (value.getIconUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUri());
        }
        if (value.getAlbumArtUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlbumArtUri());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdated());
        }
        if (value.getLastSeen() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastSeen());
        }
      }
    };
    // The icon column of last_podcast_episode is named iconuri, unlike icon_uri in the other two
    // tables, and the reader below uses the same name.
    this.__insertionAdapterOfLastPlayedEpisode = new EntityInsertionAdapter<LastPlayedEpisode>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `last_podcast_episode` (`id`,`title`,`subtitle`,`description`,`iconuri`,`album_art_uri`,`media_uri`,`pos`,`episode_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastPlayedEpisode value) {
        if (value.getPodcastId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPodcastId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getIconUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUri());
        }
        if (value.getAlbumArtUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlbumArtUri());
        }
        if (value.getMediaUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMediaUri());
        }
        // pos is a non-null Long, bound as an integer without a null branch.
        stmt.bindLong(8, value.getPos());
        if (value.getEpisodeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEpisodeId());
        }
      }
    };
    // Copies each matching row's updated value into its own last_seen, after which the two are
    // equal; an id that matches no row changes nothing.
    this.__preparedStmtOfUpdateNewsLastSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE news_podcasts SET last_seen=updated WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateFollowedLastSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE followed_podcasts SET last_seen=updated WHERE id = ?";
      }
    };
    // Two placeholders: the first is the new notif value and the second is the podcast id, bound
    // in that order by updateNotification.
    this.__preparedStmtOfUpdateNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE followed_podcasts SET notif=? WHERE id = ?";
      }
    };
    // Has no WHERE clause, so it removes every row of last_podcast_episode.
    this.__preparedStmtOfDeleteLastPodcastEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM last_podcast_episode";
      }
    };
    // Removes at most one row, since id is the primary key of followed_podcasts.
    this.__preparedStmtOfDeleteFollowedPodcast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM followed_podcasts WHERE id = ?";
      }
    };
  }

  // Suspends until Room has run the callable. The explicit transaction makes the list
  // all-or-nothing: if any insert throws, setTransactionSuccessful is skipped and endTransaction
  // rolls back every row of this call. An empty list commits nothing.
  @Override
  public Object insertNewsPodcasts(final List<NewsPodcast> podcasts, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and executes each entity in list order, so a later entity that conflicts with an
          // earlier one in the same list replaces it.
          __insertionAdapterOfNewsPodcast.insert(podcasts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  // The id is bound before the transaction starts; an id matching no row updates nothing and still
  // returns normally.
  @Override
  public Object updateNewsLastSeen(final String podcastId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNewsLastSeen.acquire();
        if (podcastId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, podcastId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally, so the shared statement is reusable even when the update throws.
          __preparedStmtOfUpdateNewsLastSeen.release(_stmt);
        }
      }
    }, continuation);
  }
  // The query statement is acquired once per call of this method, not once per emission.
  // createFlow reads outside a transaction and re-runs call() each time news_podcasts changes
  // through this database, emitting a fresh list.
  @Override
  public Flow<List<NewsPodcast>> getNewsPodcasts() {
    // updated is text, so rows are ordered by character comparison: "9" sorts above "10". Rows
    // whose updated is NULL come last, because SQLite treats NULL as smaller than any value.
    final String _sql = "SELECT * FROM news_podcasts ORDER BY updated DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"news_podcasts"}, new Callable<List<NewsPodcast>>() {
      @Override
      public List<NewsPodcast> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<NewsPodcast> _result = new ArrayList<NewsPodcast>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Columns are looked up by name, so the mapping does not depend on the table's column
            // order; a missing column throws IllegalArgumentException, which surfaces in the flow.
            final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "feed");
            final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uri");
            final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_art_uri");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen");
            // Each text column maps SQL NULL to null and reads anything else with getString.
            final String _tmpPodcastId = _cursor.isNull(_cursorIndexOfPodcastId) ? null : _cursor.getString(_cursorIndexOfPodcastId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle = _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpFeed = _cursor.isNull(_cursorIndexOfFeed) ? null : _cursor.getString(_cursorIndexOfFeed);
            final String _tmpIconUri = _cursor.isNull(_cursorIndexOfIconUri) ? null : _cursor.getString(_cursorIndexOfIconUri);
            final String _tmpAlbumArtUri = _cursor.isNull(_cursorIndexOfAlbumArtUri) ? null : _cursor.getString(_cursorIndexOfAlbumArtUri);
            final String _tmpUpdated = _cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getString(_cursorIndexOfUpdated);
            final String _tmpLastSeen = _cursor.isNull(_cursorIndexOfLastSeen) ? null : _cursor.getString(_cursorIndexOfLastSeen);
            _result.add(new NewsPodcast(_tmpPodcastId, _tmpTitle, _tmpSubtitle, _tmpFeed, _tmpIconUri, _tmpAlbumArtUri, _tmpUpdated, _tmpLastSeen));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement goes back to Room only when this callable is garbage-collected,
      // because the flow may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  // The same all-or-nothing transaction as the news insert, on followed_podcasts; each entity
  // replaces any stored row with the same id.
  @Override
  public Object insertFollowedPodcasts(final List<FollowedPodcast> podcasts, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollowedPodcast.insert(podcasts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  // Writes one FollowedPodcast through the same adapter, so following an already stored podcast
  // replaces its whole row.
  @Override
  public Object insertFollowedPodcast(final FollowedPodcast podcasts, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollowedPodcast.insert(podcasts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  // Emits the whole followed list, sorted by updated text with the largest first and NULL last,
  // and emits it again after each change to followed_podcasts.
  @Override
  public Flow<List<FollowedPodcast>> getFollowedPodcasts() {
    final String _sql = "SELECT * FROM followed_podcasts ORDER BY updated DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"followed_podcasts"}, new Callable<List<FollowedPodcast>>() {
      @Override
      public List<FollowedPodcast> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FollowedPodcast> _result = new ArrayList<FollowedPodcast>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uri");
            final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_art_uri");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "feed");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen");
            final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notif");
            final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dummy");
            final String _tmpPodcastId = _cursor.isNull(_cursorIndexOfPodcastId) ? null : _cursor.getString(_cursorIndexOfPodcastId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle = _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getString(_cursorIndexOfDuration);
            final String _tmpIconUri = _cursor.isNull(_cursorIndexOfIconUri) ? null : _cursor.getString(_cursorIndexOfIconUri);
            final String _tmpAlbumArtUri = _cursor.isNull(_cursorIndexOfAlbumArtUri) ? null : _cursor.getString(_cursorIndexOfAlbumArtUri);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpSummary = _cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary);
            final String _tmpFeed = _cursor.isNull(_cursorIndexOfFeed) ? null : _cursor.getString(_cursorIndexOfFeed);
            final String _tmpUpdated = _cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getString(_cursorIndexOfUpdated);
            final String _tmpLastSeen = _cursor.isNull(_cursorIndexOfLastSeen) ? null : _cursor.getString(_cursorIndexOfLastSeen);
            // notif reads back as null for SQL NULL, false for 0 and true for any other integer,
            // the reverse of the binding above.
            final Boolean _tmpNotification = _cursor.isNull(_cursorIndexOfNotification) ? null : _cursor.getInt(_cursorIndexOfNotification) != 0;
            // is_dummy is read with getInt directly, without a null check; any nonzero value reads
            // as true.
            final boolean _tmpIsDummy = _cursor.getInt(_cursorIndexOfIsDummy) != 0;
            _result.add(new FollowedPodcast(_tmpPodcastId, _tmpTitle, _tmpSubtitle, _tmpDuration, _tmpIconUri, _tmpAlbumArtUri, _tmpDescription, _tmpSummary, _tmpFeed, _tmpUpdated, _tmpLastSeen, _tmpNotification, _tmpIsDummy));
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
  // Copies updated into last_seen for one followed podcast, which by the entity's rule removes its
  // badge; an unknown id changes nothing.
  @Override
  public Object updateFollowedLastSeen(final String podcastId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollowedLastSeen.acquire();
        if (podcastId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, podcastId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFollowedLastSeen.release(_stmt);
        }
      }
    }, continuation);
  }
  // Stores 1 or 0 in notif, so a row whose notif was NULL becomes non-null; an unknown id changes
  // nothing.
  @Override
  public Object updateNotification(final String podcastId, final boolean isNotification, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotification.acquire();
        // Bound to placeholder 1 before the id goes into placeholder 2, matching the order of the
        // statement.
        _stmt.bindLong(1, isNotification ? 1 : 0);
        if (podcastId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, podcastId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNotification.release(_stmt);
        }
      }
    }, continuation);
  }
  // Writes one LastPlayedEpisode with INSERT OR REPLACE in its own transaction.
  @Override
  public Object insertLastPodcastEpisode(final LastPlayedEpisode podcasts, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastPlayedEpisode.insert(podcasts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
  // Emits null while the table is empty and otherwise the first row the query yields; it emits
  // again after each write or delete on last_podcast_episode.
  @Override
  public Flow<LastPlayedEpisode> getLastPodcastEpisode() {
    final String _sql = "SELECT * FROM last_podcast_episode LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"last_podcast_episode"}, new Callable<LastPlayedEpisode>() {
      @Override
      public LastPlayedEpisode call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LastPlayedEpisode _result;
          // When moveToFirst finds no row, the result is null, and the Flow emits it as is.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconuri");
            final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_art_uri");
            final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "media_uri");
            final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
            final String _tmpPodcastId = _cursor.isNull(_cursorIndexOfPodcastId) ? null : _cursor.getString(_cursorIndexOfPodcastId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle = _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpIconUri = _cursor.isNull(_cursorIndexOfIconUri) ? null : _cursor.getString(_cursorIndexOfIconUri);
            final String _tmpAlbumArtUri = _cursor.isNull(_cursorIndexOfAlbumArtUri) ? null : _cursor.getString(_cursorIndexOfAlbumArtUri);
            final String _tmpMediaUri = _cursor.isNull(_cursorIndexOfMediaUri) ? null : _cursor.getString(_cursorIndexOfMediaUri);
            // pos is read with getLong, without a null check.
            final long _tmpPos = _cursor.getLong(_cursorIndexOfPos);
            final String _tmpEpisodeId = _cursor.isNull(_cursorIndexOfEpisodeId) ? null : _cursor.getString(_cursorIndexOfEpisodeId);
            _result = new LastPlayedEpisode(_tmpPodcastId, _tmpTitle, _tmpSubtitle, _tmpDescription, _tmpIconUri, _tmpAlbumArtUri, _tmpMediaUri, _tmpPos, _tmpEpisodeId);
          } else {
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
  // Returns how many rows the delete removed, 0 on an empty table; the suspend call resumes with
  // that Integer.
  @Override
  public Object deleteLastPodcastEpisode(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastPodcastEpisode.acquire();
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLastPodcastEpisode.release(_stmt);
        }
      }
    }, continuation);
  }
  // Returns 1 when the podcast was followed and 0 otherwise, since id is the primary key. The
  // followed-podcast flows then run their queries again.
  @Override
  public Object deleteFollowedPodcast(final String podcastId, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFollowedPodcast.acquire();
        if (podcastId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, podcastId);
        }
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFollowedPodcast.release(_stmt);
        }
      }
    }, continuation);
  }
  // Binds podcastId when this method is called, so each Flow watches one id. It re-runs on any
  // change to followed_podcasts, including changes to other rows, and emits null while the podcast
  // is not followed.
  @Override
  public Flow<FollowedPodcast> getFollowedPodcast(final String podcastId) {
    final String _sql = "SELECT * FROM followed_podcasts WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (podcastId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, podcastId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"followed_podcasts"}, new Callable<FollowedPodcast>() {
      @Override
      public FollowedPodcast call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FollowedPodcast _result;
          // The id filter on the primary key, plus LIMIT 1, means at most one row.
          if (_cursor.moveToFirst()) {
            final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uri");
            final int _cursorIndexOfAlbumArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_art_uri");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "feed");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfLastSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen");
            final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notif");
            final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dummy");
            final String _tmpPodcastId = _cursor.isNull(_cursorIndexOfPodcastId) ? null : _cursor.getString(_cursorIndexOfPodcastId);
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle = _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getString(_cursorIndexOfDuration);
            final String _tmpIconUri = _cursor.isNull(_cursorIndexOfIconUri) ? null : _cursor.getString(_cursorIndexOfIconUri);
            final String _tmpAlbumArtUri = _cursor.isNull(_cursorIndexOfAlbumArtUri) ? null : _cursor.getString(_cursorIndexOfAlbumArtUri);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpSummary = _cursor.isNull(_cursorIndexOfSummary) ? null : _cursor.getString(_cursorIndexOfSummary);
            final String _tmpFeed = _cursor.isNull(_cursorIndexOfFeed) ? null : _cursor.getString(_cursorIndexOfFeed);
            final String _tmpUpdated = _cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getString(_cursorIndexOfUpdated);
            final String _tmpLastSeen = _cursor.isNull(_cursorIndexOfLastSeen) ? null : _cursor.getString(_cursorIndexOfLastSeen);
            final Boolean _tmpNotification = _cursor.isNull(_cursorIndexOfNotification) ? null : _cursor.getInt(_cursorIndexOfNotification) != 0;
            final boolean _tmpIsDummy = _cursor.getInt(_cursorIndexOfIsDummy) != 0;
            _result = new FollowedPodcast(_tmpPodcastId, _tmpTitle, _tmpSubtitle, _tmpDuration, _tmpIconUri, _tmpAlbumArtUri, _tmpDescription, _tmpSummary, _tmpFeed, _tmpUpdated, _tmpLastSeen, _tmpNotification, _tmpIsDummy);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, for the same reason as in the list
        // queries.
        _statement.release();
      }
    });
  }

  // Lists the type converters this DAO needs: none, because every column maps directly to a
  // String, Boolean or Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
