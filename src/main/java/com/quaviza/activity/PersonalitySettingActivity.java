/*
 * Settings screen for a daily study reminder, plus a WeChat notice switch. hour and minute1 are
 * shared state: initData fills them from the saved strings or from the current time, the time
 * picker overwrites and saves them, and switching the reminder on schedules an alarm with them.
 * Setting and cancelling both build a broadcast PendingIntent to AlermReceiver with request code
 * 0, so the cancel matches the alarm that was set, since extras do not take part in PendingIntent
 * matching. The WeChat switch's state and target URL come from the server on each onResume.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TimePicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.receiver.AlermReceiver;
import com.quaviza.utils.SPUtil;
import com.velviria.databinding.ActivityPersonlitySettingsBinding;

import java.text.MessageFormat;
import java.util.Calendar;

public class PersonalitySettingActivity extends BaseActivity {
    public static final String STUDY_TIP_STATE = "study_tip_setting";
    /**
     * Base key. The suffixes "min" and "hour" store the minute and hour as decimal strings.
     */
    public static final String STUDY_TIP_TIME = "study_TIME_setting";
    private Calendar calendar;
    private AlarmManager alarmManager;
    /**
     * hour holds 0 to 23 and minute1 holds 0 to 59, matching what TimePickerDialog returns.
     */
    int hour, minute1;
    private ActivityPersonlitySettingsBinding binding;
    /**
     * Stays empty until the server responds, and while it is empty the WeChat switch opens
     * nothing.
     */
    private String goUrl = "";

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PersonalitySettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonlitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleContent.setText("学习提醒");
        binding.backBtn.setOnClickListener(view -> {
            finish();
        });
        binding.studyTimeSetting.setOnClickListener(view -> {
            // Opens at the current hour and minute1 in 24-hour mode.
            TimePickerDialog alertDialog = new TimePickerDialog(this, mTimeSetListener, hour, minute1, true);
            alertDialog.show();
        });
        initData();
    }

    private void initData() {
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        calendar = Calendar.getInstance();
        if (SPUtil.get(STUDY_TIP_STATE, false)) {
            binding.studyState.setToggleOn();
            binding.studyTimeSetting.setVisibility(View.VISIBLE);
        } else {
            binding.studyState.setToggleOff();
            binding.studyTimeSetting.setVisibility(View.GONE);
        }
        // An empty saved minute means no time was ever picked, so the current time is used and the
        // label is left unset. Only the minute key is checked, because onTimeSet always saves both
        // keys together.
        if ("".equals(SPUtil.get(STUDY_TIP_TIME + "min", ""))) {
            minute1 = Calendar.getInstance().get(Calendar.MINUTE);
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        } else {
            minute1 = Integer.parseInt(SPUtil.get(STUDY_TIP_TIME + "min", "") + "");
            hour = Integer.parseInt(SPUtil.get(STUDY_TIP_TIME + "hour", "") + "");
            setTimeLabel(hour, minute1);
        }
        binding.studyState.setOnToggleChanged((button, toggleState) -> {
            SPUtil.put(STUDY_TIP_STATE, toggleState);
            if (toggleState) {
                binding.studyTimeSetting.setVisibility(View.VISIBLE);
                // Turning the switch on schedules the alarm with whatever time is held, whether
                // saved or defaulted to now.
                setAlarm(hour, minute1);
                setTimeLabel(hour, minute1);
            } else {
                binding.studyTimeSetting.setVisibility(View.GONE);
                Intent intent = new Intent(this, AlermReceiver.class);
                intent.putExtra("music", false);
                intent.putExtra("channelId", "1");
                PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                alarmManager.cancel(sender);
            }
        });
        binding.toggleWechat.setOnToggleChanged((button, toggleState) -> {
            if(!TextUtils.isEmpty(goUrl)){
                // Opens the server-supplied page with the current milliseconds appended after "&".
                BaseWebActivity.launch(this,goUrl+"&"+System.currentTimeMillis());
            }
        });
    }


    /**
     * Saves the picked time, updates the label, schedules the alarm, and forces the reminder on in
     * both storage and the switch.
     */
    private final TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            hour = hourOfDay;
            minute1 = minute;
            SPUtil.put(STUDY_TIP_TIME + "min", minute1 + "");
            SPUtil.put(STUDY_TIP_TIME + "hour", hour + "");
            showToast("您设置的提醒时间" + " : " + hour + "时:" + minute1 + "分");
            setTimeLabel(hour, minute1);
            setAlarm(hourOfDay, minute);
            SPUtil.put(STUDY_TIP_STATE, true);
            binding.studyState.setToggleOn();
        }
    };

    /**
     * Sets the calendar to today at hour:minute:00.000 and registers one exact alarm that can also
     * fire while the device is idle. For example, picking 08:30 at 21:00 gives a time already
     * past, so 86,400,000 ms is added and the alarm fires tomorrow at 08:30. Nothing here makes it
     * repeat.
     */
    public void setAlarm(int hour, int minute) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Intent intent = new Intent(this, AlermReceiver.class);
        intent.putExtra("music", true);
        intent.putExtra("channelId", "1");
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        //开始设置时间，已过的时间推到第二天
        int addDays =0;
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            addDays = 24 * 60 * 60 * 1000;
        }
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()+addDays, sender);
    }

    /**
     * Pads single digits to two, so 7 and 5 give "07:05". The string arguments keep MessageFormat
     * from applying number formatting.
     */
    public void setTimeLabel(int hour, int minute) {
        String hourStr = String.valueOf(hour);
        String minuteStr = String.valueOf(minute);
        if (hourStr.length() == 1) {
            hourStr = "0" + hourStr;
        }
        if (minuteStr.length() == 1) {
            minuteStr = "0" + minuteStr;
        }
        binding.studyTime.setText(MessageFormat.format("{0}:{1}", hourStr, minuteStr));
    }

    /**
     * Starts another activity in this app, with optional extras.
     */
    public void launch(Class<? extends Activity> clazz) {
        launch(clazz, null);
    }

    public void launch(Class<? extends Activity> clazz, Bundle data) {
        Intent intent = new Intent(this, clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    /**
     * Expects a result object with a string goUrl and an int open. open == 1 switches the toggle
     * on and any other value switches it off.
     */
    private void getWechatNoticeSetting() {
        JVolleyUtils.getInstance().send("customer_getwxnoticeoption", new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                JsonObject json=responseInfo.result.getAsJsonObject();
                goUrl=json.get("goUrl").getAsString();
                int open=json.get("open").getAsInt();
                binding.toggleWechat.setToggle(open == 1);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the WeChat setting every time the screen comes back.
        getWechatNoticeSetting();
    }
}
