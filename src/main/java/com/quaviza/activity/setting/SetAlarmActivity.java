/*
 * Screen for creating or editing one alarm: onCreate loads the alarm named by the "alarm_id"
 * extra, or a new Alarm when that extra is absent, and copies it into the time, toggle, repeat and
 * title views. Each change from the time picker, toggle or repeat editor rebuilds an Alarm from
 * the current view state plus the sound fields kept in mOriginalAlarm, and saves it through
 * Alarms. Choosing a sound goes through SelectAlarmTypeActivity and comes back in
 * onActivityResult. For a type 1 alarm, onResume also drives the download of its program, and the
 * download callbacks either update a progress bar or reset the sound on failure.
 */
package com.quaviza.activity.setting;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.SelectAlarmTypeActivity;
import com.quaviza.alarmManager.Alarm;
import com.quaviza.alarmManager.Alarms;
import com.quaviza.alarmManager.RepeatManager;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.velviria.R;
import com.velviria.databinding.ActivitySetAlarmBinding;
import com.evbedor.lib.widget.ToggleButton;
import com.news.utils.manager.DownLoadManager;

public class SetAlarmActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener,
        RepeatManager.OnChangeListener, View.OnClickListener, ToggleButton.OnToggleChanged,
        DownLoadManager.MutiDownLoadListener {

    /**
     * Request code for SelectAlarmTypeActivity; onActivityResult only acts on results that carry
     * this code together with RESULT_OK.
     */
    private int changeMusicResult = 25;

    private ActivitySetAlarmBinding binding;

    /**
     * Copies the view-binding fields into the m-prefixed fields; onCreate must call it after
     * inflating and before setListener or updatePrefs touches those fields.
     */
    private void initBinding() {
        mTitleGoback = binding.titleGoback;
        mToggle = binding.toggle;
        mAlarmRepeat = binding.alarmRepeat;
        mRlRepeat = binding.rlRepeat;
        mAlarmTime = binding.alarmTime;
        mRlTime = binding.rlTime;
        mAlarmTitle = binding.alarmTitle;
        mDownloadProgress = binding.downloadProgress;
        mRlMusic = binding.rlMusic;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SetAlarmActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen on an existing alarm; without this extra, onCreate reads -1 and starts a
     * new alarm.
     */
    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, SetAlarmActivity.class);
        intent.putExtra("alarm_id", id);
        context.startActivity(intent);
    }

    RelativeLayout mRlTime;
    TextView mAlarmTime;
    ToggleButton mToggle;
    RelativeLayout mRlRepeat;
    TextView mAlarmRepeat;
    RelativeLayout mRlMusic;
    TextView mAlarmTitle;
    ImageView mTitleGoback;
    ProgressBar mDownloadProgress;


    /**
     * Id of the alarm being edited; -1 makes saveAlarm add a new alarm, after which this field
     * holds the id that addAlarm generated.
     */
    private int mId;
    private int mHour;
    private int mMinutes;
    private RepeatManager repeatManager;
    /**
     * Source of the sound fields (catId, type, alert_title) that saveAlarm copies; hour, minutes,
     * enabled and days are read from the views instead.
     */
    private Alarm mOriginalAlarm;
    private Toast toast;
    /**
     * True only while a new alarm still waits for its first time; onBackPressed skips saving while
     * it is set.
     */
    private boolean mTimePickerCancelled;
    private DownloadDbAdapter downloadDbAdapter;
    /**
     * Total size reported by setDownAllSize, used as the divisor for the progress percentage.
     */
    private long downloadTotalSize;
    /**
     * The download url this screen listens to, dropped again in onDestroy.
     */
    private String listenedUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBinding();
        downloadDbAdapter = DownloadDbAdapter.getInstance();
        Alarm alarm = null;
        mId = getIntent().getIntExtra("alarm_id", -1);
        if (mId == -1) {
            alarm = new Alarm();
        } else {
            // An id that no longer matches a stored alarm closes the screen before any listener or
            // view state is set up.
            alarm = Alarms.getAlarm(getContentResolver(), mId);
            if (alarm == null) {
                finish();
                return;
            }
        }
        mOriginalAlarm = alarm;
        repeatManager = new RepeatManager(this, mAlarmRepeat);
        setListener();
        updatePrefs(mOriginalAlarm);
        // A new alarm opens the time picker straight away and stays marked as cancelled until
        // onTimeSet runs, so backing out of the picker saves nothing.
        if (mId == -1) {
            mTimePickerCancelled = true;
            showTimePicker();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Type 1 alarms depend on a downloaded program looked up by catId; every other type simply
        // hides the progress bar.
        if (mOriginalAlarm.type == 1) {
            ProgramDetailItem info = downloadDbAdapter.getDownloadInfo(mOriginalAlarm.catId);
            if (info != null) {
                if (info.getAppStatus() == ProgramDetailItem.SUCCESS) {
                    mDownloadProgress.setVisibility(View.GONE);
                    return;
                } else {
                    // A download that is neither finished nor running is re-queued as WAITING,
                    // persisted and restarted; one already DOWNLOADING is only listened to.
                    if (info.getAppStatus() != ProgramDetailItem.DOWNLOADING) {
                        info.setAppStatus(ProgramDetailItem.WAITING);
                        DownloadDbAdapter.getInstance().updateDownloadAppInfo(info.id, info.getAppStatus());
                        DownLoadManager.getInstance().startDownload(info);
                    }
                    DownLoadManager.getInstance().registerReceivedNotifyListener(info.download, this);
                    // Remembered so that onDestroy can unregister the listener for the same url.
                    listenedUrl = info.download;
                    mDownloadProgress.setVisibility(View.VISIBLE);
                }
            } else {
                mDownloadProgress.setVisibility(View.GONE);
            }
        } else {
            mDownloadProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listenedUrl != null)
            DownLoadManager.getInstance().unregisterReceivedNotifyListener(listenedUrl);
    }

    private void setListener() {
        mRlRepeat.setOnClickListener(repeatManager);
        mRlTime.setOnClickListener(this);
        mRlMusic.setOnClickListener(this);
        repeatManager.setOnChangeListener(this);
        mTitleGoback.setOnClickListener(this);
        mToggle.setOnToggleChanged(this);
    }


    private void showTimePicker() {
        // Opens on the current mHour and mMinutes and follows the device's 12/24-hour setting.
        TimePickerDialog d = new TimePickerDialog(this, this, mHour, mMinutes, DateFormat.is24HourFormat(this));
        d.show();
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Picking a time clears the cancelled flag, switches the alarm on and saves it, then
        // passes the time returned by the save to the toast.
        mTimePickerCancelled = false;
        mHour = hourOfDay;
        mMinutes = minute;
        updateTime();
        mToggle.setToggle(true);
        long time = saveAlarmAndEnableRevert();
        popAlarmSetToast(SetAlarmActivity.this, time);
    }

    private void updatePrefs(Alarm alarm) {
        // Replaces mId with the alarm's own id as well as filling the views.
        this.mId = alarm.id;
        mToggle.setToggle(alarm.enabled);
        mHour = alarm.hour;
        mMinutes = alarm.minutes;
        repeatManager.setDaysOfWeek(alarm.daysOfWeek);
        mAlarmTitle.setText(alarm.alert_title);
        updateTime();
    }

    private void updateTime() {
        mAlarmTime.setText(Alarms.formatTime(this, mHour, mMinutes, repeatManager.getDaysOfWeek()));
    }


    public void popAlarmSetToast(Context context, int hour, int minute, Alarm.DaysOfWeek daysOfWeek) {
        popAlarmSetToast(context, Alarms.calculateAlarm(hour, minute, daysOfWeek).getTimeInMillis());
    }

    public void popAlarmSetToast(Context context, long timeInMillis) {
        String toastText = formatToast(context, timeInMillis);
        // A single Toast is reused, so repeated saves replace the shown text instead of stacking
        // new toasts.
        if (toast == null) {
            toast = Toast.makeText(context, toastText, Toast.LENGTH_LONG);
        } else {
            toast.setText(toastText);
        }
        toast.show();
    }

    /**
     * format "Alarm set for 2 days 7 hours and 44 minutes from
     * now"
     */
    public static String formatToast(Context context, long timeInMillis) {
        // Splits the time until the alarm into whole days, hours and minutes; for example, a delta
        // of 200,640,000 ms gives 55 hours and 44 minutes, which then becomes 2 days and 7 hours.
        long delta = timeInMillis - System.currentTimeMillis();
        long hours = delta / (1000 * 60 * 60);
        long minutes = delta / (1000 * 60) % 60;
        long days = hours / 24;
        hours = hours % 24;
        String daySeq = (days == 0) ? "" : (days == 1) ? context.getString(R.string.day) : context.getString(R.string.days, Long.toString(days));

        String minSeq = (minutes == 0) ? "" : (minutes == 1) ? context.getString(R.string.minute) : context.getString(R.string.minutes, Long.toString(minutes));

        String hourSeq = (hours == 0) ? "" : (hours == 1) ? context.getString(R.string.hour) : context.getString(R.string.hours, Long.toString(hours));

        boolean dispDays = days > 0;
        boolean dispHour = hours > 0;
        boolean dispMinute = minutes > 0;

        // Each non-zero part sets one bit to pick one of eight entries in R.array.alarm_set: 2
        // days 7 hours 44 minutes gives 1|2|4 = 7, 1 hour 30 minutes gives 2|4 = 6, and a delta
        // under one minute gives 0.
        int index = (dispDays ? 1 : 0) | (dispHour ? 2 : 0) | (dispMinute ? 4 : 0);

        String[] formats = context.getResources().getStringArray(R.array.alarm_set);
        // All three parts are always passed; which of them appear depends on the chosen format
        // string.
        return String.format(formats[index], daySeq, hourSeq, minSeq);
    }

    /**
     * Wrapper used by every save path except onBackPressed, which calls saveAlarm directly; it
     * returns saveAlarm's result unchanged.
     */
    private long saveAlarmAndEnableRevert() {
        long time;
        time = saveAlarm();
        return time;
    }

    private long saveAlarm() {
        // Builds a fresh Alarm from the current view state and the sound fields of mOriginalAlarm
        // rather than editing mOriginalAlarm.
        Alarm alarm = new Alarm();
        alarm.id = mId;
        alarm.enabled = mToggle.toggleOn;
        alarm.hour = mHour;
        alarm.minutes = mMinutes;
        alarm.daysOfWeek = repeatManager.getDaysOfWeek();
        // Without a catId, the alarm is saved with no alert, type 0 and a placeholder title,
        // whatever type mOriginalAlarm holds.
        if (TextUtils.isEmpty(mOriginalAlarm.catId)) {
            alarm.alert = null;
            alarm.alert_title = "没有选择节目";
            alarm.type = 0;
        } else {
            alarm.catId = mOriginalAlarm.catId;
            alarm.alert_title = mOriginalAlarm.alert_title;
            alarm.type = mOriginalAlarm.type;
        }
        long time;
        if (alarm.id == -1) {
            time = Alarms.addAlarm(this, alarm);
            // addAlarm populates the alarm with the ID it generated
            mId = alarm.id;
        } else {
            // Existing alarms are updated under their id; both branches return the time that
            // onTimeSet hands to the toast.
            time = Alarms.setAlarm(this, alarm);
        }
        return time;
    }

    @Override
    public boolean onChange(Object value) {
        // Any change to the repeat days is saved at once; the passed value is not read because
        // saveAlarm takes the days from repeatManager.
        saveAlarmAndEnableRevert();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == mRlTime) {
            showTimePicker();
        } else if (v == mRlMusic) {
            changeMusic();
        } else if (v == mTitleGoback) {
            onBackPressed();
        }
    }

    private void changeMusic() {
        Intent intent = new Intent(this, SelectAlarmTypeActivity.class);
        // The current choice is passed along only when a catId exists, so an alarm without a
        // program opens the picker with no preset.
        if (!TextUtils.isEmpty(mOriginalAlarm.catId)) {
            intent.putExtra("catId", mOriginalAlarm.catId);
            intent.putExtra("type", mOriginalAlarm.type);
            intent.putExtra("title", mOriginalAlarm.alert_title);
        }
        startActivityForResult(intent, changeMusicResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == changeMusicResult && resultCode == Activity.RESULT_OK) {
            // The new choice only updates mOriginalAlarm and the title view; it reaches storage on
            // the next save, such as the one in onBackPressed, which clearing mTimePickerCancelled
            // allows.
            String catId = data.getStringExtra("catId");
            int type = data.getIntExtra("type", 0);
            String title = data.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                mOriginalAlarm.alert_title = title;
            }
            mOriginalAlarm.catId = catId;
            mOriginalAlarm.type = type;
            mAlarmTitle.setText(mOriginalAlarm.alert_title);
            mTimePickerCancelled = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onToggle(ToggleButton t, boolean isOn) {
        if (isOn) {
            // Only switching on shows the toast, with the time computed from the current fields;
            // both on and off are saved.
            popAlarmSetToast(SetAlarmActivity.this, mHour, mMinutes, repeatManager.getDaysOfWeek());
        }
        saveAlarmAndEnableRevert();
    }


    @Override
    public void onBackPressed() {
        // A new alarm whose first time picker was cancelled is not saved
        if (!mTimePickerCancelled) {
            saveAlarm();
        }
        finish();
    }

    @Override
    public void setDownAllSize(long downLoadAllSize, int id) {
        downloadTotalSize = downLoadAllSize;
    }

    @Override
    public void setDownloadedSize(float downloadedSize, int id) {
        if (mDownloadProgress != null && downloadTotalSize > 0) {
            try {
                // Percentage of the total: for example, 2,500,000 of 10,000,000 gives 25. It is
                // skipped until setDownAllSize has supplied a positive total.
                int pos = (int) (downloadedSize * 100 / downloadTotalSize);
                mDownloadProgress.setMax(100);
                mDownloadProgress.setProgress(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void success(String srcUrl, String saveLocation, int id) {
        // A finished download only hides the bar; the alarm keeps its sound choice.
        if (mDownloadProgress != null)
            mDownloadProgress.setVisibility(View.GONE);
    }

    @Override
    public void failed(String srcUrl, Exception e, int id) {
        showToast("文章下载失败，请重新选择铃声");
        try {
            if (mDownloadProgress != null)
                mDownloadProgress.setVisibility(View.GONE);
            // On failure, the sound choice falls back to type 0 with an empty catId and the same
            // placeholder title that saveAlarm uses, so the next save stores an alarm without a
            // program.
            if (mOriginalAlarm != null) {
                mOriginalAlarm.type = 0;
                mOriginalAlarm.catId = "";
                mOriginalAlarm.alert_title = "没有选择节目";
                mAlarmTitle.setText(mOriginalAlarm.alert_title);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
