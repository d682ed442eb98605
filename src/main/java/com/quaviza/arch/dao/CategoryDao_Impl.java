/*
 * Implements CategoryDao on top of a RoomDatabase. The constructor builds two statement adapters,
 * which bind a SentenceCategory's cid, catname and defaultflag into an INSERT OR REPLACE and an
 * UPDATE OR ABORT. Each write method wraps its adapter call in its own transaction. Each read
 * acquires a pooled RoomSQLiteQuery, copies cursor rows into new SentenceCategory objects, then
 * closes the cursor and releases the statement in a finally block.
 */
package com.quaviza.arch.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaviza.entity.SentenceCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SentenceCategory> __insertionAdapterOfSentenceCategory;

  private final EntityDeletionOrUpdateAdapter<SentenceCategory> __updateAdapterOfSentenceCategory;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSentenceCategory = new EntityInsertionAdapter<SentenceCategory>(__db) {
      @Override
      protected String createQuery() {
        // In SQLite, OR REPLACE deletes any existing row that conflicts on a unique key and then
        // writes the new one, so inserting an existing cid overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `video_category` (`cid`,`catname`,`defaultflag`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SentenceCategory value) {
        // The binding positions 1 to 3 must follow the column order in the SQL above; catname is
        // bound as SQL NULL when the field is null.
        stmt.bindLong(1, value.cid);
        if (value.catname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.catname);
        }
        stmt.bindLong(3, value.defaultflag);
      }
    };
    this.__updateAdapterOfSentenceCategory = new EntityDeletionOrUpdateAdapter<SentenceCategory>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint violation and undoes its changes. The WHERE
        // key is the object's own cid, so a row is matched by the cid it already has.
        return "UPDATE OR ABORT `video_category` SET `cid` = ?,`catname` = ?,`defaultflag` = ? WHERE `cid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SentenceCategory value) {
        stmt.bindLong(1, value.cid);
        if (value.catname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.catname);
        }
        stmt.bindLong(3, value.defaultflag);
        // Placeholder 4 is the WHERE key and gets the same cid as placeholder 1, so cid itself is
        // never changed; an object whose cid is not in the table updates nothing.
        stmt.bindLong(4, value.cid);
      }
    };
  }

  @Override
  public void insertAll(List<SentenceCategory> categories) {
    __db.assertNotSuspendingTransaction();
    // The insert only commits when setTransactionSuccessful runs. If the adapter throws partway
    // through the list, endTransaction rolls back, so insertAll writes either every category or
    // none.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSentenceCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(SentenceCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row, taken inside the same transaction
      // as the insert.
      long _result = __insertionAdapterOfSentenceCategory.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(SentenceCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows the UPDATE changed, which is 0 when no row has this cid.
      int _total = __updateAdapterOfSentenceCategory.handle(category);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SentenceCategory> loadAllCategory() {
    final String _sql = "SELECT * from video_category where cid!=0";
    // The second argument is the number of bind parameters (none here). The pooled statement has
    // to be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; this throws if a column is
      // missing from the result.
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
      final int _cursorIndexOfDefaultflag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultflag");
      // The list is sized to the row count, so an empty table gives an empty list and never null.
      final List<SentenceCategory> _result = new ArrayList<SentenceCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SentenceCategory _item;
        _item = new SentenceCategory();
        _item.cid = _cursor.getInt(_cursorIndexOfCid);
        // A NULL catname in the database is kept as a Java null on the object.
        if (_cursor.isNull(_cursorIndexOfCatname)) {
          _item.catname = null;
        } else {
          _item.catname = _cursor.getString(_cursorIndexOfCatname);
        }
        _item.defaultflag = _cursor.getInt(_cursorIndexOfDefaultflag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SentenceCategory> loadAllCategory(int cid) {
    final String _sql = "SELECT * from video_category where cid not in(0,?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single ? is at index 1. For example, cid 3 returns every row except cids 0 and 3; cid 0
    // gives the same rows as the no-argument version.
    _statement.bindLong(_argIndex, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
      final int _cursorIndexOfDefaultflag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultflag");
      final List<SentenceCategory> _result = new ArrayList<SentenceCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SentenceCategory _item;
        _item = new SentenceCategory();
        _item.cid = _cursor.getInt(_cursorIndexOfCid);
        if (_cursor.isNull(_cursorIndexOfCatname)) {
          _item.catname = null;
        } else {
          _item.catname = _cursor.getString(_cursorIndexOfCatname);
        }
        _item.defaultflag = _cursor.getInt(_cursorIndexOfDefaultflag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDefaultCid() {
    final String _sql = "SELECT cid from video_category where defaultflag=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read. If several rows have defaultflag=1, the query sets no order,
      // so which one is returned is not fixed.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // When there is no default row the result is 0, which looks the same as a default row
        // whose cid is 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SentenceCategory getDefaultCategory() {
    final String _sql = "SELECT * from video_category where defaultflag=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
      final int _cursorIndexOfDefaultflag = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultflag");
      final SentenceCategory _result;
      // Returns null when no row has defaultflag=1; callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new SentenceCategory();
        _result.cid = _cursor.getInt(_cursorIndexOfCid);
        if (_cursor.isNull(_cursorIndexOfCatname)) {
          _result.catname = null;
        } else {
          _result.catname = _cursor.getString(_cursorIndexOfCatname);
        }
        _result.defaultflag = _cursor.getInt(_cursorIndexOfDefaultflag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list: none of the columns here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
