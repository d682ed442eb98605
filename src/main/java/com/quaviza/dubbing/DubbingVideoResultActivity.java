/*
 * Plays a finished dubbing video and shows its scores, then lets the user either publish the
 * recording or discard it and record again. onCreate captures the root padding, reads the
 * VideoEntity extra, starts the player on the best local mp4 and fills the score views. Layout
 * switches between portrait, split-landscape and full-screen landscape through setShowType, which
 * the player's control layer and, on tablets, the accelerometer listener call. Publishing uploads
 * the local output.mp4, posts a log built from the entity, saves it with status 2 and then opens a
 * share sheet whose every outcome finishes this screen and posts a CommitEvent.
 */
package com.quaviza.dubbing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaroria.kmedia.video.APlayerView;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.video.VideoFirstActivity;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoSentence;
import com.quaviza.activity.video.speech.VideoSpeechActivity;
import com.quaviza.alioss.PictureUpload;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dubbing.entity.CommitEvent;
import com.quaviza.dubbing.entity.DubbingDaoManager;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.ali.OSSProvider;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.manager.ShareManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityDubbingResultBinding;
import com.news.utils.JsonFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The intent extra "videoDetailEntity" must carry a VideoEntity, since initSentenceView,
 * getMp4Path and getSoundParentPath read its fields without a null check.
 */
public class DubbingVideoResultActivity extends BaseActivity {
	private ControlGroupView controlGroupView;
	private Player player;

	private Uri mp4Url;
	private VideoEntity videoDetailEntity;
	private ActivityDubbingResultBinding binding;
	/**
	 * True only while showType is 2; the sensor listener ignores tilts while it is set, so full
	 * screen is left only through the control layer.
	 */
	private boolean fullScreen;
	private SensorManager sensorManager;
	private SensorEventListener sensorEventListener;
	/**
	 * Guards against adding each sentence's durationRecord to used_time twice when publishing is
	 * retried after a failed log request.
	 */
	private boolean usedTimeAdded;
	/**
	 * 0 is portrait with the score container below the video, 1 is landscape with the container
	 * one third of the screen wide, 2 is full-screen landscape with the container hidden. It
	 * starts at 0 without setShowType being called.
	 */
	private int showType;
	/**
	 * Last reported video size and pixel ratio, kept so the portrait height can be recomputed
	 * after a rotation. A width or height of 0 means no size has been reported yet.
	 */
	private int lastVideoWidth;
	private int lastVideoHeight;
	private float lastVideoPixelRatio = 1f;
	/**
	 * The layout's own root padding, captured in onCreate before any mode change zeroes it, so
	 * portrait mode can restore it.
	 */
	private int rootPadBottom;
	private int rootPadRight;
	private int rootPadTop;
	private int rootPadLeft;

	public static void launch(Context context, VideoEntity videoDetailEntity) {
		Intent intent = new Intent(context, DubbingVideoResultActivity.class);
		intent.putExtra("videoDetailEntity", videoDetailEntity);
		context.startActivity(intent);
	}

	/**
	 * Applies one of the three layout modes. It requests the matching orientation only when it
	 * differs, to avoid repeated orientation requests. It also rebinds the port-layer click
	 * listener, so each mode's click target depends on which mode was entered last.
	 */
	private void setShowType(int showType) {
		this.showType = showType;
		fullScreen = showType == 2;
		binding.playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);
		if (showType == 0) {
			binding.rootView.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_background_inner));
			binding.rootView.setPadding(rootPadLeft, rootPadTop, rootPadRight, rootPadBottom);
		} else {
			binding.rootView.setBackgroundColor(BaseApplication.getThemeColor(R.color.black));
			binding.rootView.setPadding(0, 0, 0, 0);
		}
		if (showType == 0) {
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			binding.playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
			binding.rootView.setOrientation(LinearLayout.VERTICAL);
			// Uses the aspect-fitted height when a video size is known, otherwise a 300dp
			// fallback.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoAspectHeight() > 0 ? videoAspectHeight() : DensityUtil.dip2px(this, 300));
			binding.playerView.setLayoutParams(params);
			// Posted so it runs after the current layout pass. If the configuration is still
			// landscape at that point, applyPortraitVideoHeight returns early and
			// onConfigurationChanged applies the height once portrait takes effect.
			binding.playerView.post(new Runnable() {
				@Override
				public void run() {
					applyPortraitVideoHeight();
				}
			});
			binding.container.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			binding.playerView.getControlGroup().setkCtrlLayerPortClickListener((v) -> {
				setShowType(2);
				return true;
			});
		} else if (showType == 1) {
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			binding.playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
			binding.rootView.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.playerView.getLayoutParams();
			layoutParams.weight = 1.0f;
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			binding.container.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
			// For example, a screen 2400 pixels wide gives the score container 800 pixels and the
			// video the remaining weight.
			layoutParams1.width = (int) (((float) ScreenUtils.getScreenWidth(this)) / 3);
			layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
			binding.playerView.getControlGroup().setkCtrlLayerPortClickListener((v) -> {
				// Enters full screen only when the display is rotated 90 degrees; clicks at other
				// rotations are consumed and ignored.
				if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
					setShowType(2);
				}
				return true;
			});
		} else {
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			binding.playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_land);
			binding.rootView.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			binding.playerView.setLayoutParams(params);
			binding.container.setVisibility(View.GONE);
			// Returns to portrait only at 90-degree rotation; returning true marks the click
			// handled in every case.
			binding.playerView.getControlGroup().setkCtrlLayerPortClickListener((v) -> {
				if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
					setShowType(0);
				}
				return true;
			});
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			binding.rootView.setBackgroundColor(BaseApplication.getThemeColor(R.color.black));
			binding.rootView.setPadding(0, 0, 0, 0);
		} else {
			binding.rootView.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_background_inner));
			binding.rootView.setPadding(rootPadLeft, rootPadTop, rootPadRight, rootPadBottom);
			applyPortraitVideoHeight();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityDubbingResultBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Padding must be read here, before setShowType or onConfigurationChanged can set it to
		// zero.
		rootPadLeft = binding.rootView.getPaddingLeft();
		rootPadTop = binding.rootView.getPaddingTop();
		rootPadRight = binding.rootView.getPaddingRight();
		rootPadBottom = binding.rootView.getPaddingBottom();
		videoDetailEntity = getIntent().getParcelableExtra("videoDetailEntity");
		// One-shot listener: it removes itself on the first layout, then sets a 16:9 height from
		// the display width. For example, 1080 pixels gives 1080 * 9 / 16 = 607. applyVideoAspect
		// replaces this height once the real video size arrives.
		binding.playerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				binding.playerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int w = getResources().getDisplayMetrics().widthPixels;
				ViewGroup.LayoutParams lp = binding.playerView.getLayoutParams();
				lp.height = w * 9 / 16;
				binding.playerView.setLayoutParams(lp);
			}
		});
		// The tilt-driven layout switch is set up only on tablets. On other devices sensorManager
		// stays null, so onResume and onPause skip registration.
		if (ScreenUtils.isPad(this)) {
			sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			sensorEventListener = new SensorEventListener() {
				@Override
				public void onSensorChanged(SensorEvent event) {
					if (!fullScreen) {
						// sideways tilt switches to split landscape, upright tilt back to portrait
						float x = event.values[0];
						float y = event.values[1];
						// Accelerometer values are in m/s², and gravity is about 9.8. A reading of
						// x = 7 means the device lies on its side and selects mode 1; |y| > 5 with
						// |x| ≤ 5 means upright and selects mode 0. Readings where both are within
						// ±5, such as lying flat, change nothing.
						if (x < -5 || x > 5) {
							if (showType != 1)
								setShowType(1);
						} else if (y < -5 || y > 5) {
							if (showType != 0)
								setShowType(0);
						}
					}
				}

				@Override
				public void onAccuracyChanged(Sensor sensor, int i) {

				}
			};
		}
		// The player must exist before any layout change, since setShowType and the size callback
		// reach the player view's control group.
		initPlayer();
		initSentenceView();
		onViewClicked();
	}


	private void initSentenceView() {
		binding.title.setText(videoDetailEntity.title);
		binding.point.setText(MessageFormat.format("{0}分", videoDetailEntity.point));
		binding.pointAccuracy.setText(MessageFormat.format("{0}分", videoDetailEntity.accuracy));
		binding.pointIntegrity.setText(MessageFormat.format("{0}分", videoDetailEntity.integrity));
		binding.pointFluency.setText(MessageFormat.format("{0}分", videoDetailEntity.fluency));
		setPointProgress(binding.progressAccuracy, videoDetailEntity.accuracy);
		setPointProgress(binding.progressIntegrity, videoDetailEntity.integrity);
		setPointProgress(binding.progressFluency, videoDetailEntity.fluency);
		// A total score of 60 or more unlocks publishing and sharing and styles replay as a plain
		// text button. Below 60, replay becomes the only, highlighted action.
		if (videoDetailEntity.point >= 60) {
			binding.releaseRecord.setVisibility(View.VISIBLE);
			binding.replayRecord.setBackgroundColor(0x00000000);
			binding.replayRecord.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
			binding.shareTitle.setVisibility(View.VISIBLE);
			binding.shareLayout.setVisibility(View.VISIBLE);
		} else {
			binding.releaseRecord.setVisibility(View.GONE);
			binding.replayRecord.setTextColor(ContextCompat.getColor(this, R.color.white));
			binding.replayRecord.setBackgroundColor(ContextCompat.getColor(this, R.color.orange_neutral));
			binding.shareTitle.setVisibility(View.GONE);
			binding.shareLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Picks the bar color by score band: 80 and above uses the green drawable, 60–79 the black
	 * one, and below 60 the red one. For example, 75 gives black.
	 */
	private void setPointProgress(ProgressBar progressBar, int point) {
		progressBar.setProgress(point);
		if (point >= 80) {
			progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_green));
		} else if (point >= 60) {
			progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_black));
		} else {
			progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_red));
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (binding.playerView != null)
			binding.playerView.onResume();
		// Registered in onResume and removed in onPause, so tilts are only handled while the
		// screen is in the foreground.
		if (sensorManager != null && sensorEventListener != null) {
			Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (binding.playerView != null)
			binding.playerView.onPause();
		if (sensorManager != null)
			sensorManager.unregisterListener(sensorEventListener);
	}

	/**
	 * Builds an ExoMediaPlayer-backed Player with 100 ms progress updates and registers it with
	 * AppManager. finish() later shuts it down there. The player listener feeds video size changes
	 * into applyVideoAspect.
	 */
	private void initPlayer() {
		controlGroupView = (ControlGroupView) binding.playerView.getControlGroup();
		binding.playerView.requestFocus();
		// Seeks from the control bar go straight to the player; returning true reports the seek as
		// handled.
		controlGroupView.setSeekDispatcher((IPlayer player, long position) -> {
			player.seekTo(position);
			return true;
		});
		player = new Player()
				.init(new ExoMediaPlayer(this))
				.setUpdatePlayProgressDelayMs(100)
				.setClearAB(false);
		AppManager.getAppManager().addPlayer(player);
		binding.playerView.setPlayer(player);
		player.addListener(playerListener);
		mp4Url = Uri.parse(getMp4Path());
		// Only the merged output.mp4 carries the dubbed audio. If it is absent, a toast warns the
		// user, but playback still proceeds with whatever getMp4Path found.
		File file = new File(getSoundParentPath(), "output.mp4");
		if (!file.exists()) {
			ToastUtils.showShortToast("配音合成失败，当前为无声视频，请重新录制");
		}
		player.play(mp4Url);
	}

	/**
	 * Ignores non-positive sizes and calls before the binding exists. A pixel ratio of 0 or less
	 * is treated as 1 so it cannot zero the divisor in videoAspectHeight.
	 */
	private void applyVideoAspect(int videoWidth, int videoHeight, float pixelWidthHeightRatio) {
		if (videoWidth <= 0 || videoHeight <= 0 || binding == null) {
			return;
		}
		lastVideoWidth = videoWidth;
		lastVideoHeight = videoHeight;
		lastVideoPixelRatio = pixelWidthHeightRatio > 0 ? pixelWidthHeightRatio : 1f;
		applyPortraitVideoHeight();
	}

	/**
	 * Returns 0 when no video size is known or the usable width is not positive; callers then fall
	 * back to 300dp.
	 */
	private int videoAspectHeight() {
		if (lastVideoWidth <= 0 || lastVideoHeight <= 0) {
			return 0;
		}
		int availableWidth = getResources().getDisplayMetrics().widthPixels - rootPadLeft - rootPadRight;
		if (availableWidth <= 0) {
			return 0;
		}
		// Height = width × videoHeight / (videoWidth × pixelRatio), rounded by adding 0.5. For
		// example, 1080 × 1080 / (1920 × 1) = 607.5, which becomes 608.
		return (int) (availableWidth * (float) lastVideoHeight / ((float) lastVideoWidth * lastVideoPixelRatio) + 0.5f);
	}

	/**
	 * Does nothing outside portrait, because the landscape modes size the player to MATCH_PARENT.
	 */
	private void applyPortraitVideoHeight() {
		if (binding == null || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
			return;
		}
		int targetHeight = videoAspectHeight();
		if (targetHeight <= 0) {
			targetHeight = DensityUtil.dip2px(this, 300);
		}
		ViewGroup.LayoutParams params = binding.playerView.getLayoutParams();
		// Sets the layout params only when the height actually changes, avoiding a relayout on
		// every size callback.
		if (params != null && params.height != targetHeight) {
			params.height = targetHeight;
			binding.playerView.setLayoutParams(params);
		}
	}

	PlayerListener playerListener = new PlayerListener() {
		@Override
		public void onPrepared() {
			super.onPrepared();
		}

		@Override
		public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
			super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
			applyVideoAspect(width, height, pixelWidthHeightRatio);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		binding.playerView.onDestroy();
	}

	/**
	 * Besides finishing, releases the player view and shuts the player down through AppManager.
	 * Both replayDubbing and the share callbacks rely on finish() for this cleanup.
	 */
	@Override
	public void finish() {
		super.finish();
		binding.playerView.finish();
		AppManager.getAppManager().shutdownPlayer(player);
	}

	/**
	 * Tries output.mp4, then noAudioVideo.mp4, then <vid>.mp4 in the user's dubbing folder for
	 * this video. The first file that exists wins.
	 */
	private String getMp4Path() {
		String dir = String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getVideoDubbingPath(), BaseApplication.getInstance().userID, videoDetailEntity.vid);
		String[] files = new String[]{
				"output.mp4",
				"noAudioVideo.mp4",
				videoDetailEntity.vid + ".mp4",
		};
		for (String file : files) {
			File candidate = new File(dir, file);
			if (candidate.exists()) {
				return candidate.getPath();
			}
		}
		// If no candidate exists, the output.mp4 path is returned anyway, so the player is handed
		// a missing file.
		return dir + "output.mp4";
	}

	public void onViewClicked() {
		findViewById(R.id.i_layer_port_t7_back).setOnClickListener(v -> finish());
		binding.releaseRecord.setOnClickListener(v -> releaseVideoRecord());
		// Replay asks for confirmation first, because replayDubbing deletes the stored dubbing
		// record.
		binding.replayRecord.setOnClickListener(v -> new AlertDialog(this).builder().setTitle("温馨提示").setMsg("重录会删除所有记录").setNegativeButton("", null).setPositiveButton("重新录音", v1 -> {
			replayDubbing();
		}).show());
	}

	/**
	 * Wipes the saved dubbing detail and each sentence's results, resets status to 0 and closes
	 * this screen. It then opens DubbingDetailActivity if no VideoFirstActivity is open; otherwise
	 * it opens the speech screen with a rebuilt VideoDetailEntity.
	 */
	private void replayDubbing() {
		DubbingDaoManager.getInstance().deleteVideoDetail(videoDetailEntity.vid);
		for (VideoSentence sentence : videoDetailEntity.sentence_list) {
			if (sentence.detail != null) {
				sentence.detail.clear();
				sentence.detail = null;
			}
		}
		videoDetailEntity.status = 0;
		finish();
		if (AppManager.getActivity(VideoFirstActivity.class) == null) {
			DubbingDetailActivity.launch(DubbingVideoResultActivity.this, videoDetailEntity.vid);
		} else {
			SentenceDaoManager.getInstance().clearSpeechRecord(videoDetailEntity.vid);
			// Copies the fields the speech screen needs from the VideoEntity. Each sentence's
			// start and end become startTime and endTime.
			VideoDetailEntity temp = new VideoDetailEntity();
			temp.vid = videoDetailEntity.id;
			temp.id = videoDetailEntity.id;
			temp.catid = videoDetailEntity.catid;
			temp.level = videoDetailEntity.level;
			temp.mp4url = videoDetailEntity.mp4url;
			temp.thumb = videoDetailEntity.thumb;
			temp.title = videoDetailEntity.title;
			temp.topicname = videoDetailEntity.catname;
			temp.updatetime = (int) videoDetailEntity.updatetime;
			temp.length = videoDetailEntity.length;
			temp.sentenceInfo = new ArrayList<>();
			for (VideoSentence sentence : videoDetailEntity.sentence_list) {
				SentenceInfoEntity sentenceInfo = new SentenceInfoEntity();
				sentenceInfo.en = sentence.en;
				sentenceInfo.cn = sentence.cn;
				sentenceInfo.id = sentence.id;
				sentenceInfo.vid = sentence.vid;
				sentenceInfo.startTime = sentence.start;
				sentenceInfo.endTime = sentence.end;
				temp.sentenceInfo.add(sentenceInfo);
			}
			VideoSpeechActivity.launch(DubbingVideoResultActivity.this, temp);
		}

	}

	/**
	 * Uploads the local output.mp4 under a remote key, then sends the entity as a one-element
	 * log_list. Only after the server returns a log id is the record saved as published and
	 * sharing started.
	 */
	private void releaseVideoRecord() {
		final PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(2), 2);
		Map<String, String> records = new HashMap<>();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(JVolleyUtils.getInstance().currentTimeMillis());
		int yearKey = calendar.get(Calendar.YEAR);
		// The remote key is video/<year>/<vid>/<userID>_<vid>_<file_code>.mp4. The year comes from
		// JVolleyUtils' clock rather than the device clock.
		String fileName = String.format(Locale.CHINA, "video/%d/%d/%s_%d_%s%s", yearKey, videoDetailEntity.vid, BaseApplication.getInstance().userID, videoDetailEntity.vid, videoDetailEntity.file_code, ".mp4");
		videoDetailEntity.mp4 = "http://voice.dubbing.example/" + fileName;
		// The map goes from remote key to local file; only one file is uploaded.
		records.put(fileName, getSoundParentPath() + "output.mp4");
		showProgressDialog("作品上传中", true);
		pictureUpload.setDatas("voicemp3", records, (successList, failList) -> {
			closeProgressDialog();
			// A single successful upload is enough to proceed, since only one file is queued.
			if (successList.size() > 0) {
				JsonObject object = new JsonObject();
				videoDetailEntity.test_result = videoDetailEntity.sentence_list;
				// used_time grows by the sum of every sentence's durationRecord only on the first
				// successful upload. Retries reuse the already added total.
				if (!usedTimeAdded) {
					for (VideoSentence video : videoDetailEntity.test_result) {
						videoDetailEntity.used_time += video.durationRecord;
					}
					usedTimeAdded = true;
				}
				JsonArray jsonArray = new JsonArray();
				jsonArray.add(JsonFactory.toJsonExposeTree(videoDetailEntity));
				object.add("log_list", jsonArray);
				JVolleyUtils.getInstance().send("text_read_adddubbingtestlog", object, new RequestCallBack<ArrayList<String>>() {
					@Override
					public void onSuccess(ResponseInfo<ArrayList<String>> responseInfo) {
						ArrayList<String> dataList = responseInfo.result;
						// An empty or missing result list leaves the status unchanged and shows no
						// toast.
						if (dataList != null && dataList.size() != 0) {
							videoDetailEntity.log_id = (dataList.get(0));
							//已上传
							videoDetailEntity.status = 2;
							DubbingDaoManager.getInstance().updateVideoDetail(videoDetailEntity);
							share();
							showToast("作品上传成功");
						}
					}

					@Override
					public void onFailure(UltimateError error) {
						super.onFailure(error);
						showToast("作品上传失败，请重试");
					}
				});
			} else {
				showToast("作品上传失败，请重试");
			}
		});
	}

	/**
	 * Bumps the stored share counter and passes the value read before the increment. The counter
	 * defaults to 1, so the first share uses 1 and stores 2.
	 */
	private void share() {
		int curDubbingCount = SPUtil.get("peiyin_count", 1);
		SPUtil.put("peiyin_count", curDubbingCount + 1);
		final AppShareEntity peiyinEntity = AppShareEntity.getPeiyinEntity(videoDetailEntity.title, curDubbingCount, videoDetailEntity.point, videoDetailEntity.log_id);
		int checkedId = binding.shareGroup.getCheckedRadioButtonId();
		SHARE_MEDIA media;
		// The target comes from the checked radio button; anything other than the two matched ids
		// falls back to SHARE_MEDIA.WEIXIN.
		if (checkedId == R.id.share_qq)
			media = SHARE_MEDIA.QQ;
		else if (checkedId == R.id.share_circle)
			media = SHARE_MEDIA.WEIXIN_CIRCLE;
		else
			media = SHARE_MEDIA.WEIXIN;

		// Result, error and cancel all do the same thing: open the other-dubbing home page for the
		// new log_id, finish, and post a CommitEvent so listeners learn this video was committed.
		ShareManager.shareSingle(getThis(), media, peiyinEntity, 2, new UMShareListener() {
			@Override
			public void onResult(SHARE_MEDIA share_media) {
				startOtherHome();
				finish();
				EventBus.getDefault().post(new CommitEvent(videoDetailEntity.vid, videoDetailEntity.log_id));
			}

			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
				startOtherHome();
				finish();
				EventBus.getDefault().post(new CommitEvent(videoDetailEntity.vid, videoDetailEntity.log_id));
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media) {
				startOtherHome();
				finish();
				EventBus.getDefault().post(new CommitEvent(videoDetailEntity.vid, videoDetailEntity.log_id));
			}

			@Override
			public void onStart(SHARE_MEDIA share_media) {

			}
		});
	}

	/**
	 * The log_id passed along is the one set by the successful log request in releaseVideoRecord.
	 */
	private void startOtherHome() {
		if (videoDetailEntity == null)
			return;
		String log_id = videoDetailEntity.log_id;
		OtherDubbingHomeActivity.launch(this, log_id);
	}

	/**
	 * Returns the same folder that getMp4Path searches, with a trailing slash so a file name can
	 * be appended directly.
	 */
	private String getSoundParentPath() {
		return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getVideoDubbingPath(), BaseApplication.getInstance().userID, videoDetailEntity.vid);
	}
}
