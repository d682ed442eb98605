/*
 * Builds an input panel from a given view, with three mutually exclusive options (an emoji page,
 * voice recording and picture picking), and records, plays back and optionally scores speech. The
 * record checkbox drives recording: in plain mode SoundUtil records at once, while in evaluation
 * mode a SpeechEvaluator session also writes PCM audio, which is then converted to AMR and scored.
 * A one-second countdown on the shared handler updates the record and play labels, and every file
 * path is rebuilt from mRecordTime through SoundUtil. setOption and setVoicePriority must come
 * before init, because init reads their flags, and setIsEva passes the context that init stores.
 * Results go out through OnVoiceListener (path and length) and onMatcherLsitener (score and
 * coloured word ranges).
 */
package com.quaviza.manager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AmrEncoder;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.quaviza.adapter.FacePageAdeapter;
import com.quaviza.emoji.CirclePageIndicator;
import com.quaviza.entity.WordResultEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NetUtils;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.XmlResultParser;
import com.quaviza.utils.xml.Result;
import com.quaviza.utils.xml.Sentence;
import com.quaviza.utils.xml.Word;
import com.quaviza.widget.JazzyViewPager;
import com.quaviza.widget.PraiseCheckLayout;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager implements OnClickListener,
		OnCheckedChangeListener,
		MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener{

	/**
	 * Request code passed to doTakePhotoAction; the photo is written to mTakePhotoFilePath, so a
	 * result handler can match this code and read that field.
	 */
	public static final int CAMERA_WITH_DATA = 10;
	/**
	 * Handler message codes; each tick reposts itself one second later with arg1 raised by one,
	 * until the messages are cleared.
	 */
	public static final int WHAT_RECORD = 11;
	public static final int WHAT_PLAY = 12;
	public static int defaultCount;
	public static final int NUM_PAGE = 3;
	public static int NUM = 20;
 	/**
 	 * Created in init, so addPicture and getPictures depend on init having run.
 	 */
 	private List<String> picList;
	private CheckBox cb_face, cb_voice, cb_pic;
	private CheckedTextView bt_publish;

	private ImageView iv_voice_del;

	/**
	 * 是否使用语音优先
	 */
	private boolean isVoicePriority = true;
	/**
	 * 表情控制符
	 */
	private boolean isShowFaceOption;
	/**
	 * 发声控制符
	 */
	private boolean isShowVoiceOption;
	/**
	 * 是否显示选图选项设置
	 */
	private boolean isShowPicsOption;

	private CheckBox cb_record;
	private OnCheckedChangeListener recordListener;
	private View ll_choose_pic;
	private View ll_face;
	private View ll_voice;
	private PraiseCheckLayout openVoiceLayout;
	private TextView tv_eval_score;
	private CheckBox cb_play;

	private JazzyViewPager mFaceViewPager;
	private CirclePageIndicator circlePageIndicator;
	private int mCurrentPage = 0;
	public String mTakePhotoFilePath;

	private Activity context;
	private boolean isLongClick = false;
	private int score;

	private onMatcherLsitener matcherLsitener;

	/**
	 * Total score of the last final evaluator result; setIsEva(false) and an over-long sentence
	 * reset it to 0.
	 */
	public int getScore() {
		return score;
	}

	/**
	 * Turning evaluation off clears pcm_path and score, so the record stop branch reports the
	 * recording directly through its !isEval || pcm_path == null test. The evaluator is created
	 * only once and reused on later calls.
	 */
	public void setIsEva(boolean isEval, String evalText, onMatcherLsitener matcherLsitener) {
		this.isEval = isEval;
		this.evalText = evalText;
		this.matcherLsitener = matcherLsitener;
		if (!isEval) {
			pcm_path = null;
			score = 0;
		}

		if (mSpeechEvaluator == null) {
			mSpeechEvaluator = SpeechEvaluator.createEvaluator(context, null);
		}
	}

	public boolean getIsEva() {
		return isEval;
	}


	/**
	 * Each call builds a new instance, so callers share no state through this method.
	 */
	public static synchronized FaceManager getManager() {
		return new FaceManager();
	}

	private FaceManager() {

	}

	public void setOption(boolean isShowFaceOption, boolean isShowVoiceOption, boolean isShowPicsOption) {
		this.isShowFaceOption = isShowFaceOption;
		this.isShowVoiceOption = isShowVoiceOption;
		this.isShowPicsOption = isShowPicsOption;
	}

	public void setVoicePriority(boolean isVoicePriority) {
		this.isVoicePriority = isVoicePriority;
	}

	private boolean isEval;
	private SpeechEvaluator mSpeechEvaluator;
	private String evalText;
	/**
	 * Set by setParams to the recording path plus ".pcm"; null means there is no evaluation audio
	 * waiting to be converted.
	 */
	public String pcm_path;

	/**
	 * Runs before every startEvaluating because it derives a new pcm_path from mRecordTime, which
	 * the record listener sets just before the call.
	 */
	private void setParams() {
		// 设置评测语言
		mSpeechEvaluator.setParameter("language", "en_us");
		// 设置评测题型
		mSpeechEvaluator.setParameter("category", "read_sentence");
		// 设置字符编码格式
		mSpeechEvaluator.setParameter("text_encoding", "utf-8");
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		mSpeechEvaluator.setParameter("vad_bos", "5000");
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，自动停止录音
		mSpeechEvaluator.setParameter("vad_eos", "1800");
		// 设置语音输入超时时间
		mSpeechEvaluator.setParameter("speech_timeout", "-1");
		// 设置结果等级
		mSpeechEvaluator.setParameter("result_level", "complete");

		// 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
		pcm_path = mSoundUtil.getFilePath(context, mRecordTime).toString() + ".pcm";
		mSpeechEvaluator.setParameter("sample_rate", "8000");
		mSpeechEvaluator.setParameter("ise_audio_path", pcm_path);
		mSpeechEvaluator.setParameter("speed", "8");
	}

	private MediaPlayer mediaPlayer = null;
	private SoundUtil mSoundUtil;
	/**
	 * File name from SoundUtil.getRecordFileName; getRecordPath, getSavePath, getRecordTime and
	 * deleteRecord all rebuild their path from it, so it identifies the current recording.
	 */
	private String mRecordTime;
	/**
	 * One player is reused: play resets it before each source. Completion and error both uncheck
	 * cb_play, which runs pause.
	 */
	private void initPlayer() {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
	}

	/**
	 * Only restores the record button; the recorded file is kept.
	 */
	public void resetRecodeState() {
		cb_record.setVisibility(View.VISIBLE);
		iv_voice_del.setVisibility(View.GONE);
		cb_play.setVisibility(View.GONE);
		tv_eval_score.setVisibility(View.GONE);
	}

	/**
	 * The Handler is created with the no-argument constructor, so it runs on the looper of the
	 * thread that calls init, and view updates from it need that to be the main thread.
	 */
	public void init(final Activity context, View faceView) {
		this.context = context;
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case WHAT_RECORD:
						//60秒之后自动停止录音
						if (msg.arg1 >= 60) {
							 if (mSoundUtil != null) {
								 mSoundUtil.stopRecord();
							 }
							cb_record.setText("点击录音");
							cb_record.setVisibility(View.GONE);
							cb_play.setVisibility(View.VISIBLE);
							iv_voice_del.setVisibility(View.VISIBLE);
							cb_record.setChecked(false);
							return;
						}
						// With arg1 at 5 the label reads "5/60" and a tick with 6 follows one
						// second later, so seconds 0 to 59 are shown before the stop.
						cb_record.setText(msg.arg1 + "/" + "60" + "\n" + "录音中...");
						Message message = Message.obtain();
						message.arg1 = msg.arg1 + 1;
						message.what = WHAT_RECORD;
						handler.sendMessageDelayed(message, 1000);

						if (mSoundUtil != null) {
							LogUtil.d("----->Amplitude:" + mSoundUtil.getAmplitude() + "  AmplitudeEMA:" +mSoundUtil.getAmplitudeEMA());
						}
						break;
					case WHAT_PLAY:
						// Message.obtain gives arg1 0, so the counter starts at zero; the total is
						// the length in milliseconds divided by 1000, so 3500 ms shows "/3". Ticks
						// continue until pause clears the handler.
						cb_play.setText(msg.arg1 + "/" + getRecordTime()/1000 + "\n" + "试听中...");
						message = Message.obtain();
						message.arg1 = msg.arg1 + 1;
						message.what = WHAT_PLAY;
						handler.sendMessageDelayed(message, 1000);
						break;
				}
			}
		};

		this.cb_face = (CheckBox) faceView.findViewById(R.id.rb_face);
		this.cb_voice = (CheckBox) faceView.findViewById(R.id.rb_voice);
		this.cb_pic = (CheckBox) faceView.findViewById(R.id.rb_pic);
		cb_face.setOnCheckedChangeListener(this);
		cb_voice.setOnCheckedChangeListener(this);
		cb_pic.setOnCheckedChangeListener(this);

		cb_face.setVisibility(isShowFaceOption ? View.VISIBLE : View.GONE);
		bt_publish = (CheckedTextView) faceView.findViewById(R.id.bt_publish);
		cb_voice.setVisibility(isShowVoiceOption ? View.VISIBLE : View.GONE);
		cb_pic.setVisibility(isShowPicsOption ? View.VISIBLE : View.GONE);

		cb_play = (CheckBox) faceView.findViewById(R.id.cb_play);
		// Checking starts playback and unchecking pauses it; the player callbacks uncheck it when
		// playback ends.
		cb_play.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					play();
				} else {
					pause();
				}
			}
		});

		tv_eval_score = (TextView) faceView.findViewById(R.id.tv_eval_score);
		iv_voice_del = (ImageView) faceView.findViewById(R.id.iv_voice_del);
		// Unchecking cb_play first stops playback and its tick before the file is deleted.
		iv_voice_del.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				cb_play.setChecked(false);
				tv_eval_score.setVisibility(View.GONE);
				iv_voice_del.setVisibility(View.GONE);
				deleteRecord();
			}
		});

		ll_face = faceView.findViewById(R.id.ll_face);
		ll_voice = faceView.findViewById(R.id.ll_voice);
		ll_choose_pic = faceView.findViewById(R.id.ll_choose_pic);

		openVoiceLayout = (PraiseCheckLayout) faceView.findViewById(R.id.open_voice_layout);
		openVoiceLayout.setOnClickListener(this);
		mFaceViewPager = (JazzyViewPager) faceView.findViewById(R.id.face_pager);
		circlePageIndicator = (CirclePageIndicator) faceView
				.findViewById(R.id.indicator);

		cb_record = (CheckBox) faceView.findViewById(R.id.cb_record);
		// Kept in recordListener so the evaluator's onError can detach and reattach this same
		// listener.
		cb_record.setOnCheckedChangeListener(recordListener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					bt_publish.setChecked(false);
					cb_play.setVisibility(View.GONE);
					iv_voice_del.setVisibility(View.GONE);
					tv_eval_score.setVisibility(View.GONE);

					// 开始录音
					if (isEval) {
						// With no network, the listener is detached while unchecking so the stop
						// branch does not run; inside this anonymous class, this is the same
						// object as recordListener.
						if (!NetUtils.isNetworkAvailable(context)) {
							ToastUtils.showShortToast("网络不可用");
							buttonView.setOnCheckedChangeListener(null);
							buttonView.setChecked(false);
							buttonView.setOnCheckedChangeListener(this);
							return;
						}
						// The name is set before setParams so the PCM path is derived from this
						// new recording.
						mRecordTime = mSoundUtil.getRecordFileName();
						// String concatenation turns a null evalText into the text "null"; periods
						// and question marks then become spaces.
						String text = evalText + "";
						text = text.replaceAll("\\.", " ");
						text = text.replaceAll("\\?", " ");
						// Text of 180 characters or more is not evaluated: for example a
						// 200-character sentence falls back to a plain recording with pcm_path
						// null and score 0, so stopping reports it at once.
						if (text.length() < 180) {
							setParams();
							mSpeechEvaluator.startEvaluating(text, null, mEvaluatorListener);
						} else {
							ToastUtils.showShortToast("很抱歉，当前句子过长，不支持评测");
							pcm_path = null;
							score = 0;
							if (mSoundUtil != null) {
								mRecordTime = mSoundUtil.getRecordFileName();
								mSoundUtil.startRecord(context, mRecordTime);
								// The box is already checked here, so this call does not re-enter
								// the listener.
								cb_record.setChecked(true);
								cb_record.setText("录音中...");
								Message message = Message.obtain();
								message.what = WHAT_RECORD;
								message.arg1 = 0;
								// In plain mode the countdown starts at once; in evaluation mode
								// onBeginOfSpeech starts it.
								handler.sendMessage(message);
							}
						}
					} else {
						if (mSoundUtil != null) {
							mRecordTime = mSoundUtil.getRecordFileName();
							mSoundUtil.startRecord(context, mRecordTime);
							cb_record.setChecked(true);
							cb_record.setText("录音中...");
							Message message = Message.obtain();
							message.what = WHAT_RECORD;
							message.arg1 = 0;
							handler.sendMessage(message);
						}
					}

				} else {
					// Stops the recorder and, in evaluation mode, the evaluator, then reports the
					// path and length, in evaluation mode once the recording is converted.
					// Clearing all messages also ends the countdown.
					bt_publish.setChecked(true);
					if (mSoundUtil != null) {
						mSoundUtil.stopRecord();
					}
					if (isEval) {
						mSpeechEvaluator.stopEvaluating();
					}
					cb_record.setText("点击录音");

					if (voiceListener != null && (!isEval || pcm_path == null)) {
						voiceListener.onVoiceFinish(getRecordPath(), getRecordTime());
					}
					if (handler != null) {
						handler.removeCallbacksAndMessages(null);
					}
					cb_record.setVisibility(View.GONE);
					// INVISIBLE, unlike GONE, keeps the score view's layout space when there is no
					// score.
					tv_eval_score.setVisibility(isEval && pcm_path != null ? View.VISIBLE : View.INVISIBLE);
					cb_play.setVisibility(View.VISIBLE);
					// Shows "0/" plus the length in whole seconds until playback starts.
					cb_play.setText("0" + "/" + getRecordTime()/1000);
					iv_voice_del.setVisibility(View.VISIBLE);
				}
			}

		});

		faceView.findViewById(R.id.tv_camera).setOnClickListener(this);
		picList = new ArrayList<String>();

		initFacePage();

		// Checking cb_voice runs its branch, which shows ll_voice and checks openVoiceLayout; the
		// next two lines collapse it again, so the voice option starts selected but closed.
		if (isVoicePriority) {
			openVoiceLayout.setVisibility(View.VISIBLE);
			cb_voice.setChecked(true);
			openVoiceLayout.setChecked(false);
			ll_voice.setVisibility(View.GONE);
		}
		// Assigned only at the end of init; the record listener and path getters null-check it.
		mSoundUtil = SoundUtil.getInstance();
		initPlayer();
	}

	/**
	 * getRecordPath returns null when the file is missing; setDataSource then throws, and
	 * unchecking cb_play runs pause.
	 */
	private void play() {
		String recordPath = getRecordPath();
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(recordPath);
			mediaPlayer.prepare();
			mediaPlayer.start();
			Message message = Message.obtain();
			message.what = WHAT_PLAY;
			message.obj = 0;
			handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			cb_play.setChecked(false);
		}

	}

	/**
	 * Clearing every handler message also ends a recording countdown if one is pending.
	 */
	private void pause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		cb_play.setText("0" + ":" + getRecordTime()/1000);
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	//==========================表情选择=======================================================

	private void initFacePage() {
		// The adapter gets an empty view list; mCurrentPage holds the selected page so the pager
		// opens there.
		ArrayList<View> views = new ArrayList<View>();
		final FacePageAdeapter adeapter = new FacePageAdeapter(views,
				mFaceViewPager);
		mFaceViewPager.setAdapter(adeapter);
		mFaceViewPager.setCurrentItem(mCurrentPage);
		mFaceViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
		circlePageIndicator.setViewPager(mFaceViewPager);
		adeapter.notifyDataSetChanged();
		circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mCurrentPage = position; // 更改mCurrentpage
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * 生成一页表情GridView
	 *
	 * @param i 页码
	 */
	private GridView getGridView(int i) {
		// Seven columns with a transparent selector and background; the touch listener below stops
		// the grid from scrolling on move events.
		final GridView gv = new GridView(context);
		gv.setNumColumns(7);
		gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gv.setBackgroundColor(Color.TRANSPARENT);
		gv.setCacheColorHint(0);
		gv.setHorizontalSpacing(1);
		gv.setVerticalSpacing(DensityUtil.dip2px(context, 12));
		gv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		gv.setGravity(Gravity.CENTER);
		// 设置全部触摸事件
		gv.setOnTouchListener(forbidenScroll());
		return gv;
	}

	/**
	 * 防止乱pageview乱滚动
	 */
	private OnTouchListener forbidenScroll() {
		// Returning true for ACTION_MOVE consumes drag moves; every other action returns false and
		// passes through.
		return new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return event.getAction() == MotionEvent.ACTION_MOVE;
			}
		};
	}


	///////////////////////////////////////Option/////////////////////////////////////////////

	public List<String> getPictures() {
		return picList;
	}

	public void clearPictures() {
		if (picList != null && picList.size() > 0) {
			picList.clear();
		}
	}

	public void addPicture(String picPath) {
		// Concatenation stores a null path as the text "null".
		picList.add("" + picPath);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			SystemUtils.hideSoftKeyBoard(context);
		}
		switch (buttonView.getId()) {
			case R.id.rb_face:
				if (isChecked) {
					bt_publish.setChecked(true);
					cb_voice.setChecked(false);
					cb_pic.setChecked(false);
					ll_face.setVisibility(View.VISIBLE);
					ll_voice.setVisibility(View.GONE);
					ll_choose_pic.setVisibility(View.GONE);
				} else {
					closeFaceLayout();
				}
				break;
			case R.id.rb_pic:
				if (isChecked) {
					bt_publish.setChecked(true);
					cb_face.setChecked(false);
					cb_voice.setChecked(false);
					ll_face.setVisibility(View.GONE);
					ll_voice.setVisibility(View.GONE);
					ll_choose_pic.setVisibility(View.VISIBLE);
				} else {
					closeFaceLayout();
				}
				break;
			case R.id.rb_voice:
				if (isChecked) {
					// The publish button stays unchecked while the voice option is open.
					bt_publish.setChecked(false);
					openVoiceLayout.setVisibility(View.VISIBLE);
					openVoiceLayout.setChecked(isChecked);
					cb_face.setChecked(false);
					cb_pic.setChecked(false);
					ll_face.setVisibility(View.GONE);
					ll_choose_pic.setVisibility(View.GONE);
					ll_voice.setVisibility(View.VISIBLE);
				} else {
					bt_publish.setChecked(true);
					openVoiceLayout.setVisibility(View.INVISIBLE);
					closeFaceLayout();
				}
				break;
		}
	}

	private void closeFaceLayout() {
		ll_face.setVisibility(View.GONE);
		ll_voice.setVisibility(View.GONE);
		ll_choose_pic.setVisibility(View.GONE);
	}

	/**
	 * Each uncheck runs its branch above, so all three panels end hidden.
	 */
	public void closeAllOption() {
			cb_face.setChecked(false);
			cb_voice.setChecked(false);
			cb_pic.setChecked(false);
	}

	/**
	 * Deletes only the file at the path rebuilt from mRecordTime, not the ".pcm" file. Any
	 * exception from the lookup or delete is ignored, so the view reset above always stands.
	 */
	public void deleteRecord() {
		cb_record.setVisibility(View.VISIBLE);
		cb_play.setVisibility(View.GONE);
		iv_voice_del.setVisibility(View.GONE);
		tv_eval_score.setVisibility(View.GONE);
		cb_record.setText("点击录音");
		if (mSoundUtil != null) {
			try {
				String path = mSoundUtil.getFilePath(context, mRecordTime).toString();
				File file = new File(path);
				if(file.exists()) {
					file.delete();
				} else {
					LogUtil.d("----->文件不存在");
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns null when SoundUtil is absent or the file does not exist yet; in evaluation mode the
	 * file exists only once the AMR conversion has written it.
	 */
	public String getRecordPath() {
		if (mSoundUtil == null) {
			return null;
		}
		String path = mSoundUtil.getFilePath(context, mRecordTime).toString();
		File file = new File(path);
		if (file.exists()) {
			return path;
		} else {
			return null;
		}
	}

	private String getSavePath() {
		return mSoundUtil.getFilePath(context, mRecordTime).toString();
	}

	/**
	 * Callers divide the result by 1000 to show whole seconds.
	 */
	public int getRecordTime() {
		if (mSoundUtil == null) {
			return 0;
		}
		String path = mSoundUtil.getFilePath(context, mRecordTime).toString();
		return mSoundUtil.getRecordTime(path);
	}

	public boolean isShowAction() {
		return cb_face.isChecked() || cb_pic.isChecked()
				|| cb_voice.isChecked();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// If cb_voice was unchecked, checking it runs its branch, which checks openVoiceLayout
			// and shows ll_voice; if it was already checked, only the toggle applies and ll_voice
			// follows it.
			case R.id.open_voice_layout:
				openVoiceLayout.setChecked(!openVoiceLayout.isChecked());
				cb_voice.setChecked(true);
				ll_voice.setVisibility(openVoiceLayout.isChecked()?View.VISIBLE:View.GONE);
				break;
			case R.id.tv_camera:
				// The path is kept in a public field so the photo result can be found after the
				// camera returns.
				mTakePhotoFilePath = SystemUtils.getFileDiskCache(context) + File.separator
						+ System.currentTimeMillis() + ".jpg";
				SystemUtils.doTakePhotoAction(context, Uri.fromFile(new File(mTakePhotoFilePath)),
						CAMERA_WITH_DATA);
				break;
		}
	}

	/**
	 * Receives the total score and, for each strongly or weakly scored word, its character range
	 * in evalText and a colour.
	 */
	public interface onMatcherLsitener {
		void onMatcherResult(int score, ArrayList<WordResultEntity> resultEntities);
	}

	public interface OnVoiceListener {
		void onVoiceFinish(String path, int time);
	}

	private Handler handler;

	private OnVoiceListener voiceListener;
	/**
	 * 评测结果回调
	 */
	private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
		@Override
		public void onResult(EvaluatorResult result, boolean isLast) {
			if (isLast) {
				StringBuilder builder = new StringBuilder();
				XmlResultParser parser = new XmlResultParser();
				builder.append(result.getResultString());
				// Unchecking here runs the record button's stop branch, which shows the score
				// view; the recording is reported once it is converted.
				cb_record.setChecked(false);
				String xmlString = builder.toString();
				final Result resultObj = parser.parse(xmlString);
				if (resultObj != null) {
					// A score above 60 gets the green background; exactly 60 gets orange.
					score = resultObj.total_score;

					tv_eval_score.setText(score + "");
					tv_eval_score.setTextColor(Color.WHITE);
					tv_eval_score.setBackgroundResource(score > 60 ?
							R.drawable.bg_round_green : R.drawable.bg_round_orange);
					LogUtil.d("----->score:" + score);

					// The PCM to AMR conversion runs off the main thread, and every view update is
					// posted back through handler. If the conversion throws, an error toast is
					// shown and the record button returns.
					new Thread() {
						public void run() {
							LogUtil.d("----->inpath:" + pcm_path);
							// The AMR output goes to the recording path without ".pcm", the same
							// path that getRecordPath and getRecordTime check.
							String outpath = getSavePath();
							LogUtil.d("----->outPath:" + outpath);
							try {
								AmrEncoder.pcm2Amr(pcm_path, outpath);
								handler.post(new Runnable() {
									@Override
									public void run() {
										cb_play.setText("0" + ":" + getRecordTime()/1000);
										if (voiceListener != null) {
											voiceListener.onVoiceFinish(getRecordPath(), getRecordTime());
										}

										final ArrayList<WordResultEntity> list = new ArrayList<WordResultEntity>();
										// With no sentences it returns after reporting the
										// recording, so neither the matcher callback nor the
										// finish toast runs.
										if (resultObj.sentences.size() == 0)
											return;

										// Words of letters, digits, apostrophes and hyphens in
										// evalText are matched in order, and the i-th scored word
										// in the first sentence is paired with the i-th match.
										Pattern p = Pattern
												.compile("\\b([0-9a-zA-Z'\u2019-]+)\\b");
										Matcher m = p.matcher(evalText);

										Sentence xmlSentence = resultObj.sentences
												.get(0);
										for (int i = 0; i < xmlSentence.words
												.size(); i++) {

											Word word = xmlSentence.words
													.get(i);
											// When evalText runs out of matches, the remaining
											// scored words are dropped.
											if (m.find()) {
												// 获取并设置颜色
												WordResultEntity entity = new WordResultEntity();
												entity.startIndex = m.start();
												entity.endIndex = m.end();

												int color = -1;
												// Below 30 is red and above 70 green; a word scoring
												// 30 to 70 still uses up its match but adds no
												// entry, so later words keep their positions.
												if (word.total_score < 30) {
													color = Color.RED;
												} else if (word.total_score > 70) {
													color = Color.rgb(0, 143, 1);
												} else {
													continue;
												}
												entity.color = color;
												list.add(entity);
											} else {
												break;
											}
										}
										if (matcherLsitener != null) {
											matcherLsitener.onMatcherResult(score, list);
										}
										ToastUtils.showShortToast("评测结束");
									}
								});
							} catch (Exception e) {
								LogUtil.d("----->convert e:" + e);
								handler.post(new Runnable() {
									@Override
									public void run() {
										ToastUtils.showShortToast("评测出错啦");
										resetRecodeState();
									}
								});
							}

						}
					}.start();
				}

			}
		}

		@Override
		public void onError(SpeechError error) {
			ToastUtils.showShortToast("评测出错啦");
			// Clears the countdown and shows the record button again, unchecked without running its
			// stop branch, so the next tap starts a new recording.
			handler.removeCallbacksAndMessages(null);
			// The listener is detached so unchecking does not run the stop branch.
			cb_record.setOnCheckedChangeListener(null);
			cb_record.setChecked(false);
			cb_record.setOnCheckedChangeListener(recordListener);
			cb_record.setText("点击录音");
			cb_record.setVisibility(View.VISIBLE);
			cb_play.setVisibility(View.GONE);
			iv_voice_del.setVisibility(View.GONE);
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

		}

		@Override
		public void onVolumeChanged(int volume, byte[] data) {
			LogUtil.d("----->volume:" + volume);
		}

		@Override
		public void onBeginOfSpeech() {
			LogUtil.d("---->start");
			// The evaluation countdown starts only when the evaluator detects the start of speech.
			Message message = Message.obtain();
			message.what = WHAT_RECORD;
			message.arg1 = 0;
			handler.sendMessage(message);
		}

		@Override
		public void onEndOfSpeech() {
			LogUtil.d("---->end");
		}
	};

	public void setVoiceListener(OnVoiceListener listener) {
		this.voiceListener = listener;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Unchecking runs pause, which resets the label and clears the play tick.
		cb_play.setChecked(false);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		cb_play.setChecked(false);
		// Returning false makes MediaPlayer also call onCompletion after an error.
		return false;
	}
}
