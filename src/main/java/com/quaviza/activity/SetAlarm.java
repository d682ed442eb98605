/*
 * Edits one alarm on a preference screen. The "alarm_id" extra picks the alarm: -1 starts a new
 * one and opens the time picker at once, any other id is loaded through Alarms.getAlarm and the
 * screen closes if none is found. The edited state lives in hour, minute, alarmId and the
 * preferences, while the chosen program's catId and title sit on the loaded alarm. saveAlarm
 * builds a fresh Alarm from all of these and adds or updates it through Alarms; the returned
 * trigger time feeds a toast showing the time remaining.
 */
package com.quaviza.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.quaviza.alarmManager.Alarm;
import com.quaviza.alarmManager.Alarms;
import com.quaviza.alarmManager.RepeatPreference;
import com.velviria.R;

/**
 * Manages each alarm
 */

@SuppressWarnings("deprecation")
public class SetAlarm extends PreferenceActivity 
implements TimePickerDialog.OnTimeSetListener,
Preference.OnPreferenceChangeListener
{
	/**
	 * Static, so every instance shares it; posting to it runs the save after the change listener
	 * has returned and the preference holds its new value.
	 */
	private static final Handler handler = new Handler();
	private Preference timePref;
	private Preference alarmPref;
	/**
	 * True from the start of a new alarm until a time is picked; while true, the back key does not
	 * save.
	 */
	private boolean isNewAlarm;
	private Alarm alarm;
	private Toast toast;
	CheckBoxPreference enabledPref;
	RepeatPreference repeatPref;
    int hour, minute;
    int alarmId;
    private int REQUEST_SELECT_MUSIC = 0x19;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_alarm);
		findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				saveAlarm();
				finish();
			}
		});
		addPreferencesFromResource(R.xml.alarm_prefs);
		enabledPref = (CheckBoxPreference) findPreference("enabled");
		enabledPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// Fires when the box is about to be checked, showing the time left before the
				// alarm then sounds.
				if(!enabledPref.isChecked())
					scheduleAlarmAt(SetAlarm.this, hour, minute, repeatPref.getDaysOfWeek());
				// Also routed through the shared listener so the toggle is saved as well.
				return SetAlarm.this.onPreferenceChange(preference, newValue);
			}
		});
		timePref = findPreference("time");
		repeatPref = (RepeatPreference) findPreference("setRepeat");
		repeatPref.setOnPreferenceChangeListener(this);
		alarmPref = findPreference("alarm");
		
		// Load the information about the alarm to display
		Intent i = getIntent();
        alarmId = i.getIntExtra("alarm_id", -1);
        Alarm alarm;
        if(alarmId == -1) alarm = new Alarm();
        else {
        	alarm = Alarms.getAlarm(getContentResolver(), alarmId);
        	// Bad alarm, bail to avoid a NPE.
            if (alarm == null)
            {
                finish();
                return;
            }
        }
        this.alarm = alarm;
        applyAlarm(this.alarm);
        getListView().setItemsCanFocus(true);
        TextView delete = (TextView)findViewById(R.id.alarm_delete);
		delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDeleteConfirm();
			}
		});
		if(alarmId == -1) {
			isNewAlarm = true;
			showTimePicker();
		}
	}
	
	/**
	 * Returning true lets the preference accept newValue; the posted runnable then saves the state
	 * that includes it.
	 */
	public boolean onPreferenceChange(final Preference pref, final Object newValue) 
	{
		handler.post(new Runnable() {
			public void run() {
				// Any change other than the enabled box itself switches the alarm on.
				if(pref != enabledPref) enabledPref.setChecked(true); 
				saveAlarmTime();
			}
		});
		return true;
	}
	
	/**
	 * Copies a stored alarm into the fields and preferences that saveAlarm later reads back.
	 */
	private void applyAlarm(Alarm alarm) 
	{
		alarmId = alarm.id;
		enabledPref.setChecked(alarm.enabled);
		hour = alarm.hour;
		minute = alarm.minutes;
		//set the repeat status.
		repeatPref.setDaysOfWeek(alarm.daysOfWeek);
		alarmPref.setSummary(alarm.title);
		updateTimeSummary();
	}
	
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) 
	{
		if(preference == timePref)
			showTimePicker();
		else if(preference == alarmPref){
			selectMusic();
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	private void selectMusic() {
		Intent intent = new Intent(this,SelectMusicActivity.class);
		// Passes the current program id only when one has been chosen.
		if(!TextUtils.isEmpty(alarm.catId))
			intent.putExtra("catId", alarm.catId);
		startActivityForResult(intent, REQUEST_SELECT_MUSIC);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The choice is kept only on this.alarm and the summary; it is written to storage on the
		// next save.
		if(requestCode == REQUEST_SELECT_MUSIC && resultCode == RESULT_OK){
			final String catId = data.getStringExtra("catId"); 
			final String title = data.getStringExtra("title");
			alarm.title = title;
			alarm.catId = catId;
			alarmPref.setSummary(title);
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	public void onBackPressed() 
	{
		// A new alarm whose time was never set is discarded rather than saved.
		if (!isNewAlarm) {
			saveAlarmTime();
		}
		finish();
	}
	
	private void showTimePicker()
	{
		new TimePickerDialog(this, this, hour, minute,
				DateFormat.is24HourFormat(this)).show();
	}
	
	public void onTimeSet(TimePicker view, int hour, int minute) 
	{
		isNewAlarm = false;
		this.hour = hour;
		this.minute = minute;
		updateTimeSummary();
		enabledPref.setChecked(true);
		// Saving both stores the alarm and yields its next trigger time for the toast.
		long time = saveAlarmTime();
		showRemainingToast(SetAlarm.this, time);
	}
	
	private void updateTimeSummary() 
	{
		timePref.setSummary(Alarms.formatTime(this, hour, minute, repeatPref.getDaysOfWeek()));
	}

	final long saveAlarmTime() 
	{
		return saveAlarm();
	}
	
	/**
	 * Saves the alarm as currently edited.
	 */
	final long saveAlarm() 
	{
		// Built fresh each time, so only the fields set here reach storage.
		Alarm newAlarm = new Alarm();
		newAlarm.id = alarmId;
		newAlarm.enabled = enabledPref.isChecked();
		newAlarm.hour = hour;
		newAlarm.minutes = minute;
		newAlarm.daysOfWeek = repeatPref.getDaysOfWeek();
		// With no program chosen, the stored title becomes a fixed placeholder text and alert is
		// null.
		if(TextUtils.isEmpty(alarm.catId)){
			newAlarm.alert = null;
			newAlarm.title = "没有选择节目";
		}else{
			newAlarm.catId = alarm.catId;
			newAlarm.title = alarm.title;
		}
		long time;
		if (newAlarm.id == -1) {
			time = Alarms.addAlarm(SetAlarm.this, newAlarm);
			// newAlarm.id is read back after addAlarm as the id for later saves, which then take
			// the updateAlarm branch while it is not -1.
			alarmId = newAlarm.id;
		} else {
			time = Alarms.updateAlarm(SetAlarm.this, newAlarm);
		}
		return time;
	}
	
	final void showDeleteConfirm(){
		new AlertDialog.Builder(this)
		.setTitle(getString(R.string.delete_alarm))
		.setMessage(getString(R.string.delete_alarm_confirm))
		.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				Alarms.deleteAlarm(SetAlarm.this, alarmId);
				finish();
			}
		})
		.setNegativeButton(android.R.string.cancel, null)
		.show();
	}
	
	public void scheduleAlarmAt(Context context, 
			int hour, int minute, Alarm.DaysOfWeek daysOfWeek) {
		showRemainingToast(context, Alarms.calculateAlarm(hour, minute, daysOfWeek)
				.getTimeInMillis());
	}
	
	/**
	 * Reuses one toast so a new message replaces the one already showing.
	 */
	public void showRemainingToast(Context context, long triggertime)
	{
		final String message = formatRemaining(context, triggertime);
		if (toast == null)
			toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		else toast.setText(message);
		toast.show();
	}
	
	public static String formatRemaining(Context context, long triggertime)
	{
		// Integer division drops seconds: a delta of 90,061,000 ms gives hour 25, minute 1, day 1
		// and dayhour 1.
		final long delta = triggertime - System.currentTimeMillis(), hour = delta / 3600000, 
		minute = delta / 60000 % 60, day = hour / 24, dayhour = hour % 24;
		final String dayString =
		day == 0 ? "" : (day == 1 ? context.getString(R.string.day) : context.getString(R.string.days, Long.toString(day)))
		, hourString = 
		dayhour == 0 ? "" : (dayhour == 1 ? context.getString(R.string.hour) : context.getString(R.string.hours, Long.toString(dayhour)))
		, minuteString = 
		minute == 0 ? "" :(minute == 1 ? context.getString(R.string.minute) :context.getString(R.string.minutes, Long.toString(minute)));
		// The template index has bit 1 for days, 2 for hours and 4 for minutes; the example above
		// picks entry 7, and a delta under one minute picks entry 0.
		return String.format(context.getResources().getStringArray(R.array.alarm_set)
				[(day > 0 ? 1 : 0) | (dayhour > 0 ? 2 : 0) | (minute > 0 ? 4 : 0)]
						, dayString, hourString, minuteString);
	}

	@Override
	public void startActivity(Intent intent) {
		// Every forward navigation from this screen slides in from the right.
		super.startActivity(intent);
		overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
	}

	@Override
	public void finish() {
		// Closing reverses that slide.
		super.finish();
		overridePendingTransition(R.anim.lewan_view_left_in, R.anim.lewan_view_right_out);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
	}
}
