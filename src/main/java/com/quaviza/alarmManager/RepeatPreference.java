/*
 * Keeps two day sets: the committed one, which fills the dialog's checks and the summary, and a
 * pending one that the checkbox callbacks edit. Closing with OK copies pending into committed and
 * notifies the change listener; any other close copies committed back into pending.
 */
package com.quaviza.alarmManager;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Preference of the repeat days of an alarm: a dialog of weekdays to tick; the change listener
 * gets the new Alarm.DaysOfWeek.
 */
public class RepeatPreference extends ListPreference {
    private final Alarm.DaysOfWeek daysOfWeek = new Alarm.DaysOfWeek(0);
    /**
     * Must equal daysOfWeek whenever the dialog opens, because the checks start from daysOfWeek
     * while ticks only change this set.
     */
    private final Alarm.DaysOfWeek newDaysOfWeek = new Alarm.DaysOfWeek(0);

    public RepeatPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] weekdays = new DateFormatSymbols().getWeekdays();
        String[] values = {weekdays[Calendar.MONDAY], weekdays[Calendar.TUESDAY], weekdays[Calendar.WEDNESDAY],
                weekdays[Calendar.THURSDAY], weekdays[Calendar.FRIDAY], weekdays[Calendar.SATURDAY], weekdays[Calendar.SUNDAY]};
        setEntries(values);
        setEntryValues(values);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            daysOfWeek.set(newDaysOfWeek);
            setSummary(daysOfWeek.toString(getContext(), true));
            callChangeListener(getDaysOfWeek());
        } else {
            // Drops unconfirmed ticks so the next dialog starts in step.
            newDaysOfWeek.set(daysOfWeek);
        }
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // which is the row in the Monday-first list built by the constructor, 0 for Monday to 6
        // for Sunday.
        builder.setMultiChoiceItems(getEntries(), daysOfWeek.getBooleanArray(),
                (dialog, which, isChecked) -> newDaysOfWeek.set(which, isChecked));
    }

    public void setDaysOfWeek(Alarm.DaysOfWeek dow) {
        daysOfWeek.set(dow);
        newDaysOfWeek.set(dow);
        setSummary(dow.toString(getContext(), true));
    }

    public Alarm.DaysOfWeek getDaysOfWeek() {
        return new Alarm.DaysOfWeek(daysOfWeek.getCoded());
    }
}
