/*
 * Manages a daily study reminder: a toggle switches it on and off, and a time picker sets its hour
 * and minute. The chosen time is kept as strings under STUDY_TIME_KEY plus "min" or "hour", and
 * the switch state under STUDY_TIP_KEY. The hour and minute fields carry the current choice
 * between the picker, the toggle and scheduleAlarm. Scheduling and cancelling both build a
 * broadcast PendingIntent for AlermReceiver with request code 0, so a cancel matches the alarm
 * that was set.
 */
package com.quaviza.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quaviza.receiver.AlermReceiver;
import com.quaviza.utils.SPUtil;
import com.evbedor.lib.widget.ToggleButton;
import com.velviria.R;

import java.util.Calendar;

public class SettingStudyTipActivity extends BaseActivity {
	public final static String STUDY_TIME_KEY = "study_TIME_setting";
	public final static String STUDY_TIP_KEY = "study_tip_setting";
	TextView studyTimeText;
	TextView accountNameText;
	ToggleButton studyStateToggle;
	private Calendar calendar;
	int hour;
	int minute;
	AlarmManager alarmManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_studytip);
		((TextView) findViewById(R.id.title_content)).setText("学习提醒");
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		accountNameText = (TextView) findViewById(R.id.account_name);
		studyStateToggle = (ToggleButton) findViewById(R.id.study_state);
		studyTimeText = (TextView) findViewById(R.id.study_time);

		calendar = Calendar.getInstance();
		boolean checkState = SPUtil.get(STUDY_TIP_KEY, false);
		//默认是关
		if (checkState) {
			studyStateToggle.toggleOn();
		} else {
			studyStateToggle.toggleOff();
		}
		// An empty stored minute means no time was ever chosen: the current time becomes the
		// picker default and the label is left as the layout defines it.
		if ("".equals(SPUtil.get(STUDY_TIME_KEY + "min", ""))) {
			minute = Calendar.getInstance().get(Calendar.MINUTE);
			hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		} else {
			minute = Integer.parseInt(SPUtil.get(STUDY_TIME_KEY + "min", ""));
			// onTimeSet writes both strings together, so a stored minute implies a stored hour.
			hour = Integer.parseInt(SPUtil.get(STUDY_TIME_KEY + "hour", ""));
			showTime(hour, minute);
		}
		studyStateToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(ToggleButton toggleState, boolean on) {
				SPUtil.put(STUDY_TIP_KEY, on);
				if (on) {
					scheduleAlarm(hour, minute);
					showTime(hour, minute);
				} else {
					Intent myIntent = new Intent(SettingStudyTipActivity.this, AlermReceiver.class);
					myIntent.putExtra("music", true);
					// Intent matching ignores extras, so this PendingIntent equals the one from
					// scheduleAlarm and cancel removes that alarm.
					PendingIntent pendingIntent = PendingIntent.getBroadcast(SettingStudyTipActivity.this, 0, myIntent, 0);
					alarmManager.cancel(pendingIntent);
				}
			}
		});
	}

	//将时间显示在文本中
	public void showTime(int shour, int sminite) {
		// Pads single digits with a leading zero, so 9 and 5 give 09:05; 0 + "9" concatenates to
		// "09".
		String hourString = String.valueOf(shour);
		String minString = String.valueOf(sminite);
		if (hourString.length() == 1) {
			hourString = 0 + hourString;
		}
		if (minString.length() == 1) {
			minString = 0 + minString;
		}
		String a = hourString + ":" + minString;
		studyTimeText.setText(a);
	}

	private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
			hour = hourOfDay;
			minute = minuteOfHour;
			// Stored as strings to match the empty-string check in onCreate.
			SPUtil.put(STUDY_TIME_KEY + "min", "" + minute);
			SPUtil.put(STUDY_TIME_KEY + "hour", "" + hour);
			showToast("您设置的提醒时间 : " + hour + "时:" + minute + "分");
			showTime(hour, minute);

			//设置提醒通知
			scheduleAlarm(hour, minute);

			SPUtil.put(STUDY_TIP_KEY, true);
			// Picking a time also arms the reminder and turns the switch on, even if it was off.
			studyStateToggle.toggleOn();
		}
	};

	/**
	 * Click handler taking a View; only the study_time_setting view acts, opening the picker in
	 * 24-hour mode at the current hour and minute.
	 */
	public void thing(View v) {
		switch (v.getId()) {
			case R.id.study_time_setting:
				// 设置时间
				if (Build.VERSION.SDK_INT >= 11) {
					new TimePickerDialog(this, 3, timeSetListener, hour, minute, true).show();
				} else {
					new TimePickerDialog(this, timeSetListener, hour, minute, true).show();
				}
				break;

			default:
				break;
		}
	}

	public void scheduleAlarm(int hour, int minute) {
		// Starts from today at the given hour and minute with seconds and milliseconds zeroed. For
		// example, at 20:00 a choice of 08:30 has already passed today, so one day is added and
		// the first alarm fires tomorrow at 08:30, then every 24 hours.
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		Intent myIntent = new Intent(SettingStudyTipActivity.this, AlermReceiver.class);
		myIntent.putExtra("music", true);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(SettingStudyTipActivity.this, 0, myIntent, 0);
		long joinTime = 0;
		if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
			joinTime = AlarmManager.INTERVAL_DAY;
		}
		if (Build.VERSION.SDK_INT >= 19) {
			// RTC_WAKEUP uses wall-clock time and wakes the device; setRepeating replaces any
			// alarm set with an equal PendingIntent, so repeated calls leave a single reminder.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + joinTime, AlarmManager.INTERVAL_DAY, pendingIntent);
		} else {
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + joinTime, AlarmManager.INTERVAL_DAY, pendingIntent);
		}

	}
}
