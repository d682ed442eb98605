/*
 * Runs a two-phase quiz over one video: multiple-choice questions from examInfo, then dictation
 * pages for each sentence that has filling words. A ViewPager shows the choice pages first and the
 * dictation pages after them. The adapter's page count comes from a progress pair (currentType,
 * currentPosition), so later pages unlock only as answers are committed through the ExamListener
 * callbacks. Selecting a page seeks or loops the player over that item's time segment, and
 * progress plus elapsed time are saved on pause and restored on create. After the last dictation
 * page, scores are averaged on a background thread and stored, and the review screen opens; on
 * tablets the accelerometer switches between portrait and side-by-side layouts.
 */
package com.quaviza.activity.video;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.utils.Assert;
import com.quaroria.kmedia.video.AControlGroupView;
import com.quaroria.kmedia.video.APlayerView;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.activity.AndroidBug5497Workaround;
import com.quaviza.activity.MediaBaseActivity;
import com.quaviza.activity.video.config.VideoExamConfig;
import com.quaviza.activity.video.entity.ExamInfoEntity;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.SpellWord;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.activity.video.entity.VideoResultEntity;
import com.quaviza.activity.video.fragment.VideoChooseFragment;
import com.quaviza.activity.video.fragment.VideoWriteFragment;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.ListenWriteTipDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.video.PortExamCtrlLayer;
import com.quaviza.observa.SimpleSubscriber;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityVideoExamBinding;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts the player and the quiz pager, and receives commitCurrent and onNext from the quiz
 * fragments.
 */
public class VideoExamActivity extends MediaBaseActivity implements ExamListener {
    LinearLayout container;
    PlayerView mPlayerView;
    public TextView mPosition;
    public LinearLayout mRootView;
    TextView mExamTitle;
    AppCompatImageView mIvHelp;
    AppCompatImageView mIvTip;
    ImageView ivSlowdown;
    ViewPager mViewPager;
    PortExamCtrlLayer portExamCtrlLayer;
    public CheckedTextView portSpeed;
    private VideoDetailEntity videoEntity;
    private Uri playUri;

    private VideoExamPagerAdapter pagerAdapter;
    /**
     * Furthest unlocked index within the current phase, counted from 0 in each phase. It stays -1
     * until it is restored from VideoExamConfig, and getCount clamps it into range.
     */
    private int currentPosition = -1;
    /**
     * Phase of the unlocked frontier: EXAM_TYPE_CHOOSE for questions, EXAM_TYPE_WRITE for
     * dictation.
     */
    private int currentType = EXAM_TYPE_CHOOSE;
    /**
     * Indices into sentenceInfo of the sentences that have filling words, in list order. Dictation
     * page k shows sentenceInfo.get(sentencesPosition.get(k)).
     */
    private ArrayList<Integer> sentencesPosition = new ArrayList<>();
    /**
     * True only while showType is the full-screen mode; while it is set, the accelerometer
     * listener ignores tilt.
     */
    private boolean fullScreen;
    private SensorManager sensorManager;
    private SensorEventListener sensorEventListener;
    private int showType;
    private InputMethodManager systemService;
    private boolean slowdown = false;
    private ControlGroupView controlGroupView;
    private ActivityVideoExamBinding binding;

    public static final int EXAM_TYPE_CHOOSE = 1;
    public static final int EXAM_TYPE_WRITE = 2;

    /**
     * Opens the stored report instead when a result with a point other than -1 already exists. It
     * refuses, with a toast, when the video has no questions or no sentences, so the activity can
     * assume both lists are non-empty.
     */
    public static void launch(Context context, VideoDetailEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.mp4url)) {
            return;
        }

        VideoResultEntity videoResult = SentenceDaoManager.getInstance().getVideoResultById(entity.id);
        if (videoResult != null && videoResult.getPoint() != -1) {
            VideoReportActivity.launch(context, entity);
            return;
        }
        if (entity.examInfo == null || entity.examInfo.isEmpty()) {
            ToastUtils.showShortToast("暂无题目");
            return;
        }
        if (entity.sentenceInfo == null || entity.sentenceInfo.isEmpty()) {
            ToastUtils.showShortToast("暂无句子");
            return;
        }

        Intent intent = new Intent(context, VideoExamActivity.class);
        intent.putExtra("videoEntity", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mPlayerView != null) {
            mPlayerView.onResume();
        }

        // Registered here and unregistered in onPause, so tilt is tracked only while the screen is
        // in the foreground. Both fields are null on non-tablets, which skips this step.
        if (sensorManager != null && sensorEventListener != null) {
            Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Start time moved back by the elapsed time stored earlier, so now minus startTime covers all
     * sessions. For example, a stored 60000 ms makes the timer begin at 60 s.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before initBinding copies its views into the fields used
        // everywhere below.
        setContentView((binding = ActivityVideoExamBinding.inflate(getLayoutInflater())).getRoot());
        AndroidBug5497Workaround.assistActivity(this);

        initBinding();

        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the 16:9 sizing runs only on the first
                // layout pass. For example, a 1080 px wide screen gives a height of 1080*9/16 =
                // 607 px after integer division.
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取屏幕的宽度
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                //根据16：9计算播放器的高度
                ViewGroup.LayoutParams params = mPlayerView.getLayoutParams();
                params.height = screenWidth * 9 / 16;
                mPlayerView.setLayoutParams(params);
            }
        });
        // Tilt-driven layout switching is set up only on tablets; phones keep the default layout.
        if (ScreenUtils.isPad(this)) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    if (!fullScreen) {
                        // Reads the accelerometer in m/s². An x reading beyond ±5 means the device
                        // is held sideways and selects the landscape layout. Otherwise a y reading
                        // beyond ±5 selects portrait, and readings inside both bands leave the
                        // layout unchanged. The showType checks avoid rebuilding the layout on
                        // every sensor event.
                        float xValues = event.values[0];
                        float yValues = event.values[1];
                        if (xValues < -5 || xValues > 5) {
                            if (showType != VIDEO_SHOW_TYPE_LAND) {
                                setShowType(VIDEO_SHOW_TYPE_LAND);
                            }
                        } else if (yValues < -5 || yValues > 5) {
                            if (showType != VIDEO_SHOW_TYPE_PORT) {
                                setShowType(VIDEO_SHOW_TYPE_PORT);
                            }
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            };
        }

        // The entity comes from launch; its id keys all saved progress in VideoExamConfig.
        videoEntity = getIntent().getParcelableExtra("videoEntity");
        startTime = System.currentTimeMillis() - VideoExamConfig.getInstance().getTime(videoEntity.id);
        currentType = VideoExamConfig.getInstance().getType(videoEntity.id);
        currentPosition = VideoExamConfig.getInstance().getPosition(videoEntity.id);
        // Must run before the adapter is created, because getCount and getItem read
        // sentencesPosition.
        refreshSentences();

        // initView must run before initPlayer, because initPlayer uses the controlGroupView field
        // that initView assigns.
        initView();
        initPlayer();

        pagerAdapter = new VideoExamPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Hides the keyboard once per drag gesture. The flag is cleared on the first drag
            // state and set again when the pager settles.
            boolean isHide = true;

            @Override
            public void onPageSelected(int position) {
                updateItem(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING && isHide) {
                    isHide = false;
                    hideSoftKeyboard();
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    isHide = true;
                }
            }
        });

        // Restored progress past the first question counts as a restart, and the pager jumps
        // without animation to the saved frontier. Dictation positions are offset by the question
        // count. For example, 3 questions and a saved write position of 1 give page 4.
        if (currentPosition != 0 || currentType == EXAM_TYPE_WRITE) {
            VideoExamConfig.getInstance().recountAdd(videoEntity.id);
            int index = currentType == EXAM_TYPE_WRITE ? currentPosition + videoEntity.examInfo.size() : currentPosition;
            mViewPager.setCurrentItem(index, false);
        }
    }

    public void initView() {
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        controlGroupView.setListener(new AControlGroupView.Listener() {
            @Override
            public void onSwitchControlLayer(int controlLayerId, int switchState) {
                // A non-zero switch state refreshes the subtitle for the player's current position
                // unit after the control layer changes.
                if (switchState != 0) {
                    // -121: take the player's current position unit
                    updateSubtitle(-121);
                }
            }
        });

        mPlayerView.requestFocus();
    }

    private void initBinding() {
        mRootView = binding.rootView;
        container = binding.container;
        mPlayerView = binding.playerView;
        mPosition = binding.position;
        mExamTitle = binding.examTitle;
        mIvHelp = binding.ivHelp;
        mIvTip = binding.ivTip;
        ivSlowdown = binding.ivSlowdown;
        mViewPager = binding.viewPager;
        portExamCtrlLayer = binding.kCtrlLayerPort;
        // The help, tip, play, back and slow-playback controls all route to onViewClicked, which
        // branches on the view id.
        binding.ivHelp.setOnClickListener(this::onViewClicked);
        binding.ivTip.setOnClickListener(this::onViewClicked);
        portExamCtrlLayer.findViewById(R.id.k_play).setOnClickListener(this::onViewClicked);
        binding.ivSlowdown.setOnClickListener(this::onViewClicked);
        portExamCtrlLayer.findViewById(R.id.i_layer_port_t7_back).setOnClickListener(this::onViewClicked);
        portExamCtrlLayer.findViewById(R.id.i_layer_port_t7_bottom).setOnClickListener(this::onViewClicked);
    }

    private void initPlayer() {
        // Seeks straight on the player and reports the seek as handled.
        controlGroupView.setSeekDispatcher(new AControlGroupView.SeekDispatcher() {
            @Override
            public boolean dispatchSeek(IPlayer player, long pos) {
                player.seekTo(pos);
                return true;
            }
        });

        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        msm.player().clearVideo();

        MyPlayerListener listener = new MyPlayerListener();
        msm.addListener(listener);

        mPlayerView.setPlayer(msm.player());

        // Parsed once here and reused each time updateItem or playCurrent starts a segment.
        playUri = Uri.parse(ArticleManager.extractPath(videoEntity.mp4url, 1));
    }

    private static final int VIDEO_SHOW_TYPE_LAND = 1;
    private static final int VIDEO_SHOW_TYPE_PORT = 0;
    private static final int VIDEO_SHOW_TYPE_FULL_SCREEN = 2;

    /**
     * Applies one of three layouts. Portrait stacks a 300dp player above the full-size quiz
     * container. Landscape puts the player beside a container one third of the screen wide. Full
     * screen hides the container and lets the player fill the window. Each mode also rebinds the
     * port control layer's click handler: portrait goes to full screen, landscape goes to full
     * screen only at 90° rotation, and full screen returns to portrait only at 90° rotation.
     */
    private void setShowType(int type) {
        showType = type;
        fullScreen = type == VIDEO_SHOW_TYPE_FULL_SCREEN;
        // Fill resize mode is applied in every mode, so the video stretches to whatever bounds the
        // mode gives it.
        mPlayerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);
        if (type == VIDEO_SHOW_TYPE_PORT) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mPlayerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            mRootView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 300));
            mPlayerView.setLayoutParams(params);
            container.setVisibility(View.VISIBLE);
            // The container's params are edited in place on the instance the container already
            // holds, not replaced.
            LinearLayout.LayoutParams containerLp = (LinearLayout.LayoutParams) container.getLayoutParams();
            containerLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            containerLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerView.getControlGroup().setkCtrlLayerPortClickListener(id -> {
                setShowType(VIDEO_SHOW_TYPE_FULL_SCREEN);
                return true;
            });
        } else if (type == VIDEO_SHOW_TYPE_LAND) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            mPlayerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            mRootView.setOrientation(LinearLayout.HORIZONTAL);
            // Landscape reuses the player's existing params and gives it weight 1, so it takes the
            // row width left over beside the container.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPlayerView.getLayoutParams();
            params.weight = 1;
            params.height = DensityUtil.dip2px(this, 300);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER_VERTICAL;
            container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams containerLp = (LinearLayout.LayoutParams) container.getLayoutParams();
            // The container takes one third of the screen width, for example 640 px on a 1920 px
            // wide screen.
            containerLp.width = (int) (ScreenUtils.getScreenWidth(this) / 3f);
            containerLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mPlayerView.getControlGroup().setkCtrlLayerPortClickListener(id -> {
                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                if (rotation == Surface.ROTATION_90) {
                    setShowType(VIDEO_SHOW_TYPE_FULL_SCREEN);
                }
                return true;
            });
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            // Only the full-screen mode switches to the landscape control layer. Subtitles are
            // drawn only in the port layer, so none appear in full screen.
            mPlayerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_land);
            mRootView.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPlayerView.setLayoutParams(params);
            container.setVisibility(View.GONE);
            mPlayerView.getControlGroup().setkCtrlLayerPortClickListener(id -> {
                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                if (rotation == Surface.ROTATION_90) {
                    setShowType(VIDEO_SHOW_TYPE_PORT);
                }
                return true;
            });
        }
    }

    /**
     * Pager adapter whose page count grows with the unlocked frontier. notifyDataSetChanged must
     * be called after currentPosition or currentType changes so new pages appear.
     */
    private class VideoExamPagerAdapter extends FragmentPagerAdapter {
        private boolean isShowDialog = false;
        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;


        VideoExamPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Rebuilds the tag under which FragmentPagerAdapter stored the fragment at a position,
         * whose item id here is the position, and looks it up. It returns null when that page has
         * not been created.
         */
        Fragment getExitFragment(ViewGroup container, int id) {
            String name = makeFragmentName(container.getId(), id);
            return fragmentManager.findFragmentByTag(name);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The first page shown never fires onPageSelected, so it is loaded here once.
            // isUpdateFirst keeps later primary-item calls on page 0 from reloading it.
            if (position == 0 && !isUpdateFirst) {
                isUpdateFirst = true;
                updateItem(position, true);
            }
            showTipDialog(position);
        }

        /**
         * Shows the one-time introduction for the current phase. isShowDialog prevents stacking
         * while a dialog is open, and the preference flag is written only on dismiss, so the
         * dialog keeps reappearing until it is dismissed.
         */
        private void showTipDialog(int position) {
            if (isShowDialog) return;
            if (position < videoEntity.examInfo.size()) {
                boolean isTip = SPUtil.get("video_choose_tip", false);
                if (!isTip) {
                    isShowDialog = true;
                    new AlertDialog(getThis())
                            .builder()
                            .setTitle("测试题型1:视频理解")
                            .setMsg("请先收看视频，再根据视频情节，回答下面的问题。")
                            .setCancelable(false).setPositiveButton("我知道了", null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    SPUtil.put("video_choose_tip", true);
                                    isShowDialog = false;
                                }
                            })
                            .show();
                }
            } else {
                boolean isTip = SPUtil.get("video_dictation_tip", false);
                if (!isTip) {
                    isShowDialog = true;
                    new AlertDialog(getThis())
                            .builder()
                            .setTitle("测试题型2:视频听写")
                            .setMsg("请仔细收听视频中的内容，再填写句子空缺的单词。")
                            .setCancelable(false).setPositiveButton("我知道了", null)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    SPUtil.put("video_dictation_tip", true);
                                    isShowDialog = false;
                                }
                            })
                            .show();
                }
            }
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions below the question count are choice pages, and the rest map through
            // sentencesPosition. For example, with 3 questions and sentencesPosition [0, 2, 5],
            // position 4 maps to sentenceInfo[2], and isLast holds from position 3+3-1 = 5.
            if (position < videoEntity.examInfo.size()) {
                return VideoChooseFragment.getInstance(videoEntity.examInfo.get(position));
            } else {
                int writePosition = sentencesPosition.get(position - videoEntity.examInfo.size());
                boolean isLast = position >= sentencesPosition.size() + videoEntity.examInfo.size() - 1;
                return VideoWriteFragment.getInstance(videoEntity.sentenceInfo.get(writePosition), isLast);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Returns the number of unlocked pages and clamps currentPosition as a side effect. In
            // the choice phase the count is currentPosition + 1. In the dictation phase it is the
            // question count plus currentPosition + 1; for example, 3 questions and write position
            // 1 give 5 pages. With no dictation sentences, currentPosition is clamped to -1 and
            // only the question pages remain.
            int count;
            if (currentPosition < 0) {
                currentPosition = 0;
            }
            if (currentType != EXAM_TYPE_CHOOSE) {
                if (currentPosition >= sentencesPosition.size()) {
                    currentPosition = sentencesPosition.size() - 1;
                }
                count = currentPosition + videoEntity.examInfo.size();
            } else {
                if (videoEntity.examInfo.size() == 0) {
                    return 0;
                }

                count = currentPosition;
            }
            return count + 1;
        }
    }

    class MyPlayerListener extends PlayerListener {
        @Override
        public void onPositionUnitProgress(long cpos, long dur, int idx, int state) {
            if (state == IPlayer.POS_UNIT_STATE_START) {
                updateSubtitle(idx);
            } else if (state == IPlayer.POS_UNIT_STATE_END) {
                updateSubtitle(-1);
            }
        }
    }

    private void updateSubtitle(int posIndex) {
        // -121 asks for the player's current position unit instead of a given index.
        if (posIndex == -121) {
            posIndex = msm.getCurrentPositionUnitIndex();
        }
        // Subtitles appear only on choice pages, and only after that question has an answer (a
        // non-empty userChoose), so a subtitle never gives away the answer.
        if (mViewPager.getCurrentItem() >= videoEntity.examInfo.size()) {
            portExamCtrlLayer.setSubtitleVisibility(View.GONE);
            return;
        }

        ExamInfoEntity info = videoEntity.examInfo.get(mViewPager.getCurrentItem());
        if (info == null || TextUtils.isEmpty(info.userChoose)) {
            portExamCtrlLayer.setSubtitleVisibility(View.GONE);
            return;
        }

        // The index is passed through Assert.reviseIndex with the sentence count before lookup, so
        // negative indices still reach the lookup here.
        SentenceInfoEntity sentenceInfo = videoEntity.sentenceInfo.get(Assert.reviseIndex(posIndex, videoEntity.sentenceInfo.size()));

        // Only the port control layer gets subtitle changes; in other layers the subtitle is left
        // as it was.
        if (controlGroupView.getCurrentControlLayerId() == R.id.k_ctrl_layer_port) {
            if (posIndex < 0) {
                portExamCtrlLayer.setSubtitleVisibility(View.GONE);
                return;
            }
            portExamCtrlLayer.setSubtitleVisibility(View.VISIBLE);
            portExamCtrlLayer.setSubtitleText(sentenceInfo.en);
        }
    }

    /**
     * Hides the keyboard for whichever view has focus. It returns when nothing has focus, and
     * prints any exception from the input service instead of throwing it.
     */
    private void hideSoftKeyboard() {
        try {
            //隐藏软键盘
            View view = getCurrentFocus();
            if (view == null) {
                return;
            }
            systemService.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores every question and sentence through SentenceDaoManager and builds sentencesPosition.
     * It appends without clearing, so a second call would add duplicate indices.
     */
    private void refreshSentences() {
        for (ExamInfoEntity entity : videoEntity.examInfo) {
            SentenceDaoManager.getInstance().updateExam(entity);

        }
        for (int i = 0; i < videoEntity.sentenceInfo.size(); i++) {
            SentenceInfoEntity entity = videoEntity.sentenceInfo.get(i);
            if (entity.fillingWord != null && entity.fillingWord.size() > 0) {
                sentencesPosition.add(i);
            }
            SentenceDaoManager.getInstance().updateSentence(entity);
        }
    }

    /**
     * Loads a page's media. A choice page pauses and seeks to the question's start and waits for
     * the play button. A dictation page hides the subtitle and, when isPlay is set, loops the
     * player between the sentence's start and end times. Both callers pass true.
     */
    private void updateItem(int position, boolean isPlay) {
        if (position < videoEntity.examInfo.size()) {
            updateTitleInfo("看视频选择答案", View.GONE, position, videoEntity.examInfo.size());
            //播放的起点
            int startTime = videoEntity.examInfo.get(position).getStart();
            msm.pause();
            msm.seekTo(startTime);
        } else {
            // The counter on dictation pages is relative to the dictation pages, so the first one
            // shows 1/n with n = sentencesPosition.size().
            updateTitleInfo("看视频填写句子", View.VISIBLE, position - videoEntity.examInfo.size(), sentencesPosition.size());
            SentenceInfoEntity infoEntity = videoEntity.sentenceInfo.get(sentencesPosition.get(position - videoEntity.examInfo.size()));
            int start = infoEntity.getStartTime();
            int end = infoEntity.getEndTime();
            updateSubtitle(-1);
            if (isPlay) {
                msm.setAB(start, end);
                msm.playWithProxy(playUri);
                msm.start();
            }
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_help) {
            // Help acts only when the current page's fragment exists and is a dictation page.
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (fragment != null && fragment instanceof VideoWriteFragment) {
                ((VideoWriteFragment) fragment).helpPass();
            }
        } else if (id == R.id.iv_tip) {
            new ListenWriteTipDialog(this).show();
        } else if (id == R.id.k_play) {
            playCurrent();
        } else if (id == R.id.i_layer_port_t7_back) {
            // Goes through onKeyDown, so the on-screen back button shows the same exit
            // confirmation as the hardware key.
            onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else if (id == R.id.i_layer_port_t7_bottom || id == R.id.ivSlowdown) {
            // Switches between half speed and normal speed. The flag flips after the player call,
            // so it always matches the speed just set.
            if (!slowdown) {
                ivSlowdown.setImageResource(R.drawable.svg_playing_slow_checked);
                msm.setPlaybackSpeed(0.5f);
                ToastUtils.showTipsDefault("已开启慢速播放模式");
            } else {
                ivSlowdown.setImageResource(R.drawable.svg_playing_slow_unchecked);
                msm.setPlaybackSpeed(1f);
                ToastUtils.showTipsDefault("已关闭慢速播放模式");
            }
            slowdown = !slowdown;
        }
    }

    /**
     * Replays the current page's segment, taking start and end from the question or from the
     * mapped sentence, then hides the controls after their timeout. It uses the page on screen,
     * not the unlocked frontier.
     */
    private void playCurrent() {
        int currentItem = mViewPager.getCurrentItem();
        int start, end;
        if (currentItem < videoEntity.examInfo.size()) {
            //播放的起点
            ExamInfoEntity info = videoEntity.examInfo.get(currentItem);
            start = info.getStart();
            end = info.getEnd();
        } else {
            SentenceInfoEntity infoEntity = videoEntity.sentenceInfo.get(sentencesPosition.get(currentItem - videoEntity.examInfo.size()));
            start = infoEntity.getStartTime();
            end = infoEntity.getEndTime();
        }
        msm.setAB(start, end);
        msm.playWithProxy(playUri);
        msm.start();
        if (controlGroupView != null) {
            controlGroupView.hideAfterTimeout();
        }
    }

    /**
     * Shows a 1-based counter, so index 0 of 5 reads "1/5". The help and tip icons follow
     * tipVisible.
     */
    private void updateTitleInfo(String title, int tipVisible, int currentPosition, int size) {
        mExamTitle.setText(title);
        mIvHelp.setVisibility(tipVisible);
        mIvTip.setVisibility(tipVisible);
        mPosition.setText(String.format(Locale.getDefault(), "%d/%d", currentPosition + 1, size));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Progress is saved only when it lies beyond the first question. When nothing has been
        // saved, onCreate restores position 0 in the choice phase.
        if (currentPosition <= 0 && currentType != EXAM_TYPE_WRITE) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        // The stored time is the total elapsed time so far, which onCreate subtracts from the
        // clock again on the next visit.
        VideoExamConfig.getInstance().putRecord(videoEntity.id, currentPosition, currentType, nowTime - startTime);
    }

    @Override
    public void commitCurrent() {
        // Moves the frontier forward only when the page being answered is the frontier page
        // itself. For example, with 3 questions, committing choice position 2 switches to write
        // position 0, and getCount becomes 3+0+1 = 4.
        int position = currentPosition;
        if (currentType == EXAM_TYPE_WRITE) {
            position += videoEntity.examInfo.size();
        }
        if (position == mViewPager.getCurrentItem()) {
            switch (currentType) {
                case EXAM_TYPE_CHOOSE:
                    if (currentPosition >= videoEntity.examInfo.size() - 1) {
                        currentPosition = 0;
                        currentType = EXAM_TYPE_WRITE;
                    } else {
                        currentPosition++;
                    }
                    // Still on the answered question, so this replays its segment, and the -121
                    // refresh now shows the subtitle because the question has an answer.
                    playCurrent();
                    updateSubtitle(-121);
                    break;
                case EXAM_TYPE_WRITE:
                    // In the dictation phase, the frontier stops at the last sentence and never
                    // passes it.
                    if (currentPosition < sentencesPosition.size() - 1) {
                        currentPosition++;
                    }
                    break;
            }
            // Lets the pager take the new count from getCount.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNext() {
        // When the next page is already unlocked, the pager just moves there. Otherwise the
        // frontier advances one step first, the same way commitCurrent advances it, and then the
        // pager moves.
        if (mViewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        } else {
            switch (currentType) {
                case EXAM_TYPE_CHOOSE:
                    if (currentPosition >= videoEntity.examInfo.size() - 1) {
                        currentPosition = 0;
                        currentType = EXAM_TYPE_WRITE;
                    } else {
                        currentPosition++;
                    }
                    break;
                case EXAM_TYPE_WRITE:
                    // Leaving the last dictation page ends the quiz: scoring starts and no further
                    // page is added.
                    if (currentPosition >= sentencesPosition.size() - 1) {
                        calculate();
                        return;
                    } else {
                        currentPosition++;
                    }
                    break;
                default:
                    // Any unknown type resets to the first question and repeats the step.
                    currentType = EXAM_TYPE_CHOOSE;
                    currentPosition = 0;
                    onNext();
            }

            pagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    private void calculate() {
        // insertData runs on the computation scheduler. The review screen opens and this activity
        // finishes only after it completes, back on the main thread.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                insertData();
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        VideoReviewActivity.launch(getThis(), videoEntity);
                        finish();
                    }
                });
    }

    /**
     * Averages each phase with integer division. Question scores of 80, 60 and 100 give 240/3 =
     * 80, and dictation scores of 90 and 75 give 165/2 = 82, so the total is (80+82)/2 = 81. When
     * no sentence has filling words, dictation counts as 100. The sum over examInfo is divided by
     * its size, which launch keeps non-zero.
     */
    private void insertData() {
        int testPoint = 0;
        for (ExamInfoEntity info : videoEntity.examInfo) {
            testPoint += info.getScore();
        }
        int dictatePoint = 0;
        int writeCount = 0;
        for (SentenceInfoEntity info : videoEntity.sentenceInfo) {
            if (info.fillingWord == null || info.fillingWord.size() == 0) {
                continue;
            }
            dictatePoint += info.getScore();
            writeCount++;
        }
        testPoint = testPoint / videoEntity.examInfo.size();
        if (writeCount > 0) {
            dictatePoint = dictatePoint / writeCount;
        } else {
            dictatePoint = 100;
        }
        int totalPoint = (testPoint + dictatePoint) / 2;
        // Whole seconds since the shifted startTime, so earlier saved sessions are included.
        int second = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // The completion time comes from JVolleyUtils.currentTimeMillis, not from
        // System.currentTimeMillis as the duration does.
        long cTime = JVolleyUtils.getInstance().currentTimeMillis();
        int recount = VideoExamConfig.getInstance().getRecount(videoEntity.id);
        VideoResultEntity resultEntity = new VideoResultEntity(videoEntity.id, videoEntity.catid, testPoint, dictatePoint, totalPoint, cTime, second, recount, false, null, null);
        resultEntity.setTest_result(getTestResult());
        resultEntity.setDictate_result(getDictateResult());
        SentenceDaoManager.getInstance().putVideoResult(resultEntity);
    }

    /**
     * Builds a JSON array with one object per sentence that has filling words, holding its id, its
     * score and a result array with each spelled word's value, score, text and time span.
     */
    private String getDictateResult() {
        JsonArray array = new JsonArray();
        for (SentenceInfoEntity info : videoEntity.sentenceInfo) {
            if (info.fillingWord == null || info.fillingWord.isEmpty()) {
                continue;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", info.id);
            jsonObject.addProperty("point", info.getScore());
            JsonArray result = new JsonArray();
            for (SpellWord spellWord : info.getSpellWordList()) {
                JsonObject object = new JsonObject();
                object.addProperty("value", spellWord.getValue());
                object.addProperty("score", spellWord.getScore());
                object.addProperty("en", spellWord.getEn());
                object.addProperty("start", spellWord.getStart());
                object.addProperty("end", spellWord.getEnd());
                result.add(object);
            }
            jsonObject.add("result", result);
            array.add(jsonObject);
        }
        return array.toString();
    }

    /**
     * Builds a JSON array with one object per question, holding its id, its score and the user's
     * choice.
     */
    private String getTestResult() {
        JsonArray array = new JsonArray();
        for (ExamInfoEntity info : videoEntity.examInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", info.id);
            jsonObject.addProperty("point", info.getScore());
            jsonObject.addProperty("choose", info.getUserChoose());
            array.add(jsonObject);
        }
        return array.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

    /**
     * Reached from the exit dialog and after scoring; it releases the player along with the
     * activity.
     */
    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        msm.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows an exit confirmation; finishing happens only from the positive button, and
        // progress is then saved by onPause.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AlertDialog(this)
                    .builder()
                    .setTitle("退出测试？")
                    .setMsg("退出后会保存您当前测试进度")
                    .setNegativeButton("继续测试", null)
                    .setPositiveButton("退出测试", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        }
        return super.onKeyDown(keyCode, event);
    }
}
