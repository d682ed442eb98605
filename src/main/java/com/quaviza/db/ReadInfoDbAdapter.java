/*
 * Stores daily reading totals per user: article count, seconds and word count. findTodayInfo reads
 * the row whose date column equals SQLite's CURRENT_DATE for the current userId and maps it into a
 * ReadInfo. saveTodayInfo builds the same selection string and then either updates the matching
 * row or inserts a new one. Cursors are closed in finally blocks, and exceptions are printed, not
 * rethrown.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quaviza.entity.ReadInfo;

public class ReadInfoDbAdapter extends BaseDbAdapter {

    private static ReadInfoDbAdapter instance;

    public static ReadInfoDbAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (ReadInfoDbAdapter.class) {
                if (instance == null) {
                    instance = new ReadInfoDbAdapter(context);
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }


    protected ReadInfoDbAdapter(Context context) {
        super(context);
    }

    public static final String TABLE_READ_INFO = "T_READ_INFO";
    public static final String COL_DATE = "COL_DATE";
    public static final String COL_READ_WORD_COUNT = "COL_READ_WORD_COUNT";
    public static final String COL_READ_ARTICLE_COUNT = "COL_READ_ARTICLE_COUNT";
    public static final String COL_READ_SECONDS = "COL_READ_SECONDS";


    /**
     * 获取今天的阅读信息
     */
    public ReadInfo findTodayInfo() {
        ReadInfo info = null;
        Cursor cursor = null;
        try {
            // CURRENT_DATE is SQLite's UTC date in YYYY-MM-DD form, so the "today" row changes at
            // UTC midnight, not at local midnight.
            String selection = String.format("%s='%s' and %s=CURRENT_DATE", "col_user_id", userId, COL_DATE);
            cursor = db.query(TABLE_READ_INFO, null, selection, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                info = new ReadInfo();
                info.articleCount = cursor.getInt(cursor.getColumnIndex(COL_READ_ARTICLE_COUNT));
                info.seconds = cursor.getInt(cursor.getColumnIndex(COL_READ_SECONDS));
                info.wordCount = cursor.getInt(cursor.getColumnIndex(COL_READ_WORD_COUNT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // null means there is no row for today or the query failed, so callers must check before
        // reading fields.
        return info;
    }


    /**
     * 保存今天的阅读信息
     */
    public void saveTodayInfo(ReadInfo info) {
        // The three totals are stored as given, so an update replaces the saved numbers rather
        // than adding to them.
        ContentValues values = new ContentValues();
        values.put("col_user_id", userId);
        values.put(COL_READ_ARTICLE_COUNT, info.articleCount);
        values.put(COL_READ_SECONDS, info.seconds);
        values.put(COL_READ_WORD_COUNT, info.wordCount);
        Cursor cursor = null;
        try {
            String selection = String.format("%s='%s' and %s=CURRENT_DATE", "col_user_id", userId, COL_DATE);
            cursor = db.query(TABLE_READ_INFO, null, selection, null, null, null, null);
            // An existing row for today is updated through the same selection used for the lookup;
            // otherwise a new row is inserted.
            if (cursor != null && cursor.moveToFirst()) {
                updateData(TABLE_READ_INFO, values, selection, null);
            } else {
                insertData(TABLE_READ_INFO, values);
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
