/*
 * Records recitation progress per level, keyed by user, course id and level id, and sums levels
 * and time since a start point. saveRecord writes one row for each user, course and level,
 * updating the row when the lookup finds it and inserting otherwise. The no-argument
 * getTodayCommitInfo picks a start time in seconds from a saved preference, bounded below by
 * yesterday's midnight. The overload then counts the rows updated after that time and sums their
 * use time into a BackWordHistoryEntity.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quaviza.entity.BackWordHistoryEntity;
import com.quaviza.entity.ReciteWordsEntity;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SPUtil;

import java.util.Locale;

public class ReciteWordsRecordDb extends BaseDbAdapter {
    private static ReciteWordsRecordDb instance;
    public static ReciteWordsRecordDb getInstance(Context context) {
        if (instance == null) {
            synchronized (ReciteWordsRecordDb.class) {
                if (instance == null) {
                    instance = new ReciteWordsRecordDb(context);
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    protected ReciteWordsRecordDb(Context context) {
        super(context);
    }


    public static final String TABLE_RECITE_WORDS_RECORD = "table_recite_words_record";//已背单词表
    public static final String COL_CID = "col_cid";//课程id
    public static final String COL_COID = "col_coid";//关卡ID
    public static final String COL_UPDATE_TIME = "col_update_time";//更新时间
    public static final String COL_WORD_NUM = "col_word_num";//单词数量
    public static final String COL_USE_TIME = "col_use_time";//背单词计时的时间
    public static final String COL_IS_SYNC = "col_isSync";//0未同步、1已同步
    public static final String COL_CREDIT = "col_credit";//学分
    public static final String COL_TOTAL_LEVEL = "col_total_level";//一共多少关
    public static final String COL_TOTAL_TIME = "col_total_time";//一共背了多久时间

    public void saveRecord(ReciteWordsEntity wordsleveInfo) {
        Cursor cursor = null;
        ContentValues value = new ContentValues();
        value.put("col_user_id", userId);
        value.put(COL_CID, wordsleveInfo.cid);
        value.put(COL_COID, wordsleveInfo.coid);
        // A zero update_time is replaced by the current time in whole seconds, so 1700000000123 ms
        // is stored as 1700000000. This keeps the column in the same unit as the cutoff in
        // getTodayCommitInfo.
        if (wordsleveInfo.update_time == 0) {//如果更新时间是0,就以系统时间来处理
            value.put(COL_UPDATE_TIME, System.currentTimeMillis() / 1000);
        } else {
            value.put(COL_UPDATE_TIME, wordsleveInfo.update_time);
        }
        value.put(COL_WORD_NUM, wordsleveInfo.word_num);
        value.put(COL_USE_TIME, wordsleveInfo.use_time);
        value.put(COL_CREDIT, wordsleveInfo.credit);
        value.put(COL_IS_SYNC, wordsleveInfo.isSync);
        try {
            // Matches the row for this user, course and level. cid is written into the text as it
            // is, and coid is formatted as an integer with %d in the default locale.
            String selection = String.format(Locale.getDefault(), "%s='%s' and %s=%s and %s=%d", "col_user_id", userId, COL_CID, wordsleveInfo.cid, COL_COID, wordsleveInfo.coid);
            cursor = db.query(TABLE_RECITE_WORDS_RECORD, null, selection, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {//存在就更新
                updateData(TABLE_RECITE_WORDS_RECORD, value, selection, null);
            } else {//不存在就插入
                insertData(TABLE_RECITE_WORDS_RECORD, value);
            }
        } catch (Exception o) {
            o.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public BackWordHistoryEntity getTodayCommitInfo() {
        // A value of 0 means the preference holds no stored time.
        long time = SPUtil.get("recite_word_sign_last_time_new", 0L);
        int v = (int) (DateTools.getTodayZero() / 1000);
        if (time == 0) {
            time = v;
        }
        // Sets the start to no earlier than one day before today's midnight. If today's zero is
        // 86400, then yesterday is 0: a stored 50 becomes 0, a stored 90000 is kept, and a stored
        // 0 became 86400 above.
        long yesterday = v - (60 * 60 * 24);
        if (time < yesterday) {
            time = yesterday;
        }
        return getTodayCommitInfo(time);
    }

    public BackWordHistoryEntity getTodayCommitInfo(long time) {
        BackWordHistoryEntity entity = new BackWordHistoryEntity();
        Cursor cursor = null;
        try {
            // The comparison is strictly greater than, so a row whose update time equals the start
            // is left out.
            String selection = String.format(Locale.getDefault(), "%s='%s' and %s>%d", "col_user_id", userId, COL_UPDATE_TIME, time);
            // count and sum with no GROUP BY produce a single aggregate row, which is read back
            // through the aliases COL_TOTAL_LEVEL and COL_TOTAL_TIME.
            String sql = String.format("select count(%s) as %s, sum(%s) as %s from %s where %s", COL_COID, COL_TOTAL_LEVEL, COL_USE_TIME, COL_TOTAL_TIME, TABLE_RECITE_WORDS_RECORD, selection);
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                entity.levelNum = cursor.getInt(cursor.getColumnIndex(COL_TOTAL_LEVEL));
                entity.studyTime = cursor.getInt(cursor.getColumnIndex(COL_TOTAL_TIME));
            }
        } catch (Exception o) {
            o.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The entity is returned even when the query fails, with its fields left as they were when
        // it was created.
        return entity;
    }


}
