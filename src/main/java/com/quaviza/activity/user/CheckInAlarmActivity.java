/*
 * Lets the user set a check-in reminder time and turn the reminder on or off. The on/off flag and
 * the hour and minute, stored as strings, are kept in SPUtil, and onCreate restores them. Picking
 * a time saves it, schedules the alarm and turns the toggle on. Turning the toggle off cancels a
 * PendingIntent built like the one setAlarm uses. The static setAlarm methods schedule one exact
 * RTC_WAKEUP broadcast to CheckInAlarmReceiver at the next occurrence of the chosen time.
 */
package com.quaviza.activity.user;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quaviza.activity.BaseActivity;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

import java.util.Calendar;

public class CheckInAlarmActivity extends BaseActivity {
    public static final String CHECK_IN_TIP_STATE = "check_in_tip_state";
    public static final String CHECK_IN_TIP_TIME = "check_in_tip_time";
    public static final String IS_AUTO_SET = "is_auto_set";
    TextView titleContent;
    ToggleButton studyState;
    TextView studyTime;
    private AlarmManager alarmManager;
    /**
     * Hold the current reminder time; onCreate fills them from saved values or from the clock, and
     * the toggle and picker both read them.
     */
    int hour;
    int minute;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CheckInAlarmActivity.class));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.study_time_setting:
                // Opens the picker at the current hour and minute in 24-hour mode.
                new TimePickerDialog(this, mTimeSetListener, hour, minute, true).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_alarm);
        titleContent = findViewById(R.id.title_content);
        studyState = findViewById(R.id.study_state);
        studyTime = findViewById(R.id.study_time);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        findViewById(R.id.study_time_setting).setOnClickListener(this::onClick);

        titleContent.setText("签到提醒");

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        studyState.setToggle(SPUtil.get(CHECK_IN_TIP_STATE, false));
        // Only the minute key is tested, because onTimeSet always writes both keys together. With
        // nothing saved, the time defaults to now and the label is left unchanged.
        if ("".equals(SPUtil.get(CHECK_IN_TIP_TIME + "min", ""))) {
            minute = Calendar.getInstance().get(Calendar.MINUTE);
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        } else {
            String min = SPUtil.get(CHECK_IN_TIP_TIME + "min", "");
            String hours = SPUtil.get(CHECK_IN_TIP_TIME + "hour", "");
            minute = Integer.parseInt(min);
            hour = Integer.parseInt(hours);
            setTimeLabel(hour, minute);
        }
        studyState.setOnToggleChanged(new ToggleButton.OnToggleChanged() {//切换监听
            @Override
            public void onToggle(ToggleButton view, boolean on) {
                SPUtil.put(CHECK_IN_TIP_STATE, on);
                if (on) {
                    setAlarm(getThis(), hour, minute);
                    setTimeLabel(hour, minute);
                } else {
                    // Cancelling needs a PendingIntent that matches the one setAlarm created: same
                    // receiver class and request code 0. PendingIntent matching ignores extras.
                    Intent intent = new Intent(CheckInAlarmActivity.this, CheckInAlarmReceiver.class);

                    intent.putExtra("music", true);
                    intent.putExtra("channelId", "3");
                    PendingIntent sender = PendingIntent.getBroadcast(CheckInAlarmActivity.this, 0, intent, 0);
                    alarmManager.cancel(sender);
                }
            }
        });

    }

    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
            new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int _minute) {
                    hour = hourOfDay;
                    minute = _minute;
                    SPUtil.put(CHECK_IN_TIP_TIME + "min", "" + minute);
                    SPUtil.put(CHECK_IN_TIP_TIME + "hour", "" + hour);
                    showToast("您设置的提醒时间 : " + hour + "时:" + minute + "分");
                    setTimeLabel(hour, minute);
                    setAlarm(getThis(), hourOfDay, _minute);
                    SPUtil.put(CHECK_IN_TIP_STATE, true);
                    studyState.setToggleOn();
                }
            };

    /**
     * Pads each part to two digits, so 7 and 5 show as "07:05".
     */
    public void setTimeLabel(int hour, int minute) {
        String hourLabel = String.valueOf(hour);
        String minuteLabel = String.valueOf(minute);

        if (hourLabel.length() == 1) {
            hourLabel = "0" + hourLabel;
        }
        if (minuteLabel.length() == 1) {
            minuteLabel = "0" + minuteLabel;
        }
        studyTime.setText(hourLabel + ":" + minuteLabel);
    }

    /**
     * If the time is already past, one day is added: at 21:00, a request for today at 08:30 fires
     * tomorrow at 08:30. Every call uses request code 0 with the same intent, so a new alarm
     * replaces the earlier one.
     */
    public static void setAlarm(Context context, Calendar calendar) {
        Intent intent = new Intent(context, CheckInAlarmReceiver.class);
        intent.putExtra("music", true);
        intent.putExtra("channelId", "3");
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        long day = 0;
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            day = 1000 * 60 * 60 * 24;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + day, sender);
    }

    /**
     * Builds today's date at the given hour and minute with seconds and milliseconds set to zero.
     * A null context is ignored.
     */
    public static void setAlarm(Context context, int hour, int minute) {
        if (context == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        setAlarm(context, calendar);
    }
}
