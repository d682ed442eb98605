/*
 * A settings screen that turns a daily study reminder on or off and picks its time. The on/off
 * flag, hour and minute are kept in SPUtil, and onCreate reads them back into the toggle, the
 * label and the hour/minute1 fields. Picking a time saves it, schedules an exact alarm that
 * broadcasts to AlermReceiver, and switches the toggle on. Turning the toggle off cancels that
 * broadcast. The schedule and the cancel each build an intent to the same receiver with request
 * code 0, so both refer to the same PendingIntent.
 */
package com.quaviza.activity.setting;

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
import com.quaviza.receiver.AlermReceiver;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

import java.util.Calendar;

public class SettingStudyTipActivity extends BaseActivity {
    public static final String STUDY_TIP_STATE = "study_tip_setting";
    /**
     * The time is stored as two string entries under this key with "min" and "hour" appended.
     */
    public static final String STUDY_TIP_TIME = "study_TIME_setting";
    private AlarmManager alarmManager;
    TextView tv;
    private ToggleButton toggle;
    TextView time;

    private Calendar calendar;
    /**
     * minute1 and hour hold the chosen time. The picker listener, the toggle handler and the
     * picker's initial values all share them.
     */
    int minute1;
    int hour;
    /**
     * Saves the picked time as strings, updates the label, schedules the alarm, then stores the
     * reminder as enabled and shows the toggle as on.
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            hour = hourOfDay;
            minute1 = minute;
            SPUtil.put(STUDY_TIP_TIME + "min", minute1 + "");
            SPUtil.put(STUDY_TIP_TIME + "hour", hour + "");
            showToast("您设置的提醒时间 : " + hour + "时:" + minute1 + "分");
            setTimeLabel(hour, minute1);
            setAlarm(hourOfDay, minute);
            SPUtil.put(STUDY_TIP_STATE, true);
            toggle.setToggleOn();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_studytip);
        ((TextView) findViewById(R.id.title_content)).setText("学习提醒");
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv = (TextView) findViewById(R.id.account_name);
        toggle = (ToggleButton) findViewById(R.id.study_state);
        time = (TextView) findViewById(R.id.study_time);
        calendar = Calendar.getInstance();
        // Defaults to false when the flag was never saved.
        boolean studyTipState = (Boolean) SPUtil.get(STUDY_TIP_STATE, false);
        if (studyTipState) {
            toggle.setToggleOn();
        } else {
            toggle.setToggleOff();
        }
        // An empty minute means no time was ever saved. The fields then start at the current time
        // and the label keeps its layout text. Hour is parsed only when a minute exists, because
        // both are always written together.
        String m = SPUtil.get(STUDY_TIP_TIME + "min", "");
        if ("".equals(m)) {
            minute1 = Calendar.getInstance().get(Calendar.MINUTE);
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        } else {
            minute1 = Integer.parseInt(m);
            String h = SPUtil.get(STUDY_TIP_TIME + "hour", "");
            hour = Integer.parseInt(h);
            setTimeLabel(hour, minute1);
        }
        toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

            @Override
            public void onToggle(ToggleButton toggleButton, boolean on) {
                // Turning on reschedules with the stored or default time. Turning off only cancels
                // the alarm and keeps the saved time.
                SPUtil.put(STUDY_TIP_STATE, on);
                if (on) {
                    setAlarm(hour, minute1);
                    setTimeLabel(hour, minute1);
                } else {
                    // Built like the intent in setAlarm (same receiver, extras, request code 0 and
                    // flag), so cancel matches the alarm that setAlarm scheduled.
                    Intent intent = new Intent(SettingStudyTipActivity.this,
                            AlermReceiver.class);
                    intent.putExtra("music", true);
                    intent.putExtra("channelId", "2");
                    PendingIntent pending = PendingIntent.getBroadcast(SettingStudyTipActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    alarmManager.cancel(pending);
                }
            }
        });
    }

    /**
     * Zero-pads each part to two digits, for example hour 7 and minute 5 become "07:05".
     */
    public void setTimeLabel(int hour, int minute) {
        final String hourStr = String.valueOf(hour);
        final String minuteStr = String.valueOf(minute);
        String text1 = hourStr.length() == 1 ? ("0" + hourStr) : hourStr;
        String text2 = minuteStr.length() == 1 ? ("0" + minuteStr) : minuteStr;
        final String text = text1 + ":" + text2;
        time.setText(text);
    }

    /**
     * Click handler for the clicked view. Only study_time_setting opens a 24-hour TimePickerDialog
     * preset to hour and minute1.
     */
    public void thing(View view) {
        switch (view.getId()) {
            case R.id.study_time_setting:
                new TimePickerDialog(SettingStudyTipActivity.this, mTimeSetListener, hour, minute1, true).show();
                break;
        }

    }

    /**
     * Schedules one exact RTC_WAKEUP alarm for the next occurrence of hourOfDay:minute, which can
     * fire even in idle mode.
     */
    public void setAlarm(int hourOfDay, int minute) {
        // The shared calendar is reset to now on every call, so earlier calls leave no stale date.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Intent intent = new Intent(SettingStudyTipActivity.this,
                AlermReceiver.class);
        intent.putExtra("music", true);
        intent.putExtra("channelId", "2");
        PendingIntent pending = PendingIntent.getBroadcast(SettingStudyTipActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // a time already past today fires tomorrow
        int add = 0;
        // For example, at 21:30 a choice of 08:00 lands on 08:00 today, which is in the past, so
        // 86,400,000 ms (one day) is added. That value fits in an int.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            add = 1000 * 60 * 60 * 24;
        }
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + add, pending);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SettingStudyTipActivity.class));
    }
}
