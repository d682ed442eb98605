/*
 * Stores one row per user and calendar day with study time, word count and level count, and reads
 * those rows back one at a time or as a Monday-to-Sunday week. Every query is scoped to the user
 * id held by the JVolleyUtils singleton. Writes always go to today's row, because updateHistory
 * replaces the entity's time index with today's value and then updates or inserts. getWeekList
 * builds seven day values and calls getBackWordInfo once per day, filling any day without a row
 * with an empty entity.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quaviza.entity.BackWordHistoryEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.DateTools;

import java.util.ArrayList;
import java.util.Calendar;

public class StudyHistoryDbAdapter extends BaseDbAdapter {

    public static final String TABLE_BACK_WORD_HISTORY = "TABLE_BACK_WORD_HISTORY";

    private static StudyHistoryDbAdapter instance;

    /**
     * Returns one shared adapter built from the first context passed, and later contexts are
     * ignored. refreshUserId runs on every call, on the cached instance too.
     */
    public static StudyHistoryDbAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (StudyHistoryDbAdapter.class) {
                if (instance == null) {
                    instance = new StudyHistoryDbAdapter(context);
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    protected StudyHistoryDbAdapter(Context context) {
        super(context);
    }

    public static final String COL_BACK_WORD_TIME_INDEX = "col_back_word_time_index";
    public static final String COL_BACK_WORD_STUDY_TIME = "col_back_word_study_time";
    public static final String COL_BACK_WORD_NUM = "col_back_word_num";
    public static final String COL_BACK_WORD_LEVEL_NUM = "col_back_word_level_num";


    /**
     * Upserts a row keyed on today's time index and the current user id: an existing row gets all
     * four columns updated, otherwise a new row is inserted. The caller's entity is changed, since
     * its timeIndex is overwritten. Query or write exceptions are printed and dropped, and the
     * cursor is closed in finally either way.
     */
    public void updateHistory(BackWordHistoryEntity entity) {

        ContentValues cv = new ContentValues();
        entity.timeIndex = DateTools.getTodayZero();

        cv.put("col_user_id", JVolleyUtils.getInstance().userId);
        cv.put(COL_BACK_WORD_TIME_INDEX, entity.timeIndex);
        cv.put(COL_BACK_WORD_STUDY_TIME, entity.studyTime);
        cv.put(COL_BACK_WORD_NUM, entity.wordNum);
        cv.put(COL_BACK_WORD_LEVEL_NUM, entity.levelNum);

        Cursor countCursor = null;
        try {
            String where = COL_BACK_WORD_TIME_INDEX + "=? and " + "col_user_id" + "=?";
            String[] whereArgs = new String[]{String.valueOf(entity.timeIndex), String.valueOf(JVolleyUtils.getInstance().userId)};
            countCursor = db.query(TABLE_BACK_WORD_HISTORY, null, where, whereArgs, null, null, null);
            if (countCursor != null && countCursor.getCount() > 0) {

                updateData(TABLE_BACK_WORD_HISTORY, cv, where, whereArgs);
            } else {
                insertData(TABLE_BACK_WORD_HISTORY, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (countCursor != null)
                countCursor.close();
        }
    }

    public BackWordHistoryEntity getTodayBackWordInfo() {
        return getBackWordInfo(DateTools.getTodayZero());
    }

    /**
     * Returns null when no row matches or the query throws. The time index is written into the SQL
     * text and has to equal the stored value exactly, so only a value equal to the one
     * updateHistory wrote finds a row.
     */
    public BackWordHistoryEntity getBackWordInfo(long timeIndex) {
        Cursor c = null;
        BackWordHistoryEntity entity = null;

        try {
            String where = "col_user_id" + "=? and " + COL_BACK_WORD_TIME_INDEX + "==" + timeIndex;
            c = db.query(TABLE_BACK_WORD_HISTORY, null, where, new String[]{String.valueOf(JVolleyUtils.getInstance().userId)}, null, null, null);

            if (c != null && c.moveToFirst() && c.getCount() > 0) {
                entity = new BackWordHistoryEntity();
                entity.timeIndex = timeIndex;
                entity.studyTime = c.getInt(c.getColumnIndex(COL_BACK_WORD_STUDY_TIME));
                entity.wordNum = c.getInt(c.getColumnIndex(COL_BACK_WORD_NUM));
                entity.levelNum = c.getInt(c.getColumnIndex(COL_BACK_WORD_LEVEL_NUM));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return entity;

    }


    public ArrayList<BackWordHistoryEntity> getWeekList(int index) {
        return getWeekList(DateTools.getTodayZero(), index);
    }

    public ArrayList<BackWordHistoryEntity> getWeekList(long today, int weekIndex) {

        // Shift by weekIndex weeks of local calendar days. A weekIndex of -1 gives the previous week.
        Calendar weekCalendar = Calendar.getInstance();
        weekCalendar.setTimeInMillis(today);
        weekCalendar.add(Calendar.DAY_OF_MONTH, weekIndex * 7);
        // Despite its name, weekFirstDay keeps today's weekday moved by whole weeks. The loop
        // below steps back from it to Monday.
        long weekFirstDay = weekCalendar.getTimeInMillis();


        ArrayList<BackWordHistoryEntity> list = new ArrayList<BackWordHistoryEntity>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(weekFirstDay);
        // Calendar counts Sunday as 1; shift so Monday is 1 and Sunday is 7
        int todayIndex = calendar.get(Calendar.DAY_OF_WEEK);
        todayIndex -= 1;
        if (todayIndex == 0)
            todayIndex = 7;

        // Each pass resets to weekFirstDay and adds i - todayIndex days, which gives Monday
        // through Sunday of that week. Example: for a Wednesday, todayIndex is 3, so i = 1 adds -2
        // days (Monday) and i = 7 adds 4 days (Sunday).
        for (int i = 1; i < 8; i++) {
            calendar.setTimeInMillis(weekFirstDay);
            calendar.add(Calendar.DAY_OF_MONTH, i - todayIndex);
            long curDay = calendar.getTimeInMillis();
            BackWordHistoryEntity entity = getBackWordInfo(curDay);
            // A day with no stored row still gets an entity carrying only its time index, so the
            // list always holds seven items in day order.
            if (entity == null) {
                entity = new BackWordHistoryEntity();
                entity.timeIndex = curDay;
            }
            list.add(entity);
        }
        return list;
    }

}
