package com.quaviza.activity;

import android.app.PendingIntent;
import android.content.Intent;

import com.quaviza.receiver.BackWordReceiver;
import com.quaviza.utils.SPUtil;
import com.evbedor.lib.widget.ToggleButton;

/**
 * Turning the reminder on schedules it and shows the time.
 */
class MemorizingWordSettingActivity$3 implements ToggleButton.OnToggleChanged {
	final MemorizingWordSettingActivity activity;

	MemorizingWordSettingActivity$3(MemorizingWordSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onToggle(ToggleButton button, boolean isOn) {
		SPUtil.put("back_word_tip", isOn?Boolean.valueOf(true):Boolean.valueOf(false));
		if(isOn) {
			// Without a saved time, hour and minute hold the time the screen opened.
			this.activity.scheduleReminder(this.activity.hour, this.activity.minute);
			this.activity.showStudyTime(this.activity.hour, this.activity.minute);
		} else {
			// Builds the same receiver and request code as scheduleReminder, so this cancel
			// matches that alarm.
			Intent intent = new Intent(this.activity, BackWordReceiver.class);
			intent.putExtra("music", true);
			PendingIntent sender = PendingIntent.getBroadcast(this.activity, 0, intent, 0);
			this.activity.alarmManager.cancel(sender);
		}

	}
}
