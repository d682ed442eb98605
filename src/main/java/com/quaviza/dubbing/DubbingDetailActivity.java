/*
 * Runs one dubbing session for a video. It loads the video entity from the launch intent, or from
 * a server request by vid, shows the sentences in a pager, and replays each sentence's range of
 * the video. It records and scores the user's voice for each sentence, then merges everything into
 * a finished work. Two players share the screen: msm plays the sentence range in mPlayerView, and
 * recordPlay plays back the user's recording. The flags isSpeaking, isRecordPlaying and
 * isDisableOral are shared by the click handler, the player listeners and the oral callback.
 * initData must run before clicks or player callbacks, because it creates the players, mp4Url and
 * the adapter.
 */
package com.quaviza.dubbing;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoSentence;
import com.quaviza.animation.ZoomOutPageTransformer;
import com.quaviza.book.BookViewPager;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.PermissionRequestTipDialog;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.dubbing.entity.DubbingDaoManager;
import com.quaviza.dubbing.entity.JiuYinEntity;
import com.quaviza.dubbing.entity.VipUtilsDaoManager;
import com.quaviza.dubbing.utils.FFmpegUtils;
import com.quaviza.dubbing.utils.VideoDownloadUtils;
import com.quaviza.entity.WordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayer;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;
import com.evbedor.lib.dialog.ResultProgressDialog;
import com.evbedor.lib.widget.AnimationImageView;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//配音详情界面
public class DubbingDetailActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions and checked again in doNext, so that only the
     * microphone request's result leads to the settings hint.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;//录音权限请求码
    //权限说明对话框
    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * onCreate looks up all of these views. container is the panel that setShowType resizes, shows
     * or hides next to mPlayerView.
     */
    LinearLayout container;
    LinearLayout rootView;
    BookViewPager mViewPager;
    AppCompatImageView mRecordBtn;
    RoundProgressBar mRecordProgress;
    AppCompatTextView mFinishProgress;
    View mPreview;
    ImageView mRecordPlay;
    TextView mErrorDetail;
    AnimationImageView mRecordPlayAnimation;
    RelativeLayout mCtrlLayout;
    TextView mRecordDesc;
    ControlGroupView mKCtrlGroup;
    PortDubbingExamCtrlLayer mKCtrlLayerPort;
    PlayerView mPlayerView;

    /**
     * Plays back the user's own recording of the current sentence. initPlayer creates it,
     * releasePlayer shuts it down through AppManager and sets it to null, and playCurrent does
     * nothing while it is null or playing.
     */
    private Player recordPlay;
    /**
     * Type-1 entries from VipUtilsDaoManager, one per sentence id whose correction screen was
     * opened. Once a non-VIP user has three or more, the VIP label and dialog appear.
     */
    private List<JiuYinEntity> jiuYinEntities;

    /**
     * Routes by the stored entity. Status 0 reopens this screen with the parcelable entity, and
     * status 1 opens the result screen instead. A missing entity or any other status passes only
     * vid, so onCreate fetches the details from the server.
     */
    public static void launch(Context context, int vid) {
        VideoEntity videoEntity = DubbingDaoManager.getInstance().getVideoEntity(vid);
        if (videoEntity != null) {
            if (videoEntity.status == 0) {
                Intent intent = new Intent(context, DubbingDetailActivity.class);
                intent.putExtra("videoDetailEntity", videoEntity);
                context.startActivity(intent);
                return;
            } else if (videoEntity.status == 1) {
                //已生成作品，查看结果
                DubbingVideoResultActivity.launch(context, videoEntity);
                return;
            }
        }
        Intent intent = new Intent(context, DubbingDetailActivity.class);
        intent.putExtra("vid", vid);
        context.startActivity(intent);
    }


    /**
     * True only for showType 2. The tablet sensor listener ignores all tilt while it is set, so
     * full screen is left only by tapping.
     */
    private boolean fullScreen;
    private int showType;

    /**
     * 0 竖屏
     * 1 横屏字幕在右
     * 2 横屏
     */
    private void setShowType(int showType) {
        this.showType = showType;
        fullScreen = showType == 2;
        int mode = 3;
        mPlayerView.setResizeMode(mode);
        // 竖屏
        if (showType == 0) {
            // Portrait: the player gets a fixed 300dp height above the panel, and the panel fills
            // the rest. Tapping the portrait control layer switches to full-screen landscape.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mPlayerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            rootView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 300));
            mPlayerView.setLayoutParams(layoutParams);
            container.setVisibility(View.VISIBLE);
            layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The listener returns true to mark the tap as handled. The same pattern appears in
            // all three branches.
            mPlayerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                setShowType(2);
                return true;
            });
        } else if (showType == 1) {
            // 横屏 字幕在右
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPlayerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            rootView.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPlayerView.getLayoutParams();
            // Weight 1 lets the player take whatever width is left after the 320dp panel in the
            // horizontal root.
            layoutParams.weight = 1;
            layoutParams.height = DensityUtil.dip2px(this, 300);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            container.setVisibility(View.VISIBLE);
            layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = DensityUtil.dip2px(this, 320);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                // In the side-by-side landscape layout, a tap goes full screen only when the
                // display rotation is ROTATION_90; at any other rotation the tap does nothing.
                if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
                    setShowType(2);
                }
                return true;
            });
        } else {
            // Any showType other than 0 or 1 lands here: the player fills the window, the panel is
            // hidden, and the landscape control layer is used.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPlayerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_land);
            rootView.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPlayerView.setLayoutParams(layoutParams);
            container.setVisibility(View.GONE);
            mPlayerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                // From full screen, a tap returns to portrait, again only at ROTATION_90.
                if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
                    setShowType(0);
                }
                return true;
            });
        }

    }

    /**
     * Last value received from HideCnMsg. It starts at 0, and the adapter pushes it to each page
     * as that page becomes primary, so newly shown pages match the setting.
     */
    private int currentCnVisibility;
    /**
     * Session entity. Nearly every method below dereferences it. Scoring fills in its sentences,
     * and it is persisted in onPause, or in createResult once the work is produced.
     */
    private VideoEntity videoDetailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dubbing_detail);
        mKCtrlLayerPort = findViewById(R.id.k_ctrl_layer_port);
        mKCtrlGroup = findViewById(R.id.k_ctrl_group);
        mPlayerView = findViewById(R.id.player_view);
        mViewPager = findViewById(R.id.viewPager);
        mRecordBtn = findViewById(R.id.record_btn);
        mRecordProgress = findViewById(R.id.record_progress);
        mFinishProgress = findViewById(R.id.finish_progress);
        mPreview = findViewById(R.id.preview);
        mRecordPlay = findViewById(R.id.record_play);
        mErrorDetail = findViewById(R.id.error_detail);
        mRecordPlayAnimation = findViewById(R.id.record_play_animation);
        mCtrlLayout = findViewById(R.id.ctrl_layout);
        mRecordDesc = findViewById(R.id.record_desc);
        rootView = findViewById(R.id.rootView);
        container = findViewById(R.id.container);
        // Every listed id is routed to onViewClicked. setOnClick skips ids that the layout does
        // not contain.
        setOnClick(R.id.k_play, R.id.record_btn, R.id.preview, R.id.finish_progress, R.id.record_play, R.id.record_play_animation,
                R.id.error_detail, R.id.i_layer_port_t7_back, R.id.k_restart);
        // Lets onSlowRecordEvent and onHideCnEvent receive SentenceFragment messages. onDestroy
        // undoes the registration.
        EventBus.getDefault().register(this);
        // The oral engine is initialised up front, because startRecord later hands text to
        // OralManager for scoring.
        OralManager.getInstance().initKEngine(this);
        jiuYinEntities = VipUtilsDaoManager.getInstance().getListByType(1);
        // After the first layout pass, the player height is set to half the screen width, e.g.
        // 1080 px wide gives 1080 * 9 / 18 = 540 px. The listener removes itself, so this runs
        // only once.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                layoutParams.height = width * 9 / 18;
                mPlayerView.setLayoutParams(layoutParams);
            }
        });
        //只有平板才是自动横竖屏
        if (ScreenUtils.isPad(this)) {
            // Tilt-driven layout switching is set up only on tablets. The listener is registered
            // in onResume and unregistered in onPause, so it only reacts while the screen is
            // visible.
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensorEventListener = new SensorEventListener() {
                public void onSensorChanged(SensorEvent event) {
                    if (fullScreen) return;
                    // A reading beyond ±5 on x selects layout 1 and returns, so y is tested only
                    // when x stays within ±5. For example, x = 8, y = 3 gives landscape, and x =
                    // 1, y = 9 gives portrait; if both stay within ±5, the layout is kept.
                    float[] values = event.values;
                    float x = values[0]; // x轴方向的重力加速度，向右为正
                    float y = values[1]; // y轴方向的重力加速度
                    // 横竖屏的判断
                    if ((x < -5 || x > 5)) {
                        // Comparing with showType avoids rebuilding the same layout on every
                        // sensor event.
                        if (showType != 1) {
                            setShowType(1);
                        }
                        return;
                    }
                    if (y < -5 || y > 5) {
                        if (showType != 0) {
                            setShowType(0);
                        }
                    }
                }

                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                    // nothing to do
                }
            };
        }
        // The entity comes from the intent when launch found it locally. Otherwise vid is needed,
        // and a missing vid (0) closes the screen because there is nothing to load.
        videoDetailEntity = getIntent().getParcelableExtra("videoDetailEntity");
        if (videoDetailEntity != null) {
            initData();
        } else {
            int vid = getIntent().getIntExtra("vid", 0);
            if (vid == 0) {
                finish();
                return;
            }
            getVideoData(vid);
        }
        // Used only by createResult to merge the session's media.
        fFmpegUtils = FFmpegUtils.getInstance();
    }


    /**
     * Fetches the video detail by vid. On success, subtitles are attached to the sentence list
     * before initData runs. A null result still reaches initData, which then shows a toast and
     * closes the screen.
     */
    private void getVideoData(int vid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vid", vid);
        JVolleyUtils.getInstance().send("text_read_getsyncvideodetailinfo", jsonObject, new RequestCallBack<VideoEntity>() {
            @Override
            public void onSuccess(ResponseInfo<VideoEntity> responseInfo) {
                videoDetailEntity = responseInfo.result;
                if (videoDetailEntity != null) {
                    VideoSentence.addSubtitles(videoDetailEntity.sentence_list);
                }
                initData();
            }
        });
    }

    private void initData() {

        // Guard: with no sentences there is nothing to dub. Everything after this point, and every
        // later handler, relies on a non-empty sentence_list.
        if (videoDetailEntity == null || videoDetailEntity.sentence_list == null || videoDetailEntity.sentence_list.isEmpty()) {
            showToast("无测试数据");
            finish();
            return;
        }
        //先下载背景音乐
        if (!TextUtils.isEmpty(videoDetailEntity.musicurl)) {
            // The music download starts here. createResult calls checkMusicurlDowload again and
            // refuses to continue until the flag set by the download callback is true.
            checkMusicurlDowload();
        }
        updateVipJiuyinStatus();
        // initPlayer must come before the adapter: when page 0 becomes primary, setPrimaryItem
        // calls updateItem, which plays through msm and checks recordPlay.
        initPlayer();
        //绑定列表

        mViewPager.setOffscreenPageLimit(videoDetailEntity.sentence_list.size());
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        adapter = new SentenceItemAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Each page change replays the new sentence's video range and refreshes the record,
        // correction and finish controls.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateItem(position, true);
            }
        });
        // If the video is neither on disk nor in the proxy cache, a download into vid.mp4 starts
        // now, so it may be ready by the time the work is produced.
        checkVideoDownload();
    }


    /**
     * Shows the VIP prompt label when the user is not VIP and corrections were opened for three or
     * more sentences. onViewClicked calls this again after adding a new entry.
     */
    private void updateVipJiuyinStatus() {
        if (BaseApplication.getInstance().isVip != 1 && jiuYinEntities.size() >= 3) {
            mErrorDetail.setText("开通VIP\n随时纠音");
            mErrorDetail.setTextSize(12);
        } else {
            mErrorDetail.setText("纠音");
            mErrorDetail.setTextSize(14);
        }
    }

    /**
     * Set only by the download callback. Once it is true, checkMusicurlDowload returns at once
     * without checking the file.
     */
    private boolean musicIsDown = false;

    /**
     * Returns true only after a successful download has been reported. Otherwise it starts a
     * download of musicurl, staged through cache.mp3 into vid.mp3 in the session folder, and
     * returns false on that call whatever the download's outcome.
     */
    private boolean checkMusicurlDowload() {
        String soundParentPath = getSoundParentPath();
        File mp3Path = new File(soundParentPath, videoDetailEntity.vid + ".mp3");
        if (musicIsDown) {
            return true;
        }
        if (downloadUtils == null) {
            downloadUtils = VideoDownloadUtils.getInstance();
        }
        // Creates the session folder before the download writes into it.
        mp3Path.getParentFile().mkdirs();
        File cacheFile = new File(soundParentPath, "cache.mp3");
        downloadUtils.startDownload(videoDetailEntity.musicurl, cacheFile, mp3Path, new VideoDownloadUtils.DownloadRetListener() {
            @Override
            public void ret(boolean isSuccess) {
                musicIsDown = isSuccess;
            }
        });
        return false;
    }

    /**
     * Returns true when vid.mp4 is already on disk; a file of 1000 bytes or less counts as absent.
     * Next it tries the player's proxy cache, and failing that it starts a download and returns
     * false.
     */
    private boolean checkVideoDownload() {
        String soundParentPath = getSoundParentPath();
        File mp4Files = new File(soundParentPath, videoDetailEntity.vid + ".mp4");
        if (mp4Files.exists() && mp4Files.length() > 1000) {
            return true;
        }
        HttpProxyCacheServer cacheServer = BaseApplication.getInstance().player.mediaProxy(false);
        // If the proxy cache holds mp4url with more than 1000 bytes, that file is copied into
        // vid.mp4 and the video counts as ready, with no download.
        if (cacheServer != null && cacheServer.isCached(videoDetailEntity.mp4url)) {
            File path = cacheServer.getCacheFile(videoDetailEntity.mp4url);
            if (path.exists() && path.length() > 1000) {
                mp4Files.getParentFile().mkdirs();
                FileUtils.copy(path.getPath(), mp4Files.getPath());
                return true;
            }
        }
        if (downloadUtils == null) {
            downloadUtils = VideoDownloadUtils.getInstance();
        }
        mp4Files.getParentFile().mkdirs();
        File cacheFile = new File(soundParentPath, "cache.mp4");
        // Unlike the music download, no result listener is passed here. The only way to learn the
        // video is ready is to call this method again.
        downloadUtils.startDownload(videoDetailEntity.mp4url, cacheFile, mp4Files);
        return false;
    }


    private FFmpegUtils fFmpegUtils;
    private SensorEventListener sensorEventListener;
    private SensorManager sensorManager;


    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
        //开启旋转监听
        if (sensorManager != null && sensorEventListener != null) {
            // Accelerometer readings feed the listener built in onCreate, at the normal sensor
            // rate.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
        //关闭旋转监听
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Unless a work was produced (isCommit), progress is saved whenever at least one sentence
        // satisfies isOval(). finishCount stores how many do.
        if (!isCommit && videoDetailEntity != null && videoDetailEntity.sentence_list != null) {
            int finishCount = 0;
            for (VideoSentence videoSentence : videoDetailEntity.sentence_list) {
                if (videoSentence.isOval()) {
                    finishCount++;
                }
            }
            if (finishCount > 0) {
                videoDetailEntity.finishCount = finishCount;
                DubbingDaoManager.getInstance().insertVideoDetailEntity(videoDetailEntity);
            }
        }
    }

    /**
     * Pager adapter with one SentenceFragment per sentence. It also pushes the shared
     * Chinese-visibility and slow-record settings to each page as it becomes primary.
     */
    private class SentenceItemAdapter extends FragmentPagerAdapter {

        SentenceItemAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        /**
         * Finds an already-created fragment by the tag FragmentPagerAdapter gives it, built from
         * the pager id and the item id. It returns null when the page was never created, so
         * callers check the type first.
         */
        public Fragment getExitFragment(int position) {
            long itemId = getItemId(position);
            String name = makeFragmentName(mViewPager.getId(), itemId);
            return mFragmentManager.findFragmentByTag(name);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its index, the total count and its sentence.
            return SentenceFragment.getInstance(position, videoDetailEntity.sentence_list.size(), videoDetailEntity.sentence_list.get(position));
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof SentenceFragment) {
                ((SentenceFragment) object).updateCnVisibility(currentCnVisibility);
                ((SentenceFragment) object).updateRecordSlowStatus(currentRecordSlow);
            }
            // onPageSelected covers later page changes. This one-time call lets page 0 play and
            // set up its controls the first time it becomes primary.
            if (position == 0 && !isUpdateFirst) {
                isUpdateFirst = true;
                updateItem(position, true);
            }
        }

        @Override
        public int getCount() {
            return videoDetailEntity.sentence_list.size();
        }

        private final FragmentManager mFragmentManager;
        private boolean isUpdateFirst;
    }

    private SentenceItemAdapter adapter;
    private VideoDownloadUtils downloadUtils;

    /**
     * When hicks is true, replays the sentence video first. Then it shows record playback and
     * correction only for a sentence satisfying isOval(). It shows the preview button when all
     * sentences satisfy it; otherwise it shows text such as 完成\n3/8 for 3 of 8.
     */
    private void updateItem(int position, boolean hicks) {
        // Positions past the list are ignored.
        if (position < videoDetailEntity.sentence_list.size()) {
            if (hicks) {
                playCurrent(false, false);
            }
            if (videoDetailEntity.sentence_list.get(position).isOval()) {
                mRecordPlay.setVisibility(View.VISIBLE);
                mErrorDetail.setVisibility(View.VISIBLE);
            } else {
                mRecordPlay.setVisibility(View.GONE);
                mErrorDetail.setVisibility(View.GONE);
            }

            int finishCount = 0;
            for (VideoSentence videoSentence : videoDetailEntity.sentence_list) {
                if (videoSentence.isOval()) {
                    finishCount++;
                }
            }
            if (finishCount == videoDetailEntity.sentence_list.size()) {
                mPreview.setVisibility(View.VISIBLE);
                mFinishProgress.setVisibility(View.GONE);
            } else {
                mPreview.setVisibility(View.GONE);
                mFinishProgress.setVisibility(View.VISIBLE);
                mFinishProgress.setText(MessageFormat.format("完成\n{0}/{1}", finishCount, videoDetailEntity.sentence_list.size()));
            }
        }
    }

    //<editor-fold desc="播放器">
    public LocalPlayer msm;
    /**
     * Parsed once in initPlayer and passed to playWithProxy on every sentence replay.
     */
    private Uri mp4Url;
    private ControlGroupView controlGroupView;
    /**
     * Read by onPlayProgress, which loops only while end is positive. The locals named start and
     * end in playCurrent are separate from these fields.
     */
    private int start;
    private int end;

    /**
     * 初始化播放器
     */
    private void initPlayer() {

        // Progress updates every 50 ms. The player is registered with AppManager so that
        // releasePlayer can shut it down through the same manager.
        recordPlay = new Player().init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(50);
        AppManager.getAppManager().addPlayer(recordPlay);
        recordPlay.addListener(recordPlayerListener);
        ControlGroupView controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        this.controlGroupView = controlGroupView;
        mPlayerView.requestFocus();
        // Seek requests from the control group go straight to the player and return true to mark
        // them handled.
        controlGroupView.setSeekDispatcher((player, positionMs) -> {
            player.seekTo(positionMs);
            return true;
        });
        msm = new LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        LocalPlayer player = msm;
        mPlayerView.setPlayer(player);
        player.addListener(playerListener);
        mPlayerView.setPlayer(player);
        mp4Url = Uri.parse(videoDetailEntity.mp4url);
    }

    /**
     * Shows and animates the playback indicator while the recording plays. It hides the indicator
     * when the player is READY without playing, and on completion.
     */
    PlayerListener recordPlayerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            if (playbackState == IPlayer.STATE_READY) {
                if (recordPlay.isPlaying()) {
                    mRecordPlayAnimation.setVisibility(View.VISIBLE);
                    mRecordPlayAnimation.start();
                } else {
                    mRecordPlayAnimation.stop();
                    mRecordPlayAnimation.setVisibility(View.GONE);
                }
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            mRecordPlayAnimation.stop();
            mRecordPlayAnimation.setVisibility(View.GONE);
            return super.onCompletion();
        }
    };
    PlayerListener playerListener = new PlayerListener() {
        // Counts progress callbacks, so subtitles refresh on the fourth callback and then on every
        // third one after that, not on every tick.
        private int frequency = 0;

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public void onABProgress(long position, long duration, int state) {
            // 显示的进度按已播放时长放大约12%，让进度条提前走满
            long needPosition = position + (((int) (duration / 100) - (int) (((duration) - position) / 100)) * 12L);
            // Worked example: with duration 5000 and position 2000, the result is 2000 + (50 - 30)
            // * 12 = 2240. At position 5000 it would be 5600, so it is clamped to 5000. A negative
            // result is dropped without any update.
            if (needPosition < 0 || duration < needPosition) {
                if (needPosition > duration) {
                    needPosition = duration;
                    updatePlayProgress((int) needPosition, (int) duration);
                }
            } else {
                updatePlayProgress((int) needPosition, (int) duration);
            }
            // At the start of the range the restart button is hidden; at the end it reappears and
            // playCurrent runs again. While recording, playCurrent returns early, and
            // startRecord(null) 100 ms later stops the recording, so the recording window ends
            // with the sentence's segment.
            if (state == IPlayer.AB_STATE_START) {
                mKCtrlLayerPort.showRestart(false);
            } else if (state == IPlayer.AB_STATE_END) {
                mKCtrlLayerPort.showRestart(true);
                playCurrent(false, currentRecordSlow);
                if (isSpeaking) {
                    mKCtrlLayerPort.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startRecord(null);
                        }
                    }, 100);
                }
            }
            // The base listener receives the adjusted position instead of the real one.
            super.onABProgress(needPosition, duration, state);
        }

        @Override
        public boolean onPlayProgress(long position, long duration) {
            if (!isRecordPlaying && !isSpeaking) {
                // Outside recording and recording playback, reaching 100 ms before end seeks back
                // to start and keeps playing, so that range loops.
                if (end > 0 && position >= end - 100) {
                    clearSubtitleStyle();
                    msm.seekTo(start);
                    if (!msm.isPlaying()) {
                        msm.play();
                    }
                    return super.onPlayProgress(position, duration);
                }
            }
            // Subtitle highlighting follows playback only when not recording and msm is actually
            // playing.
            if (!isSpeaking && frequency > 2 && msm.isPlaying()) {
                refreshSubtitleStatus(position);
                frequency = 0;
            }
            frequency++;
            return super.onPlayProgress(position, duration);
        }

        @Override
        public int onCompletion() {
            // playCurrent runs again with the current slow setting once the video finishes.
            mKCtrlLayerPort.showRestart(true);
            playCurrent(false, currentRecordSlow);
            return super.onCompletion();
        }
    };

    private void refreshSubtitleStatus(long position) {
        // Both subtitle helpers act on the current page's fragment only if it already exists.
        Fragment exitFragment = adapter.getExitFragment(mViewPager.getCurrentItem());
        if (exitFragment instanceof SentenceFragment) {
            ((SentenceFragment) exitFragment).updateSentenceSubtitle(position);
        }
    }

    private void clearSubtitleStyle() {
        Fragment exitFragment = adapter.getExitFragment(mViewPager.getCurrentItem());
        if (exitFragment instanceof SentenceFragment) {
            ((SentenceFragment) exitFragment).clearSubtitleStyle();
        }
    }

    private void updatePlayProgress(int current, int duration) {
        // Moves the recording ring only while speaking. A position outside 0..duration, or a zero
        // duration, resets the ring to 0 and leaves its max unchanged.
        if (isSpeaking) {
            if (current < 0 || current > duration || duration == 0) {
                mRecordProgress.setProgress(0);
                return;
            }
            mRecordProgress.setMax(duration);
            mRecordProgress.setProgress(current);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlowRecordEvent(SentenceFragment.RecordSlowMsg recordSlowMsg) {
        if (recordSlowMsg != null) {
            // The choice is kept in currentRecordSlow and passed to playCurrent by later replays,
            // recordings and recording playback.
            currentRecordSlow = recordSlowMsg.needSlow;
            if (recordSlowMsg.needSlow) {
                playCurrent(false, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideCnEvent(SentenceFragment.HideCnMsg hideCnMsg) {
        if (hideCnMsg == null) return;
        // Only stores the value. Pages pick it up in setPrimaryItem when they become primary.
        currentCnVisibility = hideCnMsg.visibility;
    }

    public boolean checkRequestPermission() {
        // Returns true only when RECORD_AUDIO is already granted. Otherwise it starts the request
        // and returns false, so the record tap does nothing until it is repeated. When a rationale
        // is due, a dialog comes first, and its negative button closes the screen.
        if (ContextCompat.checkSelfPermission(DubbingDetailActivity.this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，向用户请求权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(DubbingDetailActivity.this, Manifest.permission.RECORD_AUDIO)) {
                // 解释授权的用处
                new AlertDialog(DubbingDetailActivity.this).builder()
                        .setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", v -> requestPermission())
                        .setNegativeButton("", v -> finish())
                        .setCancelable(false)
                        .show();
            } else {
                // 直接请求权限
                requestPermission();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // A tip dialog is shown next to the system prompt and dismissed in
        // onRequestPermissionsResult.
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(DubbingDetailActivity.this,
                new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Only a denial of the microphone request shows the settings hint. A grant or an empty
        // result does nothing here; recording starts on a later tap of the record button.
        if (requestCode == RECORD_AUDIO_REQ_CODE && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog(this).builder().setMsg("由于权限限制，口语配音不能正常使用，请在设置-应用-" + getString(cn.smssdk.R.string.app_name) + "中开启录音权限")
                    .setPositiveButton("", null)
                    .setCancelable(false).show();
        }
    }

    //</editor-fold>

    private void setOnClick(int... ids) {
        for (int id : ids) {
            // Ids missing from the layout return null and are skipped.
            View viewById = findViewById(id);
            if (viewById != null) {
                viewById.setOnClickListener(this::onViewClicked);
            }
        }
    }

    public void onViewClicked(View view) {
        int currentItem = mViewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.error_detail:
                currentItem = mViewPager.getCurrentItem();
                // The correction screen opens for every sentence. For a non-VIP user with three or
                // more entries, the VIP dialog is also shown. A sentence not seen before is
                // stored, added to jiuYinEntities and counted in the label.
                VideoSentence sentence = videoDetailEntity.sentence_list.get(currentItem);
                if (sentence == null) {
                    break;
                }
                boolean isBuy = false;
                // isBuy becomes true if any stored entry carries this sentence's id.
                for (JiuYinEntity jiuYinEntity : jiuYinEntities) {
                    if (jiuYinEntity.id == sentence.id) {
                        isBuy = true;
                    }
                }
                if (!isBuy) {
                    if (BaseApplication.getInstance().isVip != 1 && jiuYinEntities.size() >= 3) {
                        VipTipDialog.showDialog();
                    }
                }
                DubbingSentenceResultActivity.launch(this, sentence, getSoundPath(currentItem));

                if (!isBuy) {
                    VipUtilsDaoManager.getInstance().insertId(1, sentence.id);
                    JiuYinEntity jiuYinEntity = new JiuYinEntity(1, sentence.id);
                    jiuYinEntities.add(jiuYinEntity);
                    updateVipJiuyinStatus();
                }
                break;
            case R.id.finish_progress:
                // Jumps to the first sentence that does not satisfy isOval(). When all satisfy it,
                // nothing moves, and updateItem is already showing the preview button instead.
                for (int i = 0; i < videoDetailEntity.sentence_list.size(); i++) {
                    VideoSentence videoSentence = videoDetailEntity.sentence_list.get(i);
                    if (!videoSentence.isOval()) {
                        mViewPager.setCurrentItem(i);
                        break;
                    }
                }
                break;
            case R.id.i_layer_port_t7_back:
                finish();
                break;
            case R.id.k_restart:
            case R.id.k_play:
                // Replaying is refused while recording. isRecordPlaying is cleared so that
                // onPlayProgress may loop the range again.
                if (isSpeaking) {
                    showToast("正在录音中");
                    return;
                }
                isRecordPlaying = false;
                playCurrent(false, false);
                break;
            case R.id.preview:
                // Entities whose jiami is 1 are refused before any media check.
                if (videoDetailEntity != null && videoDetailEntity.jiami == 1) {
                    showToast("该配音暂不支持生成作品");
                    return;
                }
                createResult();
                break;
            case R.id.record_btn:
                if (checkRequestPermission()) {
                    // Pauses the video before recording. startRecord then replays the segment with
                    // mute set while the user speaks.
                    if (msm.isPlaying()) {
                        msm.pause();
                    }
                    startRecord(videoDetailEntity.sentence_list.get(currentItem).en);
                }
                break;
            case R.id.record_play:
            case R.id.record_play_animation:
                if (isSpeaking) {
                    showToast("正在录音中");
                    return;
                }
                // playCurrent must run before recordPlay.play, because it returns early while
                // recordPlay is playing. The muted range then plays alongside the recording read
                // from getSoundPath for this page index.
                playCurrent(true, currentRecordSlow);
                currentItem = mViewPager.getCurrentItem();
                recordPlay.play(Uri.parse(getSoundPath(currentItem)));
                isRecordPlaying = true;
                break;
        }
    }

    public void createResult() {
        // Both media files must be on disk: the video via checkVideoDownload, and, when the entity
        // has music, the music flag. Either check may start a download and return false, and the
        // user is asked to wait and try again.
        if (!checkVideoDownload()
                || (!TextUtils.isEmpty(videoDetailEntity.musicurl) && !checkMusicurlDowload())) {
            showToast("视频正在缓冲中，请稍候...");
            return;
        }
        ResultProgressDialog progressDialog;
        if (resultProgressDialog == null) {
            // The dialog is created once and reused. Its dismiss listener sets
            // fFmpegUtils.isCancel.
            resultProgressDialog = progressDialog = new ResultProgressDialog(this);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    fFmpegUtils.isCancel = true;
                }
            });
        }
        resultProgressDialog.show();
        fFmpegUtils.setListener(new FFmpegUtils.MergeVideoListener() {
            @Override
            public void onProgress(int current, int total) {
                // Converts merge steps to a percentage, e.g. 3 of 12 gives 25.
                resultProgressDialog.setProgress(current * 100 / total);
            }

            @Override
            public void onSuccess() {
                resultProgressDialog.dismiss();
                // Status 1 makes launch open the result screen next time. The current time in
                // seconds fills dateline, time and file_code.
                videoDetailEntity.status = 1;
                videoDetailEntity.dateline = JVolleyUtils.getInstance().currentTimeMillis() / 1000 + "";
                videoDetailEntity.time = JVolleyUtils.getInstance().currentTimeMillis() / 1000;
                videoDetailEntity.file_code = JVolleyUtils.getInstance().currentTimeMillis() / 1000;
                // The work's scores are the rounded means of its sentences' (sentence_list is not empty here).
                int integrity = 0, accuracy = 0, fluency = 0, point = 0, size = videoDetailEntity.sentence_list.size();
                for (VideoSentence s : videoDetailEntity.sentence_list) {
                    integrity += s.integrity; accuracy += s.accuracy; fluency += s.fluency; point += s.point;
                }
                // Converting to float before dividing lets the mean round properly, e.g. points
                // 80, 85, 90, 92 sum to 347, and 347 / 4 = 86.75 is stored as 87.
                videoDetailEntity.integrity = Math.round(1f * integrity / size);
                videoDetailEntity.accuracy = Math.round(1f * accuracy / size);
                videoDetailEntity.fluency = Math.round(1f * fluency / size);
                videoDetailEntity.point = Math.round(1f * point / size);
                // Set before this screen closes, so onPause skips insertVideoDetailEntity and does
                // not store the finished entity a second time.
                isCommit = true;
                DubbingDaoManager.getInstance().updateVideoDetail(videoDetailEntity);
                DubbingVideoResultActivity.launch(getThis(), videoDetailEntity);
                finish();
            }

            @Override
            public void onFailure() {
                resultProgressDialog.dismiss();
                showToast("作品生成失败，请重试");
            }

            @Override
            public void onCancel() {
                resultProgressDialog.dismiss();
                showToast("已取消");
            }
        });
        // Starts the merge from the session folder, and completion is reported through the
        // listener above. A non-empty returned path is only shown as a toast.
        String path = fFmpegUtils.createAudio(videoDetailEntity, getSoundParentPath());
        if (!TextUtils.isEmpty(path)) {
            showToast(path);
        }
    }


    private ResultProgressDialog resultProgressDialog;
    private boolean isCommit;

    /**
     * 连续听全句
     */
    public void playCurrent(boolean mute, boolean slow) {
        // Refuses while recording, and does nothing until initPlayer has created recordPlay or
        // while the recording is playing back.
        if (isSpeaking) {
            showToast("正在录音中");
            return;
        }
        if (recordPlay == null || recordPlay.isPlaying()) return;
        int currentItem = mViewPager.getCurrentItem();
        // Replays the current sentence's start..end range through msm. mute is passed to
        // setRendererDisabled on renderer 1, and slow selects speed 0.8 instead of 1.
        if (currentItem < videoDetailEntity.sentence_list.size()) {
            VideoSentence sentence = videoDetailEntity.sentence_list.get(currentItem);
            int start = sentence.start;
            int end = sentence.end;
            ((ExoMediaPlayer) msm.internalPlayer()).setRendererDisabled(1, mute);
            if (slow) {
                msm.setPlaybackSpeed(0.8f);
            } else {
                msm.setPlaybackSpeed(1.f);
            }
            msm.setAB(start, end).playWithProxy(mp4Url);
            if (controlGroupView != null) {
                controlGroupView.hideAfterTimeout();
            }
        }
    }


    public void playCurrentSlow() {
        // Same flow as playCurrent, but always unmuted and at speed 0.6.
        if (isSpeaking) {
            showToast("正在录音中");
            return;
        }
        if (recordPlay.isPlaying()) return;
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem < videoDetailEntity.sentence_list.size()) {
            VideoSentence sentence = videoDetailEntity.sentence_list.get(currentItem);
            int start = sentence.start;
            int end = sentence.end;
            ((ExoMediaPlayer) msm.internalPlayer()).setRendererDisabled(1, false);
            msm.setPlaybackSpeed(0.6F);
            msm.setAB(start, end).playWithProxy(mp4Url);
            if (controlGroupView != null) {
                controlGroupView.hideAfterTimeout();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        // An empty string makes startRecord stop any recording in progress and clear isSpeaking.
        startRecord("");
    }


    @Override
    public void finish() {
        // Playback resources are released as soon as finish is called, before onDestroy, including
        // when onSuccess or the permission dialog closes the screen.
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        if (msm != null) {
            msm.release();
        }
        releasePlayer();
    }

    private void releasePlayer() {
        // AppManager registered this player in initPlayer, so it is shut down through the same
        // manager. Setting the field to null makes playCurrent return early afterwards.
        if (recordPlay != null) {
            AppManager.getAppManager().shutdownPlayer(recordPlay);
            recordPlay = null;
        }
    }

    /**
     * 开始录音 评测
     */
    public void startRecord(String text) {
        // Empty or null text stops recording and clears isSpeaking.
        if (TextUtils.isEmpty(text)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        // isDisableOral blocks repeated taps until the engine reports onStart, onResult or
        // onError. A tap while speaking only stops the recording, and the scores arrive through
        // oralCallback.
        if (isDisableOral) {
            return;
        }
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            return;
        }
        // A fresh start first plays the segment muted, then records with the page index as id.
        playCurrent(true, currentRecordSlow);
        LogUtil.e("评测前的数据:" + text);
        OralManager.getInstance().startRecord(text, mViewPager.getCurrentItem(), oralCallback);
    }

    /**
     * Set by setSpeeching from the engine callbacks. It gates replays, playback of the recording,
     * and the recording progress ring.
     */
    boolean isSpeaking = false;
    /**
     * True while the user's recording is playing. It stops onPlayProgress from looping the video
     * range underneath.
     */
    boolean isRecordPlaying = false;
    boolean isDisableOral = false;

    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onVolume(int id) {

        }

        @Override
        public void onStart() {
            // Recording has really begun: the repeat-tap block is lifted, and paging is locked so
            // the result lands on the same sentence.
            isDisableOral = false;
            setSpeeching(true);
            mViewPager.setScrollable(false);
        }

        @Override
        public String getOralPath() {
            // The engine receives the session folder; getSoundPath later reads the page index's
            // mp3 from that same folder.
            return getSoundParentPath();
        }

        @Override
        public void onResult(ArrayList<WordEntity> wordEntities, OralScore oralScore, double totalTime) {
            isDisableOral = false;
            // Paging has been locked since onStart, so the current item is still the sentence that
            // was recorded.
            VideoSentence videoSentence = videoDetailEntity.sentence_list.get(mViewPager.getCurrentItem());
            videoSentence.detail = wordEntities;
            videoSentence.integrity = oralScore.integrity;
            videoSentence.fluency = oralScore.fluency;
            videoSentence.accuracy = oralScore.pronunciation;
            videoSentence.point = oralScore.point;
            videoSentence.durationRecord = totalTime;
            mRecordProgress.setProgress(0);
            setSpeeching(false);
            // hicks is false, so the controls and completion count refresh without replaying the
            // video.
            updateItem(mViewPager.getCurrentItem(), false);
            Fragment exitFragment = adapter.getExitFragment(mViewPager.getCurrentItem());
            if (exitFragment instanceof SentenceFragment) {
                ((SentenceFragment) exitFragment).updateView();
            }
        }

        @Override
        public void onError(String msg) {
            // On error, the block is lifted and setSpeeching(false) unlocks paging, so the user
            // can retry or move on.
            isDisableOral = false;
            showToast(msg);
            setSpeeching(false);
        }
    };

    /**
     * Switches the recording controls. Only the false branch unlocks paging, which pairs with the
     * lock in onStart.
     */
    private void setSpeeching(boolean isRecord) {
        isSpeaking = isRecord;
        if (isSpeaking) {
            mRecordDesc.setText("点击话筒 完成录音");
            mRecordProgress.setVisibility(View.VISIBLE);
            mCtrlLayout.setVisibility(View.GONE);
        } else {
            mRecordProgress.setVisibility(View.GONE);
            mRecordDesc.setText("点击话筒 开始录音");
            mCtrlLayout.setVisibility(View.VISIBLE);
            mViewPager.setScrollable(true);
        }
    }

    private String getSoundParentPath() {
        // Session folder made from the dubbing path, userID and vid. Music, video, cache files and
        // recordings all live here, kept apart per user and video.
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getVideoDubbingPath(), BaseApplication.getInstance().userID, videoDetailEntity.vid);
    }

    private String getSoundPath(int position) {
        // Recording path for one sentence, e.g. index 2 of video 57 maps to <dubbing
        // path>/<userID>/57/2.mp3.
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.mp3", FilePathManager.getInstance().getVideoDubbingPath(), BaseApplication.getInstance().userID, videoDetailEntity.vid, position);
    }

    /**
     * Starts true, so replays at the end of a range, recordings and recording playback use speed
     * 0.8 until a RecordSlowMsg sets it to false.
     */
    private boolean currentRecordSlow = true;
}
