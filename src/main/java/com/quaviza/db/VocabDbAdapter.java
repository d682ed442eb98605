/*
 * Stores one row per exam vocabulary list per user in TABLE_VOCAB_LIST, holding its title, pass
 * and word counts, daily task size, selection flag, study progress and the download addresses of
 * its word database and audio. Callers get the shared adapter through getInstance, which refreshes
 * the inherited user id on each call, but the methods here scope every row by the user id read
 * from JVolleyUtils at call time. saveItem inserts or updates, resetItem only updates and always
 * overwrites progress, and getItemById maps a stored row back into a WordContent.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.quaviza.entity.WordContent;
import com.quaviza.http.JVolleyUtils;

public class VocabDbAdapter extends BaseDbAdapter {
    /**
     * 考试列表
     */
    public static final String TABLE_VOCAB_LIST = "TABLE_VOCAB_LIST";

    /**
     * 考试 id
     */
    public static final String COL_VOCAB_ID = "col_vocab_id";

    /**
     * 考试名称
     */
    public static final String COL_VOCAB_TITLE = "col_vocab_title";
    /**
     * 合格数
     */
    public static final String COL_VOCAB_PASS_COUNT = "col_vocab_pass_count";

    /**
     * 单词数
     */
    public static final String COL_VOCAB_COUNT = "col_vocab_count";

    /**
     * 每日任务数
     */
    public static final String COL_ONE_DAY_TASK_NUM = "col_one_day_task_num";

    /**
     * 学习进度
     */
    public static final String COL_STUDY_PROGRESS = "col_study_progress";

    /**
     * 是否选用 1表示当前考试在背单词中选中
     */
    public static final String COL_IS_SELECT = "col_is_select";

    /**
     * 考试数据库文件。
     */
    public static final String COL_VOCAB_DB_URL = "col_vocab_db_url";

    /**
     * 考试发音音频文件地址（英音）
     */
    public static final String COL_VOCAB_MP3_URL = "col_vocab_mp3_url";
    /**
     * 考试发音音频文件地址（美音）
     */
    public static final String COL_VOCAB_MP3_US_URL = "col_vocab_mp3_us_url";

    /**
     * 分组 id
     */
    public static final String COL_VOCAB_CAT_ID = "col_vocab_cat_id";

    /**
     * 分组 分组名称
     */
    public static final String COL_VOCAB_CAT_NAME = "col_vocab_cat_name";

    /**
     * Lazily created adapter shared by every getInstance caller.
     */
    private static VocabDbAdapter instance;

    protected VocabDbAdapter() {

    }


    /**
     * Creates the adapter under the class lock on first use; refreshUserId runs on every call, not
     * only on creation, so the inherited user id follows whoever is logged in when the call is
     * made.
     */
    public static VocabDbAdapter getInstance() {
        if (instance == null) {
            synchronized (VocabDbAdapter.class) {
                if (instance == null) {
                    instance = new VocabDbAdapter();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }


    /**
     * 存储考试item
     *
     * @param item
     */
    public void saveItem(WordContent item) {
        // Every column except study progress is filled up front; progress is added below only once
        // it is known whether the row already exists.
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_USER_ID, JVolleyUtils.getInstance().userId);
        contentValues.put(COL_VOCAB_ID, item.cid);

        contentValues.put(COL_VOCAB_TITLE, item.title);
        contentValues.put(COL_VOCAB_PASS_COUNT, item.passcount);
        contentValues.put(COL_VOCAB_COUNT, item.count);
        contentValues.put(COL_ONE_DAY_TASK_NUM, item.oneDayTaskNum);
        contentValues.put(COL_IS_SELECT, item.isSelect);
        contentValues.put(COL_VOCAB_DB_URL, item.dburl);
        contentValues.put(COL_VOCAB_MP3_URL, item.mp3url);
        contentValues.put(COL_VOCAB_MP3_US_URL, item.mp3usurl);

        Cursor cursor = null;
        try {
            String where = String.format("%s=? and %s=?", COL_VOCAB_ID, COL_USER_ID);
            String[] whereArgs = new String[]{String.valueOf(item.cid), String.valueOf(JVolleyUtils.getInstance().userId)};
            // Only the id column is fetched, because the cursor serves just to test whether this
            // user already has a row for the exam.
            cursor = db.query(TABLE_VOCAB_LIST, new String[]{COL_VOCAB_ID}, where, whereArgs, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // On update a zero progress counts as unknown and is left out, so the stored value
                // survives: stored 40 with item.studyProgress 0 keeps 40, while item.studyProgress
                // 55 writes 55.
                if (item.studyProgress != 0) {
                    contentValues.put(COL_STUDY_PROGRESS, item.studyProgress);
                }
                updateData(TABLE_VOCAB_LIST, contentValues, where, whereArgs);
            } else {
                // A new row always gets the item's progress, zero included.
                contentValues.put(COL_STUDY_PROGRESS, item.studyProgress);
                insertData(TABLE_VOCAB_LIST, contentValues);
            }
        } catch (Exception e) {
            // Failures in the query, update or insert are printed and swallowed; the caller gets
            // no signal that nothing was stored.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 用 item 覆盖已存储的考试信息（包括学习进度）
     *
     * @param item
     */
    public void resetItem(WordContent item) {
        // Builds the same columns as saveItem, but progress is always written below, so a zero
        // progress does reset the stored value.
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_USER_ID, JVolleyUtils.getInstance().userId);
        contentValues.put(COL_VOCAB_ID, item.cid);

        contentValues.put(COL_VOCAB_TITLE, item.title);
        contentValues.put(COL_VOCAB_PASS_COUNT, item.passcount);
        contentValues.put(COL_VOCAB_COUNT, item.count);
        contentValues.put(COL_ONE_DAY_TASK_NUM, item.oneDayTaskNum);
        contentValues.put(COL_IS_SELECT, item.isSelect);
        contentValues.put(COL_VOCAB_DB_URL, item.dburl);
        contentValues.put(COL_VOCAB_MP3_URL, item.mp3url);
        contentValues.put(COL_VOCAB_MP3_US_URL, item.mp3usurl);

        Cursor cursor = null;
        try {
            String where = String.format("%s=? and %s=?", COL_VOCAB_ID, COL_USER_ID);
            String[] whereArgs = new String[]{String.valueOf(item.cid), String.valueOf(JVolleyUtils.getInstance().userId)};
            cursor = db.query(TABLE_VOCAB_LIST, new String[]{COL_VOCAB_ID}, where, whereArgs, null, null, null);
            contentValues.put(COL_STUDY_PROGRESS, item.studyProgress);
            // There is no insert branch: when this user has no row for the exam, nothing is
            // stored.
            updateData(TABLE_VOCAB_LIST, contentValues, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * 通过 ID 查询考试信息
     *
     * @param id
     */
    public WordContent getItemById(String id) {
        // An empty or null id returns null without touching the database.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        WordContent item = null;
        Cursor cursor = null;
        try {
            // "==" is SQLite's equality operator, the same as "="; the user id comes first here,
            // so the argument order is the reverse of saveItem's.
            final String condition = "col_user_id=? and col_vocab_id==?";
            final String[] conditionArgs = new String[]{String.valueOf(JVolleyUtils.getInstance().userId), id};
            cursor = db.query(TABLE_VOCAB_LIST, null, condition, conditionArgs, null, null, null);
            // Only the first matching row is read; with no match item stays null and null is
            // returned.
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() == 0) {
                    throw new RuntimeException();
                }
                item = new WordContent();
                item.cid = cursor.getString(cursor.getColumnIndex(COL_VOCAB_ID));
                item.title = cursor.getString(cursor.getColumnIndex(COL_VOCAB_TITLE));
                item.passcount = cursor.getInt(cursor.getColumnIndex(COL_VOCAB_PASS_COUNT));
                item.count = cursor.getInt(cursor.getColumnIndex(COL_VOCAB_COUNT));
                item.dburl = cursor.getString(cursor.getColumnIndex(COL_VOCAB_DB_URL));
                item.mp3url = cursor.getString(cursor.getColumnIndex(COL_VOCAB_MP3_URL));
                item.mp3usurl = cursor.getString(cursor.getColumnIndex(COL_VOCAB_MP3_US_URL));
                item.oneDayTaskNum = cursor.getInt(cursor.getColumnIndex(COL_ONE_DAY_TASK_NUM));
                item.studyProgress = cursor.getInt(cursor.getColumnIndex(COL_STUDY_PROGRESS));
                item.isSelect = cursor.getInt(cursor.getColumnIndex(COL_IS_SELECT));
                // A missing US audio address is derived from the other one by inserting _us before
                // the .7z extension, so .../words.7z becomes .../words_us.7z. If mp3url is null as
                // well, the exception is caught and the item comes back with a null mp3usurl.
                if (TextUtils.isEmpty(item.mp3usurl)) {
                    item.mp3usurl = item.mp3url.replace(".7z", "_us.7z");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null for an empty id, no row, or a failure before the WordContent is created; a failure
        // after that returns the partly filled item.
        return item;
    }

}
