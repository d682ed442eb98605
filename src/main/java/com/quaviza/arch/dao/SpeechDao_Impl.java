/*
 * Implements SpeechDao on a Room database by running SQL against the SpeechResult table. Writes go
 * through an insertion adapter or one of three reusable shared statements, each of which is
 * acquired, bound, run inside a transaction and then released. Reads acquire a pooled query, walk
 * a cursor and rebuild SpeechResult objects, setting syncStatus after construction.
 * loadAllSpeechResult and updateAllSyncStatus use the same pending-row filter (syncStatus 0 and
 * score at least 0), so a caller can read the pending rows and then flag them as synced.
 */
package com.quaviza.arch.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaviza.arch.entity.SpeechResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpeechDao_Impl implements SpeechDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE used by insert; with OR REPLACE, a row that breaks a
  // uniqueness constraint is removed and the new row is written, instead of the insert failing.
  private final EntityInsertionAdapter<SpeechResult> __insertionAdapterOfSpeechResult;

  // Each shared statement compiles its SQL once and is reused across calls, so every acquire below
  // is matched by a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateScoreById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSyncStatus;

  // Every statement is prepared against the given database, which each method then uses for its
  // transactions and queries.
  public SpeechDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpeechResult = new EntityInsertionAdapter<SpeechResult>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SpeechResult` (`article_id`,`catid`,`score`,`fluency`,`integrity`,`pronunciation`,`used_time`,`syncStatus`,`result`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SpeechResult value) {
        if (value.article_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.article_id);
        }
        stmt.bindLong(2, value.catid);
        stmt.bindLong(3, value.score);
        stmt.bindLong(4, value.fluency);
        stmt.bindLong(5, value.integrity);
        stmt.bindLong(6, value.pronunciation);
        stmt.bindLong(7, value.used_time);
        stmt.bindLong(8, value.syncStatus);
        if (value.result == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.result);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from SpeechResult where article_id==?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScoreById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update SpeechResult set score=?,used_time=? where article_id==?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flips only the rows that loadAllSpeechResult returns: syncStatus 0 with score at least
        // 0, so a row with score -1 keeps syncStatus 0.
        final String _query = "Update SpeechResult set syncStatus=1 where syncStatus==0 and score>=0";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SpeechResult speechResult) {
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached; if the insert throws,
    // that call is skipped and endTransaction in the finally block rolls back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row that was written.
      final long _result = __insertionAdapterOfSpeechResult.insertAndReturnId(speechResult);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final String article_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and article_id==NULL is never true in SQL, so the delete matches no
    // rows and returns 0.
    if (article_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, article_id);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were deleted, which is 0 when no row has this id.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally so the statement goes back for reuse even when the
      // transaction throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int updateScoreById(final String article_id, final int score, final int usedTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScoreById.acquire();
    // Bind order matches the placeholders in the query: score first, then used_time, then
    // article_id in the WHERE clause.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, score);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, usedTime);
    _argIndex = 3;
    if (article_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, article_id);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were updated, e.g. 0 when the id is absent; no row is created in
        // that case.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateScoreById.release(_stmt);
    }
  }

  @Override
  public int updateAllSyncStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSyncStatus.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were flagged, e.g. 3 when three pending rows have a score of at
        // least 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllSyncStatus.release(_stmt);
    }
  }

  @Override
  public SpeechResult loadSpeechResultById(final String article_id) {
    final String _sql = "SELECT * from SpeechResult where article_id==?";
    // The second argument is the number of bind arguments the query takes, here one for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (article_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, article_id);
    }
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor before it is returned, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; a missing column throws
      // here rather than letting a wrong field be read.
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfFluency = CursorUtil.getColumnIndexOrThrow(_cursor, "fluency");
      final int _cursorIndexOfIntegrity = CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
      final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
      final int _cursorIndexOfUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "used_time");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final SpeechResult _result;
      // Only the first matching row is read; when nothing matches, the method returns null rather
      // than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpArticle_id;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticle_id = null;
        } else {
          _tmpArticle_id = _cursor.getString(_cursorIndexOfArticleId);
        }
        final int _tmpCatid;
        _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final int _tmpFluency;
        _tmpFluency = _cursor.getInt(_cursorIndexOfFluency);
        final int _tmpIntegrity;
        _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
        final int _tmpPronunciation;
        _tmpPronunciation = _cursor.getInt(_cursorIndexOfPronunciation);
        final int _tmpUsedTime;
        _tmpUsedTime = _cursor.getInt(_cursorIndexOfUsedTime);
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _result = new SpeechResult(_tmpArticle_id,_tmpCatid,_tmpScore,_tmpFluency,_tmpIntegrity,_tmpPronunciation,_tmpUsedTime,_tmpResult);
        // syncStatus is not a constructor argument, so it is assigned after the object is built.
        _result.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpeechResult> loadAllSpeechResult() {
    // Loads only pending rows: a row with syncStatus 0 and score 75 is returned, while one with
    // score -1 or with syncStatus 1 is not.
    final String _sql = "SELECT * from SpeechResult where syncStatus==0 and score>=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfFluency = CursorUtil.getColumnIndexOrThrow(_cursor, "fluency");
      final int _cursorIndexOfIntegrity = CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
      final int _cursorIndexOfPronunciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronunciation");
      final int _cursorIndexOfUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "used_time");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      // The list is presized to the row count; when no rows match, an empty list is returned,
      // never null.
      final List<SpeechResult> _result = new ArrayList<SpeechResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpeechResult _item;
        final String _tmpArticle_id;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticle_id = null;
        } else {
          _tmpArticle_id = _cursor.getString(_cursorIndexOfArticleId);
        }
        final int _tmpCatid;
        _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final int _tmpFluency;
        _tmpFluency = _cursor.getInt(_cursorIndexOfFluency);
        final int _tmpIntegrity;
        _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
        final int _tmpPronunciation;
        _tmpPronunciation = _cursor.getInt(_cursorIndexOfPronunciation);
        final int _tmpUsedTime;
        _tmpUsedTime = _cursor.getInt(_cursorIndexOfUsedTime);
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item = new SpeechResult(_tmpArticle_id,_tmpCatid,_tmpScore,_tmpFluency,_tmpIntegrity,_tmpPronunciation,_tmpUsedTime,_tmpResult);
        _item.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every mapped field is a String or an int, which bind directly, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
