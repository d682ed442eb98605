/*
 * Stores one play-time row per user and day in T_PLAY_TIME, where each row holds a date key, a
 * duration and a status flag. Every write is an upsert: a query on the same WHERE clause decides
 * between updateData and insertData, and the cursor is closed in a finally block. The "today"
 * methods all build the date key the same way, so a row written by one is found by the others.
 * Rows with status 1 feed the daily total, and rows with status 2 are read back by date as failed
 * records.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.quaviza.entity.UserPlayHistory;
import com.quaviza.utils.DateTools;

import java.util.ArrayList;

/**
 * 留存时长数据库
 */
public class PlayTimeDbAdapter extends BaseDbAdapter {
    public static final String TABLE_PLAY_TIME = "T_PLAY_TIME";
    public static final String COL_DATE = "col_date";
    public static final String COL_TIME_LEN = "col_time_len";
    public static final String COL_STATUS = "col_status";

    protected PlayTimeDbAdapter() {
        super();
    }

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built adapter.
     */
    private static volatile PlayTimeDbAdapter instance;

    public static PlayTimeDbAdapter getInstance() {
        if (instance == null) {
            synchronized (PlayTimeDbAdapter.class) {
                if (instance == null) {
                    instance = new PlayTimeDbAdapter();
                }
            }
        }
        // Runs on each call, including when the instance already exists, so every access refreshes
        // the user id held by BaseDbAdapter.
        instance.refreshUserId();
        return instance;
    }

    /**
     * Upserts the given record keyed by user id and date, and stores its status as given. For
     * example, userId 7 with timeS 1000 builds "col_user_id==? and col_date==1000" with the
     * argument "7". Exceptions are printed and swallowed, so a failed write leaves the table
     * unchanged.
     */
    public void saveItem(UserPlayHistory item) {
        Cursor cursor = null;
        ContentValues cv = new ContentValues();
        cv.put("col_user_id", item.userId);
        cv.put(COL_DATE, item.timeS);
        cv.put(COL_TIME_LEN, item.playTime);
        cv.put(COL_STATUS, item.status);
        try {
            String whereClause = "col_user_id" + "==?" + " and " + COL_DATE + "==" + item.timeS;
            String[] whereArgs = new String[]{String.valueOf(item.userId)};
            // Only the match count matters here, so one column is enough. The same clause and
            // arguments then pick the rows to update.
            cursor = db.query(TABLE_PLAY_TIME, new String[]{"col_user_id"}, whereClause, whereArgs, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_PLAY_TIME, cv, whereClause, whereArgs);
            } else {
                insertData(TABLE_PLAY_TIME, cv);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 保存留存时长
     *
     * @param userId   用户id
     * @param timeTemp 留存时长
     */
    public void saveTodayPlayTotalTime(String userId, int timeTemp) {
        // Every "today" method builds the key with this exact expression. Changing it in one place
        // would stop rows written by the other methods from matching.
        int zeroTime = (int) DateTools.getTodayZero() + 3600;
        ContentValues cv = new ContentValues();
        cv.put("col_user_id", userId);
        cv.put(COL_DATE, zeroTime);
        cv.put(COL_TIME_LEN, timeTemp);
        // Status is forced to 1, the value getTodayPlayTotalTime filters on, so this total is
        // always readable afterwards.
        cv.put(COL_STATUS, 1);

        Cursor cursor = null;
        try {
            String whereClause = "col_user_id" + "==?" + " and " + COL_DATE + "==" + zeroTime;
            String[] whereArgs = new String[]{String.valueOf(userId)};
            cursor = db.query(TABLE_PLAY_TIME, new String[]{"col_user_id"}, whereClause, whereArgs, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_PLAY_TIME, cv, whereClause, whereArgs);
            } else {
                insertData(TABLE_PLAY_TIME, cv);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 保存留存时长
     *
     * @param userId   用户id
     * @param timeLeng 新增时长
     */
    public void saveTodayPlayPlusTime(String userId, int timeLeng) {
        // A zero or negative increment returns without touching the table.
        if (timeLeng > 0) {
            int zeroTime = (int) DateTools.getTodayZero() + 3600;
            // Adds to the stored total rather than overwriting it. If today's row holds 120 and
            // timeLeng is 30, 150 is written. If no status-1 row exists, the base is 0.
            int timePlus = getTodayPlayTotalTime(userId) + timeLeng;

            ContentValues cv = new ContentValues();
            cv.put("col_user_id", userId);
            cv.put(COL_DATE, zeroTime);
            cv.put(COL_TIME_LEN, timePlus);
            cv.put(COL_STATUS, 1);

            Cursor cursor = null;
            try {
                String whereClause = "col_user_id" + "==?" + " and " + COL_DATE + "==" + zeroTime;
                String[] whereArgs = new String[]{String.valueOf(userId)};
                cursor = db.query(TABLE_PLAY_TIME, new String[]{"col_user_id"}, whereClause, whereArgs, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    updateData(TABLE_PLAY_TIME, cv, whereClause, whereArgs);
                } else {
                    insertData(TABLE_PLAY_TIME, cv);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Returns the duration of today's status-1 row for the user. It gives 0 when there is no such
     * row or the query throws, and reads only the first matching row.
     */
    public int getTodayPlayTotalTime(String userId) {
        int totalTime = 0;
        int zeroTime = (int) DateTools.getTodayZero() + 3600;
        Cursor cursor = null;
        try {
            String whereClause = "col_user_id" + "==?" + " and " + COL_STATUS + "==1" + " and " + COL_DATE + "==" + zeroTime;
            cursor = db.query(TABLE_PLAY_TIME, null, whereClause, new String[]{String.valueOf(userId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                totalTime = cursor.getInt(cursor.getColumnIndex(COL_TIME_LEN));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return totalTime;
    }

    /**
     * 获取失败的留存时长记录
     *
     * @param userId    用户id
     * @param afterTime 起始时间
     * @return 失败的记录
     */
    public ArrayList<UserPlayHistory> getAllFailItem(String userId, int afterTime) {
        // An empty user id gives null rather than an empty list, so callers must check for both.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        String whereClause = "col_user_id" + "==?" + " and "
                + COL_STATUS + "==2" + " and "
                + COL_DATE + ">" + afterTime;
        ArrayList<UserPlayHistory> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_PLAY_TIME, null, whereClause, new String[]{userId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getCount();
                // The loop is driven by the count fetched after moveToFirst, and it advances the
                // cursor at the end of each pass.
                for (int i = 0; i < count; i++) {
                    UserPlayHistory timeItem = new UserPlayHistory();
                    timeItem.userId = cursor.getString(cursor.getColumnIndex("col_user_id"));
                    timeItem.timeS = cursor.getInt(cursor.getColumnIndex(COL_DATE));
                    timeItem.playTime = cursor.getInt(cursor.getColumnIndex(COL_TIME_LEN));
                    timeItem.status = cursor.getInt(cursor.getColumnIndex(COL_STATUS));
                    list.add(timeItem);
                    cursor.moveToNext();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 删除留存时长
     *
     * @param userId 用户id
     * @param date   时间
     * @param status 成功/失败
     */
    public void deleteItemsByDate(String userId, int date, int status) {
        // Deletes only rows that match all three of user, exact date and status.
        String whereClause = "col_user_id" + "==?" + " and " + COL_DATE + "==" + date + " and " + COL_STATUS + "==" + status;
        deleteData(TABLE_PLAY_TIME, whereClause, new String[]{String.valueOf(userId)});
    }
}
