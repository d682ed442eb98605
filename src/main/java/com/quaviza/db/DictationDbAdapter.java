/*
 * Keeps one row per user per day of dictation statistics (seconds, words heard, words right) in
 * T_DICTATION_INFO. getInstance hands out one shared adapter and calls refreshUserId on every
 * call, so both methods work for whichever user is current at that moment. findTodayInfo reads
 * today's row, and saveTodayInfo overwrites that row or inserts a new one.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quaviza.entity.DictationCountInfo;

public class DictationDbAdapter extends BaseDbAdapter{
    public final static String TABLE_DICTATION_INFO = "T_DICTATION_INFO";
    private static DictationDbAdapter instance;
    // 默听时间（秒）
    public final static String COL_DICTATION_SECONDS = "COL_DICTATION_SECONDS";
    // 默听数量
    public final static String COL_DICTATION_WORD_COUNT = "COL_DICTATION_WORD_COUNT";
    // 正确数量
    public final static String COL_DICTATION_WORD_RIGHT = "COL_DICTATION_WORD_RIGHT";
    // 日期
    public final static String COL_DATE = "COL_DATE";

    /**
     * Double-checked creation builds the instance only once, so the Context from the first call is
     * the one passed to the base class and later contexts are ignored; refreshUserId still runs on
     * each call, even for the cached instance.
     */
    public static DictationDbAdapter getInstance(Context ctx) {
        if (instance == null) {
            synchronized (DictationDbAdapter.class) {
                if (instance == null) {
                    instance = new DictationDbAdapter(ctx);
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    protected DictationDbAdapter(Context ctx) {
        super(ctx);
    }

    public DictationCountInfo findTodayInfo() {
        DictationCountInfo info = null;
        Cursor cursor = null;
        try {
            // Matches the current user's row whose COL_DATE equals SQLite's CURRENT_DATE, a
            // 'YYYY-MM-DD' string in UTC, so "today" switches at UTC midnight rather than local
            // midnight.
            String where = String.format("%s='%s' and %s=CURRENT_DATE", "col_user_id", userId, COL_DATE);
            cursor = db.query(TABLE_DICTATION_INFO, null, where, null, null, null, null);
            // Only the first matching row is read; with no row, or on any exception, the method
            // returns null rather than a zero-filled info.
            if (cursor != null && cursor.moveToFirst()) {
                info = new DictationCountInfo();
                info.seconds = cursor.getInt(cursor.getColumnIndex(COL_DICTATION_SECONDS));
                info.wordCount = cursor.getInt(cursor.getColumnIndex(COL_DICTATION_WORD_COUNT));
                info.wordRightCount = cursor.getInt(cursor.getColumnIndex(COL_DICTATION_WORD_RIGHT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return info;
    }

    /**
     * Upsert done by hand: it looks for today's row and then updates it through the same where
     * clause, or inserts when none is found. Stored values are replaced, not added to, so callers
     * must pass the full running totals for the day.
     */
    public void saveTodayInfo(DictationCountInfo readInfo){
        ContentValues cv = new ContentValues();
        cv.put("col_user_id", userId);
        cv.put(COL_DICTATION_WORD_RIGHT, readInfo.wordRightCount);
        cv.put(COL_DICTATION_SECONDS, readInfo.seconds);
        cv.put(COL_DICTATION_WORD_COUNT, readInfo.wordCount);

        Cursor cursor = null;
        try {
            String where = String.format("%s='%s' and %s=CURRENT_DATE", "col_user_id", userId, COL_DATE);
            cursor = db.query(TABLE_DICTATION_INFO, null, where, null, null, null, null);
            if (cursor != null &&cursor.moveToFirst()) {
                updateData(TABLE_DICTATION_INFO, cv, where, null);
            } else {
                insertData(TABLE_DICTATION_INFO, cv);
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
