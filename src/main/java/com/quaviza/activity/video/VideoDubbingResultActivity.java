/*
 * Shows the result of a finished dubbing for the video passed in the launch intent. It plays the
 * locally recorded output.mp4, fills in the title, source, difficulty and four scores, and offers
 * upload or re-record. setShowType switches between portrait (0), landscape split (1) and
 * landscape full screen (2). Taps on the player controls drive these switches, and on tablets so
 * does an accelerometer listener registered in onResume and removed in onPause. Upload stores the
 * file remotely, then posts a read log and saves the entity with status 2; re-record wipes stored
 * progress and restarts the speech flow.
 */
package com.quaviza.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaroria.kmedia.video.APlayerView;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoSentence;
import com.quaviza.activity.video.speech.VideoSpeechActivity;
import com.quaviza.alioss.PictureUpload;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dubbing.DubbingDetailActivity;
import com.quaviza.dubbing.entity.DubbingDaoManager;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.ali.OSSProvider;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.FilePathManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.widget.VerticalProgressBar;
import com.velviria.R;
import com.velviria.databinding.ActVideoDubbingResultBinding;
import com.news.utils.JsonFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class VideoDubbingResultActivity extends BaseActivity {

    private ActVideoDubbingResultBinding binding;

    /**
     * Only the sensor listener and the control-layer tap handlers change it, and always through
     * setShowType.
     */
    private int showType;// 0-竖屏 1-横屏分栏 2-横屏全屏
    /**
     * Kept equal to showType == 2 by setShowType; while it is true the sensor listener ignores
     * tilt, so full screen is left only by a tap.
     */
    private boolean fullScreen;//是否全屏视频(false为当前上面窗体,true为视频播放界面)

    /**
     * Set in initPlayer from getMp4Path, so it points at the local dubbed file rather than the
     * entity's remote mp4url.
     */
    private Uri mp4Url;
    /**
     * Read in onCreate from the extra "videoDetailEntity" and changed in place by upload and
     * re-record (status, mp4, used_time, log_id, sentence details).
     */
    private VideoEntity videoDetailEntity;
    /**
     * Both sensor fields stay null unless the device is a pad, which makes onResume and onPause
     * skip the sensor work.
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorEventListener;
    /**
     * Guards used_time so sentence durations are added only once, even when upload is retried
     * after a failed log request.
     */
    private boolean usedTimeAdded;

    /**
     * Created in initPlayer, registered with AppManager there, and shut down through AppManager in
     * finish.
     */
    private Player player;
    private ControlGroupView controlGroupView;
    /**
     * Forwards onPrepared to the base behaviour and adds nothing; it is attached to the player in
     * initPlayer.
     */
    PlayerListener playerListener = new PlayerListener() {

        @Override
        public void onPrepared() {
            super.onPrepared();
        }
    };

    /**
     * Passes the entity as a Parcelable extra; onCreate reads it back under the same key, so the
     * two strings must match.
     */
    public static void launch(Context context, VideoEntity videoEntity) {
        Intent intent = new Intent(context, VideoDubbingResultActivity.class);
        intent.putExtra("videoDetailEntity", videoEntity);
        context.startActivity(intent);
    }

    /**
     * Applies one of three layouts and rebinds the portrait control layer's tap handler each time,
     * so the next tap leads from 0 to 2, from 1 to 2, and from 2 back to 0. The last two happen
     * only when the display rotation is 90 degrees. Every layout sets the fill resize mode.
     */
    private void setShowType(int showType) {
        this.showType = showType;
        fullScreen = showType == 2;
        binding.playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);
        if (showType == 0) {
            // Requests the orientation only when it differs, so repeated calls do not issue the
            // same request again.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            binding.playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            binding.rootView.setOrientation(LinearLayout.VERTICAL);

            // New params with a fixed 300dp height replace the old ones, which drops any weight
            // left over from layout 1.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 300));
            binding.playerView.setLayoutParams(layoutParam);
            binding.container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            binding.playerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                setShowType(2);
                return true;
            });

        } else if (showType == 1) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            binding.playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            binding.rootView.setOrientation(LinearLayout.HORIZONTAL);

            // Here the existing params are edited in place rather than replaced, with weight 1 on
            // the player beside the side container.
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) binding.playerView.getLayoutParams();

            layoutParam.weight = 1;
            layoutParam.height = DensityUtil.dip2px(this, 300);
            layoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParam.gravity = Gravity.CENTER_VERTICAL;

            binding.container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
            // The side panel gets a third of the screen width; for example, a 2400 px wide screen
            // gives 800 px.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) / 3f);
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            binding.playerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                // A tap enters full screen only at 90 degrees rotation; at any other rotation the
                // tap is still consumed and nothing changes.
                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                if (rotation == Surface.ROTATION_90) {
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

            // The player fills the whole root while the container is GONE and takes no space.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            binding.playerView.setLayoutParams(layoutParam);
            binding.container.setVisibility(View.GONE);
            binding.playerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                if (rotation == Surface.ROTATION_90) {
                    setShowType(0);
                }
                return true;
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything else here touches it, including initPlayer and
        // the sensor listener's calls to setShowType.
        binding = ActVideoDubbingResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // Later methods use this entity without a null check, so the launch intent must carry it.
        videoDetailEntity = intent.getParcelableExtra("videoDetailEntity");

        // Runs once after the first layout: the listener removes itself before resizing, so the
        // setLayoutParams below does not trigger it again.
        binding.playerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.playerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);//释放观察者
                int width = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = binding.playerView.getLayoutParams();
                // The height is half the screen width; for example, 1080 px wide gives 1080 * 9 /
                // 18 = 540 px, and integer division drops any fraction.
                params.height = width * 9 / 18;//按屏幕宽度比例设置高度
                binding.playerView.setLayoutParams(params);//将尺寸配置添加到控件
            }
        });

        // Tilt-based layout switching exists only on pads; on phones no listener is created.
        if (ScreenUtils.isPad(this)) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    if (fullScreen) {
                        return;
                    }
                    // Accelerometer x beyond ±5 m/s² means the device is held sideways, giving
                    // split landscape; otherwise y beyond ±5 means upright, giving portrait.
                    // Readings within ±5 on both axes, such as lying flat, change nothing.
                    float x = event.values[0];
                    float y = event.values[1];
                    if (x < -5 || x > 5) {
                        // Skips re-applying the current layout, because sensor events arrive
                        // continuously.
                        if (showType != 1) {
                            setShowType(1);
                        }
                    } else if (y < -5 || y > 5) {
                        if (showType != 0) {
                            setShowType(0);
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            };
        }

        initPlayer();
        initSentenceView();
        onViewClicked();

    }

    /**
     * Fills the title, the source line with a clickable span, the difficulty label, the learner
     * count and four score bars from the entity.
     */
    private void initSentenceView() {
        binding.title.setText(videoDetailEntity.title);
        try {
            String source = videoDetailEntity.source;
            // If the marker text is missing, indexOf returns -1, setSpan throws for the reversed
            // range, and the catch below shows the plain source instead; a null source also lands
            // there.
            int start = source.indexOf("\",版权归制片方所有");
            SpannableStringBuilder builder = new SpannableStringBuilder(source);
            // The colour span and the click span share the same range, from index 9 up to the
            // marker.
            builder.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.blue_neutral)), 9, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    // A click does nothing without a category name or when VideoFirstActivity is
                    // not alive; otherwise it opens the top list with that activity's topic
                    // entity.
                    if (!TextUtils.isEmpty(videoDetailEntity.catname)) {
                        VideoFirstActivity activity = AppManager.getActivity(VideoFirstActivity.class);
                        if (activity != null) {
                            VideoTopListActivity.launch(VideoDubbingResultActivity.this, activity.getVideoTopEntity());
                        }
                    }
                }
            }, 9, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvIntro.setText(builder);
            // LinkMovementMethod is required for the ClickableSpan to receive taps.
            binding.tvIntro.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            binding.tvIntro.setText(videoDetailEntity.source);
        }
        String levelStr;
        // Levels 1 to 5 map to labels from easy to hard; any other value shows no label, so level
        // 0 shows only the learner count.
        switch (videoDetailEntity.level) {
            case 1:
                levelStr = "容易";
                break;
            case 2:
                levelStr = "偏易";
                break;
            case 3:
                levelStr = "适中";
                break;
            case 4:
                levelStr = "偏难";
                break;
            case 5:
                levelStr = "困难";
                break;
            default:
                levelStr = "";
        }
        binding.tvLevel.setText(videoDetailEntity.complete_num + "人已学完" + "   " + levelStr);
        // MessageFormat groups digits, so 1000 would read 1,000分; scores below 1000 are
        // unaffected.
        binding.point.setText(MessageFormat.format("{0}分", videoDetailEntity.point));
        binding.pointAccuracy.setText(MessageFormat.format("{0}分", videoDetailEntity.accuracy));
        binding.pointIntegrity.setText(MessageFormat.format("{0}分", videoDetailEntity.integrity));
        binding.pointFluency.setText(MessageFormat.format("{0}分", videoDetailEntity.fluency));
        setPointProgress(binding.progressPoint, videoDetailEntity.point);
        setPointProgress(binding.progressAccuracy, videoDetailEntity.accuracy);
        setPointProgress(binding.progressIntegrity, videoDetailEntity.integrity);
        setPointProgress(binding.progressFluency, videoDetailEntity.fluency);
    }

    /**
     * Sets the bar to the score and colours it: 80 and above green, 60 to 79 orange, below 60 red;
     * for example, 75 shows orange.
     */
    private void setPointProgress(VerticalProgressBar progressBar, int value) {
        progressBar.setProgress(value);
        if (value >= 80) {
            progressBar.setProgressColor(ContextCompat.getColor(getThis(), R.color.green_neutral));
        } else if (value >= 60) {
            progressBar.setProgressColor(ContextCompat.getColor(getThis(), R.color.orange_neutral));
        } else {
            progressBar.setProgressColor(ContextCompat.getColor(getThis(), R.color.red_neutral));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.playerView.onResume();
        // The listener is registered only while the screen is resumed, and onPause removes it so
        // tilt events stop in the background.
        if (sensorManager != null && sensorEventListener != null) {
            Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.playerView.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    private void initPlayer() {
        // The cast requires the player view's control group to be a ControlGroupView.
        controlGroupView = (ControlGroupView) binding.playerView.getControlGroup();

        binding.playerView.requestFocus();

        // Seeks go straight to the player, and returning true marks them handled.
        controlGroupView.setSeekDispatcher((player, positionMs) -> {
            player.seekTo(positionMs);
            return true;
        });
        // Play progress updates every 100 ms.
        player = new Player().init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100)
                .setClearAB(false);

        // Registered with AppManager so finish can shut it down through the same manager.
        AppManager.getAppManager().addPlayer(player);

        binding.playerView.setPlayer(player);
        player.addListener(playerListener);
        // Plays the local output for the current user and video.
        mp4Url = Uri.parse(getMp4Path());
        player.play(mp4Url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.playerView.onDestroy();
    }

    /**
     * Player teardown happens in finish, so it also runs when upload success or re-record calls
     * finish.
     */
    @Override
    public void finish() {
        super.finish();
        binding.playerView.finish();
        AppManager.getAppManager().shutdownPlayer(player);
    }

    /**
     * Builds <dubbing dir>/<userID>/<vid>/output.mp4; this must agree with getSoundParentPath,
     * which names the same directory for upload.
     */
    private String getMp4Path() {
        return String.format(Locale.getDefault(),
                "%s/%s/%s/output.mp4",
                FilePathManager.getInstance().getVideoDubbingPath(),
                BaseApplication.getInstance().userID,
                videoDetailEntity.vid);

    }

    /**
     * Wires the back, upload and re-record buttons; re-record goes through a confirmation dialog
     * and runs replayDubbing only from its positive button.
     */
    public void onViewClicked() {
        findViewById(R.id.i_layer_port_t7_back).setOnClickListener(v -> finish());

        binding.releaseRecord.setOnClickListener(view -> releaseVideoRecord());

        binding.replayRecord.setOnClickListener(v -> new AlertDialog(VideoDubbingResultActivity.this)
                .builder()
                .setTitle("温馨提示")
                .setMsg("重录会删除所有记录")
                .setNegativeButton("", null)
                .setPositiveButton("重新录音", view -> replayDubbing())
                .show());
    }

    private void replayDubbing() {
        // 清除封装详情
        DubbingDaoManager.getInstance().deleteVideoDetail(videoDetailEntity.vid);
        // Also drops per-sentence details from the in-memory entity, so no old recording data
        // travels with it.
        for (VideoSentence videoSentence : videoDetailEntity.sentence_list) {
            if (videoSentence.detail != null) {
                videoSentence.detail.clear();
                videoSentence.detail = null;
            }
        }
        videoDetailEntity.status = 0;
        // 销毁当前界面
        finish();

        // 如果视频首页不存在，直接进入配音详情
        if (AppManager.getActivity(VideoFirstActivity.class) == null) {
            // In this branch the speech progress is not cleared and no VideoSpeechActivity starts;
            // DubbingDetailActivity takes over with just the vid.
            DubbingDetailActivity.launch(this, videoDetailEntity.vid);
            return;
        }
        // 清空测评进度
        SentenceDaoManager.getInstance().clearSpeechRecord(videoDetailEntity.vid);

        // Copies the fields the speech flow needs into a new VideoDetailEntity; catname becomes
        // topicname, and updatetime is narrowed to int.
        VideoDetailEntity speechEntity = new VideoDetailEntity();
        speechEntity.vid = videoDetailEntity.vid;
        speechEntity.id = videoDetailEntity.id;
        speechEntity.catid = videoDetailEntity.catid;
        speechEntity.level = videoDetailEntity.level;
        speechEntity.mp4url = videoDetailEntity.mp4url;
        speechEntity.thumb = videoDetailEntity.thumb;
        speechEntity.title = videoDetailEntity.title;
        speechEntity.topicname = videoDetailEntity.catname;
        speechEntity.updatetime = (int) videoDetailEntity.updatetime;
        speechEntity.length = videoDetailEntity.length;
        speechEntity.sentenceInfo = new ArrayList<>();

        // 转换其中的句子
        for (VideoSentence videoSentence : videoDetailEntity.sentence_list) {
            SentenceInfoEntity entity = new SentenceInfoEntity();
            entity.en = videoSentence.en;
            entity.cn = videoSentence.cn;
            entity.id = videoSentence.id;
            entity.vid = videoSentence.vid;
            entity.startTime = videoSentence.start;
            entity.endTime = videoSentence.end;
            speechEntity.sentenceInfo.add(entity);
        }
        // 进行测评
        VideoSpeechActivity.launch(this, speechEntity);
    }

    /**
     * Uploads the local output.mp4, then posts a read log for it; both steps must succeed before
     * the entity is saved with status 2 and the screen closes.
     */
    private void releaseVideoRecord() {
        PictureUpload pictureUpload = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(2), 2);

        Map<String, String> datas = new HashMap<>();
        Calendar calender = Calendar.getInstance();
        calender.setTimeInMillis(JVolleyUtils.getInstance().currentTimeMillis());
        int year = calender.get(Calendar.YEAR);

        // The remote key is video/<year>/<vid>/<userID>_<vid>_<file_code>.mp4; for example, vid
        // 42, user u1 and file code ab give video/<year>/42/u1_42_ab.mp4.
        String ossKey = String.format(Locale.CHINA,
                "video/%d/%d/%s_%d_%s%s",
                year,
                videoDetailEntity.vid,
                BaseApplication.getInstance().userID,
                videoDetailEntity.vid,
                videoDetailEntity.file_code,
                ".mp4");
        // The remote address is stored on the entity before the upload starts, so it is part of
        // the log payload sent below.
        videoDetailEntity.mp4 = "http://voice.dubbing.example/" + ossKey;
        // The map goes from remote key to local file; getSoundParentPath plus output.mp4 is the
        // same file the player shows.
        datas.put(ossKey, getSoundParentPath() + "output.mp4");
        showProgressDialog("作品上传中", true);
        pictureUpload.setDatas("voicemp3", (Map) datas, (map, list) -> {
            closeProgressDialog();
            // An empty result map is treated as an upload failure.
            if (!map.isEmpty()) {
                JsonObject jsonObject = new JsonObject();
                // test_result refers to the same sentence list, so the log carries each sentence's
                // recorded data.
                videoDetailEntity.test_result = videoDetailEntity.sentence_list;
                // Adds each sentence's durationRecord, cast to int, to used_time only once; for
                // example, durations of 3.7 and 2.4 add 3 + 2 = 5.
                if (!usedTimeAdded) {
                    for (VideoSentence videoSentence : videoDetailEntity.test_result) {
                        videoDetailEntity.used_time += (int) videoSentence.durationRecord;
                    }
                    usedTimeAdded = true;
                }
                JsonArray jsonArray = new JsonArray();
                // Serialized with JsonFactory's expose variant, then video_id is added holding
                // vid.
                JsonElement jsonTree = JsonFactory.toJsonExposeTree(videoDetailEntity);
                JsonObject asJsonObject = jsonTree.getAsJsonObject();
                asJsonObject.addProperty("video_id", videoDetailEntity.vid);
                jsonArray.add(asJsonObject);
                // The payload is {log_list: [entity]} with exactly one element.
                jsonObject.add("log_list", jsonArray);
                JVolleyUtils.getInstance().send("listen_video_addlistenreadlog", (JsonElement) jsonObject,
                        new RequestCallBack<ArrayList<String>>() {

                            @Override
                            public void onSuccess(ResponseInfo<ArrayList<String>> responseInfo) {
                                ArrayList<String> arrayList = responseInfo.result;
                                // An empty or missing list leaves the screen open without any
                                // toast; the progress dialog was already closed.
                                if (arrayList != null && !arrayList.isEmpty()) {
                                    // The first returned string becomes log_id and the status
                                    // becomes 2, and the entity is persisted before the report
                                    // screen is told to refresh.
                                    videoDetailEntity.log_id = arrayList.get(0);
                                    videoDetailEntity.status = 2;
                                    DubbingDaoManager.getInstance().updateVideoDetail(videoDetailEntity);
                                    //更新视频报告页面的状态
                                    VideoReportActivity activity = AppManager.getActivity(VideoReportActivity.class);
                                    if (activity != null) {
                                        activity.updateDubbingPoint();
                                    }
                                    showToast("作品上传成功");
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(UltimateError ultimateError) {
                                super.onFailure(ultimateError);
                                showToast("作品上传失败，请重试");
                            }

                        });
            } else {
                showToast("作品上传失败，请重试");
            }
        });
    }

    /**
     * Same directory as getMp4Path but with a trailing slash, so appending output.mp4 gives the
     * file being played.
     */
    private String getSoundParentPath() {
        return String.format(Locale.getDefault(),
                "%s/%s/%s/",
                FilePathManager.getInstance().getVideoDubbingPath(),
                BaseApplication.getInstance().userID,
                videoDetailEntity.vid);
    }
}
