package com.quaviza.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.quaviza.utils.SPUtil;

/**
 * Choosing a time saves it, schedules the reminder and switches the reminder on, even if it was
 * off.
 */
class MemorizingWordSettingActivity$4 implements TimePickerDialog.OnTimeSetListener {
	final MemorizingWordSettingActivity activity;

	MemorizingWordSettingActivity$4(MemorizingWordSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker picker, int hour, int minute) {
		this.activity.hour = hour;
		this.activity.minute = minute;
		// Stored as strings, and onCreate reads them back with Integer.parseInt.
		SPUtil.put("back_word_tip_timemin", this.activity.minute + "");
		SPUtil.put("back_word_tip_timehour", this.activity.hour + "");
		String time_hour = String.valueOf(this.activity.hour);
		String time_minute = String.valueOf(this.activity.minute);
		// Pads to two digits: 9:05 shows as "09:05".
		if(time_hour.length() == 1) {
			time_hour = "0" + time_hour;
		}

		if(time_minute.length() == 1) {
			time_minute = "0" + time_minute;
		}

		this.activity.showToast("您设置的提醒时间 : " + time_hour + "时:" + time_minute + "分");
		this.activity.mItemStudyTipText.setText(String.format("%s:%s", new Object[]{time_hour, time_minute}));
		this.activity.scheduleReminder(hour, minute);
		SPUtil.put("back_word_tip", Boolean.valueOf(true));
		this.activity.mItemStudyTipToggle.setToggleOn();
	}
}
