/*
 * Settings screen for word memorizing. It loads saved preferences from SPUtil and
 * ReciteWordSettingManager into the toggles and the accent switch, and writes each change back as
 * soon as it happens. It also schedules or cancels a daily repeating alarm that broadcasts to
 * BackWordReceiver. onCreate binds the views and then initData wires the listeners. onResume picks
 * the current word book, from the intent's "cid" extra or else the per-user saved id. That
 * currentWord is what saveStudySetting and the accent switch's download check rely on. Both launch
 * overloads open ChooseWordBookAct.
 */
package com.quaviza.activity.reciteWords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.TimePicker;

import com.hzy.lib7z.IExtractCallback;
import com.hzy.lib7z.Z7Extractor;
import com.quaviza.activity.BaseActivity;
import com.quaviza.beidanci.ChooseWordBookAct;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.entity.WordContent;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.receiver.BackWordReceiver;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.news.utils.download.DownloadListener;
import com.news.utils.download.DownloadService;

import java.util.Calendar;
import java.util.Locale;

public class MemorizingWordSettingActivity extends BaseActivity {

	private AlarmManager alarmManager;
	/**
	 * Reused by setAlarm, which resets it to the current time before each schedule.
	 */
	private Calendar calendar;
	/**
	 * Shared by the reminder toggle, the time picker's starting value and mTimeSetListener, so all
	 * three use the same reminder time.
	 */
	int hour, minute;
	public static final String BACK_WORD_TIP_TIME = "back_word_tip_time";
	public static final String BACK_WORD_TIP = "back_word_tip";
	private WordContent currentWord;
	public static void launch(Context context) {
		ChooseWordBookAct.Companion.launch(context, false, 0);
	}

	public static void launch(Context context, WordContent wordContent) {
		ChooseWordBookAct.Companion.launch(context, false, 0);
	}

	TextView mItemVocabDesc;
	ToggleButton mAutoPlay;
	ToggleButton mItemWordSpelling;
	ToggleButton mItemStudyTipToggle;
	TextView mItemStudyTipText;
	SwitchButton mSwitchSpell;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_back_word);
		mItemVocabDesc = findViewById(R.id.item_vocab_desc);
		mAutoPlay = findViewById(R.id.auto_play);
		mItemWordSpelling = findViewById(R.id.item_word_spelling);
		mItemStudyTipToggle = findViewById(R.id.item_study_tip_toggle);
		mItemStudyTipText = findViewById(R.id.item_study_tip_text);
		mSwitchSpell = findViewById(R.id.switch_spell);
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		calendar = Calendar.getInstance();
		initData();
	}

	private void initData() {
		// The switch is checked only when the saved accent equals the US accent; any other value
		// shows it unchecked.
		boolean spell = ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent();
		mSwitchSpell.setChecked(spell);
		mSwitchSpell.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// A download starts only when a word book is loaded and its database lacks US data.
			// currentWord is still null before onResume runs, or if the book id is not found. The
			// accent is saved whether or not a download starts.
			if (currentWord != null && !MemorizingWordDbHelper.getInstance(currentWord.cid).checkUsExist()) {
				startDownload();
			}
			ReciteWordSettingManager.Instance.INSTANCE.setAccent(isChecked ? ReciteWordSettingManager.Accent.US.getAccent() : ReciteWordSettingManager.Accent.EN.getAccent());

		});
		boolean auto_play = SPUtil.get("is_auto_play_word", true);
		mAutoPlay.setToggle(auto_play);
		mAutoPlay.setOnToggleChanged((toggle, on) -> SPUtil.put("is_auto_play_word", on));
		boolean is_spelling = SPUtil.get("word_is_spelling_" + JVolleyUtils.getInstance().userId, true);
		mItemWordSpelling.setToggle(is_spelling);
		mItemWordSpelling.setOnToggleChanged((toggle, on) -> SPUtil.put("word_is_spelling_" + userId, on));
		if (SPUtil.get(BACK_WORD_TIP, false)) {
			mItemStudyTipToggle.setToggleOn();
		} else {
			mItemStudyTipToggle.setToggleOff();
		}
		// An empty stored minute means no reminder time has been picked yet. The current clock
		// time is then used as the default, and the label is left as it is.
		if ("".equals(SPUtil.get("back_word_tip_timemin", ""))) {
			minute = Calendar.getInstance().get(Calendar.MINUTE);
			hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		} else {
			// Both keys are written together by mTimeSetListener, so a stored minute implies a
			// stored hour.
			minute = Integer.parseInt(SPUtil.get("back_word_tip_timemin", ""));
			hour = Integer.parseInt(SPUtil.get("back_word_tip_timehour", ""));
			setTimeLabel(hour, minute);
		}
		// Turning the reminder on reuses the hour and minute fields, which hold either the saved
		// time or the default from above.
		mItemStudyTipToggle.setOnToggleChanged((toggle, on) -> {
			SPUtil.put(BACK_WORD_TIP, on);
			if (on) {
				setAlarm(hour, minute);
				setTimeLabel(hour, minute);
			} else {
				// This Intent and request code 0 match the ones in setAlarm. getBroadcast
				// therefore yields an equal PendingIntent, which cancel needs in order to find the
				// alarm. Extras are ignored when PendingIntents are compared.
				Intent intent = new Intent(this, BackWordReceiver.class);
				intent.putExtra("music", true);
				PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
				alarmManager.cancel(pi);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The intent's "cid" extra takes precedence over the word book saved for the current user.
		final String defaultCid = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
		String saveCid = getIntent().getStringExtra("cid");
		if (TextUtils.isEmpty(saveCid)) {
			saveCid = defaultCid;
		}
		if (!TextUtils.isEmpty(saveCid)) {
			final WordContent itemById = VocabDbAdapter.getInstance().getItemById(saveCid);
			this.currentWord = itemById;
			if (itemById != null) {
				// For example, title "A" with passcount 12 shows "A(共12关)", and the arrow drawable
				// is removed. If the id is not found, the label keeps its previous text.
				mItemVocabDesc.setText(String.format(Locale.getDefault(), "%s(共%d关)", itemById.title, itemById.passcount));
				mItemVocabDesc.setCompoundDrawables(null, null, null, null);
			}
		} else {
			mItemVocabDesc.setText("请选择单词本");
			mItemVocabDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow, 0);
		}
	}

	/**
	 * Dispatches clicks by view id.
	 */
	public void thing(View v) {
		switch (v.getId()) {
			case R.id.title_goback:
				onBackPressed();
				break;
			case R.id.item_vocab:
				ChooseWordBookAct.Companion.launch(this, false, 0);
				break;
			case R.id.study_plan:
				// The home screen opens only when a word book has been chosen.
				if (saveStudySetting()) {
					MemorizingWordHomeActivity.launch(this);
					finish(false);
				}
				break;
			case R.id.item_study_tip:
				// Starts at the current hour and minute in 24-hour mode. The onCreate override
				// stretches the dialog to full width and pins it to the bottom of the screen.
				final TimePickerDialog timePickerDialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, mTimeSetListener, hour, minute, true) {
					@Override
					protected void onCreate(Bundle savedInstanceState) {
						super.onCreate(savedInstanceState);
						final Window window = getWindow();
						if (window != null) {
							final WindowManager.LayoutParams attributes = window.getAttributes();
							attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
							attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
							window.setGravity(Gravity.BOTTOM);
						}
					}
				};
				timePickerDialog.setTitle("提醒设置");
				timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				timePickerDialog.show();
				break;
		}
	}

	/**
	 * Fails, with a toast, when no word book is loaded. Only an explicit "cid" extra is persisted,
	 * because the fallback id was read from storage in the first place.
	 */
	private boolean saveStudySetting() {
		if (currentWord == null) {
			showToast("请选择单词本");
			return false;
		}
		final String saveCid = getIntent().getStringExtra("cid");
		if (!TextUtils.isEmpty(saveCid)) {
			SPUtil.put("vocab_id_" + JVolleyUtils.getInstance().userId, saveCid);
		}
		SPUtil.put("is_auto_play_word", mAutoPlay.toggleOn);
		return true;
	}

	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			hour = hourOfDay;
			// The parameter shadows the field, so the outer instance must be named.
			MemorizingWordSettingActivity.this.minute = minute;
			SPUtil.put("back_word_tip_timemin", minute + "");
			SPUtil.put("back_word_tip_timehour", hour + "");
			String a = String.valueOf(hourOfDay);
			String b = String.valueOf(MemorizingWordSettingActivity.this.minute);
			// Pads to two digits; for example, 9 and 5 become "09" and "05", shown as "09:05".
			if (a.length() == 1) a = "0" + a;
			if (b.length() == 1) b = "0" + b;
			showToast("您设置的提醒时间 : " + a + "时:" + b + "分");

			mItemStudyTipText.setText(String.format("%s:%s", a, b));
			setAlarm(hourOfDay, minute);
			// Picking a time also switches the reminder on and saves that state.
			SPUtil.put(BACK_WORD_TIP, true);
			mItemStudyTipToggle.setToggleOn();
		}
	};

	public void setTimeLabel(int hour, int minute) {
		String a = String.valueOf(hour);
		String b = String.valueOf(minute);
		// For example, hour 7 and minute 30 give the label "07:30".
		if (a.length() == 1) a = "0" + a;
		if (b.length() == 1) b = "0" + b;
		mItemStudyTipText.setText(String.format("%s:%s", a, b));
	}

	/**
	 * Schedules the first trigger for today at hour:minute:01, or tomorrow if that moment has
	 * passed. It then repeats every day. Scheduling an equal PendingIntent replaces the previous
	 * alarm.
	 */
	public void setAlarm(int hour, int minute) {
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 1);
		calendar.set(Calendar.MILLISECOND, 0);
		Intent i = new Intent(this, BackWordReceiver.class);
		i.putExtra("music", true);
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
		// The product is 86,400,000, which fits in an int before it is widened to long.
		long dayLong = 1000 * 60 * 60 * 24;
		long oneDayLater = 0;
		// For example, at 20:00 with a reminder of 08:00, today's 08:00:01 is already past, so the
		// first trigger is tomorrow at 08:00:01.
		if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
			oneDayLater = dayLong;//当前时间大于设置提醒时间，设置明天的这个时间
		}
		// The day length is passed as the repeat interval.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + oneDayLater, dayLong, pi);
	}

	/**
	 * Downloads the book's dburl into a file named after its cid with a ".7z" suffix;
	 * WordDbDownloadListener then unpacks it.
	 */
	private void startDownload() {
		String name = currentWord.cid + ".7z";
		String dburl = currentWord.dburl;
		String downLoadPath = MemorizingWordHomeActivity.createFile(name);
		DownloadService.getInstance().executeAdvanceDownloadTask(dburl, downLoadPath, null, "application/octet-stream", new WordDbDownloadListener());
	}

	private class WordDbDownloadListener implements DownloadListener {

		@Override
		public void success(String srcUrl, final String saveLocation) {
			try {
				// Extracts into the app's "databases" directory, which sits beside the files
				// directory under the app's data folder.
				Z7Extractor.extractFile(saveLocation, getFilesDir().getParent() + "/databases", new IExtractCallback() {
					@Override
					public void onGetFileNum(int fileCount) {

					}

					@Override
					public void onStart() {

					}

					@Override
					public void onProgress(String name, long ratio) {

					}

					@Override
					public void onError(int errorCode, String message) {

					}

					@Override
					public void onSucceed() {
						// The archive is deleted only after a successful extraction; on an error
						// it is left in place.
						FileUtils.deleteFilesInfo(saveLocation);
						showToast("下载成功");
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void failed(String srcUrl, Exception e) {

		}

		@Override
		public void setDownloadedSize(float downloadedSize) {

		}

		@Override
		public void setDownAllSize(long downLoadAllSize) {

		}
	}
}
