package com.quaviza.alarmManager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Parcel;
import android.text.format.DateFormat;

import com.quaviza.BaseApplication;
import com.quaviza.receiver.AlarmMusicReceiver;

import java.util.Calendar;

/**
 * The study alarms: kept in the app's database (alarms.db), and the next enabled one is set with
 * the AlarmManager, which then sends AlarmMusicReceiver the alarm as marshalled Parcel bytes
 * ("intent.extra.alarm_raw"). Adding, changing, enabling or deleting an alarm sets the next one
 * again. The ContentResolver arguments are kept for the callers; the rows come from the database.
 */
public class Alarms {
    public static final String ALARM_RAW_DATA = "intent.extra.alarm_raw";
    static final String TABLE = "alarms";
    static final String COL_ID = "_id";
    static final String COL_HOUR = "hour";
    static final String COL_MINUTES = "minutes";
    static final String COL_DAYS = "daysofweek";
    static final String COL_TIME = "alarmtime";
    static final String COL_ENABLED = "enabled";
    static final String COL_VIBRATE = "vibrate";
    static final String COL_TITLE = "title";
    static final String COL_ALERT_TITLE = "alert_title";
    static final String COL_ALERT = "alert";
    static final String COL_CAT_ID = "cat_id";
    static final String COL_TYPE = "type";
    private static final String ORDER = COL_HOUR + ", " + COL_MINUTES + " ASC";

    private static DbHelper helper;

    private static synchronized SQLiteDatabase db() {
        if (helper == null) helper = new DbHelper(BaseApplication.getInstance());
        return helper.getWritableDatabase();
    }

    /**
     * Stores a new alarm (its id is set) and sets the next alert.
     *
     * @return the time the new alarm rings next.
     */
    public static long addAlarm(Context context, Alarm alarm) {
        ContentValues values = createValues(alarm);
        alarm.id = (int) db().insert(TABLE, null, values);
        long time = calculateAlarm(alarm);
        setNextAlert(context);
        return time;
    }

    /**
     * Saves the alarm's changes and sets the next alert.
     *
     * @return the time the alarm rings next.
     */
    public static long updateAlarm(Context context, Alarm alarm) {
        db().update(TABLE, createValues(alarm), COL_ID + "=?", new String[]{String.valueOf(alarm.id)});
        long time = calculateAlarm(alarm);
        setNextAlert(context);
        return time;
    }

    /**
     * Adds the alarm when it is new (id -1), otherwise saves it.
     */
    public static long setAlarm(Context context, Alarm alarm) {
        return alarm.id == -1 ? addAlarm(context, alarm) : updateAlarm(context, alarm);
    }

    public static void deleteAlarm(Context context, int alarmId) {
        if (alarmId == -1) return;
        db().delete(TABLE, COL_ID + "=?", new String[]{String.valueOf(alarmId)});
        setNextAlert(context);
    }

    public static void enableAlarm(Context context, int id, boolean enabled) {
        ContentValues values = new ContentValues();
        values.put(COL_ENABLED, enabled ? 1 : 0);
        if (!enabled) values.put(COL_TIME, 0);
        db().update(TABLE, values, COL_ID + "=?", new String[]{String.valueOf(id)});
        setNextAlert(context);
    }

    /**
     * All alarms, ordered by time of day; the caller closes the cursor.
     */
    public static Cursor getAlarmsCursor(ContentResolver contentResolver) {
        return db().query(TABLE, null, null, null, null, null, ORDER);
    }

    /**
     * The alarm with this id, or null.
     */
    public static Alarm getAlarm(ContentResolver contentResolver, int alarmId) {
        try (Cursor cursor = db().query(TABLE, null, COL_ID + "=?", new String[]{String.valueOf(alarmId)}, null, null, null)) {
            return cursor.moveToFirst() ? new Alarm(cursor) : null;
        }
    }

    /**
     * Turns off one-time alarms that have rung, then sets the AlarmManager for the enabled alarm
     * that rings first (or cancels it when none is left).
     */
    public static void setNextAlert(Context context) {
        Alarm next = null;
        long nextTime = Long.MAX_VALUE;
        long now = System.currentTimeMillis();
        try (Cursor cursor = db().query(TABLE, null, COL_ENABLED + "=1", null, null, null, ORDER)) {
            while (cursor.moveToNext()) {
                Alarm alarm = new Alarm(cursor);
                if (alarm.time != 0 && alarm.time < now && !alarm.daysOfWeek.isRepeatSet()) {
                    // A one-time alarm that has rung.
                    ContentValues values = new ContentValues();
                    values.put(COL_ENABLED, 0);
                    values.put(COL_TIME, 0);
                    db().update(TABLE, values, COL_ID + "=?", new String[]{String.valueOf(alarm.id)});
                    continue;
                }
                long time = calculateAlarm(alarm);
                if (time != alarm.time) {
                    ContentValues values = new ContentValues();
                    values.put(COL_TIME, time);
                    db().update(TABLE, values, COL_ID + "=?", new String[]{String.valueOf(alarm.id)});
                    alarm.time = time;
                }
                if (time < nextTime) {
                    nextTime = time;
                    next = alarm;
                }
            }
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) return;
        if (next == null) {
            am.cancel(alertIntent(context, null));
            return;
        }
        PendingIntent sender = alertIntent(context, next);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.time, sender);
        } else {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.time, sender);
        }
    }

    private static PendingIntent alertIntent(Context context, Alarm alarm) {
        Intent intent = new Intent(context, AlarmMusicReceiver.class);
        if (alarm != null) {
            Parcel out = Parcel.obtain();
            alarm.writeToParcel(out, 0);
            out.setDataPosition(0);
            intent.putExtra(ALARM_RAW_DATA, out.marshall());
            out.recycle();
        }
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static long calculateAlarm(Alarm alarm) {
        return calculateAlarm(alarm.hour, alarm.minutes, alarm.daysOfWeek).getTimeInMillis();
    }

    /**
     * The next time hour:minute falls on one of the days (any day without repeat days).
     */
    public static Calendar calculateAlarm(int hour, int minute, Alarm.DaysOfWeek daysOfWeek) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int nowHour = c.get(Calendar.HOUR_OF_DAY);
        int nowMinute = c.get(Calendar.MINUTE);
        if (hour < nowHour || (hour == nowHour && minute <= nowMinute)) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int addDays = daysOfWeek == null ? -1 : daysOfWeek.getNextAlarm(c);
        if (addDays > 0) c.add(Calendar.DAY_OF_WEEK, addDays);
        return c;
    }

    public static String formatTime(Context context, int hour, int minute, Alarm.DaysOfWeek daysOfWeek) {
        return formatTime(context, calculateAlarm(hour, minute, daysOfWeek));
    }

    /**
     * The time of day of c, in the phone's 12- or 24-hour style.
     */
    public static String formatTime(Context context, Calendar c) {
        String format = DateFormat.is24HourFormat(context) ? "kk:mm" : "h:mm aa";
        return c == null ? "" : (String) DateFormat.format(format, c);
    }

    private static ContentValues createValues(Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put(COL_ENABLED, alarm.enabled ? 1 : 0);
        values.put(COL_HOUR, alarm.hour);
        values.put(COL_MINUTES, alarm.minutes);
        values.put(COL_DAYS, alarm.daysOfWeek.getCoded());
        values.put(COL_TIME, alarm.enabled ? calculateAlarm(alarm) : 0);
        values.put(COL_VIBRATE, alarm.vibrate ? 1 : 0);
        values.put(COL_TITLE, alarm.title);
        values.put(COL_ALERT_TITLE, alarm.alert_title);
        values.put(COL_ALERT, alarm.alert);
        values.put(COL_CAT_ID, alarm.catId);
        values.put(COL_TYPE, alarm.type);
        return values;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "alarms.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_HOUR + " INTEGER, " + COL_MINUTES + " INTEGER, " + COL_DAYS + " INTEGER, "
                    + COL_TIME + " INTEGER, " + COL_ENABLED + " INTEGER, " + COL_VIBRATE + " INTEGER, "
                    + COL_TITLE + " TEXT, " + COL_ALERT_TITLE + " TEXT, " + COL_ALERT + " TEXT, "
                    + COL_CAT_ID + " TEXT, " + COL_TYPE + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
