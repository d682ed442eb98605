/*
 * Implements SudokuDao on top of a RoomDatabase for the SudokuResult table, with one row per
 * article_id. Inserts go through an INSERT OR REPLACE adapter, and deletes and updates go through
 * reusable shared statements. Each of these is bound, run inside its own transaction, and then
 * released. Reads bind a pooled query, find the columns by name, and map rows back into
 * SudokuResult objects. loadAllSpeechResult and updateAllSyncStatus use the same filter
 * (syncStatus 0 and score >= 0). Calling the second after the first marks exactly the rows just
 * read as synced, unless the table changed between the calls.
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

import com.quaviza.arch.entity.SudokuResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SudokuDao_Impl implements SudokuDao {
  /**
   * Database that all statements, queries and transactions in this class run against.
   */
  private final RoomDatabase __db;

  /**
   * Binds every persisted SudokuResult column for insert. It is built once and reused by each
   * insert call.
   */
  private final EntityInsertionAdapter<SudokuResult> __insertionAdapterOfSudokuResult;

  /**
   * Shared statements are created once and handed out by acquire. Each caller must release its
   * statement afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateScoreById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSyncStatus;

  /**
   * Only builds the adapter and the statement holders. No SQL is compiled or run until a method
   * first uses them.
   */
  public SudokuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSudokuResult = new EntityInsertionAdapter<SudokuResult>(__db) {
      @Override
      protected String createQuery() {
        // Because of OR REPLACE, inserting a result whose article_id already exists replaces the
        // whole old row instead of failing. The column order here sets the bind indexes 1 to 13
        // used in bind below.
        return "INSERT OR REPLACE INTO `SudokuResult` (`article_id`,`catid`,`score`,`used_time`,`sent_count`,`sent_complete`,`words_true`,`words_false`,`words_count`,`accuracy`,`rank`,`syncStatus`,`result`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SudokuResult value) {
        // Null is written as SQL NULL rather than throwing, even though the entity marks
        // article_id as non-null.
        if (value.article_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.article_id);
        }
        stmt.bindLong(2, value.catid);
        stmt.bindLong(3, value.score);
        stmt.bindLong(4, value.used_time);
        stmt.bindLong(5, value.sent_count);
        stmt.bindLong(6, value.sent_complete);
        stmt.bindLong(7, value.words_true);
        stmt.bindLong(8, value.words_false);
        stmt.bindLong(9, value.words_count);
        // The float accuracy is widened to double, since SQLite binds only double-precision reals.
        stmt.bindDouble(10, value.accuracy);
        stmt.bindLong(11, value.rank);
        stmt.bindLong(12, value.syncStatus);
        // result holds the JSON text that later fills articleDetailsT34. It may be null and is
        // then stored as NULL.
        if (value.result == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.result);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == is equality. A null argument bound here matches no row, because NULL
        // compares as unknown.
        final String _query = "Delete from SudokuResult where article_id==?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScoreById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update SudokuResult set score=?,used_time=? where article_id==?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments. It marks every unsynced row with a non-negative score as synced
        // (syncStatus 1).
        final String _query = "Update SudokuResult set syncStatus=1 where syncStatus==0 and score>=0";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SudokuResult speechResult) {
    // The insert runs in its own transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back. The returned
    // value is the row id of the written row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSudokuResult.insertAndReturnId(speechResult);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final String article_id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. The outer finally releases the statement
    // even when the update throws, so the shared statement is never left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    if (article_id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, article_id);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows deleted: 0 when no row has this article_id, and at most 1
        // because article_id is the primary key.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int updateScoreById(final String article_id, final int score, final int used_time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScoreById.acquire();
    // Indexes follow the order of the ? marks in the query: 1 is score, 2 is used_time, 3 is
    // article_id. Only these two columns change, and the rest of the row is kept.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, score);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, used_time);
    _argIndex = 3;
    if (article_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, article_id);
    }
    try {
      __db.beginTransaction();
      try {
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
  public SudokuResult loadSpeechResultById(final String article_id) {
    final String _sql = "SELECT * from SudokuResult where article_id==?";
    // The pooled query is sized for one argument. It must be released in finally so it goes back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (article_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, article_id);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, so it has to be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order of
      // SELECT *. A missing column throws instead of reading the wrong data.
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "used_time");
      final int _cursorIndexOfSentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_count");
      final int _cursorIndexOfSentComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_complete");
      final int _cursorIndexOfWordsTrue = CursorUtil.getColumnIndexOrThrow(_cursor, "words_true");
      final int _cursorIndexOfWordsFalse = CursorUtil.getColumnIndexOrThrow(_cursor, "words_false");
      final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final SudokuResult _result;
      // Only the first row is read, which is enough because article_id is the primary key. With no
      // match the method returns null.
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
        final int _tmpUsed_time;
        _tmpUsed_time = _cursor.getInt(_cursorIndexOfUsedTime);
        final int _tmpSent_count;
        _tmpSent_count = _cursor.getInt(_cursorIndexOfSentCount);
        final int _tmpSent_complete;
        _tmpSent_complete = _cursor.getInt(_cursorIndexOfSentComplete);
        final int _tmpWords_true;
        _tmpWords_true = _cursor.getInt(_cursorIndexOfWordsTrue);
        final int _tmpWords_false;
        _tmpWords_false = _cursor.getInt(_cursorIndexOfWordsFalse);
        final int _tmpWords_count;
        _tmpWords_count = _cursor.getInt(_cursorIndexOfWordsCount);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        // The constructor takes eleven values and does not include rank or syncStatus, so those
        // two are set on the object afterwards.
        _result = new SudokuResult(_tmpArticle_id,_tmpCatid,_tmpScore,_tmpUsed_time,_tmpSent_count,_tmpSent_complete,_tmpWords_true,_tmpWords_false,_tmpWords_count,_tmpAccuracy,_tmpResult);
        _result.rank = _cursor.getInt(_cursorIndexOfRank);
        _result.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SudokuResult> loadAllSpeechResult() {
    // Selects only rows not yet synced that have a non-negative score. This is the same set that
    // updateAllSyncStatus later marks.
    final String _sql = "SELECT * from SudokuResult where syncStatus==0 and score>= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "used_time");
      final int _cursorIndexOfSentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_count");
      final int _cursorIndexOfSentComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_complete");
      final int _cursorIndexOfWordsTrue = CursorUtil.getColumnIndexOrThrow(_cursor, "words_true");
      final int _cursorIndexOfWordsFalse = CursorUtil.getColumnIndexOrThrow(_cursor, "words_false");
      final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      // The list is presized to the row count. An empty result gives an empty list, never null.
      final List<SudokuResult> _result = new ArrayList<SudokuResult>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits every row once, in the
      // order SQLite returns them.
      while(_cursor.moveToNext()) {
        final SudokuResult _item;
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
        final int _tmpUsed_time;
        _tmpUsed_time = _cursor.getInt(_cursorIndexOfUsedTime);
        final int _tmpSent_count;
        _tmpSent_count = _cursor.getInt(_cursorIndexOfSentCount);
        final int _tmpSent_complete;
        _tmpSent_complete = _cursor.getInt(_cursorIndexOfSentComplete);
        final int _tmpWords_true;
        _tmpWords_true = _cursor.getInt(_cursorIndexOfWordsTrue);
        final int _tmpWords_false;
        _tmpWords_false = _cursor.getInt(_cursorIndexOfWordsFalse);
        final int _tmpWords_count;
        _tmpWords_count = _cursor.getInt(_cursorIndexOfWordsCount);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item = new SudokuResult(_tmpArticle_id,_tmpCatid,_tmpScore,_tmpUsed_time,_tmpSent_count,_tmpSent_complete,_tmpWords_true,_tmpWords_false,_tmpWords_count,_tmpAccuracy,_tmpResult);
        // As in the single-row load, rank and syncStatus are set outside the constructor.
        _item.rank = _cursor.getInt(_cursorIndexOfRank);
        _item.syncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The table needs no type converters, since every field maps to a SQLite integer, real or text
   * column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
