/*
 * Lets the user switch a daily app-close alarm on or off and choose the time it fires. The on/off
 * flag and the chosen hour and minute are kept in SPUtil preferences and read back in onCreate
 * into the hour and minute fields, which the toggle listener, the picker dialog and onTimeSet all
 * share. Turning the toggle on, or picking a time while it is on, calls scheduleCloseAlarm, which
 * registers a repeating broadcast to CloseReceiver. Turning it off cancels a PendingIntent built
 * the same way. The picker is opened from thing for the study_time_setting view and is built in
 * onCreateDialog from the current hour and minute.
 */
package com.quaviza.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quaviza.receiver.CloseReceiver;
import com.quaviza.utils.SPUtil;
import com.evbedor.lib.widget.ToggleButton;
import com.velviria.R;

import java.util.Calendar;

/**
 * 定时关闭应用
 */
public class SettingTimingCloseActivity extends BaseActivity {
	/**
	 * Dialog id given to showDialog in thing and matched in onCreateDialog to build the time
	 * picker.
	 */
	static final int DIALOG_TIME_PICKER = 0;
	private ToggleButton stateToggle;
	/**
	 * Hour (0–23) and minute used for the alarm. onCreate seeds them from preferences or the
	 * current clock, and onTimeSet overwrites them.
	 */
	int minute,hour;
	TextView timeView, programNameView;
	/**
	 * Reused by scheduleCloseAlarm, which resets it to the current time on every call before
	 * setting hour and minute.
	 */
	private Calendar calendar;

	public static final String CLOSE_APP_KEY = "close_app";
	public static final String CLOSE_APP_TIME_KEY = "close_app_time";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_studytip);
		((TextView) findViewById(R.id.title_content)).setText("定时关闭");
		findViewById(R.id.title_goback).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		programNameView = (TextView) findViewById(R.id.account_name);
		programNameView.setText("定时关闭程序");
		((TextView) findViewById(R.id.tv_setting)).setText("设置关闭时间");
		stateToggle = (ToggleButton) findViewById(R.id.study_state);
		timeView = (TextView) findViewById(R.id.study_time);

		calendar = Calendar.getInstance();
		// The toggle is restored before the listener is attached below, so restoring the saved
		// state cannot reach that listener.
		if (SPUtil.get(CLOSE_APP_KEY, false)) {
			stateToggle.setToggleOn();
		} else {
			stateToggle.setToggleOff();
		}
		// An empty minute string means no time was ever picked, so the current clock time is used
		// and the time text is left unchanged. Both keys are written together in onTimeSet as
		// decimal strings of ints, which parseInt reads back.
		if ("".equals(SPUtil.get("close_app_timemin", ""))) {
			 minute = Calendar.getInstance().get(Calendar.MINUTE);
			 hour=Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		} else {
			minute = Integer.parseInt(SPUtil.get("close_app_timemin", ""));
			hour = Integer.parseInt(SPUtil.get("close_app_timehour", ""));
			updateTimeText(hour,minute);
		}

		stateToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(ToggleButton button, boolean on) {
				// The flag is saved before scheduling, so a later onTimeSet sees the new state.
				SPUtil.put(CLOSE_APP_KEY, on);
				if (on) {
					scheduleCloseAlarm(hour,minute);
					updateTimeText(hour,minute);
				} else {
					// Cancelling works because AlarmManager matches alarms by Intent.filterEquals,
					// which compares component and action but not extras, and by the request code
					// 0. That is the same Intent and code used in scheduleCloseAlarm.
					Intent myIntent = new Intent(SettingTimingCloseActivity.this,
							CloseReceiver.class);
					myIntent.putExtra("music", true);
					PendingIntent pendingIntent = PendingIntent.getBroadcast(
							SettingTimingCloseActivity.this, 0, myIntent, 0);
					AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
					am.cancel(pendingIntent);
				}
			}
		});
	}

	/**
	 * Pads each part to two digits, so hour 7 and minute 5 show as "07:05", while 23:45 is shown
	 * unchanged.
	 */
	public void updateTimeText(int hour,int minute) {
		String minuteString = String.valueOf(minute);
		String hourString = String.valueOf(hour);
		if (minuteString.length() == 1)
			minuteString = "0" + minuteString;
		if (hourString.length() == 1)
			hourString = "0" + hourString;
		timeView.setText(hourString + ":" + minuteString);
	}

	/**
	 * 弹出时间选择器
	 */
	public void thing(View v) {
		// Only study_time_setting opens the picker; any other view id is ignored.
		switch (v.getId()) {
		case R.id.study_time_setting:
			showDialog(DIALOG_TIME_PICKER);
			break;
		}
	}

	/**
	 * 选择时间事件
	 */
	private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
			hour = hourOfDay;
			minute = minuteOfHour;
			// Stored as strings because onCreate reads them back with SPUtil.get(key, "") and
			// Integer.parseInt.
			SPUtil.put("close_app_timemin",minute+"");
			SPUtil.put("close_app_timehour", hour+"");
			showToast("您设置的关闭时间:" + hour + ":" + minute);
			updateTimeText(hour,minute);
			// 设置定时关闭
			if (SPUtil.get(CLOSE_APP_KEY, false)) {
				// Registering with an equal PendingIntent replaces any earlier alarm, so picking a
				// new time moves the daily close instead of adding a second one. When the flag is
				// off, the time is only saved and is used once the toggle is switched on.
				scheduleCloseAlarm(hourOfDay, minuteOfHour);
			}
		}
	};


	@Override
	protected Dialog onCreateDialog(int id) {
		// Unknown ids fall through and return null.
		Dialog dialog = null;
		switch (id) {
		case DIALOG_TIME_PICKER:
			dialog = new TimePickerDialog(this, timeSetListener, hour, minute,
					true);
			break;
		}
		return dialog;
	}

	/**
	 * 设置定时关闭
	 */
	public void scheduleCloseAlarm(int hour, int minute) {
		// 获取当前时间
		long sysTime = System.currentTimeMillis();
		// Starting from now keeps today's date, so only the time of day changes below.
		calendar.setTimeInMillis(sysTime);

		// 设置提醒时间
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		Intent myIntent = new Intent(SettingTimingCloseActivity.this,
				CloseReceiver.class);
		myIntent.putExtra("music", true);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				myIntent, 0);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// 今天的已过，明天再进行提醒，时间间隔为一天
		int timeToTrigger;
		// Example: at 22:00 with 21:30 chosen, today's 21:30 has passed, so 86,400,000 ms is added
		// and the first close is tomorrow at 21:30. With 22:30 chosen, it fires today.
		if (calendar.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) {
			timeToTrigger = 1000 * 60 * 60 * 24;
		} else {
			timeToTrigger = 0;
		}
		// The third argument of setRepeating is the repeat interval: the close comes back daily.
		if (Build.VERSION.SDK_INT >= 19) {// 4.4版本
			// RTC_WAKEUP takes a wall-clock time and wakes the device. The 86,400,000 ms interval
			// makes the close repeat every day after the first trigger.
			am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()
					+ timeToTrigger, 1000 * 60 * 60 * 24, pendingIntent);
		} else {
			am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()
					+ timeToTrigger, 1000 * 60 * 60 * 24, pendingIntent);
		}
	}
}
