/*
 * Stores and queries per-user listen-and-write log records in a local SQLite database through a
 * generated DAO session. Every public method first calls initDaoSession, which opens the database
 * once and caches the session for later calls. The date helpers turn the device's local time into
 * millisecond bounds. Those bounds filter records by their completion deadline column, covering
 * either today alone or yesterday plus today, for loading, summing, summarizing and bulk-updating
 * sync state.
 */
package com.quaviza.presenter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dao.listenwritelog.DaoMaster;
import com.dao.listenwritelog.DaoSession;
import com.dao.listenwritelog.ListenWritedLog;
import com.dao.listenwritelog.ListenWritedLogDao;
import com.quaviza.BaseApplication;
import com.quaviza.entity.ListenWriteSummary;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ListenWriteLogPresenter {

    /**
     * Lazily created by initDaoSession and reused by every query, so one presenter keeps one open
     * database.
     */
    private DaoSession daoSession;
    private Context context;
    private String dbName;

    public ListenWriteLogPresenter(Context context) {
        this.context = context;
        // The file name is fixed from the user ID at construction, so a presenter built before a
        // user switch keeps using the earlier user's database.
        dbName = String.format("listen_write_log_%s.db", BaseApplication.getInstance().userID);
    }

    /**
     * Guards on null so the helper and database are opened only on the first call; the helper's
     * onCreate/onUpgrade run inside getWritableDatabase.
     */
    private void initDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoSession = new DaoMaster(db).newSession();
        }
    }

    public long inertOrReplace(ListenWritedLog seen) {
        initDaoSession();
        return daoSession.insertOrReplace(seen);
    }

    public ListenWritedLog load(long id) {
        initDaoSession();
        return daoSession.load(ListenWritedLog.class, id);
    }

    public void delete(long id) {
        initDaoSession();
        daoSession.getListenWritedLogDao().deleteByKey(id);
    }

    public List<ListenWritedLog> loadAll() {
        initDaoSession();
        return daoSession.loadAll(ListenWritedLog.class);
    }


    public void delAll() {
        initDaoSession();
        daoSession.deleteAll(ListenWritedLog.class);
    }

    /**
     * Midnight at the start of today in the device's default time zone, as epoch milliseconds.
     */
    private long getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private long getYesterdayStart() {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // On 1 January this sets DAY_OF_YEAR to 0, which the default lenient Calendar rolls back
        // to the last day of the previous year.
        calendar.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR) - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    /**
     * Last millisecond of today, so an inclusive BETWEEN against it covers the whole day without
     * reaching tomorrow's midnight.
     */
    private long getTodayEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    public List<ListenWritedLog> loadToday() {
        initDaoSession();
        // SQL BETWEEN is inclusive at both ends, so records stamped exactly at midnight or at
        // 23:59:59.999 are included.
        return daoSession.getListenWritedLogDao().queryBuilder().where(ListenWritedLogDao.Properties.CompleteDeadline.between(getTodayStart(), getTodayEnd())).list();
    }

    /**
     * Same inclusive window, but it starts at yesterday's midnight, so it spans two calendar days.
     */
    public List<ListenWritedLog> loadTodayYesterday() {
        initDaoSession();
        return daoSession.getListenWritedLogDao().queryBuilder().where(ListenWritedLogDao.Properties.CompleteDeadline.between(getYesterdayStart(), getTodayEnd())).list();
    }

    public int queryTodayYesterdayRightWords() {
        Cursor cursor = null;
        int result = 0;
        try {
            initDaoSession();
            String right_count = ListenWritedLogDao.Properties.Right_count.columnName;
            String CompleteDeadline = ListenWritedLogDao.Properties.CompleteDeadline.columnName;
            // The table name is written as a literal and the bounds are formatted straight into
            // the SQL as numbers, with no bound arguments.
            cursor = daoSession.getDatabase().rawQuery(String.format("select  sum(%s) from %s  where %s between %s and %s", right_count, "LISTEN_WRITED_LOG", CompleteDeadline, getYesterdayStart(), getTodayEnd()), null);
            // A result of 0 is kept when the cursor has no first row.
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public ListenWriteSummary queryTodayYesterdaySummary() {
        ListenWriteSummary summary = new ListenWriteSummary();
        Cursor cursor = null;
        try {
            initDaoSession();
            String count = ListenWritedLogDao.Properties.Word_count.columnName;
            String right_count = ListenWritedLogDao.Properties.Right_count.columnName;
            String TakeTime = ListenWritedLogDao.Properties.TakeTime.columnName;
            String CompleteDeadline = ListenWritedLogDao.Properties.CompleteDeadline.columnName;
            // Counts and sums only rows whose sync state equals 0 within the yesterday-to-today
            // window; the four selected columns are read back by position 0 to 3 below.
            cursor = daoSession.getDatabase().rawQuery(String.format("select count(*),sum(%s),sum(%s),sum(%s) from %s  where %s=%s and %s between %s and %s", count, right_count,TakeTime, "LISTEN_WRITED_LOG",ListenWritedLogDao.Properties.Sync_state.columnName,0, CompleteDeadline, getYesterdayStart(), getTodayEnd()), null);
            if (cursor != null && cursor.moveToFirst()) {
                summary.news_count = cursor.getInt(0);
                summary.word_count = cursor.getInt(1);
                summary.right_count = cursor.getInt(2);
                // The summed take-time is treated as milliseconds and truncated to whole seconds,
                // for example 90500 ms becomes 90.
                summary.seconds = (int) TimeUnit.MILLISECONDS.toSeconds(cursor.getInt(3));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return summary;
    }

    /**
     * Rewrites the sync state of every record in the yesterday-to-today window regardless of its
     * current state, then saves them all in one transaction through updateInTx.
     */
    public void updateTodayYesterdaySyncState(int state) throws Exception {
        initDaoSession();
        List<ListenWritedLog> list = loadTodayYesterday();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ListenWritedLog item = list.get(i);
                if (item != null) {
                    item.setSync_state(state);
                }
            }
            daoSession.getListenWritedLogDao().updateInTx(list);
        }

    }
}
