/*
 * Keeps distinct search keys in one table behind a lazily created shared instance.
 * saveSearchHistory adds a key only when a lookup for it finds no row, getAllSearchHistory reads
 * every key back, and deleteAllSearchHistory empties the table. Cursors are closed in finally
 * blocks, and exceptions are printed, not rethrown.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class SearchHistoryDbAdapter extends BaseDbAdapter {

    private static SearchHistoryDbAdapter instance;

    public static SearchHistoryDbAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchHistoryDbAdapter.class) {
                if (instance == null) {
                    instance = new SearchHistoryDbAdapter(context);
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    protected SearchHistoryDbAdapter(Context context) {
        super(context);
    }

    public static final String TABLE_SEARCH_HISTORY_INFO = "T_SEARCH_HISTORY";
    public static final String COL_SEARCH_KEY = "C_KEY";

    public void saveSearchHistory(String key) {
        Cursor cursor = null;
        ContentValues cv = new ContentValues();
        cv.put(COL_SEARCH_KEY, key);
        try {
            String selection = COL_SEARCH_KEY + "=?";
            // Only the key column is fetched because the row count alone decides whether to
            // insert.
            cursor = db.query(TABLE_SEARCH_HISTORY_INFO, new String[]{COL_SEARCH_KEY}, selection, new String[]{key}, null, null, null);
            if ((cursor == null || cursor.getCount() <= 0)) {
                insertData(TABLE_SEARCH_HISTORY_INFO, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList<String> getAllSearchHistory() {
        // Stays null when the table is empty or the query fails, so callers get null rather than
        // an empty list.
        ArrayList<String> historysList = null;
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_SEARCH_HISTORY_INFO, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getCount();
                historysList = new ArrayList<>();
                // moveToFirst has already placed the cursor on the first row, so each pass reads a
                // row and then advances, and count bounds the loop.
                for (int i = 0; i < count; i++) {
                    historysList.add(cursor.getString(cursor.getColumnIndex(COL_SEARCH_KEY)));
                    cursor.moveToNext();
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

    public void deleteAllSearchHistory() {
        deleteData(TABLE_SEARCH_HISTORY_INFO, null, null);
    }
}
