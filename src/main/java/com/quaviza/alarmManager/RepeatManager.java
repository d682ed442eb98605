package com.quaviza.alarmManager;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The repeat-days row of the alarm screens: shows the days in a TextView and, on a tap (of the
 * TextView, or of a row it is set on as click listener), lets the user tick weekdays in a dialog; the listener hears the new days.
 */
public class RepeatManager implements View.OnClickListener {

    public interface OnChangeListener {
        /**
         * @param value the new Alarm.DaysOfWeek
         */
        boolean onChange(Object value);
    }

    private final Context context;
    private final TextView view;
    private final Alarm.DaysOfWeek daysOfWeek = new Alarm.DaysOfWeek(0);
    private OnChangeListener onChangeListener;
    private String label;

    public RepeatManager(Context context, TextView view) {
        this.context = context;
        this.view = view;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        showDialog();
    }

    private void showDialog() {
        String[] weekdays = new DateFormatSymbols().getWeekdays();
        String[] names = {weekdays[Calendar.MONDAY], weekdays[Calendar.TUESDAY], weekdays[Calendar.WEDNESDAY],
                weekdays[Calendar.THURSDAY], weekdays[Calendar.FRIDAY], weekdays[Calendar.SATURDAY], weekdays[Calendar.SUNDAY]};
        final Alarm.DaysOfWeek edited = new Alarm.DaysOfWeek(daysOfWeek.getCoded());
        new AlertDialog.Builder(context)
                .setTitle(label == null ? "重复" : label)
                .setMultiChoiceItems(names, edited.getBooleanArray(), (dialog, which, isChecked) -> edited.set(which, isChecked))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    daysOfWeek.set(edited);
                    view.setText(daysOfWeek.toString(context, true));
                    if (onChangeListener != null) onChangeListener.onChange(daysOfWeek);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public Alarm.DaysOfWeek getDaysOfWeek() {
        return new Alarm.DaysOfWeek(daysOfWeek.getCoded());
    }

    public void setDaysOfWeek(Alarm.DaysOfWeek dow) {
        daysOfWeek.set(dow);
        view.setText(daysOfWeek.toString(context, true));
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    /**
     * Title of the days dialog.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Text shown in the row instead of the days.
     */
    public void setSummary(String summary) {
        view.setText(summary);
    }
}
