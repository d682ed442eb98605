/*
 * Stores and reads `VideoSentence` rows in the `video_sentence` SQLite table through one Room
 * database handle. The three write methods each run in their own transaction on the calling thread
 * and use two statement adapters built once in the constructor, which bind entity fields to
 * positional placeholders in a fixed column order. Four query methods return LiveData whose query
 * re-runs whenever the table changes. One query returns its list directly. Every row-reading path
 * looks up column indices by name once and then copies each cursor row into a new `VideoSentence`,
 * turning SQL NULL text into Java null. The database handle and the two adapters are the only
 * shared state, and none of them is reassigned after construction.
 */
package com.quaviza.arch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaviza.arch.entity.VideoSentence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own: all three fields are assigned once in the constructor and
 * only read afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SentenceDao_Impl implements SentenceDao {
    // The database that every method queries and opens transactions on; its invalidation tracker
    // drives the LiveData results.
    private final RoomDatabase __db;

    // Writes whole rows with INSERT OR REPLACE, so a row that conflicts on a key, such as an
    // existing id, is removed and replaced instead of the insert failing.
    private final EntityInsertionAdapter<VideoSentence> __insertionAdapterOfVideoSentence;

    // Rewrites a row found by its id. Only `update` uses it.
    private final EntityDeletionOrUpdateAdapter<VideoSentence> __updateAdapterOfVideoSentence;

    // Only builds the two adapters; no SQL runs until a DAO method is called.
    public SentenceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoSentence = new EntityInsertionAdapter<VideoSentence>(__db) {
            @Override
            protected String createQuery() {
                // The fifteen placeholders follow this column list in order, and `bind` must use
                // the same positions. For example, `en` is the sixth column, so its text goes to
                // index 6.
                return "INSERT OR REPLACE INTO `video_sentence` (`id`,`cid`,`vid`,`start`,`end`,`en`,`cn`,`dateline`,`title`,`catid`,`catname`,`topicid`,`topicname`,`mp4url`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, VideoSentence value) {
                // Primitive fields are bound directly; each text field is checked for null first.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.cid);
                stmt.bindLong(3, value.vid);
                stmt.bindLong(4, value.start);
                stmt.bindLong(5, value.end);
                // A null string is written as SQL NULL, which lets the read paths' `isNull` checks
                // restore it as null.
                if (value.en == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.en);
                }
                if (value.cn == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.cn);
                }
                // `dateline` is bound as a long and read back with `getLong`, so its full range
                // survives the round trip, unlike the fields read with `getInt`.
                stmt.bindLong(8, value.dateline);
                if (value.title == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.title);
                }
                stmt.bindLong(10, value.catid);
                if (value.catname == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.catname);
                }
                stmt.bindLong(12, value.topicid);
                if (value.topicname == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.topicname);
                }
                if (value.mp4url == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.mp4url);
                }
                // The stored status decides which reads return the row. The LiveData queries skip
                // status 2, and `loadUnSyncSentence` skips status 1.
                stmt.bindLong(15, value.status);
            }
        };
        this.__updateAdapterOfVideoSentence = new EntityDeletionOrUpdateAdapter<VideoSentence>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and undo its changes.
                // The sixteenth placeholder feeds the WHERE clause.
                return "UPDATE OR ABORT `video_sentence` SET `id` = ?,`cid` = ?,`vid` = ?,`start` = ?,`end` = ?,`en` = ?,`cn` = ?,`dateline` = ?,`title` = ?,`catid` = ?,`catname` = ?,`topicid` = ?,`topicname` = ?,`mp4url` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, VideoSentence value) {
                // Indices 1 to 15 mirror the insertion binding. Both must stay in step with their
                // SQL column lists, or values land in the wrong columns.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.cid);
                stmt.bindLong(3, value.vid);
                stmt.bindLong(4, value.start);
                stmt.bindLong(5, value.end);
                if (value.en == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.en);
                }
                if (value.cn == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.cn);
                }
                stmt.bindLong(8, value.dateline);
                if (value.title == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.title);
                }
                stmt.bindLong(10, value.catid);
                if (value.catname == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.catname);
                }
                stmt.bindLong(12, value.topicid);
                if (value.topicname == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.topicname);
                }
                if (value.mp4url == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.mp4url);
                }
                stmt.bindLong(15, value.status);
                // The WHERE id gets the same value as index 1, so the id column is set to itself.
                // A sentence with id 42 becomes `SET id=42 ... WHERE id=42`, and this path can
                // never renumber a row.
                stmt.bindLong(16, value.id);
            }
        };
    }

    // The whole list shares one transaction. If any insert throws, `setTransactionSuccessful` is
    // skipped and `endTransaction` rolls back every row from this call. An empty list commits
    // nothing.
    @Override
    public void insertAll(final List<VideoSentence> sentence) {
        // Checks that the caller is not inside a suspending transaction before doing blocking work
        // on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVideoSentence.insert(sentence);
            // Marking success must follow the last write. `endTransaction` in the finally block
            // commits only if this line was reached.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the row id SQLite reports for the inserted or replacing row, inside its own
    // transaction.
    @Override
    public long insert(final VideoSentence sentence) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the single-row INSERT OR REPLACE and captures the id before the transaction is
            // marked successful.
            long _result = __insertionAdapterOfVideoSentence.insertAndReturnId(sentence);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns how many rows the UPDATE changed. The count is 0 when no row has the sentence's id,
    // and nothing else is altered then.
    @Override
    public int update(final VideoSentence sentence) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // `handle` binds the entity, executes the UPDATE and yields the affected-row count.
            int _total = __updateAdapterOfVideoSentence.handle(sentence);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Watches every row whose status is not 2 and emits an empty list when none match.
    @Override
    public LiveData<List<VideoSentence>> loadAllSentence() {
        final String _sql = "SELECT * from video_sentence where status!=2";
        // Acquired from Room's shared pool with zero arguments. The statement is kept by the
        // callable for every re-run and released only in `finalize`, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Ties the query to the `video_sentence` table, so the tracker calls `call()` again after
        // each change to it while the LiveData is active. The false flag means the query is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"video_sentence"}, false, new Callable<List<VideoSentence>>() {
            @Override
            public List<VideoSentence> call() throws Exception {
                // Runs the pooled statement with no cancellation signal; the false argument asks
                // for no cursor copy.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once per run, outside the loop. A
                    // missing column throws here, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "en");
                    final int _cursorIndexOfCn = CursorUtil.getColumnIndexOrThrow(_cursor, "cn");
                    final int _cursorIndexOfDateline = CursorUtil.getColumnIndexOrThrow(_cursor, "dateline");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
                    final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
                    final int _cursorIndexOfTopicid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicid");
                    final int _cursorIndexOfTopicname = CursorUtil.getColumnIndexOrThrow(_cursor, "topicname");
                    final int _cursorIndexOfMp4url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4url");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    // Pre-sizes the list to the row count, so adding rows never regrows it.
                    final List<VideoSentence> _result = new ArrayList<VideoSentence>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VideoSentence _item;
                        _item = new VideoSentence();
                        // Whole-number columns other than `dateline` are read with `getInt`.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.cid = _cursor.getInt(_cursorIndexOfCid);
                        _item.vid = _cursor.getInt(_cursorIndexOfVid);
                        _item.start = _cursor.getInt(_cursorIndexOfStart);
                        _item.end = _cursor.getInt(_cursorIndexOfEnd);
                        // A SQL NULL is mapped to null explicitly, without going through
                        // `getString`.
                        if (_cursor.isNull(_cursorIndexOfEn)) {
                            _item.en = null;
                        } else {
                            _item.en = _cursor.getString(_cursorIndexOfEn);
                        }
                        if (_cursor.isNull(_cursorIndexOfCn)) {
                            _item.cn = null;
                        } else {
                            _item.cn = _cursor.getString(_cursorIndexOfCn);
                        }
                        // `dateline` is read as a long, matching its `bindLong` write.
                        _item.dateline = _cursor.getLong(_cursorIndexOfDateline);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.catid = _cursor.getInt(_cursorIndexOfCatid);
                        if (_cursor.isNull(_cursorIndexOfCatname)) {
                            _item.catname = null;
                        } else {
                            _item.catname = _cursor.getString(_cursorIndexOfCatname);
                        }
                        _item.topicid = _cursor.getInt(_cursorIndexOfTopicid);
                        if (_cursor.isNull(_cursorIndexOfTopicname)) {
                            _item.topicname = null;
                        } else {
                            _item.topicname = _cursor.getString(_cursorIndexOfTopicname);
                        }
                        if (_cursor.isNull(_cursorIndexOfMp4url)) {
                            _item.mp4url = null;
                        } else {
                            _item.mp4url = _cursor.getString(_cursorIndexOfMp4url);
                        }
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        // Rows are added in cursor order; the SQL has no ORDER BY, so SQLite
                        // decides the order.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping throws. The statement stays open for
                    // the next re-run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement once the callable becomes unreachable and is
                // finalized.
                _statement.release();
            }
        });
    }

    // Same mapping as `loadAllSentence`, restricted to rows whose `cid` equals the argument and
    // whose status is not 2.
    @Override
    public LiveData<List<VideoSentence>> loadSentenceByCid(final int cid) {
        final String _sql = "SELECT * from video_sentence where status!=2 and cid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The cid is bound once here. Every later re-run reuses it, so a new cid needs a new
        // LiveData.
        _statement.bindLong(_argIndex, cid);
        return __db.getInvalidationTracker().createLiveData(new String[]{"video_sentence"}, false, new Callable<List<VideoSentence>>() {
            @Override
            public List<VideoSentence> call() throws Exception {
                // Each run re-executes the already-bound statement, so the filter stays fixed for
                // this LiveData's lifetime.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "en");
                    final int _cursorIndexOfCn = CursorUtil.getColumnIndexOrThrow(_cursor, "cn");
                    final int _cursorIndexOfDateline = CursorUtil.getColumnIndexOrThrow(_cursor, "dateline");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
                    final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
                    final int _cursorIndexOfTopicid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicid");
                    final int _cursorIndexOfTopicname = CursorUtil.getColumnIndexOrThrow(_cursor, "topicname");
                    final int _cursorIndexOfMp4url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4url");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final List<VideoSentence> _result = new ArrayList<VideoSentence>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VideoSentence _item;
                        _item = new VideoSentence();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.cid = _cursor.getInt(_cursorIndexOfCid);
                        _item.vid = _cursor.getInt(_cursorIndexOfVid);
                        _item.start = _cursor.getInt(_cursorIndexOfStart);
                        _item.end = _cursor.getInt(_cursorIndexOfEnd);
                        if (_cursor.isNull(_cursorIndexOfEn)) {
                            _item.en = null;
                        } else {
                            _item.en = _cursor.getString(_cursorIndexOfEn);
                        }
                        if (_cursor.isNull(_cursorIndexOfCn)) {
                            _item.cn = null;
                        } else {
                            _item.cn = _cursor.getString(_cursorIndexOfCn);
                        }
                        _item.dateline = _cursor.getLong(_cursorIndexOfDateline);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.catid = _cursor.getInt(_cursorIndexOfCatid);
                        if (_cursor.isNull(_cursorIndexOfCatname)) {
                            _item.catname = null;
                        } else {
                            _item.catname = _cursor.getString(_cursorIndexOfCatname);
                        }
                        _item.topicid = _cursor.getInt(_cursorIndexOfTopicid);
                        if (_cursor.isNull(_cursorIndexOfTopicname)) {
                            _item.topicname = null;
                        } else {
                            _item.topicname = _cursor.getString(_cursorIndexOfTopicname);
                        }
                        if (_cursor.isNull(_cursorIndexOfMp4url)) {
                            _item.mp4url = null;
                        } else {
                            _item.mp4url = _cursor.getString(_cursorIndexOfMp4url);
                        }
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _result.add(_item);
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

    @Override
    public LiveData<List<VideoSentence>> loadSentenceByCid(final String date) {
        // Treats `dateline` as Unix seconds and formats it in UTC as a four-digit year, two-digit
        // month and two-digit day, each followed by its literal character. For example, `dateline`
        // 86400 yields the parts 1970, 01 and 02. The argument must match that text exactly, zero
        // padding included, for a row to be returned.
        final String _sql = "select * from video_sentence where strftime('%Y年%m月%d日',`dateline`,'unixepoch')==? and status!=2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null date binds SQL NULL. Comparing with NULL is never true, so the LiveData then
        // emits an empty list.
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"video_sentence"}, false, new Callable<List<VideoSentence>>() {
            @Override
            public List<VideoSentence> call() throws Exception {
                // The date string is bound once above; re-runs repeat the same date filter.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "en");
                    final int _cursorIndexOfCn = CursorUtil.getColumnIndexOrThrow(_cursor, "cn");
                    final int _cursorIndexOfDateline = CursorUtil.getColumnIndexOrThrow(_cursor, "dateline");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
                    final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
                    final int _cursorIndexOfTopicid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicid");
                    final int _cursorIndexOfTopicname = CursorUtil.getColumnIndexOrThrow(_cursor, "topicname");
                    final int _cursorIndexOfMp4url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4url");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final List<VideoSentence> _result = new ArrayList<VideoSentence>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VideoSentence _item;
                        _item = new VideoSentence();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.cid = _cursor.getInt(_cursorIndexOfCid);
                        _item.vid = _cursor.getInt(_cursorIndexOfVid);
                        _item.start = _cursor.getInt(_cursorIndexOfStart);
                        _item.end = _cursor.getInt(_cursorIndexOfEnd);
                        if (_cursor.isNull(_cursorIndexOfEn)) {
                            _item.en = null;
                        } else {
                            _item.en = _cursor.getString(_cursorIndexOfEn);
                        }
                        if (_cursor.isNull(_cursorIndexOfCn)) {
                            _item.cn = null;
                        } else {
                            _item.cn = _cursor.getString(_cursorIndexOfCn);
                        }
                        _item.dateline = _cursor.getLong(_cursorIndexOfDateline);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.catid = _cursor.getInt(_cursorIndexOfCatid);
                        if (_cursor.isNull(_cursorIndexOfCatname)) {
                            _item.catname = null;
                        } else {
                            _item.catname = _cursor.getString(_cursorIndexOfCatname);
                        }
                        _item.topicid = _cursor.getInt(_cursorIndexOfTopicid);
                        if (_cursor.isNull(_cursorIndexOfTopicname)) {
                            _item.topicname = null;
                        } else {
                            _item.topicname = _cursor.getString(_cursorIndexOfTopicname);
                        }
                        if (_cursor.isNull(_cursorIndexOfMp4url)) {
                            _item.mp4url = null;
                        } else {
                            _item.mp4url = _cursor.getString(_cursorIndexOfMp4url);
                        }
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _result.add(_item);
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

    // Emits which of the given ids exist with a status other than 2. For ids {3, 7}, where only 7
    // is stored with status 0, it emits [7].
    @Override
    public LiveData<List<Integer>> loadCurrentIds(final int... id) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT id from video_sentence where status!=2 and id in(");
        // A null array still gets one placeholder, later bound to NULL, so `id in(NULL)` matches
        // nothing.
        final int _inputSize = (id == null) ? 1 : id.length;
        // Appends one comma-separated placeholder per id; for {3, 7} the SQL ends `in(?,?) `.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the number of placeholders appended above.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Binds in array order starting at index 1. A repeated id is bound twice, but IN still
            // returns each matching row only once.
            for (int _item : id) {
                _statement.bindLong(_argIndex, _item);
                _argIndex++;
            }
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"video_sentence"}, false, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                // The query selects only the `id` column, so the loop below reads position 0
                // instead of looking up a name.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // Kept as a boxed Integer, so a NULL id becomes a null element instead of
                        // 0.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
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

    // Runs synchronously on the calling thread. It returns every row whose status is not 1, rows
    // with status 2 included, unlike the LiveData queries.
    @Override
    public List<VideoSentence> loadUnSyncSentence() {
        final String _sql = "SELECT * from video_sentence where status!=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // A one-shot query with no LiveData, so the cursor is read immediately.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "en");
            final int _cursorIndexOfCn = CursorUtil.getColumnIndexOrThrow(_cursor, "cn");
            final int _cursorIndexOfDateline = CursorUtil.getColumnIndexOrThrow(_cursor, "dateline");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
            final int _cursorIndexOfCatname = CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
            final int _cursorIndexOfTopicid = CursorUtil.getColumnIndexOrThrow(_cursor, "topicid");
            final int _cursorIndexOfTopicname = CursorUtil.getColumnIndexOrThrow(_cursor, "topicname");
            final int _cursorIndexOfMp4url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4url");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // Same row-to-entity mapping as the LiveData queries, including the explicit null
            // handling for text columns.
            final List<VideoSentence> _result = new ArrayList<VideoSentence>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VideoSentence _item;
                _item = new VideoSentence();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.cid = _cursor.getInt(_cursorIndexOfCid);
                _item.vid = _cursor.getInt(_cursorIndexOfVid);
                _item.start = _cursor.getInt(_cursorIndexOfStart);
                _item.end = _cursor.getInt(_cursorIndexOfEnd);
                if (_cursor.isNull(_cursorIndexOfEn)) {
                    _item.en = null;
                } else {
                    _item.en = _cursor.getString(_cursorIndexOfEn);
                }
                if (_cursor.isNull(_cursorIndexOfCn)) {
                    _item.cn = null;
                } else {
                    _item.cn = _cursor.getString(_cursorIndexOfCn);
                }
                _item.dateline = _cursor.getLong(_cursorIndexOfDateline);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.catid = _cursor.getInt(_cursorIndexOfCatid);
                if (_cursor.isNull(_cursorIndexOfCatname)) {
                    _item.catname = null;
                } else {
                    _item.catname = _cursor.getString(_cursorIndexOfCatname);
                }
                _item.topicid = _cursor.getInt(_cursorIndexOfTopicid);
                if (_cursor.isNull(_cursorIndexOfTopicname)) {
                    _item.topicname = null;
                } else {
                    _item.topicname = _cursor.getString(_cursorIndexOfTopicname);
                }
                if (_cursor.isNull(_cursorIndexOfMp4url)) {
                    _item.mp4url = null;
                } else {
                    _item.mp4url = _cursor.getString(_cursorIndexOfMp4url);
                }
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even if
            // mapping throws.
            _cursor.close();
            // Unlike the LiveData queries, the statement is not reused, so it goes back to the
            // pool right away.
            _statement.release();
        }
    }

    // Reports no type converters: every mapped column here is read and written with the cursor's
    // built-in long, int and string calls.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
