/*
 * Creates or edits one alarm: onCreate either loads the alarm whose id came in the intent or
 * starts a new one, fills the views, and for a new alarm opens the time picker at once. Time
 * picks, repeat changes, toggle flips and leaving the screen all write the working fields (hour,
 * minute, repeat days, toggle) plus the chosen program on alarm through persistAlarm, which adds
 * or updates through Alarms. A program is chosen in SelectAlarmTypeActivity and returned in
 * onActivityResult. For type 1 alarms the matching download is resumed and its progress shown
 * through the DownLoadManager callbacks.
 */
package com.quaviza.activity;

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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.alarmManager.Alarm;
import com.quaviza.alarmManager.Alarms;
import com.quaviza.alarmManager.RepeatManager;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.evbedor.lib.widget.ToggleButton;
import com.velviria.R;
import com.news.utils.manager.DownLoadManager;

public class SetAlarmActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, View.OnClickListener, RepeatManager.OnChangeListener, ToggleButton.OnToggleChanged , DownLoadManager.MutiDownLoadListener
{
    /**
     * No alarm_id extra is sent, so onCreate treats the screen as a new alarm and opens the time
     * picker.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, SetAlarmActivity.class);
        context.startActivity(intent);
    }

    /**
     * onCreate reads this id back; an id with no stored alarm closes the screen.
     */
    public static void startForAlarm(Context context, int alarmId)
    {
        Intent intent = new Intent(context, SetAlarmActivity.class);
        intent.putExtra("alarm_id", alarmId);
        context.startActivity(intent);
    }

    @InjectView(R.id.title_goback) ImageView mTitleGoback;
    @InjectView(R.id.toggle) ToggleButton mToggle;
    @InjectView(R.id.alarm_repeat) TextView mAlarmRepeat;
    @InjectView(R.id.rl_repeat) RelativeLayout mRlRepeat;
    @InjectView(R.id.alarm_time) TextView mAlarmTime;
    @InjectView(R.id.rl_time) RelativeLayout mRlTime;
    @InjectView(R.id.alarm_title) TextView mAlarmTitle;
    @InjectView(R.id.download_progress) ProgressBar mDownloadProgress;
    @InjectView(R.id.rl_music) RelativeLayout mRlMusic;
    /**
     * Working copy of the alarm time, shown on screen and saved; alarm.hour and alarm.minutes are
     * not updated from it.
     */
    private int hour, minute;
    /**
     * Supplies catId, title and type to each save, and is changed in place by onActivityResult and
     * failed.
     */
    private Alarm alarm;
    private Toast toast;
    /**
     * Starts as the intent id or -1, then populateFromAlarm overwrites it with alarm.id;
     * persistAlarm adds rather than updates while it is -1.
     */
    private int alarmId;
    /**
     * True only while a new alarm's time has not been picked; onBackPressed skips saving then.
     */
    private boolean timePending;
    private RepeatManager repeatManager;
    private DownloadDbAdapter downloadDbAdapter;
    /**
     * The download url this screen listens to, dropped again in onDestroy.
     */
    private String listenedUrl;
    private int selectTypeRequestCode = 25;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_alarm);
        ButterKnife.inject(this);
        downloadDbAdapter = DownloadDbAdapter.getInstance(this);
        alarmId = getIntent().getIntExtra("alarm_id", -1);
        if (alarmId == -1)
        {
            alarm = new Alarm();
        } else
        {
            alarm = Alarms.getAlarm(getContentResolver(), alarmId);
            // No alarm with this id: close the screen.
            if (alarm == null)
            {
                finish();
                return;
            }
        }

        // Needs mAlarmRepeat injected, and must exist before bindListeners and populateFromAlarm,
        // which both use it.
        repeatManager = new RepeatManager(this, mAlarmRepeat);
        bindListeners();
        populateFromAlarm(alarm);
        if (alarmId == -1) // 新建闹铃时要选中弹出时间选择框
        {
            timePending = true;
            showTimePicker();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Only type 1 alarms depend on a download, looked up by the alarm's catId.
        if (alarm.type == 1)
        {
            ProgramDetailItem item = downloadDbAdapter.getDownloadInfo(alarm.catId);
            if (item == null || item.getAppStatus() == ProgramDetailItem.SUCCESS)
            {
                mDownloadProgress.setVisibility(View.GONE);
            } else
            {
                // A record that is neither finished nor downloading is marked WAITING in the
                // database and handed to the download manager again.
                if (item.getAppStatus() != ProgramDetailItem.DOWNLOADING)
                {
                    item.setAppStatus(ProgramDetailItem.WAITING);
                    DownloadDbAdapter.getInstance(context).updateDownloadAppInfo(item.id, item.getAppStatus());
                    DownLoadManager.getInstance().startDownload(item);
                }

                // Listening is keyed by the download url; listenedUrl keeps it so onDestroy can
                // drop the listener.
                DownLoadManager.getInstance().registerReceivedNotifyListener(item.download, this);
                listenedUrl = item.download;
                mDownloadProgress.setVisibility(View.VISIBLE);
            }
        } else
        {
            mDownloadProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Null when onResume never registered a listener, for example for type 0 alarms.
        if (listenedUrl != null)
        {
            DownLoadManager.getInstance().unregisterReceivedNotifyListener(listenedUrl);
        }
    }

    private void bindListeners()
    {
        // Bind the click and change listeners.
        mRlRepeat.setOnClickListener(repeatManager);
        mRlTime.setOnClickListener(this);
        mRlMusic.setOnClickListener(this);
        repeatManager.setOnChangeListener(this);
        mTitleGoback.setOnClickListener(this);
        mToggle.setOnToggleChanged(this);
    }

    private void showTimePicker()
    {
        // Starts at the current working time, in 24-hour mode when the system setting says so; the
        // choice arrives in onTimeSet.
        new TimePickerDialog( this, this, hour, minute, DateFormat.is24HourFormat(this) ).show();
    }

    @Override public void onTimeSet(TimePicker timePicker, int hour, int minute)
    {
        // Picking a time switches the alarm on, saves it, and shows the time left using the
        // trigger time that saveAlarm returns.
        timePending = false;
        this.hour = hour;
        this.minute = minute;
        updateTimeText();
        mToggle.setToggle(true);
        showRemainingToast(this, saveAlarm());
    }

    private void populateFromAlarm(Alarm alarm)
    {
        // Copies the stored alarm into the working fields and views; the repeat days must be set
        // before updateTimeText reads them.
        alarmId = alarm.id;
        mToggle.setToggle(alarm.enabled);
        hour = alarm.hour;
        minute = alarm.minutes;
        repeatManager.setDaysOfWeek(alarm.daysOfWeek);
        mAlarmTitle.setText(alarm.title);
        updateTimeText();
    }

    private void updateTimeText()
    {
        mAlarmTime.setText(Alarms.formatTime(this, hour, minute, repeatManager.getDaysOfWeek()));
    }

    public void showTimeUntil(Context context, int hour, int minute,  Alarm.DaysOfWeek daysOfWeek)
    {
        // The next trigger time comes from calculateAlarm for the given time and repeat days.
        showRemainingToast(context, Alarms.calculateAlarm(hour, minute, daysOfWeek).getTimeInMillis());
    }

    public void showRemainingToast(Context context, long timeInMillis)
    {
        String representation = formatRemaining(context, timeInMillis);
        // One Toast is reused, so a new message replaces the one showing instead of queueing
        // behind it.
        if ( toast == null )
        {
            toast = Toast.makeText(context, representation, Toast.LENGTH_LONG);
        } else
        {
            toast.setText(representation);
        }
        toast.show();
    }

    public static String formatRemaining(Context context, long timeInMillis)
    {
        long difference = timeInMillis - System.currentTimeMillis();

        final long HOURS_MS = 60 * 60 * 1000;
        final long MINUTES_MS = 60 * 1000;
        // Example: 26 h 5 min ahead gives diffHrs 26 and diffMin 5, then diffDt 1 and diffHrs 2.
        long diffHrs = difference / HOURS_MS;
        difference %= HOURS_MS;
        long diffMin = difference / MINUTES_MS;

        long diffDt = diffHrs / 24;
        diffHrs = diffHrs % 24;

        String days = diffDt == 0 ? "" : diffDt == 1 ? context.getString( R.string.day ) : context.getString( R.string.days, Long.toString( diffDt ) );
        String hours = diffHrs == 0 ? "" : diffHrs == 1 ? context.getString( R.string.hour ) : context.getString( R.string.hours, Long.toString( diffHrs ) );
        String minutes = diffMin == 0 ? "" : diffMin == 1 ? context.getString( R.string.minute ) : context.getString( R.string.minutes, Long.toString( diffMin ) );
        // Bit 1 marks days, 2 hours, 4 minutes, so alarm_set needs eight formats; the example
        // gives 1|2|4 = 7, and under a minute gives 0. Parts that are zero are passed as empty
        // strings.
        int index = ( 1 * ( diffDt > 0 ? 1 : 0 ) ) | ( 2 * ( diffHrs > 0 ? 1 : 0 ) ) | ( 4 * ( diffMin > 0 ? 1 : 0 ) );
        String[] formats = context.getResources().getStringArray(R.array.alarm_set);
        return String.format(formats[index], days, hours, minutes);
    }

    private long saveAlarm()
    {
        return persistAlarm();
    }

    private long persistAlarm()
    {
        // Builds a fresh record from the working fields instead of editing alarm, so only the
        // program choice comes from alarm.
        Alarm newAlarm = new Alarm();
        newAlarm.id = alarmId;
        newAlarm.enabled = mToggle.toggleOn;
        newAlarm.hour = hour;
        newAlarm.minutes = minute;
        newAlarm.daysOfWeek = repeatManager.getDaysOfWeek();
        if ( TextUtils.isEmpty( alarm.catId ) )
        {
            // 未选择闹铃是时。默认为空
            newAlarm.alert = null;
            newAlarm.title = "没有选择节目";
            newAlarm.type = 0;
        } else
        {
            newAlarm.catId = alarm.catId;
            newAlarm.title = alarm.title;
            newAlarm.type = alarm.type;
        }

        long time;
        // The returned time goes to onTimeSet, which shows it as the time left.
        if (newAlarm.id == -1)
        {
            time = Alarms.addAlarm(this, newAlarm);
            // Keep the id assigned to the newly added alarm.
            alarmId = newAlarm.id;
        } else
        {
            time = Alarms.updateAlarm(this, newAlarm);
        }
        return time;
    }

    @Override public boolean onChange(Object obj)
    {
        // Every repeat-day change is saved at once.
        saveAlarm();
        return true;
    }

    @Override public void onClick(View v)
    {
        // Views are matched by identity against the injected fields.
        if (v == mRlTime)
        {
            showTimePicker();
        } else if (v == mRlMusic)
        {
            // 选择闹铃
            selectAlarmType();
        } else if (v == mTitleGoback)
        {
            onBackPressed();
        }
    }

    private void selectAlarmType()
    {
        Intent intent = new Intent( this, SelectAlarmTypeActivity.class );
        // The current choice is passed on only when one exists, so the picker can show it.
        if ( !TextUtils.isEmpty( alarm.catId ) )
        {
            intent.putExtra( "catId", alarm.catId );
            intent.putExtra( "type", alarm.type );
            intent.putExtra( "title", alarm.title );
        }
        startActivityForResult( intent, selectTypeRequestCode );
    }

    @Override protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        if ( requestCode == selectTypeRequestCode && resultCode == RESULT_OK )
        {
            // The new choice is only kept on alarm and reaches storage at the next save.
            String catId = data.getStringExtra( "catId" );
            int type = data.getIntExtra( "type", 0 );
            String title = data.getStringExtra( "title" );
            if ( !TextUtils.isEmpty( title ) )
            {
                alarm.title = title;
            }
            alarm.catId = catId;
            alarm.type = type;
            mAlarmTitle.setText( title );
            // Clearing this lets onBackPressed save even if a new alarm's time was never picked.
            timePending = false;
        }
        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override public void onToggle( ToggleButton view, boolean checked )
    {

        // Turning on shows the time left; both on and off are saved.
        if ( checked )
        {
            showTimeUntil( this, hour, minute, repeatManager.getDaysOfWeek() );
        }
        saveAlarm();
    }

    @Override public void onBackPressed()
    {
        if ( !timePending )
        {
            persistAlarm();
        }
        finish();
    }

    @Override public void setDownAllSize( long max, int appStatus )
    {
        // Kept for setDownloadedSize to turn byte counts into a percentage.
        this.downloadSize = max;
    }

    /**
     * Stays 0 until setDownAllSize runs, and no progress is shown before then.
     */
    private long downloadSize;

    @Override public void setDownloadedSize( float progress, int appStatus )
    {
        if ( mDownloadProgress != null && downloadSize > 0 )
        {
            try
            {
                // progress is cut to a whole number before scaling. Example: 512.7 of 2048 gives
                // 512 * 100 / 2048 = 25. The downloadSize check relies on setDownAllSize having run first
                // and avoids dividing by zero.
                int percent = ( int ) ( Float.valueOf( progress ).longValue() * 100L / downloadSize );
                mDownloadProgress.setMax( 100 );
                mDownloadProgress.setProgress( percent );
            } catch ( Exception e )
            {
                e.printStackTrace();
            }
        }
    }

    @Override public void success( String downLoadUrl, String filePath, int appStatus )
    {
        if ( mDownloadProgress != null )
        {
            // A finished download only hides the progress bar; the chosen program stays as it is.
            mDownloadProgress.setVisibility( View.GONE );
        }
    }

    @Override public void failed( String downLoadUrl, Exception e, int appStatus )
    {
        // Falls back to no program, with the same title and type 0 that persistAlarm uses when
        // catId is empty; this reaches storage only at the next save.
        showToast("文章下载失败，请重新选择铃声");
        try
        {
            if ( mDownloadProgress != null )
            {
                mDownloadProgress.setVisibility( View.GONE );
            }

            if ( this.alarm != null )
            {
                this.alarm.type = 0;
                this.alarm.catId = "";
                this.alarm.title = "没有选择节目";
                mAlarmTitle.setText( alarm.title );
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

}
