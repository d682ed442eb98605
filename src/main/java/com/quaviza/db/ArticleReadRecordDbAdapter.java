/*
 * Keeps one reading record per user and article in a SQLite table, with the article's category,
 * reading seconds, word count, timestamp and a sync flag. Every query and write filters on the
 * inherited userId. saveInfo updates the row if one exists and inserts it otherwise, and isRead
 * reports whether such a row exists. getTodayCommitInfo totals the records newer than a cutoff.
 * getUnSyncList and updateSync are meant to be called in that order: the first lists the unsynced
 * rows and the second marks them synced.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.quaviza.entity.ReadInfo;
import com.quaviza.entity.ReadRecordInfo;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SPUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 已读课文记录表
 */
public class ArticleReadRecordDbAdapter extends BaseDbAdapter {

    public static final String T_ARTICLE_READ_INFO = "T_ARTICLE_READ_INFO";

    public static final String COL_ARTICLE_ID = "COL_ARTICLE_ID";
    public static final String COL_READ_SECONDS = "COL_READ_SECONDS";
    public static final String COL_READ_WORD_COUNT = "COL_READ_WORD_COUNT";
    public static final String COL_ARTICLE_CAT_ID = "COL_ARTICLE_CAT_ID";
    public static final String COL_IS_SYNC = "COL_IS_SYNC";
    public static final String COL_TIMESTAMP = "COL_TIMESTAMP";

    private static ArticleReadRecordDbAdapter instance;

    public static ArticleReadRecordDbAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (ArticleReadRecordDbAdapter.class) {
                if (instance == null) {
                    instance = new ArticleReadRecordDbAdapter(context);
                }
            }
        }
        // refreshUserId runs on every call, not only when the instance is first built, before the
        // shared instance is returned.
        instance.refreshUserId();
        return instance;
    }

    protected ArticleReadRecordDbAdapter(Context context) {
        super(context);
    }

    /**
     * 保存阅读记录
     */
    public void saveInfo(ReadRecordInfo readInfo) {
        // Zero or empty fields are left out of the values, so an update keeps the stored column
        // value rather than writing 0 over it.
        ContentValues insertValues = new ContentValues();
        insertValues.put("col_user_id", userId);
        insertValues.put(COL_ARTICLE_ID, readInfo.articleId);
        if (!TextUtils.isEmpty(readInfo.articleCatId))
            insertValues.put(COL_ARTICLE_CAT_ID, readInfo.articleCatId);
        if (readInfo.seconds != 0)
            insertValues.put(COL_READ_SECONDS, readInfo.seconds);
        if (readInfo.wordCount != 0)
            insertValues.put(COL_READ_WORD_COUNT, readInfo.wordCount);
        if (readInfo.timestamp != 0)
            insertValues.put(COL_TIMESTAMP, readInfo.timestamp);

        // The sync flag is always written, so on update the caller's flag replaces the stored one.
        insertValues.put(COL_IS_SYNC, readInfo.isSync);

        Cursor cursor = null;
        try {
            String whereClause = String.format("%s=? and %s=?", "col_user_id", COL_ARTICLE_ID);
            String[] whereArgs = new String[]{String.valueOf(userId), String.valueOf(readInfo.articleId)};
            cursor = db.query(T_ARTICLE_READ_INFO, null, whereClause, whereArgs, null, null, null);

            // An existing row for this user and article is updated in place, so this method never
            // adds a second row for the same pair.
            if (cursor != null && cursor.moveToFirst())
                updateData(T_ARTICLE_READ_INFO, insertValues, whereClause, whereArgs);
            else
                insertData(T_ARTICLE_READ_INFO, insertValues);


        } catch (Exception e) {
            // Failures are only printed, and the caller gets no signal that nothing was saved.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * 文章是否被阅读
     */
    public boolean isRead(String articleId) {
        boolean isRead = false;
        Cursor cursor = null;
        try {
            String whereClause = String.format("%s=? and %s=?", "col_user_id", COL_ARTICLE_ID);
            String[] whereArgs = new String[]{String.valueOf(userId), String.valueOf(articleId)};
            cursor = db.query(T_ARTICLE_READ_INFO, null, whereClause, whereArgs, null, null, null);

            // Any matching row counts as read, even one with no seconds or words stored.
            if (cursor != null && cursor.moveToFirst()) {
                isRead = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return isRead;
    }

    /**
     * 获取今天已经阅读的文章信息
     */
    public ReadInfo getTodayCommitInfo() {
        // The stored value is in seconds. The default of 0 means no value has been saved yet, and
        // it then becomes today's midnight.
        int time = SPUtil.get("Read_sign_last_time", 0);
        // Today's midnight is converted from milliseconds to seconds and narrowed to int so it can
        // be compared with the stored value.
        int milliStamp = (int) (DateTools.getTodayZero() / 1000);
        if (time == 0) {
            time = milliStamp;//区分是否第一次签到
        }
        // 60 * 60 * 24 = 86400, the number of seconds in one day.
        int oneMin = 60 * 60 * 24;

        // The cutoff is clamped to at most one day before midnight. With midnight at 1,000,000, a
        // stored 900,000 becomes 913,600, while a stored 950,000 stays as it is.
        if (time < milliStamp - oneMin) {
            time = milliStamp - oneMin;//最多查询24小时前的
        }
        // Only rows whose timestamp is strictly greater than this cutoff are counted.
        return getTodayCommitInfo(time);
    }

    /**
     * 获取今天已经阅读的文章信息
     */
    public ReadInfo getTodayCommitInfo(long time) {
        Cursor cursor = null;
        ReadInfo readInfo = new ReadInfo();
        try {
            // The cutoff is written into the SQL as a literal and userId is bound as a parameter.
            // An aggregate query with no WHERE match still returns one row, with a count of 0.
            String sql = String.format("select count(%s), sum(%s) ,sum(%s) from %s where %s",
                    COL_ARTICLE_ID, COL_READ_WORD_COUNT, COL_READ_SECONDS, T_ARTICLE_READ_INFO,
                    String.format(Locale.getDefault(), "%s=? and %s>%d", "col_user_id", COL_TIMESTAMP, time));
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            if (cursor != null && cursor.moveToFirst()) {
                readInfo.articleCount = cursor.getInt(0);
                readInfo.wordCount = cursor.getInt(1);
                readInfo.seconds = cursor.getInt(2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return readInfo;
    }

    /**
     * Returns null rather than an empty list when the user has no unsynced rows or the query
     * fails.
     */
    public ArrayList<ReadRecordInfo> getUnSyncList() {
        Cursor cursor = null;
        ArrayList<ReadRecordInfo> unCommitList = null;
        try {
            // A row matches when it was saved with isSync false, which is stored as 0.
            String whereClause = String.format("%s=? and %s=0", "col_user_id", COL_IS_SYNC);
            cursor = db.query(T_ARTICLE_READ_INFO, null, whereClause, new String[]{String.valueOf(userId)}, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                ReadRecordInfo readInfo;
                unCommitList = new ArrayList<>();
                do {
                    readInfo = new ReadRecordInfo();
                    readInfo.articleId = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_ID));
                    readInfo.articleCatId = cursor.getString(cursor.getColumnIndex(COL_ARTICLE_CAT_ID));
                    readInfo.timestamp = cursor.getInt(cursor.getColumnIndex(COL_TIMESTAMP));
                    readInfo.seconds = cursor.getInt(cursor.getColumnIndex(COL_READ_SECONDS));
                    readInfo.wordCount = cursor.getInt(cursor.getColumnIndex(COL_READ_WORD_COUNT));
                    unCommitList.add(readInfo);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return unCommitList;
    }

    /**
     * Every unsynced row of the user is marked, including one saved after getUnSyncList ran, even
     * though that row was not in the list it returned.
     */
    public void updateSync() {
        try {
            ContentValues insertValues = new ContentValues();
            insertValues.put(COL_IS_SYNC, true);
            String whereClause = String.format("%s=? and %s=0", "col_user_id", COL_IS_SYNC);
            db.update(T_ARTICLE_READ_INFO, insertValues, whereClause, new String[]{String.valueOf(userId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
