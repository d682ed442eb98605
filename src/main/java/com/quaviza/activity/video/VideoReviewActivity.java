/*
 * Plays one video lesson for review next to a scrollable list of its sentences and keeps the
 * subtitles in step with the player's position units. onCreate reads the entity from the intent,
 * binds the views, derives the play Uri and hands the entity's position units to msm. It then sets
 * the default subtitle type, wires the control group and speed dialog, attaches the player and
 * starts playback. ComponentListener is added to msm in onResume and removed in onPause; it drives
 * subtitle updates and swaps the restart button after completion. currentSubtitleType is shared
 * state: the subtitle buttons cycle it, and updateSubtitle and the adapter read it.
 */
package com.quaviza.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.video.AControlGroupView;
import com.quaroria.kmedia.video.APlayerView;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.MediaBaseActivity;
import com.quaviza.activity.video.adapter.SentenceAdapter;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.activity.video.speech.FreeSpeechConfig;
import com.quaviza.activity.video.speech.VideoSpeechActivity;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.arch.dao.SentenceDao;
import com.quaviza.dialog.RateDialog;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.video.LandT7ControlLayer;
import com.quaviza.media.video.PortVideoReviewControlLayer;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.EWListView;
import com.velviria.R;
import com.velviria.databinding.ActivityVideoReviewBinding;
import com.news.utils.JsonFactory;

public class VideoReviewActivity extends MediaBaseActivity implements AdapterView.OnItemClickListener {
    private ActivityVideoReviewBinding binding;
    public PlayerView playerView;
    public PortVideoReviewControlLayer portControlLayer;
    public View play_pause;
    public View k_restart;
    public TextView portTitle;
    public ImageView portEnCn;
    public LandT7ControlLayer landControlLayer;
    public TextView landTitle;
    public TextView landSpeed;
    LinearLayout container;
    ImageView enToCn;
    public View k_land_restart;
    public View portSubtitle, portSubtitleNo;
    public View showResult;
    public ImageView landEnCn;
    public LinearLayout mRootView;
    EWListView portSubtitleList;
    private Uri playPath;
    private SensorEventListener sensorEventListener;
    private SensorManager sensorManager;
    /**
     * True only while showType is 2; while it is set, the tablet accelerometer listener does not
     * change the layout.
     */
    private boolean fullScreen;
    private String currentSubtitleType;
    /**
     * Layout mode used by setShowType: 0 is portrait with the sentence list below the player, 1 is
     * landscape with the list beside the player, and any other value (2 here) is full-screen
     * landscape with the list hidden.
     */
    private int showType;
    /**
     * Labels for the landscape speed button, indexed by (progress - 5) / 10 in the speed dialog's
     * stop-tracking callback; for example progress 35 gives index 3, "1.0x".
     */
    private String[] speed_text = {"0.4x", "0.6x", "0.8x", "1.0x", "1.2x", "1.4x", "1.6x", "1.8x"};
    private VideoDetailEntity videoEntity;

    /**
     * The entity travels as the "videoEntity" extra and is read back in onCreate with
     * getParcelableExtra, so onCreate expects it to be present.
     */
    public static void launch(Context context, VideoDetailEntity videoEntity) {
        Intent intent = new Intent(context, VideoReviewActivity.class);
        intent.putExtra("videoEntity", videoEntity);
        context.startActivity(intent);
    }

    /**
     * Each call rebuilds the layout for one mode and installs a fresh click handler on the
     * portrait control layer that chooses the next mode. In mode 0 a tap goes full screen. In mode
     * 1 a tap goes full screen only when the display rotation is ROTATION_90. In full screen a tap
     * returns to mode 0 under the same rotation check. Each handler returns true, so the click
     * counts as consumed.
     */
    private void setShowType(int showType) {
        this.showType = showType;
        fullScreen = showType == 2;
        playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);
        if (showType == 0) {
            // Orientation is requested only when it differs from the current request, so repeated
            // calls from the sensor listener do not re-request the same value.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            mRootView.setOrientation(LinearLayout.VERTICAL);
            // Portrait gives the player a fixed 300 dp height and lets the sentence container fill
            // the rest of the vertical layout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil.dip2px(this, 300));
            playerView.setLayoutParams(params);
            container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                setShowType(2);
                return true;
            });
            return;
        }
        if (showType == 1) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            mRootView.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.weight = 1;
            layoutParams.height = (int) DensityUtil.dip2px(this, 300);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) container.getLayoutParams();
            // The side panel takes one third of the screen width, for example 400 px on a 1200 px
            // screen, and the player, with weight 1, takes the remaining width.
            layoutParams1.width = (int) (ScreenUtils.getScreenWidth(this) / 3f);
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
                    setShowType(2);
                }
                return true;
            });
            return;
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_land);
        mRootView.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerView.setLayoutParams(params);
        // The container is removed from layout rather than hidden, so the player's MATCH_PARENT
        // size covers the whole root.
        container.setVisibility(View.GONE);
        playerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
            if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
                setShowType(0);
            }
            return true;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later steps such as reading mp4url and building the adapter use this entity directly.
        videoEntity = getIntent().getParcelableExtra("videoEntity");
        sentenceDao = DatabaseCreator.getInstance().getDatabase().sentenceDao();
        binding = ActivityVideoReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBinding();
        // The accelerometer layout switching is set up only on tablets; elsewhere sensorManager
        // stays null and onResume and onPause skip registration.
        if (ScreenUtils.isPad(this)) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    if (!fullScreen) {
                        float x = event.values[0];
                        float y = event.values[1];
                        // Gravity above 5 on the x axis means the device is held sideways, giving
                        // mode 1; otherwise above 5 on y means upright, giving mode 0. For example
                        // x = 9.5, y = 0.8 selects mode 1. When both axes stay within ±5 (device
                        // lying flat) nothing changes, and because x is tested first it wins when
                        // both are large.
                        if ((x < -5 || x > 5)) {
                            if (showType != 1) {
                                setShowType(1);
                            }
                        } else if ((y < -5 || y > 5)) {
                            if (showType != 0) {
                                setShowType(0);
                            }
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            };
        }
        // One-shot listener: it removes itself on the first layout pass and then sets the player
        // height to 16:9 of the screen width, for example 1080 px wide gives 607 px.
        playerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                playerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
                layoutParams.height = screenWidth * 9 / 16;
                playerView.setLayoutParams(layoutParams);
            }
        });
        sentenceAdapter = new SentenceAdapter(this, videoEntity,"");
        portSubtitleList.setAdapter(sentenceAdapter);
        portSubtitleList.setOnItemClickListener(this);
        portSubtitleList.activity = this;

        // Collected sentence ids are observed against this activity's lifecycle and pushed into
        // the adapter on each change; getIds returns null when the entity has no sentences.
        sentenceDao.loadCurrentIds(getIds()).observe(this, ids -> {
            sentenceAdapter.setCollectedIds(ids);
            LogUtil.e("当前线程= == " + Thread.currentThread().getName());
        });

        // When the extracted path is empty, playPath stays null and play shows the failure toast
        // instead of starting. The possibly empty value is still stored as the entity's mediaId.
        String mediaId = ArticleManager.extractPath(videoEntity.mp4url, 1);
        if (!TextUtils.isEmpty(mediaId)) {
            playPath = Uri.parse(mediaId);
        }
        videoEntity.mediaId = mediaId;

        // The position-unit indices used by prevS, nextS, onItemClick and the listener's pui come
        // from this list. It is set before initPlayer and play run.
        msm.setPositionUnitList(videoEntity);
        initConfig();
        initView();
        initPlayer();
        play();
        SyncExamResult.startSync(1);
    }

    /**
     * Returns null rather than an empty array when there is no entity or no sentence list; each
     * sentence id is cast to int in list order.
     */
    private int[] getIds() {
        if (videoEntity == null || videoEntity.sentenceInfo == null || videoEntity.sentenceInfo.isEmpty()) {
            return null;
        }
        int size = videoEntity.sentenceInfo.size();
        int[] ids = new int[size];
        for (int i = 0; i < size; i++) {
            ids[i] = (int) videoEntity.sentenceInfo.get(i).id;
        }
        return ids;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration happens only when onCreate built the tablet listener; onPause unregisters
        // it, so sensor updates stop while the activity is paused.
        if (sensorManager != null && sensorEventListener != null) {
            Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (playerView != null) {
            // When msm reports no internal player, the media is rebuilt with FRAME_TYPE.SINGLE,
            // reattached to the view, seeked to any saved resume position and played again.
            // Otherwise the view just resumes its existing player.
            if (msm.internalPlayer() == null) {
                msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
                // Clearing the player first detaches the view from the old instance before the
                // newly built one is attached.
                playerView.setPlayer(null);
                playerView.setPlayer(msm.player());
                if (playerView.getAutoPlayPauseHelper().haveResumePosition()) {
                    msm.seekToPending(playerView.getAutoPlayPauseHelper().getResumePosition());
                }
                play();
            } else {
                playerView.onResume();
            }

        }
        if (msm != null) {
            // Added on every resume and removed on every pause, so the listener is not stacked
            // across resume cycles.
            msm.addListener(componentListener);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        if (playerView != null) {
            playerView.onPause();
        }

        if (msm != null) {
            msm.removeListener(componentListener);
            // msm is released on every pause, which is why onResume checks for a missing internal
            // player and rebuilds playback.
            msm.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.onDestroy();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (playerView != null) {
            playerView.finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portSubtitle.setVisibility(View.INVISIBLE);
            showResult.setVisibility(View.INVISIBLE);
            container.setVisibility(View.GONE);
            enToCn.setVisibility(View.GONE);
            ((ViewGroup) playerView.getParent()).setBackgroundColor(Color.BLACK);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portSubtitle.setVisibility(View.VISIBLE);
            showResult.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
            enToCn.setVisibility(View.VISIBLE);
            ((ViewGroup) playerView.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.skin_background_inner));
        }
    }


    private void initConfig() {
        // Subtitles start in the combined Chinese-English mode, the first step of the cycle in
        // onViewClicked.
        currentSubtitleType = getString(R.string.article_subtitle_cn_en);
    }


    /**
     * Caches the bound views into fields and routes every clickable control to onViewClicked. It
     * must run before setShowType, initView or play touch those fields.
     */
    private void initBinding() {
        mRootView = binding.rootView;
        container = binding.container;
        enToCn = binding.enToCn;

        playerView = binding.playerView;


        portControlLayer = binding.kCtrlLayerPort;
        portTitle = portControlLayer.findViewById(R.id.i_layer_port_t7_title);
        portEnCn = portControlLayer.findViewById(R.id.i_layer_port_t7_en_cn);
        play_pause = portControlLayer.findViewById(R.id.play_pause);
        k_restart = portControlLayer.findViewById(R.id.k_restart);


        landControlLayer = binding.kCtrlLayerLand;
        landTitle = landControlLayer.findViewById(R.id.i_layer_land_t7_title);
        landEnCn = landControlLayer.findViewById(R.id.i_layer_land_t7_en_cn);
        landSpeed = landControlLayer.findViewById(R.id.i_layer_land_t7_speed);
        k_land_restart = landControlLayer.findViewById(R.id.k_land_restart);


        portSubtitle = binding.portSubtitle;
        portSubtitleNo = binding.portSubtitleNo;
        portSubtitleList = binding.portSubtitleList;
        showResult = binding.showResult;
        binding.showResult.setOnClickListener(this::onViewClicked);
        binding.portSubtitleNo.setOnClickListener(this::onViewClicked);
        portControlLayer.findViewById(R.id.i_layer_port_t7_back).setOnClickListener(this::onViewClicked);
        portControlLayer.findViewById(R.id.i_layer_port_t7_en_cn).setOnClickListener(this::onViewClicked);
        landControlLayer.findViewById(R.id.i_layer_land_t7_back).setOnClickListener(this::onViewClicked);
        landControlLayer.findViewById(R.id.i_layer_land_t7_speed).setOnClickListener(this::onViewClicked);
        landControlLayer.findViewById(R.id.i_layer_land_t7_en_cn).setOnClickListener(this::onViewClicked);
        landControlLayer.findViewById(R.id.i_layer_land_t7_prev_sentences).setOnClickListener(this::onViewClicked);
        landControlLayer.findViewById(R.id.i_layer_land_t7_next_sentences).setOnClickListener(this::onViewClicked);
        k_restart.setOnClickListener(this::onViewClicked);
        k_land_restart.setOnClickListener(this::onViewClicked);
        binding.speech.setOnClickListener(this::onViewClicked);
        binding.ivExport.setOnClickListener(this::onViewClicked);
        binding.enToCn.setOnClickListener(this::onViewClicked);
    }


    public void initView() {
        controlGroupView = (ControlGroupView) playerView.getControlGroup();
        controlGroupView.setListener(new AControlGroupView.Listener() {

            @Override
            public void onSwitchControlLayer(int currentId, int lastId) {
                // lastId of 0 is skipped. On later layer switches the current unit's subtitle is
                // redrawn in the new layer, with a 0 ms scroll so the portrait list jumps
                // immediately.
                if (lastId != 0) {
                    updateSubtitle(-121, 0);
                }
            }
        });
        playerView.requestFocus();
        // The dialog reads and writes the playback speed through msm rather than keeping its own
        // value.
        rateDialog = new RateDialog(this, new RateDialog.PlaybackSpeedCallBack() {
            @Override
            public void setPlaybackSpeed(float speed) {
                msm.setPlaybackSpeed(speed);
            }

            @Override
            public float getPlaybackSpeed() {
                return msm.getPlaybackSpeed();
            }
        });

        rateDialog.setOnSeekListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Only the landscape label is updated here. An index outside speed_text
                    // throws, the exception is swallowed, and the previous label stays.
                    landSpeed.setText(speed_text[(seekBar.getProgress() - 5) / 10]);
                } catch (Exception e) {
                }
            }
        });

    }

    private void initPlayer() {
        // Seeks from the control group go straight to the player, and returning true marks them
        // handled.
        controlGroupView.setSeekDispatcher(new AControlGroupView.SeekDispatcher() {
            @Override
            public boolean dispatchSeek(IPlayer player, long positionMs) {
                player.seekTo(positionMs);
                return true;
            }
        });
        // The first setup uses ARTICLE_SINGLE, whereas the rebuild in onResume uses SINGLE.
        msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_SINGLE, 1);
        playerView.setPlayer(msm.player());
        playerView.setOrientationHelper(this, 1);
    }


    /**
     * Titles are set before the path check, so they appear even when playback cannot start. A null
     * path or any exception during start shows the same failure toast.
     */
    private void play() {
        try {
            String title = videoEntity.title;
            portTitle.setText(title);
            landTitle.setText(title);

            if (playPath == null) {
                ToastUtils.showTipsDefault("视频播放失败");
                return;
            }
            msm.playWithProxy(playPath);
        } catch (Exception e) {
            ToastUtils.showTipsDefault("视频播放失败");
        }

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Opening the report also finishes this screen, so going back from the report does not
        // return here.
        if (id == R.id.show_result) {
            VideoReportActivity.launch(getThis(),videoEntity);
            finish();
            return;
        } else if (id == R.id.i_layer_port_t7_back || id == R.id.i_layer_land_t7_back) {
            finish();
            return;
        } else if (id == R.id.en_to_cn || id == R.id.i_layer_port_t7_en_cn || id == R.id.i_layer_land_t7_en_cn) {
            //英文 中英 中文 无字幕
            if (getString(R.string.article_subtitle_cn_en).equals(currentSubtitleType)) {
                // The three subtitle buttons cycle cn_en to en to cn to none and back to cn_en;
                // any other stored value also resets to cn_en. The port and land icons and the
                // enToCn image level (0 to 3) are kept in step with the chosen type.
                cutSubtitleType(getString(R.string.article_subtitle_en));
                portEnCn.setImageResource(R.drawable.i_layer_port_t7_en);
                landEnCn.setImageResource(R.drawable.i_layer_port_t7_en);
                enToCn.setImageLevel(1);
            } else if (getString(R.string.article_subtitle_en).equals(currentSubtitleType)) {
                cutSubtitleType(getString(R.string.article_subtitle_cn));
                portEnCn.setImageResource(R.drawable.i_layer_port_t7_cn);
                landEnCn.setImageResource(R.drawable.i_layer_port_t7_cn);
                enToCn.setImageLevel(2);
            } else if (getString(R.string.article_subtitle_cn).equals(currentSubtitleType)) {
                cutSubtitleType(getString(R.string.article_subtitle_no));
                portEnCn.setImageResource(R.drawable.i_layer_port_t7_no_subtitle);
                landEnCn.setImageResource(R.drawable.i_layer_port_t7_no_subtitle);
                enToCn.setImageLevel(3);
            } else {
                cutSubtitleType(getString(R.string.article_subtitle_cn_en));
                portEnCn.setImageResource(R.drawable.i_layer_port_t7_cn_en);
                landEnCn.setImageResource(R.drawable.i_layer_port_t7_cn_en);
                enToCn.setImageLevel(0);
            }
            return;
        } else if (id == R.id.port_subtitle_no) {
            // Tapping the no-subtitle placeholder jumps straight back to the combined mode instead
            // of continuing the cycle.
            cutSubtitleType(getString(R.string.article_subtitle_cn_en));
            portEnCn.setImageResource(R.drawable.i_layer_port_t7_cn_en);
            landEnCn.setImageResource(R.drawable.i_layer_port_t7_cn_en);
            enToCn.setImageLevel(0);
            return;
        } else if (id == R.id.i_layer_land_t7_prev_sentences) {
            prevS();
            return;
        } else if (id == R.id.i_layer_land_t7_next_sentences) {
            nextS();
            return;
        } else if (id == R.id.i_layer_land_t7_speed) {
            rateDialog.refreshRate();
            rateDialog.show();
            return;
        } else if (id == R.id.k_restart || id == R.id.k_land_restart) {
            // Restart simply calls msm.start. The restart views are swapped back to play/pause by
            // ComponentListener when the player next reaches STATE_READY.
            msm.start();
            return;
        } else if (id == R.id.speech) {
            //获取每天免费口语次数
            if (BaseApplication.getInstance().isVip == 1) {
                //vip直接进入
                launchSpeech();
            } else {
                //是否是口语的视频
                if (FreeSpeechConfig.getInstance().videoIsSpeech(videoEntity.id)) {
                    //是口语的视频直接进入
                    launchSpeech();
                } else {
                    //是否超出限制
                    int speechFreeIdCount = FreeSpeechConfig.getInstance().getSpeechFreeIdCount();
                    // Non-VIP users are first let through when videoIsSpeech accepts this video's
                    // id. Otherwise the free count gates entry: a count of 0 or 1 launches and
                    // records this id, and 2 or more shows the VIP dialog.
                    if (speechFreeIdCount >= 2) {
                        VipTipDialog.showDialog();
                    } else {
                        launchSpeech();
                        // The id is recorded after the launch call, which raises the count that
                        // getSpeechFreeIdCount returns for later checks.
                        FreeSpeechConfig.getInstance().saveVideoId(videoEntity.id);
                    }

                }
            }
        } else if (id == R.id.ivExport) {
            // The whole entity is serialized to a JSON string and nested under the "videoEntity"
            // key for the export preview screen.
            JsonObject json = new JsonObject();
            json.addProperty("videoEntity", JsonFactory.toJson(videoEntity));
            VideoSentencePdfExportPreviewAct.Companion.launch(this, json);
        }
    }

    private void launchSpeech() {
        // vid is overwritten with id before the entity is handed to the speech screen.
        videoEntity.vid = videoEntity.id;
        VideoSpeechActivity.launch(this, videoEntity);
    }


    private void prevS() {
        // At index 0, or any negative index before the first unit starts, a tip is shown instead
        // of seeking.
        if (msm.getCurrentPositionUnitIndex() <= 0) {
            showTipsDefault("前面没有了");
        } else {
            msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() - 1);
        }
    }

    private void nextS() {
        // The last valid index is positionUnitSize() - 1; with 10 units, index 9 shows the tip
        // instead of seeking.
        if (msm.getCurrentPositionUnitIndex() >= videoEntity.positionUnitSize() - 1) {
            showTipsDefault("后面没有了");
        } else {
            msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() + 1);
        }
    }

    // -121 means: use the current position unit index / the default scroll duration
    private void updateSubtitle(int nextIndex, int surplusMs) {
        // With subtitles off nothing is redrawn. In portrait a negative index is clamped to 0, and
        // the list scrolls so that row sits height / 4.5 from the top (for example 200 px in a 900
        // px list) and is marked in the adapter. In landscape a negative index hides the overlay;
        // otherwise it shows English, Chinese, or both on two lines, by type.
        if (getString(R.string.article_subtitle_no).equals(currentSubtitleType)) {
            return;
        }
        int index = nextIndex == -121 ? msm.getCurrentPositionUnitIndex() : nextIndex;
        // Position-unit starts pass -121 here, so their list scrolls take 666 ms, while the
        // layer-switch callback passes 0 for an immediate jump.
        int ms = surplusMs == -121 ? 666 : surplusMs;
        if (controlGroupView.getCurrentControlLayerId() == R.id.k_ctrl_layer_port) {
            index = index < 0 ? 0 : index;
            if (portSubtitleList != null) {
                int height = portSubtitleList.getHeight();
                portSubtitleList.smoothScrollToPositionFromTop(index, (int) (height / 4.5), ms);
                sentenceAdapter.setIndexOrNotify(index);
            }
        } else if (controlGroupView.getCurrentControlLayerId() == R.id.k_ctrl_layer_land) {
            if (index < 0) {
                landControlLayer.setSubtitleVisibility(View.GONE);
            } else {
                landControlLayer.setSubtitleVisibility(View.VISIBLE);
                if (getString(R.string.article_subtitle_en).equals(currentSubtitleType)) {
                    landControlLayer.setSubtitleText(videoEntity.getSubtitle(index));
                } else if (getString(R.string.article_subtitle_cn).equals(currentSubtitleType)) {
                    landControlLayer.setSubtitleText(videoEntity.getSubtitleTranslate(index));
                } else {
                    landControlLayer.setSubtitleText(videoEntity.getSubtitle(index) + "\n" + videoEntity.getSubtitleTranslate(index));
                }
            }
        }
    }

    private SentenceAdapter sentenceAdapter;
    private final ComponentListener componentListener = new ComponentListener();

    private ControlGroupView controlGroupView;
    private RateDialog rateDialog;
    private SentenceDao sentenceDao;

    /**
     * Switching to none hides the portrait list and landscape overlay and shows the placeholder;
     * any other type reverses that. The type is stored on both the adapter and the activity before
     * updateSubtitle runs, because updateSubtitle reads currentSubtitleType.
     */
    protected void cutSubtitleType(String type) {
        if (getString(R.string.article_subtitle_no).equals(type)) {
            portSubtitleList.setVisibility(View.GONE);
            portSubtitleNo.setVisibility(View.VISIBLE);
            landControlLayer.setSubtitleVisibility(View.GONE);
        } else {
            portSubtitleList.setVisibility(View.VISIBLE);
            portSubtitleNo.setVisibility(View.GONE);
            landControlLayer.setSubtitleVisibility(View.VISIBLE);
        }
        sentenceAdapter.showType = currentSubtitleType = type;
        sentenceAdapter.notifyDataSetChanged();
        updateSubtitle(-121, -121);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks rejected by RU.isClickAllowed are ignored.
        if (RU.isClickAllowed(RU.BEAR)) {
            // List positions are used directly as position-unit indices. The row is highlighted
            // immediately, before the player's own START callback arrives.
            sentenceAdapter.setIndexOrNotify(position);
            msm.seekToPositionUnitIndex(position);
        }
    }

    /**
     * Player callbacks for this screen: unit starts redraw the subtitle, unit ends hide the
     * landscape overlay, and completion swaps play/pause for the restart buttons until the player
     * becomes ready again.
     */
    private class ComponentListener extends PlayerListener {

        @Override
        public void onPositionUnitProgress(long current, long duration, int pui, int puProgress) {
            // pui is the unit that has just started. A unit end only hides the landscape overlay,
            // so portrait keeps the last row highlighted.
            if (puProgress == IPlayer.POS_UNIT_STATE_START) {
                updateSubtitle(pui, -121);
            } else if (puProgress == IPlayer.POS_UNIT_STATE_END) {
                if (controlGroupView != null && controlGroupView.getCurrentControlLayerId() == R.id.k_ctrl_layer_land && landControlLayer != null) {
                    landControlLayer.setSubtitleVisibility(View.GONE);
                }
            }
        }

        /**
         * Set on completion and cleared on the next STATE_READY, so the restart buttons are
         * swapped back exactly once per completion.
         */
        boolean isHandleCompleted;

        @Override
        public void onStateChanged(int state) {
            if (isHandleCompleted && state == IPlayer.STATE_READY) {
                isHandleCompleted = false;
                if (play_pause != null) {
                    play_pause.setVisibility(View.VISIBLE);
                    k_restart.setVisibility(View.GONE);
                    k_land_restart.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int onCompletion() {
            // The play_pause null check guards the three view updates; all three come from
            // initBinding.
            if (play_pause != null) {
                play_pause.setVisibility(View.GONE);
                k_restart.setVisibility(View.VISIBLE);
                k_land_restart.setVisibility(View.VISIBLE);
            }
            isHandleCompleted = true;
            // The base class's return value is passed through unchanged; this override only adds
            // the view swap and the flag.
            return super.onCompletion();
        }
    }

}
