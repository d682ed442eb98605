/*
 * Holds a table of hot search keys laid out like the search history table. A key is inserted only
 * when it is not already present, all keys can be listed or deleted, and getHotCount reports how
 * many rows exist. Unlike the history adapter, null or empty keys are rejected before any query
 * runs.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;

public class SearchHotDbAdapter extends BaseDbAdapter {


    private static SearchHotDbAdapter instance;

    public static SearchHotDbAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchHotDbAdapter.class) {
                if (instance == null) {
                    instance = new SearchHotDbAdapter(context);
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    protected SearchHotDbAdapter(Context context) {
        super(context);
    }

    public static final String TABLE_SEARCH_HOT_INFO = "T_SEARCH_HOT";
    public static final String COL_SEARCH_KEY = "C_KEY";


    public int getHotCount() {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_SEARCH_HOT_INFO, null, null, null, null, null, null);
            // The count is read before the finally block closes the cursor; any exception thrown
            // while querying or counting yields 0 instead.
            return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public void saveSearchHistory(String key) {
        // TextUtils.isEmpty is true for both null and "", so neither one reaches the database.
        if (!TextUtils.isEmpty(key)) {
            Cursor cursor = null;
            ContentValues cv = new ContentValues();
            cv.put(COL_SEARCH_KEY, key);
            try {
                String selection = COL_SEARCH_KEY + "=?";
                cursor = db.query(TABLE_SEARCH_HOT_INFO, new String[]{COL_SEARCH_KEY}, selection, new String[]{key}, null, null, null);
                // Inserts only when the lookup finds no row with this exact key, which keeps keys
                // distinct.
                if ((cursor == null || cursor.getCount() <= 0)) {
                    insertData(TABLE_SEARCH_HOT_INFO, cv);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    public ArrayList<String> getAllSearchHistory() {
        // Stays null, not an empty list, when there are no rows or the query fails.
        ArrayList<String> historysList = null;
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_SEARCH_HOT_INFO, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getCount();
                historysList = new ArrayList<>();
                // Reads the current row before advancing, since moveToFirst has already positioned
                // the cursor on the first row.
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
        // Passing no where clause removes every row in the table.
        deleteData(TABLE_SEARCH_HOT_INFO, null, null);
    }
}
