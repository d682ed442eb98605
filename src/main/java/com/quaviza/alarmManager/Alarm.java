/*
 * Holds one alarm's settings and its next ring time. An alarm is built either from a database
 * cursor row or from a Parcel, and is written back to a Parcel in the same field order. The nested
 * DaysOfWeek keeps the repeat days as a bit set, turns it into display text, and finds how many
 * days lie before the next set day.
 */
package com.quaviza.alarmManager;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * One study alarm: when it rings (hour, minutes, repeat days), whether it is on, and what it opens
 * then (type 1 article, 2 audio, 3 program, with the category or item id catId).
 */
public class Alarm implements Parcelable {
    /**
     * An id of -1 marks an alarm not yet stored. Alarms.setAlarm adds such an alarm and updates
     * any other.
     */
    public int id = -1;
    public boolean enabled;
    public int hour;
    public int minutes;
    public DaysOfWeek daysOfWeek = new DaysOfWeek(0);
    /** Next ring time in milliseconds, 0 when not scheduled. */
    public long time;
    public boolean vibrate;
    /** Text shown for the chosen content. */
    public String title;
    /** Title shown when the alarm rings. */
    public String alert_title;
    /** Ring tone, null for the default. */
    public String alert;
    public String catId;
    public int type;

    public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel in) {
            return new Alarm(in);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };

    /**
     * A new alarm starts at the current hour and minute, disabled, with no repeat days.
     */
    public Alarm() {
        Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minutes = c.get(Calendar.MINUTE);
    }

    /**
     * Reads the current row of a cursor from Alarms.getAlarmsCursor.
     */
    public Alarm(Cursor c) {
        // Each column is found by name, so the column order of the table does not matter. A
        // missing column throws IllegalArgumentException.
        id = c.getInt(c.getColumnIndexOrThrow(Alarms.COL_ID));
        // Flags are stored as integers, and only 1 reads as true.
        enabled = c.getInt(c.getColumnIndexOrThrow(Alarms.COL_ENABLED)) == 1;
        hour = c.getInt(c.getColumnIndexOrThrow(Alarms.COL_HOUR));
        minutes = c.getInt(c.getColumnIndexOrThrow(Alarms.COL_MINUTES));
        daysOfWeek = new DaysOfWeek(c.getInt(c.getColumnIndexOrThrow(Alarms.COL_DAYS)));
        time = c.getLong(c.getColumnIndexOrThrow(Alarms.COL_TIME));
        vibrate = c.getInt(c.getColumnIndexOrThrow(Alarms.COL_VIBRATE)) == 1;
        title = c.getString(c.getColumnIndexOrThrow(Alarms.COL_TITLE));
        alert_title = c.getString(c.getColumnIndexOrThrow(Alarms.COL_ALERT_TITLE));
        alert = c.getString(c.getColumnIndexOrThrow(Alarms.COL_ALERT));
        catId = c.getString(c.getColumnIndexOrThrow(Alarms.COL_CAT_ID));
        type = c.getInt(c.getColumnIndexOrThrow(Alarms.COL_TYPE));
    }

    public Alarm(Parcel p) {
        // Fields must be read in exactly the order writeToParcel writes them, because a Parcel
        // carries no field names.
        id = p.readInt();
        enabled = p.readInt() == 1;
        hour = p.readInt();
        minutes = p.readInt();
        daysOfWeek = new DaysOfWeek(p.readInt());
        time = p.readLong();
        vibrate = p.readInt() == 1;
        title = p.readString();
        alert_title = p.readString();
        alert = p.readString();
        catId = p.readString();
        type = p.readInt();
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(id);
        p.writeInt(enabled ? 1 : 0);
        p.writeInt(hour);
        p.writeInt(minutes);
        p.writeInt(daysOfWeek.getCoded());
        p.writeLong(time);
        p.writeInt(vibrate ? 1 : 0);
        p.writeString(title);
        p.writeString(alert_title);
        p.writeString(alert);
        p.writeString(catId);
        p.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The repeat days as bits: bit 0 Monday ... bit 6 Sunday. 0 rings once.
     */
    public static final class DaysOfWeek {
        private static final int[] DAY_MAP = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        private int days;

        public DaysOfWeek(int days) {
            this.days = days;
        }

        public String toString(Context context, boolean showNever) {
            // With no repeat days, the fixed label is returned only when showNever is set;
            // otherwise the result is an empty string. All seven bits, and bits 0 to 4 (Monday to
            // Friday), each have their own label.
            if (days == 0) return showNever ? "只响一次" : "";
            if (days == 0x7f) return "每天";
            if (days == 0x1f) return "工作日";
            StringBuilder sb = new StringBuilder();
            String[] names = new DateFormatSymbols().getShortWeekdays();
            for (int i = 0; i < 7; i++) {
                if ((days & (1 << i)) != 0) {
                    if (sb.length() > 0) sb.append(",");
                    // DAY_MAP turns bit i into a Calendar day constant, which indexes the short
                    // weekday names of the default locale. For example, bits 0 and 2 give Monday's
                    // and Wednesday's short names joined by a comma.
                    sb.append(names[DAY_MAP[i]]);
                }
            }
            return sb.toString();
        }

        public boolean isSet(int day) {
            return (days & (1 << day)) > 0;
        }

        public void set(int day, boolean set) {
            // day is a bit index from 0 (Monday) to 6 (Sunday), not a Calendar constant.
            if (set) days |= (1 << day);
            else days &= ~(1 << day);
        }

        public void set(DaysOfWeek dow) {
            days = dow.days;
        }

        public int getCoded() {
            return days;
        }

        public boolean[] getBooleanArray() {
            boolean[] ret = new boolean[7];
            for (int i = 0; i < 7; i++) ret[i] = isSet(i);
            return ret;
        }

        public boolean isRepeatSet() {
            return days != 0;
        }

        /**
         * Days from c to the next repeat day (0 when today is one), -1 without repeat days.
         */
        public int getNextAlarm(Calendar c) {
            if (days == 0) return -1;
            // Maps Calendar's Sunday=1 through Saturday=7 onto the bit numbering: Monday (2) gives
            // 0 and Sunday (1) gives 6.
            int today = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            for (int dayCount = 0; dayCount < 7; dayCount++) {
                int day = (today + dayCount) % 7;
                // Example: on a Wednesday (today is 2) with only Monday set, days 2 to 6 are
                // checked first, and day 0 is found at dayCount 5.
                if (isSet(day)) return dayCount;
            }
            return -1;
        }
    }
}
