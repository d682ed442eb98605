/*
 * Settings screen for word memorizing: it shows the chosen word book and the auto-play, spelling
 * and daily-reminder switches, reading them from SPUtil storage and writing changes back as they
 * are toggled. onCreate injects the views, then initPreferences fills the switches and attaches
 * their listeners. onResume resolves the word book. The hour and minute fields are shared by the
 * time picker, the reminder switch and scheduleReminder, which sets a daily repeating alarm for
 * BackWordReceiver.
 */
package com.quaviza.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.constant.Constant;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.entity.WordContent;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.receiver.BackWordReceiver;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Un7z;
import com.evbedor.lib.widget.ToggleButton;
import com.hzy.lib7z.Z7Extractor;
import com.velviria.R;
import com.news.utils.download.DownloadListener;
import com.news.utils.download.DownloadService;

import java.io.File;
import java.util.Calendar;

public class MemorizingWordSettingActivity extends BaseActivity
		implements Constant {
	public static final String BACK_WORD_TIP_KEY = "back_word_tip";
	public static final String BACK_WORD_TIP_TIME_KEY = "back_word_tip_time";

	@InjectView(R.id.item_vocab_desc)
	TextView mItemVocabDesc;
	@InjectView(R.id.auto_play)
	ToggleButton mAutoPlay;
	@InjectView(R.id.item_word_spelling)
	ToggleButton mItemWordSpelling;
	@InjectView(R.id.item_study_tip_toggle)
	ToggleButton mItemStudyTipToggle;
	@InjectView(R.id.item_study_tip_text)
	TextView mItemStudyTipText;

	/**
	 * Set in onResume; stays null when no id is stored or the lookup finds nothing, and then
	 * saveVocabSelection refuses to continue.
	 */
	private WordContent selectedContent;

	AlarmManager alarmManager;
	private Calendar calendar;
	int minute;
	int hour;

	public static void start(Context activity) {
		Intent starter = new Intent(activity,
				MemorizingWordSettingActivity.class);
		activity.startActivity(starter);
	}

	public static void startWithVocab(Context activity, WordContent vocab) {
		Intent starter = new Intent(activity,
				MemorizingWordSettingActivity.class);
		starter.putExtra("cid", vocab.cid);
		activity.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_back_word);
		ButterKnife.inject(this);
		alarmManager = (AlarmManager) this
				.getSystemService(Context.ALARM_SERVICE);
		calendar = Calendar.getInstance();
		initPreferences();
	}

	private void initPreferences() {
		// 初始化“单词朗读”
		boolean mIsAutoReadWord = SPUtil.get("is_auto_play_word", true);
		mAutoPlay.setToggle(mIsAutoReadWord);
		mAutoPlay.setOnToggleChanged(new AutoPlayToggleListener(this));

		// 初始化“单词拼写”
		boolean mIsWordSpelling = SPUtil.get("word_is_spelling_" + JVolleyUtils.getInstance().userId,
				true);
		mItemWordSpelling.setToggle(mIsWordSpelling);
		mItemWordSpelling.setOnToggleChanged(new SpellingToggleListener(this));

		// 初始化“单词复习提醒”
		boolean mIsBackWordTip = SPUtil.get(BACK_WORD_TIP_KEY, false);
		if (mIsBackWordTip) {
			mItemStudyTipToggle.setToggleOn();
		} else {
			mItemStudyTipToggle.setToggleOff();
		}

		// An empty value means no time was ever picked: the current hour and minute become the
		// picker's defaults, but the label is left unchanged.
		String time = SPUtil.get("back_word_tip_timemin", "");
		if ("".equals(time)) {
			minute = Calendar.getInstance().get(Calendar.MINUTE);
			hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		} else {
			// Minute and hour are stored as strings, and ReminderTimeSetListener writes both
			// together, so the hour key is read whenever the minute key is set.
			int min = Integer.parseInt(SPUtil.get(
					"back_word_tip_timemin", ""));
			minute = min;
			int hou = Integer.parseInt(SPUtil.get(
					"back_word_tip_timehour", ""));
			hour = hou;
			showStudyTime(hour, minute);
		}
		// Attached only after the switch's initial state is set, so setting that state above does
		// not run this listener.
		mItemStudyTipToggle.setOnToggleChanged(new ReminderToggleListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The intent's cid wins over the saved per-user id: when the screen is opened by
		// startWithVocab, it shows that book even if another one is saved.
		String vocabId = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
		final String cid = getIntent().getStringExtra("cid");
		if (!TextUtils.isEmpty(cid)) {
			vocabId = cid;
		}

		if (!TextUtils.isEmpty(vocabId)) {
			selectedContent = VocabDbAdapter.getInstance().getItemById(
					vocabId);
			if (selectedContent != null) {
				// Shows the title with its pass count and removes the arrow drawable; if the
				// lookup returns null, the previous text stays.
				mItemVocabDesc.setText(String.format("%s(共%d关)",
						selectedContent.title, selectedContent.passcount));
				mItemVocabDesc.setCompoundDrawables(null, null, null, null);
			}
		} else {
			mItemVocabDesc.setText("请选择单词本");
			mItemVocabDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.arrow, 0);
		}

	}

	/**
	 * Dispatches clicks by view id. The plan button moves on only after saveVocabSelection
	 * succeeds, and the reminder row opens a 24-hour time picker preset to the current hour and
	 * minute fields.
	 */
	public void thing(View v) {
		switch (v.getId()) {
			case R.id.title_goback:
				onBackPressed();
				break;
			case R.id.study_plan:
				if (saveVocabSelection()) {
					MemorizingWordHomeActivity.start(MemorizingWordSettingActivity.this);
					finish(false);
				}
				break;
			case R.id.item_study_tip:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new TimePickerDialog(this,
							TimePickerDialog.THEME_HOLO_LIGHT, timeSetListener,
							hour, minute, true).show();
				} else {
					new TimePickerDialog(this, timeSetListener, hour, minute,
							true).show();
				}
				break;
			case R.id.item_vocab:
				VocabListActivity.launch(MemorizingWordSettingActivity.this);
				break;
		}
	}

	/**
	 * Skips the download when the helper reports that the database is already present. Otherwise
	 * it fetches the .7z archive named after the book's cid into the temp path, and
	 * WordDbDownloadListener handles the result. Needs selectedContent to be set.
	 */
	private void downloadWordDb() {
		MemorizingWordDbHelper wordDbHelper = MemorizingWordDbHelper.getInstance(selectedContent.cid);
		if (wordDbHelper.checkDataBase())
			return;

		String filename = selectedContent.cid + ".7z";
		String url = selectedContent.dburl;
		String tmpFilePath = getTempFilePath(filename);
		DownloadService.getInstance().download(url, tmpFilePath, null, "application/octet-stream", new DownloadService.NotifyListener(MemorizingWordSettingActivity.this, new WordDbDownloadListener()));
		showToast("正在开始下载");
	}

	/**
	 * Returns null when external storage is not mounted. Otherwise it creates the temp directory
	 * if needed and returns the absolute path of the file in it; the file itself is not created
	 * here.
	 */
	public static String getTempFilePath(String filename) {
		String cache = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File dir = new File(Environment.getExternalStorageDirectory(), "/.keke/temp");
			File file = new File(dir + "/" + filename);
			if (!dir.exists())
				dir.mkdirs();
			cache = file.getAbsolutePath();
		}
		return cache;
	}

	/**
	 * Returns false and shows a prompt when no book is resolved. The cid extra is saved as the
	 * user's book only when it is present, since a book loaded from the saved id needs no rewrite;
	 * the auto-play state is saved every time.
	 */
	private boolean saveVocabSelection() {
		boolean savable = false;
		if (selectedContent == null) {
			showToast("请选择单词本");
		} else {
			savable = true;
			String cid = getIntent().getStringExtra("cid");
			if (!TextUtils.isEmpty(cid)) {
				SPUtil.put("vocab_id_" + JVolleyUtils.getInstance().userId, cid);
			}
			SPUtil.put("is_auto_play_word", mAutoPlay.toggleOn);
		}
		return savable;
	}

	private TimePickerDialog.OnTimeSetListener timeSetListener = new ReminderTimeSetListener(this);

	/**
	 * Zero-pads each part to two digits, so 7 and 5 give 07:05; values with two digits pass
	 * through unchanged.
	 */
	public void showStudyTime(int hour, int minute) {
		String time_hour = String.valueOf(hour);
		String time_minute = String.valueOf(minute);
		if(time_hour.length()==1) time_hour="0"+time_hour;
		if(time_minute.length()==1) time_minute="0"+time_minute;
		mItemStudyTipText.setText(String.format("%s:%s", time_hour, time_minute));

	}

	/**
	 * Sets the shared calendar to today at the given time, one second past the minute. If that
	 * moment has already passed, the first alarm moves a day later: at 20:00, a request for 8:30
	 * first fires at 8:30:01 tomorrow and then every 24 hours. The same intent and request code 0
	 * let ReminderToggleListener cancel this alarm.
	 */
	public void scheduleReminder(int hour, int minute) {
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 1);
		calendar.set(Calendar.MILLISECOND, 0);
		Intent intent = new Intent(MemorizingWordSettingActivity.this, BackWordReceiver.class);
		intent.putExtra("music", true);
		PendingIntent sender = PendingIntent.getBroadcast(MemorizingWordSettingActivity.this, 0, intent, 0);
		long interval; //间隔
		interval = AlarmManager.INTERVAL_DAY; //24小时

		// 今天的时间已过则从明天开始
		long delay = 0;
		if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
			delay = AlarmManager.INTERVAL_DAY;
		}

		if (Build.VERSION.SDK_INT >= 19) {
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, delay + calendar.getTimeInMillis(), interval, sender);
		} else {
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, delay + calendar.getTimeInMillis(), interval, sender);
		}
	}

	private class WordDbDownloadListener implements DownloadListener {
		@Override
		public void setDownAllSize(long fileSize) {

		}

		@Override
		public void setDownloadedSize(float bytesPerSeconds) {

		}

		@Override
		public void success(String url, String path) {
			try {
				// Any result other than RESULT_OK is thrown and caught below, so failure is
				// reported and the archive is kept; the archive is deleted only after a successful
				// extraction.
				if (Un7z.extract(path, getFilesDir().getParent() + "/databases") != Z7Extractor.RESULT_OK) {
					throw new RuntimeException("extract failed");
				}
				showToast("下载成功");
				FileUtils.deleteFile(path);
			} catch (Exception e) {
				showToast("下载失败");
			}
		}

		@Override
		public void failed(String url, Exception e) {
			showToast("下载失败");
		}
	}

	/**
	 * Writes the auto-play switch to storage as soon as it changes; saveVocabSelection writes the
	 * same key again from the button state.
	 */
	static class AutoPlayToggleListener implements ToggleButton.OnToggleChanged {
		final MemorizingWordSettingActivity activity;

		AutoPlayToggleListener(MemorizingWordSettingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onToggle(ToggleButton button, boolean isOn) {
			SPUtil.put("is_auto_play_word", isOn);
		}
	}

	static class SpellingToggleListener implements ToggleButton.OnToggleChanged {
		final MemorizingWordSettingActivity activity;

		SpellingToggleListener(MemorizingWordSettingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onToggle(ToggleButton button, boolean isOn) {
			SPUtil.put("word_is_spelling_" + this.activity.userId, isOn);
		}
	}

	static class ReminderToggleListener implements ToggleButton.OnToggleChanged {
		final MemorizingWordSettingActivity activity;

		ReminderToggleListener(MemorizingWordSettingActivity activity) {
			this.activity = activity;
		}

		/**
		 * Turning the switch on schedules the alarm for the current hour and minute fields and
		 * shows that time. Turning it off cancels the alarm through a PendingIntent built like the
		 * one in scheduleReminder, so the two match.
		 */
		@Override
		public void onToggle(ToggleButton button, boolean isOn) {
			SPUtil.put("back_word_tip", isOn);
			if(isOn) {
				this.activity.scheduleReminder(this.activity.hour, this.activity.minute);
				this.activity.showStudyTime(this.activity.hour, this.activity.minute);
			} else {
				Intent intent = new Intent(this.activity, BackWordReceiver.class);
				intent.putExtra("music", true);
				PendingIntent sender = PendingIntent.getBroadcast(this.activity, 0, intent, 0);
				this.activity.alarmManager.cancel(sender);
			}

		}
	}

	static class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
		final MemorizingWordSettingActivity activity;

		ReminderTimeSetListener(MemorizingWordSettingActivity activity) {
			this.activity = activity;
		}

		/**
		 * Saves the picked time and shows it, with two-digit padding, in a toast and in the label.
		 * It then schedules the daily alarm and marks the reminder as on, both in storage and on
		 * the switch.
		 */
		@Override
		public void onTimeSet(TimePicker picker, int hour, int minute) {
			this.activity.hour = hour;
			this.activity.minute = minute;
			SPUtil.put("back_word_tip_timemin", this.activity.minute + "");
			SPUtil.put("back_word_tip_timehour", this.activity.hour + "");
			String time_hour = String.valueOf(this.activity.hour);
			String time_minute = String.valueOf(this.activity.minute);
			if(time_hour.length() == 1) {
				time_hour = "0" + time_hour;
			}

			if(time_minute.length() == 1) {
				time_minute = "0" + time_minute;
			}

			this.activity.showToast("您设置的提醒时间 : " + time_hour + "时:" + time_minute + "分");
			this.activity.mItemStudyTipText.setText(String.format("%s:%s", time_hour, time_minute));
			this.activity.scheduleReminder(hour, minute);
			SPUtil.put("back_word_tip", true);
			this.activity.mItemStudyTipToggle.setToggleOn();
		}
	}
}
