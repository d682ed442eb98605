/*
 * Keeps a single-column table of history ids that have been read, through one lazily created
 * shared instance. save inserts an id only when a lookup finds no matching row, exit reports
 * whether an id is present, findList returns every stored id as a sorted set, and clearAll deletes
 * all rows. Each query method opens its own cursor, closes it in a finally block, and prints
 * exceptions rather than throwing them.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.TreeSet;

public class ReadDbAdapter extends BaseDbAdapter {

    private static ReadDbAdapter instance;

    /**
     * Creates the instance under the class lock with a double check, but refreshUserId runs on
     * every call, not only when the instance is first built.
     */
    public static ReadDbAdapter getInstance() {
        if (instance == null) {
            synchronized (ReadDbAdapter.class) {
                if (instance == null) {
                    instance = new ReadDbAdapter();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }


    protected ReadDbAdapter() {
    }


    public static final String TABLE_READ_HISTORY = "T_READ_HISTORY";
    public static final String COL_HISTORY_ID = "col_history_id";

    /**
     * 保存阅读记录
     *
     * @param historyId id
     */
    public void save(String historyId) {
        Cursor cursor = null;
        ContentValues cv = new ContentValues();
        cv.put(COL_HISTORY_ID, historyId);
        try {
            String selection = COL_HISTORY_ID + "=?";
            // The id is bound as a selection argument, so it is matched as a literal value. A
            // count above zero means the id is already stored, and nothing is written.
            cursor = db.query(TABLE_READ_HISTORY, null, selection, new String[]{historyId}, null, null, null);
            if (cursor == null || cursor.getCount() <= 0)//已存在该记录就不再添加
            {
                insertData(TABLE_READ_HISTORY, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean exit(String historyId) {
        Cursor cursor = null;
        try {
            String selection = COL_HISTORY_ID + "=?";
            cursor = db.query(TABLE_READ_HISTORY, null, selection, new String[]{historyId}, null, null, null);
            // Returns false both when no row matches and when the query throws.
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public TreeSet<String> findList() {
        // TreeSet drops repeated ids and orders them by string order, so "12" comes before "9". An
        // empty table gives an empty set, not null.
        TreeSet<String> historysList = new TreeSet<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_READ_HISTORY, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    historysList.add(cursor.getString(cursor.getColumnIndex(COL_HISTORY_ID)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return historysList;
    }

    public void clearAll() {
        deleteData(TABLE_READ_HISTORY, null, null);
    }
}
