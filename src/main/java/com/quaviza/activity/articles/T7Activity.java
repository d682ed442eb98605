/*
 * Plays a subtitled video item through the shared player `msm` and shows its sentences, with
 * English/Chinese subtitles, in a T34Fragment. onCreate reads the Channel from the intent and
 * stops at once for a missing or paid item. It then inflates the layout, merges the channel into
 * the player queue (play_detection), starts playback (play) and loads the subtitles
 * (initDataSubtitle, then initArticle, then replaceFragment). The subtitle load and the player
 * callbacks share articleDetails and the subtitleReady flag. The inner ComponentListener turns
 * sentence start and end events into updateSubtitle calls and handles switches between queue
 * items. On tablets the accelerometer picks the layout through setShowType, while onPause/onResume
 * detach and reattach the listener and can rebuild the player from the t7Source snapshot.
 */
package com.quaviza.activity.articles;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.assist.PlayerComponentListener;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaroria.kmedia.video.AControlGroupView;
import com.quaroria.kmedia.video.AControlLayerView;
import com.quaroria.kmedia.video.APlayerView;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.adapter.T34Adapter;
import com.quaviza.activity.articles.dialog.ArticleGuideDialog;
import com.quaviza.activity.articles.dialog.PlaybackSpeedSettingDialog;
import com.quaviza.activity.articles.entity.EditContentDbManager;
import com.quaviza.activity.articles.fragment.T34Fragment;
import com.quaviza.activity.articles.utils.LevelWordUtils;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.articles.utils.StatisticalUtils;
import com.quaviza.activity.articles.utils.ViewTimerUtils;
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity;
import com.quaviza.activity.course.periodical.RefreshPoint;
import com.quaviza.constant.Address;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.ArticlePositionUnitList;
import com.quaviza.entity.Category;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.VolumeChangeReceiver;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.ui.theme.DarkModeManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityArticleT7Binding;
import com.evbedor.lib.utils.ScreenLongUtils;
import com.evbedor.lib.utils.SoftKeyboardStateHelper;
import com.news.utils.JsonFactory;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;
import com.news.utils.manager.ItemsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 带字幕电影界面 type=7
 */
public class T7Activity extends ArticleSubtitlesActivity implements View.OnClickListener, T34Fragment.IActivity
, IRefresh, RefreshPoint
{
    /**
     * Intent extra key under which onCreate reads the Channel parcelable.
     */
    private static final String KEY_channel = "channel";//频道实体类
    /**
     * Subtitle display choice, persisted in MMKV under "subtitle_show_type". updateSubtitle shows
     * only English for 1 and only Chinese for 2, hides the landscape subtitle for 3, and shows
     * both lines for any other value, including the default 0.
     */
    public int currentShowType;
    /**
     * Views inside the landscape control layer, looked up from the activity root in initView;
     * play() writes the shortened item title into landTitle.
     */
    public TextView landTitle;
    public ImageView landEnCn;
    public TextView landSpeed;
    public TextView portTitle;
    /**
     * Null until onCreate inflates the layout; when checkPay finishes the activity first it is
     * never set, which is why setContentBackground checks it.
     */
    private ActivityArticleT7Binding binding;
    /**
     * Set only when a subtitle load succeeds, so the share, menu and exam getters below all fall
     * back when it is still null.
     */
    private ArticleDetailsT34 articleDetails;
    private Channel channel;
    /**
     * Download state of the current item from checkedMp3State; ComponentListener starts a
     * background download on full buffering unless this is SUCCESS.
     */
    private int appStatus;
    private ViewTimerUtils viewTimerUtils;
    private T34Fragment t34Fragment;
    /**
     * Built per article in initArticle and handed to the player so that sentence boundaries come
     * from this article; onResume hands it over again after rebuilding the player.
     */
    MyArticlePositionUnitList positionUnitList;
    /**
     * Cast from the player view in initView; initPlayer uses it, so initView must run first.
     */
    private ControlGroupView controlGroupView;
    // 0 竖屏，1 平板横屏分栏，2 全屏
    private int showType;
    /**
     * True only while showType is 2; the tilt listener ignores the sensor then, so full screen is
     * left only through the control-layer tap.
     */
    private boolean fullScreen;
    /**
     * Created only on tablets and stays null on phones, hence the null checks in onPause and
     * onResume.
     */
    private SensorManager sensorManager;
    private SensorEventListener sensorEventListener;

    /**
     * Preference keys for periodical items, built in onCreate; onDestroy uses them only when
     * isPeriodical is 1, so they stay empty otherwise.
     */
    private String commitedKey = "";
    private String startTimeKey = "";
    private String saveTimeKey = "";
    /**
     * Read from the "setting_switch_sentence" setting; while no loop is active it makes the
     * prev/next buttons move by sentence instead of by queue item.
     */
    private boolean switchSentenceMode = false;
    /**
     * 记录 经过onPause()前，播放器是否在播放
     */
    private boolean wasPlayingOnPause = false;

    /**
     * Registered in onCreate before checkPay and unregistered in onDestroy. For state 2 it
     * reapplies the saved playback speed (default 1.0) and, only while scrollToIndex is still true
     * and channel.sentenceSort is -1, snaps to the sentence nearest the playback position and
     * seeks there.
     */
    private final SimplePlayStateReceiver playStatusReceiver = new SimplePlayStateReceiver() {
        @Override
        public void onPlayStateChange(int state, String mUrl, Context context, Intent intent) {
            super.onPlayStateChange(state, mUrl, context, intent);
            if (state == 2) {
                msm.setPlaybackSpeed(SPUtil.get("PlaybackSpeed", 1.0f), true);
                if (channel.sentenceSort == -1 && scrollToIndex) {
                    setNearestSubtitleIndex();
                    seekToSentenceDetail();
                    // Cleared after the first snap, so later state broadcasts in this activity
                    // never move the position again.
                    scrollToIndex = false;
                }
            }
        }
    };

    /**
     * False from the start of initDataSubtitle until initArticle finishes; updateSubtitle and
     * cutSubtitleType do nothing meanwhile, so progress callbacks never index into contents that
     * belong to a different article or are not loaded.
     */
    boolean subtitleReady;

    private boolean scrollToIndex = true;
    /**
     * Copy of the player queue filled by stashT7Source; onResume replays it when another screen
     * has replaced the shared queue, then clears it so it is restored only once.
     */
    private List<IMediaItem> t7Source = new ArrayList<>();
    /**
     * Queue index and playback position in milliseconds saved together with t7Source and used by
     * onResume to resume the same item at the same point.
     */
    private int curIndex = 0;
    private long curPosition = 0;
    /**
     * Added to the player and its queue in onResume and removed in onPause, so player events reach
     * this screen only while it is in the foreground.
     */
    private final ComponentListener componentListener = new ComponentListener();

    /**
     * Value 0 gives portrait with a 16:9 player on top and the sentence list below. Value 1 gives
     * tablet landscape with the player on the left and a 320dp list column on the right. Any other
     * value gives full-screen landscape with the list, controller and language toggle hidden. Each
     * branch also replaces the tap handler of the portrait control layer: in portrait a tap goes
     * full screen; in split mode a tap goes full screen only at rotation 90; in full screen a tap
     * at rotation 90 returns to portrait.
     */
    private void setShowType(int showType) {
        this.showType = showType;
        fullScreen = showType == 2;
        if (showType == 0) {
            // Orientation is requested only when it differs from the current request, so repeated
            // calls in the same mode do not issue it again.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            binding.playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            //播放器容器
            ConstraintLayout.LayoutParams playerLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            // A width of MATCH_CONSTRAINT with start/end constraints plus "h,16:9" makes the height
            // follow the width, e.g. 1080 px wide → 607 px high.
            playerLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            playerLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            playerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            playerLayoutParams.dimensionRatio = "h,16:9";
            binding.playerView.setLayoutParams(playerLayoutParams);

            //fragment容器
            ConstraintLayout.LayoutParams fragmentLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            fragmentLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            fragmentLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            // The list container fills exactly the space between the bottom of the player and the
            // top of the controller bar.
            fragmentLayoutParams.topToBottom = binding.playerView.getId();
            fragmentLayoutParams.bottomToTop = binding.controller.getId();
            binding.container.setLayoutParams(fragmentLayoutParams);
            // The background is read from the current theme on every call, so it follows skin
            // changes.
            binding.container.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_background_outer));
            //视频比例
            binding.playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);

            binding.container.setVisibility(View.VISIBLE);
            binding.controller.setVisibility(View.VISIBLE);
            // The language toggle is shown only when noVipAndSkipTypeIs5 is false; in the other
            // case it stays hidden.
            if (!noVipAndSkipTypeIs5(channel.skip_type)) binding.enToCn.setVisibility(View.VISIBLE);
            binding.playerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                setShowType(2);
                return true;
            });
        } else if (showType == 1) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            binding.playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            // The player sits between the parent start and the list column, with its height taken
            // from 16:9 and its bottom capped by the controller.
            ConstraintLayout.LayoutParams contentSet = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            contentSet.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            contentSet.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            contentSet.bottomToTop = binding.controller.getId();
            contentSet.endToStart = binding.container.getId();
            contentSet.dimensionRatio = "h,16:9";
            binding.playerView.setLayoutParams(contentSet);

            // The list column is 320dp wide, converted to pixels for the current density, and
            // spans from the top down to the controller.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(this, 320), ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToTop = binding.controller.getId();
            binding.container.setLayoutParams(layoutParams);
            binding.playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);

            binding.container.setVisibility(View.VISIBLE);
            binding.controller.setVisibility(View.VISIBLE);
            if (!noVipAndSkipTypeIs5(channel.skip_type)) binding.enToCn.setVisibility(View.VISIBLE);
            binding.playerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                // Only rotation 90 reacts to the tap; at any other rotation, such as 270, the tap
                // is consumed without changing the mode.
                if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
                    setShowType(2);
                }
                return true;
            });
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            binding.playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_land);
            // Uses the same constraints as split mode, but the list container is set to GONE
            // below, so the player is no longer narrowed by the 320dp column.
            ConstraintLayout.LayoutParams playerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            playerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            playerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            playerParams.bottomToTop = binding.controller.getId();
            playerParams.endToStart = binding.container.getId();
            playerParams.dimensionRatio = "h,16:9";
            binding.playerView.setLayoutParams(playerParams);
            ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(this, 320), ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            containerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            containerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            containerParams.bottomToTop = binding.controller.getId();
            binding.container.setLayoutParams(containerParams);
            binding.playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);
            binding.playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_land);
            binding.container.setVisibility(View.GONE);
            binding.controller.setVisibility(View.GONE);
            binding.enToCn.setVisibility(View.GONE);
            // In full screen the tap returns to portrait (mode 0), again only at rotation 90.
            binding.playerView.getControlGroup().setkCtrlLayerPortClickListener(v -> {
                if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
                    setShowType(0);
                }
                return true;
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenLongUtils.setLongLight(this);

        /**
         * 动态注册 广播接收器
         */
        registerReceiver(playStatusReceiver, SimplePlayStateReceiver.getDefaultFilter());

        // Finishes any open T12Activity and T34Activity through AppManager before this screen sets
        // itself up.
        AppManager.getAppManager().finishActivity(T12Activity.class);
        AppManager.getAppManager().finishActivity(T34Activity.class);
        //切句模式开关
        switchSentenceMode = SPUtil.get("setting_switch_sentence", false);
        // May be null when the extra is missing; checkPay then finishes the activity before
        // anything else reads it.
        channel = getIntent().getParcelableExtra(KEY_channel);

        // Example keys for news_id "88" and periodicalType 2: "commited88_2", "startTime88_2" and
        // "saveTime88_2". If the player's current item has another periodicalType, the player is
        // reset so that item does not keep playing here.
        if (channel != null && channel.isPeriodical == 1) {
            commitedKey = "commited" + (channel.news_id + "_" + channel.periodicalType);
            startTimeKey = "startTime" + (channel.news_id + "_" + channel.periodicalType);
            saveTimeKey = "saveTime" + (channel.news_id + "_" + channel.periodicalType);
            if (msm.getCurMusic() != null && channel.periodicalType != msm.getCurMusic().periodicalType) {
                msm.reset();
            }
        }
        // The receiver was registered before this check, so the unregister in onDestroy stays
        // paired even when the activity finishes here.
        if (checkPay()) return;
        setContentView((binding = ActivityArticleT7Binding.inflate(getLayoutInflater())).getRoot());

        // initView must precede initPlayer, which relies on controlGroupView being set.
        initView();

        // A tablet already held in landscape starts in split mode 1; in every other case the XML
        // portrait layout stays and showType keeps its default of 0.
        if (ScreenUtils.isPad(this)) {
            if (ScreenUtils.getScreenOrientation(this) == Configuration.ORIENTATION_LANDSCAPE)
                setShowType(1);
        }

        // Order matters: the channel is put in the queue, playback starts, and only then are the
        // subtitles requested; subtitle-driven steps wait until subtitleReady is set.
        updatePrevNextView();
        initPlayer();
        play_detection();
        play();
        // In this case play() does not call playById, and the shared player is paused 500 ms later
        // on the main looper.
        if (noVipAndSkipTypeIs5(channel.skip_type))
            new Handler(getMainLooper()).postDelayed(() -> msm.pause(), 500);
        initDataSubtitle(0);
        //引导信息
        ArticleGuideDialog.show(this);
        // While the keyboard is open, the edit bar's bottom margin equals the keyboard height, so
        // the input stays visible above it. On close the margin goes back to 0, the input group is
        // hidden and playback resumes, undoing the pause in showInputView.
        new SoftKeyboardStateHelper(binding.getRoot()).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.editBg.getLayoutParams();
                layoutParams.bottomMargin = keyboardHeightInPx;
                binding.editBg.requestLayout();
            }

            @Override
            public void onSoftKeyboardClosed() {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.editBg.getLayoutParams();
                layoutParams.bottomMargin = 0;
                binding.editBg.requestLayout();
                binding.editGroup.setVisibility(View.GONE);
                msm.play();
            }
        });
        // Tablets only; the listener is registered for the accelerometer in onResume and removed
        // in onPause.
        if (ScreenUtils.isPad(this)) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensorEventListener = new SensorEventListener() {

                @Override
                public void onSensorChanged(SensorEvent event) {

                    if (!fullScreen) {
                        float values0 = event.values[0];
                        float values1 = event.values[1];

                        // Accelerometer values are in m/s², where gravity is about 9.8, and the x
                        // axis is checked first. x = 8.5 means the device is on its side, giving
                        // split mode 1; x = 1 with y = 9.6 means it is upright, giving portrait
                        // mode 0. A device lying flat, near 0 on both axes, leaves the mode
                        // unchanged.
                        if (values0 < -5f || values0 > 5f) {
                            //水平方向
                            if (showType != 1) setShowType(1);
                        } else if (values1 < -5f || values1 > 5f) {
                            //垂直方向
                            if (showType != 0) setShowType(0);
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
        }

    }


    /**
     * With an empty queue the queue becomes just this channel. For periodical content, Channel
     * entries with a different news_id or periodicalType are dropped, other item types are kept,
     * and the channel is appended if absent. Otherwise the channel is appended unless some item
     * already has its news_id as media id. Example: queue [A, B] and a new non-periodical C gives
     * [A, B, C]; if B's id equals C's news_id, the queue is left unchanged.
     */
    private void play_detection() {

        List<IMediaItem> items = app.player.getMediaQueue().getMediaItems();
        if (items == null || items.isEmpty()) {
            List<IMediaItem> mediaItems = new ArrayList<>();
            mediaItems.add(channel);
            app.player.getMediaQueue().update(mediaItems);
            return;
        }

        if (isPeriodical) {
            // Removal goes through the iterator so that the list can be changed during traversal
            // without a ConcurrentModificationException.
            for (Iterator<IMediaItem> iterator = items.iterator(); iterator.hasNext(); ) {
                IMediaItem mediaItem = iterator.next();
                if (mediaItem instanceof Channel) {
                    Channel channel = ((Channel) mediaItem);
                    if (!(channel.news_id.equals(this.channel.news_id) && channel.periodicalType == this.channel.periodicalType)) {
                        iterator.remove();
                    }
                }
            }

            if (!items.contains(channel)) {
                items.add(channel);
            }

            // The filtered list is written back so the player queue holds only this periodical
            // item's entries.
            app.player.getMediaQueue().update(items);
        } else {

            for (IMediaItem mediaItem : items) {
                if (mediaItem.getMediaId().equals(channel.news_id)) {
                    return;
                }
            }

            items.add(channel);
            app.player.getMediaQueue().update(items);
        }
    }

    private void initPlayer() {

        // Seek requests from the control group go straight to player.seekTo; returning true marks
        // them as handled.
        controlGroupView.setSeekDispatcher((player, position) -> {
            player.seekTo(position);
            return true;
        });
        msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_LIST, 1);
        binding.playerView.setPlayer(msm.player());
        binding.playerView.setOrientationHelper(this, 2);
        // Full screen is refused when noVipAndSkipTypeIs5 is true, and in that case the pause
        // callback shows the VIP tip dialog.
        binding.playerView.getControlGroup().setkCtrlLayerFullScreenController(new AControlGroupView.kCtrlLayerFullScreenController() {
            @Override
            public boolean canFullScreen() {
                return !noVipAndSkipTypeIs5(channel.skip_type);
            }

            @Override
            public void onPause() {
                if (noVipAndSkipTypeIs5(channel.skip_type)) {
                    VipTipDialog.showDialog();
                }
            }
        });
    }

    /**
     * A missing channel or a positive playcost shows a toast, finishes the activity and returns
     * true, making onCreate return before inflating the layout.
     */
    private boolean checkPay() {
        if (channel == null || channel.playcost > 0) {
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续收听");
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void setContentBackground() {
        // This can run before onCreate has inflated the layout, so it returns early until binding
        // exists.
        if (binding == null) return;
        if (t34Fragment != null) {
            t34Fragment.refreshBg();
        }
    }

    public void initView() {

        setContentBackground();

        //设置初始“英/中”
        MMKVUtil util = MMKVUtil.INSTANCE;
        // Restores the subtitle mode saved by the landscape toggle; with nothing saved it is 0,
        // meaning both languages.
        currentShowType = MMKVUtil.getInt("subtitle_show_type", 0);
        binding.enToCn.setImageLevel(currentShowType);

        // onClick checks viewTimerUtils.show() first for the language toggle and stops when it
        // returns true; onScroll hides it.
        viewTimerUtils = ViewTimerUtils.getInstance(() -> binding.enToCn);

        binding.btnMore.setOnClickListener(this);
        binding.btnSingleRepeat.setOnClickListener(this);
        binding.enToCn.setOnClickListener(this);
        // One view or the other is shown: the language toggle, or the buy banner when
        // noVipAndSkipTypeIs5 is true.
        if (!noVipAndSkipTypeIs5(channel.skip_type)) {
            binding.enToCn.setVisibility(View.VISIBLE);
            binding.buyBanner.buy.setVisibility(View.GONE);
        } else {
            binding.enToCn.setVisibility(View.GONE);
            binding.buyBanner.buy.setVisibility(View.VISIBLE);
        }
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);

        // These six buttons get their click listener from StatisticalUtils instead of this
        // activity's onClick.
        StatisticalUtils utils = new StatisticalUtils(this);
        utils.setOnClickListener(binding.btnListen);
        utils.setOnClickListener(binding.btnSuduku);
        utils.setOnClickListener(binding.btnWrite);
        utils.setOnClickListener(binding.btnRepeat);
        utils.setOnClickListener(binding.btnWord);
        utils.setOnClickListener(binding.layoutSpeed);

        binding.btPublish.setOnClickListener(this);
        // A long press on the repeat button opens the sentence-loop dialog, while a short press in
        // onClick toggles the loop.
        binding.btnSingleRepeat.setOnLongClickListener(v -> {
            showSentenceLoopDialog();
            return true;
        });
        binding.abReset.setOnClickListener(this);
        binding.abCancel.setOnClickListener(this);

        controlGroupView = (ControlGroupView) binding.playerView.getControlGroup();
        // Each progress report with a known duration refreshes the current sentence with duration
        // 0; reports with duration 0 are skipped.
        controlGroupView.setListener((position, duration) -> {
            if (duration != 0) {
                updateSubtitle(-121, 0);
            }
        });

        portTitle = binding.kCtrlLayerPort.findViewById(R.id.i_layer_port_t7_title);
        View portMenu = binding.kCtrlLayerPort.findViewById(R.id.detail_menu);
        View portBack = binding.kCtrlLayerPort.findViewById(R.id.i_layer_port_t7_back);
        portMenu.setOnClickListener(this);
        portBack.setOnClickListener(this);

        // Maps the player's standard control ids to views in the bottom controller bar, so the
        // portrait layer drives the outside play/pause buttons, time labels and seek bar; any
        // other id is looked up inside the layer.
        binding.kCtrlLayerPort.setFindSmartViewListener(viewID -> {

            if (viewID == R.id.k_play) {
                return binding.controlPlay;
            }

            if (viewID == R.id.k_pause) {
                return binding.controlPause;
            }

            if (viewID == R.id.k_position_tv) {
                return binding.playCurrentTime;
            }

            if (viewID == R.id.k_duration_tv) {
                return binding.playEndTime;
            }

            if (viewID == R.id.k_progress_bar) {
                return binding.playMp3SeekBar;
            }

            return binding.kCtrlLayerPort.findViewById(viewID);
        });

        // While buffering, the play buttons are swapped for the cache indicator; isEnableMusic
        // reads that indicator, so it reports false during buffering.
        binding.kCtrlLayerPort.setShowXViewListener(new AControlLayerView.SimpleShowXViewListener() {
            @Override
            public boolean onShowBufferingView(boolean showBuffering) {
                if (showBuffering) {
                    binding.playGroup.setVisibility(View.INVISIBLE);
                    binding.playCache.setVisibility(View.VISIBLE);
                } else {
                    binding.playCache.setVisibility(View.GONE);
                    binding.playGroup.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        // The landscape layer's views are found from the activity root and all click into onClick.
        landTitle = findViewById(R.id.i_layer_land_t7_title);
        landEnCn = findViewById(R.id.i_layer_land_t7_en_cn);
        landSpeed = findViewById(R.id.i_layer_land_t7_speed);
        View landBack = findViewById(R.id.i_layer_land_t7_back);
        View landPrev = findViewById(R.id.i_layer_land_t7_prev_sentences);
        View landNext = findViewById(R.id.i_layer_land_t7_next_sentences);
        landEnCn.setOnClickListener(this);
        landSpeed.setOnClickListener(this);
        landBack.setOnClickListener(this);
        landPrev.setOnClickListener(this);
        landNext.setOnClickListener(this);
        //设置初始“英/中”
        util = MMKVUtil.INSTANCE;
        binding.enToCn.setImageLevel(MMKVUtil.getInt("subtitle_show_type", 0));
    }

    /**
     * A periodicalPoint of -1 (updated through refreshPoint) blocks with a toast. Otherwise the
     * screen closes and PeriodicalHomeActivity, if open, is asked for the next step, e.g.
     * periodicalPosition 2 leads to step 3.
     */
    public void goNextClick() {
        if (channel.periodicalPoint == -1) {
            showToast("请听完全部课程内容，再进入下一环节");
            return;
        }
        finish();
        PeriodicalHomeActivity parent = AppManager.getActivity(PeriodicalHomeActivity.class);
        if (parent != null) {
            parent.getNextStep(channel.periodicalPosition + 1);
        }

    }

    /**
     * 文章页面加载
     *
     * @param cacheOrder 缓存读取方式
     */
    public void initDataSubtitle(int cacheOrder) {
        // Periodical items of periodicalType 2 are fetched over the network and copy the returned
        // playurl into both playurl and download; this path has no loading text or error handling.
        // Every other item goes through ArticleManager with the given cacheOrder, shows a loading
        // label, hides it on completion, and turns it into a tap-to-retry label on error. A result
        // with no contents is ignored, which leaves subtitleReady false.
        if (channel.isPeriodical == 1) {
            isPeriodical = true;
        }
        // Reset first so progress callbacks stop using the old article's sentences while the new
        // one loads.
        subtitleReady = false;

        if (channel.isPeriodical == 1 && channel.periodicalType == 2) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("news_id", channel.news_id);
            JVolleyUtils.getInstance().send("v9_news_getarticlesoundlist", jsonObject, new RequestCallBack<ArticleDetailsT34>() {
                @Override
                public void onSuccess(ResponseInfo<ArticleDetailsT34> responseInfo) {
                    articleDetails = responseInfo.result;

                    channel.playurl = articleDetails.playurl;
                    channel.download = articleDetails.playurl;
                    Content.addSubtitles(articleDetails.contents);
                    initArticle();

                }
            });
        } else {
            ArticleManager.getArticleDetailsT34(channel.news_id, cacheOrder, new Subscriber<ArticleDetailsT34>() {

                @Override
                public void onStart() {
                    binding.subtitleLoadingTv.setText("字幕加载中...");
                    binding.subtitleLoadingTv.setOnClickListener(null);
                    binding.subtitleLoadingTv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCompleted() {
                    binding.subtitleLoadingTv.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                    binding.subtitleLoadingTv.setText("字幕加载失败,点击重试");
                    binding.subtitleLoadingTv.setVisibility(View.VISIBLE);
                    // A retry always reloads with cacheOrder 0, whatever order the failed call
                    // used.
                    binding.subtitleLoadingTv.setOnClickListener(v -> initDataSubtitle(0));

                }

                @Override
                public void onNext(ArticleDetailsT34 t34) {
                    if (t34 == null || t34.contents == null || t34.contents.isEmpty()) return;

                    articleDetails = t34;
                    Content.addSubtitles(articleDetails.contents);
                    initArticle();
                }
            });
        }

    }

    /**
     * Runs only after articleDetails holds the new sentences. It fills the sentence list into the
     * player, restores the saved note draft, swaps in a fresh fragment and only then sets
     * subtitleReady.
     */
    private void initArticle() {
        LevelWordUtils.transformData(articleDetails.contents);
        if (isPeriodical) {
            binding.btnRatePeriodical.setVisibility(View.GONE);
            // The periodical speed button gets its own dialog; the chosen speed is applied and
            // written to both speed labels with one decimal, e.g. 1.5 becomes "1.5x", before the
            // player menu is updated.
            binding.btnRatePeriodical.setOnClickListener(it1 -> {
                new PlaybackSpeedSettingDialog(this, (playbackSpeed, selected) -> {
                    msm.setPlaybackSpeed(playbackSpeed, !selected);
                    binding.tvSpeed.setText(String.format("%.1f", playbackSpeed) + "x");
                    binding.btnRatePeriodical.setText(String.format("%.1f", playbackSpeed) + "x");
                    return null;
                }).show();
                disposePlayerMenu(binding.menuLayout);
            });
        }
        // Restores the note draft that onPause saved for this news_id.
        binding.editContent.setText(EditContentDbManager.getInstance().getContent(channel.news_id));
        positionUnitList = new MyArticlePositionUnitList(channel.news_id);
        msm.setPositionUnitList(positionUnitList);
        // The fragment must exist before subtitleReady is set, because updateSubtitle then writes
        // straight into it.
        replaceFragment();

        subtitleReady = true;

        // The exam button is checked only when articleDetails has ting greater than 0.
        boolean b = !isDisableExam();
        binding.btnSuduku.setChecked(b);
    }

    private void replaceFragment() {
        t34Fragment = T34Fragment.newInstance(articleDetails, channel.news_id, channel.title, isPeriodical,channel.skip_type);

        // commitNowAllowingStateLoss attaches the fragment synchronously, so t34Fragment is usable
        // right after this call; the state-loss variant avoids an exception when the async load
        // finishes after the state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(0, 0)
                .replace(R.id.container, t34Fragment, "T34Fragment")
                .commitNowAllowingStateLoss();
    }

    //开始播放
    private void play() {
        try {
            String title;
            try {
                // Keeps the part after the first ASCII or full-width colon. "Unit 3：Hello" gives
                // "Hello", and "A:B:C" gives "B". A title without a colon makes split[1] throw,
                // and the catch falls back to the full title.
                String[] split = channel.title.split("[:：]");
                title = split[1];
            } catch (Exception e) {
                title = channel.title;
            }
            landTitle.setText(title);
            // The download state is refreshed before playback starts, so buffering callbacks judge
            // auto-download against the current item.
            checkedMp3State();
            if (!noVipAndSkipTypeIs5(channel.skip_type)) {
                //开始播放
                msm.playById(channel.news_id);
                addDuration2SentenceContent();
                initLoopConfig();
            }
        } catch (Exception e) {
        }

    }

    private void checkedMp3State() {
        ProgramDetailItem detailItem = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id);
        if (detailItem == null) {
            // An item with no download record counts as DOWNLOAD.
            appStatus = ProgramDetailItem.DOWNLOAD;
            return;
        }
        appStatus = detailItem.getAppStatus();
    }

    protected void cutSubtitleType() {
        if (!subtitleReady) return;
        // Mode 3 hides the landscape subtitle; the refresh that follows uses the current sentence
        // and the default duration.
        if (currentShowType == 3)
            binding.kCtrlLayerLand.setSubtitleVisibility(View.GONE);
        else
            binding.kCtrlLayerLand.setSubtitleVisibility(View.VISIBLE);
        updateSubtitle(-121, -121);
    }

    // -121 表示取当前句子位置 / 默认时长
    private void updateSubtitle(int positionUnitIndex, int duration) {
        if (!subtitleReady) {
            return;
        }
        // Example: with 10 sentences, a landscape index of 12 is clamped by reviseIndex to 9. In
        // portrait a negative index becomes 0, while in landscape it hides the subtitle. When the
        // current layer is neither, or landscape is in mode 3, nothing is updated.
        if (positionUnitIndex == -121) positionUnitIndex = msm.getCurrentPositionUnitIndex();
        if (duration == -121) duration = 100;
        if (controlGroupView.getCurrentControlLayerId() == R.id.k_ctrl_layer_port) {
            if (positionUnitIndex < 0) positionUnitIndex = 0;
            if (t34Fragment != null) {
                t34Fragment.setIndexOrNotify(positionUnitIndex, duration, true);
            }
        } else if (controlGroupView.getCurrentControlLayerId() == R.id.k_ctrl_layer_land && this.currentShowType != 3) {
            if (positionUnitIndex < 0) {
                binding.kCtrlLayerLand.setSubtitleVisibility(View.GONE);
            } else {
                binding.kCtrlLayerLand.setSubtitleVisibility(View.VISIBLE);
                Content content = articleDetails.contents.get(reviseIndex(positionUnitIndex, articleDetails.contents.size()));
                if (this.currentShowType == 1)
                    binding.kCtrlLayerLand.setSubtitleText(content.en);
                else if (this.currentShowType == 2)
                    binding.kCtrlLayerLand.setSubtitleText(content.cn);
                else
                    binding.kCtrlLayerLand.setSubtitleText(content.en + "\n" + content.cn);
            }
        }
    }

    @Override
    protected ArrayList<Content> getContents() {
        // Returns null, not an empty list, while no sentences are loaded.
        if (articleDetails == null || articleDetails.contents == null || articleDetails.contents.isEmpty())
            return null;
        return articleDetails.contents;
    }

    @Override
    protected ImageView getPrevView() {
        return binding.playerPrev;
    }

    @Override
    protected ImageView getNextView() {
        return binding.playerNext;
    }

    @Override
    protected ImageView getModeView() {
        return binding.btnSingleRepeat;
    }

    @Override
    protected void toDownload() {
        downloadArticle(true);
    }


    @Override
    public AbsChannel getChannel() {
        // Creates and stores an empty Channel, so callers never receive null.
        if (channel == null) channel = new Channel();
        return channel;
    }

    @Override
    protected String getShareUrl() {
        if (articleDetails == null) return "";
        return articleDetails.shareurl;
    }

    @Override
    protected String getArticleImage() {
        if (articleDetails == null) return "";
        return articleDetails.lmpic;
    }

    @Override
    protected String getShareTitle() {
        if (articleDetails != null) return articleDetails.catname;
        return "";
    }

    @Override
    protected String getShareContent() {
        if (articleDetails != null) return articleDetails.title;
        // Falls back to the channel title before the article details have loaded.
        return channel.title;
    }

    @Override
    public void onLoopAbClick() {
        // Acts only while the AB panel's bottom margin is non-zero: it passes the panel to
        // disposePlayerMenu and sets the fragment to pick point A.
        if (((ViewGroup.MarginLayoutParams) binding.abLayout.getLayoutParams()).bottomMargin != 0) {
            disposePlayerMenu(binding.abLayout);
            t34Fragment.setAbStatus(T34Adapter.AB_SELECT_A);
        }
    }

    @Override
    public boolean isEnableMusic() {
        return binding.playCache.getVisibility() == View.GONE;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // D-pad left/up plays the previous sentence, and right/down plays the next one. The upper
        // bound is positionUnitSize, which counts only sentences with English text: with 20
        // sentences of which 2 lack English, the last reachable index is 17. Either key is
        // consumed even when it only shows the boundary toast.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_UP:
                if (t34Fragment.getPlayingPosition() > 0) {
                    t34Fragment.onItemClick(null, null, null, t34Fragment.getPlayingPosition() - 1);
                    t34Fragment.scrollTo(t34Fragment.getPlayingPosition());
                } else {
                    showToast("已经是第一句了");
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (t34Fragment.getPlayingPosition() < positionUnitList.positionUnitSize() - 1) {
                    t34Fragment.onItemClick(null, null, null, t34Fragment.getPlayingPosition() + 1);
                    t34Fragment.scrollTo(t34Fragment.getPlayingPosition());
                } else {
                    showToast("已经是最后一句了");
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClickPosition(int position) {
        // During an AB loop the clicked position is made relative to point A and mapped through
        // the loop list; e.g. position 7 with abStart 5 plays
        // getPositionUnitLoopIndexList().get(2). Otherwise it seeks directly and reapplies the
        // single-sentence loop settings.
        if (isOpenAbLoop) {
            msm.seekToPositionUnitIndex(getPositionUnitLoopIndexList().get(position - t34Fragment.getAbStart()));
        } else {
            msm.seekToPositionUnitIndex(position);
            msm.setEnabledPositionUnitLoop(isOpenSingleLoop, singleLoopCount, posUnitLoopInterval);
        }
    }

    @Override
    public void updateAbStatus(int abStatus) {
        // The reset button is hidden only while point A is being chosen.
        if (abStatus == T34Adapter.AB_SELECT_A) {
            binding.abTitle.setText("选择A点");
            binding.abReset.setVisibility(View.GONE);
        } else if (abStatus == T34Adapter.AB_SELECT_B) {
            binding.abTitle.setText("选择B点");
            binding.abReset.setVisibility(View.VISIBLE);
        } else if (abStatus == T34Adapter.AB_RUNNING) {
            binding.abTitle.setText("AB区间循环播放中");
            binding.abReset.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void playPositionUnitLoopListIndex(final int index) {
        // The index refers to the AB loop list while the loop is active and to the whole article
        // otherwise.
        if (isOpenAbLoop) {
            msm.seekToPositionUnitIndex(getPositionUnitLoopIndexList().get(index));
        } else {
            msm.seekToPositionUnitIndex(index);
        }
    }

    @Override
    public void refreshPoint(final int point) {
        channel.periodicalPoint = point;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Phones only; tablets get their layout from setShowType. On a phone, landscape switches
        // to the full-screen layer and hides the list, controller and toggle, and portrait brings
        // them back.
        if (!ScreenUtils.isPad(this)) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                /**横屏 全屏播放*/
                binding.kCtrlGroup.switchControlLayer(R.id.k_ctrl_layer_land);
                binding.controller.setVisibility(View.GONE);
                binding.enToCn.setVisibility(View.GONE);
                binding.container.setVisibility(View.GONE);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                /**竖屏播放*/
                binding.kCtrlGroup.switchControlLayer(R.id.k_ctrl_layer_port);
                binding.controller.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.VISIBLE);
                if (!noVipAndSkipTypeIs5(channel.skip_type)) binding.enToCn.setVisibility(View.VISIBLE);
            }
        }
    }

    // 记录前一次的状态
    @Override
    protected void onPause() {

        // Captured before listeners are removed, so onResume knows whether to restart playback.
        wasPlayingOnPause = (msm != null && msm.isPlaying());

        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }

        /**移除监听*/
        try {
            if (msm != null) {
                msm.removeListener(componentListener);
                msm.getMediaQueue().removeListener(componentListener);
            }
            // When playback was running and not yet marked, the helper is told to auto-play on
            // resume, but only if the player was ready or buffering.
            if (wasPlayingOnPause && !binding.playerView.getAutoPlayPauseHelper().isAutoPlayFromOnResume()) {

                if (msm != null && (msm.getPlaybackState() == IPlayer.STATE_READY
                        || msm.getPlaybackState() == IPlayer.STATE_BUFFERING)) {
                    binding.playerView.getAutoPlayPauseHelper().setAutoPlayFromOnResume(true);
                }
            }
        } catch (Exception e) {

        }
        // The current sentence index is stored in the channel before it is serialized as the last
        // played channel. A logged-in user also gets a per-category copy, e.g. user "42" and catid
        // 5 use the key "42_LAST_PLAY_CHANNEL_5".
        if (channel != null && t34Fragment != null) {
            channel.sentenceSort = t34Fragment.getPlayingPosition();
            //保存最后播放的频道
            BigJsonConfig.getInstance().putString("LAST_PLAY_CHANNEL", JsonFactory.toJson(channel));
            if (BaseApplication.getInstance().isLogin()) {
                BigJsonConfig.getInstance().putString(BaseApplication.getInstance().userID + "_LAST_PLAY_CHANNEL_" + channel.catid, JsonFactory.toJson(channel));
            }
            UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
            //保存草稿
            EditContentDbManager.getInstance().saveContent(channel.news_id, binding.editContent);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        VolumeChangeReceiver.i().unregister();

        if (sensorManager != null && sensorEventListener != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        List<IMediaItem> items = msm.getMediaQueue().getMediaItems();

        // 如果已经被释放或者被别的 新建了。
        if (!t7Source.isEmpty() && (items == null || items.isEmpty() || (!items.get(0).equals(t7Source.get(0))))) {
            msm.release();
            msm.getMediaQueue().update(t7Source);
            msm.setPositionUnitList(positionUnitList);
            msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_LIST, 1);
            binding.playerView.setPlayer(null);
            binding.playerView.setPlayer(msm.player());
            if (msm != null) {
                msm.addListener(componentListener);
                msm.getMediaQueue().addListener(componentListener);
                msm.play(msm.getMediaQueue().getMediaItem(curIndex));
                msm.seekToPending(curPosition);
            }
            t7Source.clear();
        } else {
            try {
                if (msm != null) {
                    msm.addListener(componentListener);
                    msm.getMediaQueue().addListener(componentListener);
                }
                // When playback was running and auto-resume was marked, a released internal player
                // is rebuilt, seeks to the helper's resume position and restarts through play();
                // otherwise the player view resumes itself.
                if (wasPlayingOnPause && binding.playerView.getAutoPlayPauseHelper().isAutoPlayFromOnResume()) {

                    if (msm != null && msm.internalPlayer() == null) {
                        msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_LIST, 1);
                        binding.playerView.setPlayer(null);
                        binding.playerView.setPlayer(msm.player());

                        if (binding.playerView.getAutoPlayPauseHelper().haveResumePosition()) {
                            msm.seekToPending(binding.playerView.getAutoPlayPauseHelper().getResumePosition());
                        }
                        play();
                    } else {
                        binding.playerView.onResume();
                    }
                } else {
                    binding.playerView.onResume();
                }
            } catch (Exception e) {
            }
        }
        // The speed labels are refreshed from the speed stored for the current item.
        updateRateView();
        super.onResume();
    }

    private void seekToSentenceDetail() {
        try {
            // Seeks to the start of sentence sentenceSort and highlights it; an out-of-range index
            // or missing data is printed instead of thrown.
            controlGroupView.seekTo(articleDetails.contents.get(channel.sentenceSort).millisecond);
            t34Fragment.setIndexOrNotify(channel.sentenceSort, 100, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateRateView() {
        float playbackSpeed = PlaybackSpeedSettingDialog.Companion.playbackSpeed(msm.getCurMusicId());
        String speed = String.format("%.1f", playbackSpeed);
        binding.tvSpeed.setText(speed + "x");
        binding.btnRatePeriodical.setText(speed + "x");
    }

    /**
     * Picks the sentence whose start is closest to the playback position, not the one containing
     * it. Example: starts 0, 4000 and 9000 with position 6600 give differences 6600, 2600 and
     * 2400, so index 2. The strict comparison keeps the earlier sentence on ties, and empty
     * contents give 0.
     */
    private void setNearestSubtitleIndex() {
        if (articleDetails != null) {
            long position = msm.getCurrentPosition();
            int index = 0;
            long minDiff = Long.MAX_VALUE;
            for (int i = 0; i < articleDetails.contents.size(); i++) {
                long diff = Math.abs(position - articleDetails.contents.get(i).millisecond);
                if (diff < minDiff) {
                    minDiff = diff;
                    index = i;
                }
            }
            channel.sentenceSort = index;
        }
    }

    @Override
    protected void onDestroy() {
        // 累计未提交的学习时长
        if (channel != null && channel.isPeriodical == 1 && !msm.isPlaying() && !SPUtil.get(commitedKey, false)) {
            long startTime = SPUtil.get(startTimeKey, 0L);
            int saveTime = SPUtil.get(saveTimeKey, 0);
            int duration = saveTime + (startTime > 0 ? (int) ((System.currentTimeMillis() - startTime) / 1000L) : 0);
            SPUtil.put(saveTimeKey, duration);
            SPUtil.put(startTimeKey, 0L);
        }
        unregisterReceiver(playStatusReceiver);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        LogUtil.e("remove listener ");
        // The player view is finished and the listener removed before the default back handling
        // closes the screen.
        binding.playerView.finish();
        msm.removeListener(null);
        super.onBackPressed();
    }

    public void stashT7Source() {
        // The index and position are recorded on every call, but the queue items are copied only
        // when the queue size differs from the stored snapshot.
        curIndex = msm.getMediaQueue().getCurrentIndex();
        curPosition = msm.getCurrentPosition();
        if (t7Source.size() != msm.getMediaQueue().getMediaItems().size()) {
            t7Source.clear();
            for (IMediaItem item : msm.getMediaQueue().getMediaItems()) {
                t7Source.add(item);
            }
        }


    }

    @Override
    protected void updateTextSize(int textSizeId) {
        t34Fragment.updateTextSize(textSizeId);
    }

    @Override
    protected void updateBackground(int backgroundId) {
        boolean dark = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        // changeTheme runs for BACKGROUND_NIGHT in light mode and always in dark mode.
        if (backgroundId == PlayerConfig.BACKGROUND_NIGHT && !dark) {
            changeTheme();
        } else if (dark) {
            changeTheme();
        }

        // The fragment background is refreshed whether or not the theme changed.
        if (t34Fragment != null) t34Fragment.refreshBg();
    }

    @Override
    protected void updateForeground(int foregroundId) {
        if (t34Fragment != null) t34Fragment.setForegroundColor(foregroundId);
    }

    public void refreshItemNote(int top) {
        if (t34Fragment != null) t34Fragment.refreshItemNote(top);
    }

    @Override
    public void updateCurrent(Channel curChannel) {

        // Switches to another channel in place: it stops the player, replaces the channel,
        // requeues it, plays it and reloads the subtitles with cacheOrder 0.
        msm.stop();
        channel=curChannel;
        play_detection();
        play();
        initDataSubtitle(0);
    }

    private void addDuration2SentenceContent() {
        // Each duration is the next start minus the sentence's own start, and the last one runs to
        // the media's total duration. Example: starts 0, 3200 and 7000 with a total of 10000 give
        // 3200, 3800 and 3000.
        for (int i = 0; i < articleDetails.contents.size(); i++) {
            Content content = articleDetails.contents.get(i);
            if (i < articleDetails.contents.size() - 1) {
                content.duration = articleDetails.contents.get(i + 1).millisecond - content.millisecond;
            } else {
                content.duration = msm.duration() - content.millisecond;
            }
        }
    }

    @Override
    protected int currentSentenceDuration() {

        if (t34Fragment == null) return 0;

        // A playing position at or past the last index uses the last sentence's duration; without
        // a fragment the result is 0.
        if (t34Fragment.getPlayingPosition() >= articleDetails.contents.size() - 1) {
            return articleDetails.contents.get(articleDetails.contents.size() -
                    1).duration;
        } else {
            return articleDetails.contents.get(t34Fragment.getPlayingPosition()).duration;
        }
    }

    @Override
    protected String getCatId() {
        // Converts the category id to a string by concatenation.
        return articleDetails.catid + "";
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // Clicks are dropped whenever RU.isClickAllowed(RU.BEAR) returns false.
        if (!RU.isClickAllowed(RU.BEAR)) return;
        int id = v.getId();
        if (id == R.id.i_layer_port_t7_back || id == R.id.i_layer_land_t7_back) {
            // Tablets finish directly, while phones send a back key-down through dispatchKeyEvent,
            // where the player view may consume it before onKeyDown finishes the screen.
            if (ScreenUtils.isPad(this)) finish();
            else dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else if (id == R.id.i_layer_land_t7_en_cn) {
            if (t34Fragment != null) {
                // The fragment advances the mode; this landscape branch saves it and refreshes the
                // landscape subtitle through cutSubtitleType.
                currentShowType = t34Fragment.nextShowType();
                binding.enToCn.setImageLevel(currentShowType);

                MMKVUtil util = MMKVUtil.INSTANCE;
                MMKVUtil.putInt("subtitle_show_type", currentShowType);
                if (currentShowType == 1)
                    landEnCn.setImageResource(R.drawable.i_layer_port_t7_en);
                else if (currentShowType == 2)
                    landEnCn.setImageResource(R.drawable.i_layer_port_t7_cn);
                else if (currentShowType == 3) {
                    landEnCn.setImageResource(R.drawable.i_layer_port_t7_no_subtitle);
                } else
                    landEnCn.setImageResource(R.drawable.i_layer_port_t7_cn_en);
                cutSubtitleType();
            }
        } else if (id == R.id.detail_menu) {
            showDetailMenu();
        } else if (id == R.id.i_layer_land_t7_prev_sentences) {
            prevS();
        } else if (id == R.id.i_layer_land_t7_next_sentences) {
            nextS();
        } else if (id == R.id.btn_single_repeat) {
            // Toggles the single-sentence loop and keeps its count and interval.
            updateLoopMode(!isOpenSingleLoop, singleLoopCount, posUnitLoopInterval);
        } else if (id == R.id.btn_more) {
            disposePlayerMenu(binding.menuLayout);
        } else if (id == R.id.layoutSpeed) {
            new PlaybackSpeedSettingDialog(this, (playbackSpeed, selected) -> {
                msm.setPlaybackSpeed(playbackSpeed, !selected);
                binding.tvSpeed.setText(String.format("%.1f", playbackSpeed) + "x");
                binding.btnRatePeriodical.setText(String.format("%.1f", playbackSpeed) + "x");
                return null;
            }).show();


        } else if (id == R.id.i_layer_land_t7_speed) {
            // The speed times 10 is truncated to an int and moved to the next level: 1.0 gives 10,
            // then 12, which shows "1.2x" and sets 1.2.
            int nextRateLevel = getNextRateLevel((int) (msm.getPlaybackSpeed() * 10));
            binding.tvSpeed.setText(String.format("%.1f", nextRateLevel / 10f) + "x");
            binding.btnRatePeriodical.setText(String.format("%.1f", nextRateLevel / 10f) + "x");
            msm.setPlaybackSpeed(nextRateLevel / 10f, true);
            landSpeed.setText(String.format("%sx", nextRateLevel / 10f));
        } else if (id == R.id.en_to_cn) {
            // This portrait toggle updates both icons but writes no MMKV value and does not call
            // cutSubtitleType.
            if (viewTimerUtils.show()) return;
            if (t34Fragment != null) {
                currentShowType = t34Fragment.nextShowType();
                binding.enToCn.setImageLevel(currentShowType);
                if (currentShowType == 1) {
                    landEnCn.setImageResource(R.drawable.i_layer_port_t7_en);
                } else if (currentShowType == 2) {
                    landEnCn.setImageResource(R.drawable.i_layer_port_t7_cn);
                } else if (currentShowType == 3) {
                    landEnCn.setImageResource(R.drawable.i_layer_port_t7_no_subtitle);
                } else
                    landEnCn.setImageResource(R.drawable.i_layer_port_t7_cn_en);
            }
        } else if (id == R.id.player_prev) {
            // Periodical items always step by sentence. Otherwise, with no loop active,
            // switchSentenceMode chooses between stepping by sentence and by queue item, and with
            // a loop active it steps by sentence.
            if (isPeriodical) {
                prevS();
            } else {
                if (isNotLooping()) {
                    if (switchSentenceMode) {
                        prevS();
                    } else {
                        prev();
                    }
                } else {
                    prevS();
                }

            }
        } else if (id == R.id.player_next) {
            if (isPeriodical) {
                nextS();
            } else {
                if (isNotLooping()) {
                    if (switchSentenceMode) {
                        nextS();
                    } else {
                        next();
                    }

                } else {
                    nextS();
                }
            }
        } else if (v == binding.abReset) {
            t34Fragment.resetAbStatus();
        } else if (v == binding.abCancel) {
            t34Fragment.cancelAbStatus();
            disposePlayerMenu(binding.abLayout);
            abCancel();
        } else if (v == binding.btPublish) {
            Editable contentEditable = binding.editContent.getText();
            // Only a note that passes checkCommentInfo is published, after which the keyboard is
            // hidden.
            if (checkCommentInfo(contentEditable)) {
                t34Fragment.editPublish(contentEditable.toString());
                SystemUtils.hideSoftKeyBoard(this, binding.editContent);
            }
        } else {
            super.onClick(v);
        }

    }

    private boolean checkCommentInfo(CharSequence contentEditable) {
        // Lengths from 4 to 1000 characters pass: "abc" is rejected, "abcd" is accepted, and 1001
        // characters are rejected. Null is rejected too.
        if (contentEditable == null) {
            showToast("您还没输入内容");
            return false;
        }
        if (contentEditable.length() < 4) {
            showToast("笔记字数需要大于4字");
            return false;
        }
        if (contentEditable.length() > 1000) {
            showToast("笔记字数需要小于1000字");
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view gets the first chance at every key event.
        return binding.playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen here and returns true, so onBackPressed does not run for this
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听
     */
    private class ComponentListener extends PlayerComponentListener {

        @Override
        public void onBufferingUpdate(int percent) {
            super.onBufferingUpdate(percent);
            //缓冲完成，开始后台下载
            if (percent == 100) {
                try {
                    if (appStatus != ProgramDetailItem.SUCCESS && SPUtil.get("setting_auto_down_video", false)) {
                        downloadArticle(false);
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onPositionUnitProgress(long positionMillis, long duration, int positionUnitIndex, int positionUnitProgress) {
            // A sentence start shows that sentence with the default duration, and a sentence end
            // hides the landscape subtitle; the loop configuration is refreshed on every such
            // callback.
            if (positionUnitProgress == IPlayer.POS_UNIT_STATE_START) {
                updateSubtitle(positionUnitIndex, -121);
            } else if (positionUnitProgress == IPlayer.POS_UNIT_STATE_END) {
                if (controlGroupView != null && controlGroupView.getCurrentControlLayerId() == R.id.k_ctrl_layer_land && binding != null) {
                    binding.kCtrlLayerLand.setSubtitleVisibility(View.GONE);
                }
            }
            initLoopConfig();
        }

        @Override
        public boolean onSkipQueueIndex(int queueIndex) {

            // A Channel of type 7 is switched in place in this screen, while any other Channel
            // type closes it and opens through ArticleManager.enterAD. Non-Channel items are left
            // alone, yet the skip is still reported as handled.
            IMediaItem item = msm.getMediaQueue().getMediaItem(queueIndex);
            if (item instanceof Channel) {
                Channel channel = (Channel) item;
                if (channel.type == 7) {
                    msm.stop();

                    T7Activity.this.channel = channel;
                    play();
                    initDataSubtitle(0);
                } else {
                    finish();
                    ArticleManager.enterAD(T7Activity.this, channel);
                }
                updateRateView();
            }
            return true;
        }

        @Override
        public boolean onPlayProgress(long currentMillis, long durationMillis) {
            if (t34Fragment != null)
                t34Fragment.setIndexOrNotify(msm.getCurrentPositionUnitIndex(), (int) currentMillis, false);
            return super.onPlayProgress(currentMillis, durationMillis);
        }
    }


    @Override
    protected boolean isDisableExam() {
        // The exam counts as disabled until details load or while ting is 0 or less.
        return articleDetails == null || articleDetails.ting <= 0;
    }

    @Override
    protected ArticleDetailsT34 getArticleDetails() {
        return articleDetails;
    }

    @Override
    protected int getIspdf() {
        return articleDetails != null ? articleDetails.is_pdf : 0;
    }

    @Override
    protected int getSentenceCount() {
        return articleDetails != null ? articleDetails.contents.size() : 0;
    }

    @Override
    protected int getPdfDown() {
        return articleDetails != null ? articleDetails.pdf_down : 0;
    }

    @Override
    protected int getCollectType() {
        return articleDetails != null ? articleDetails.collect_type : 0;
    }

    @Override
    protected void setCollectType(int collectType) {
        if (articleDetails != null) articleDetails.collect_type = collectType;
    }

    @Override
    protected void setPdfDownFree() {
        if (articleDetails != null) articleDetails.pdf_down = 0;
    }

    /**
     * Exposes the article's sentences to the player as position units, in milliseconds. Each
     * lookup returns 0 or "" when the index is out of range or the data is missing.
     */
    class MyArticlePositionUnitList extends ArticlePositionUnitList {
        MyArticlePositionUnitList(String id) {
            super(id);
        }

        @Override
        public int positionUnitSize() {
            // Counts only sentences with non-empty English text, e.g. 12 sentences of which 2 lack
            // English give 10. With no details the loop throws and the catch returns 0.
            try {
                int size = articleDetails == null ? 0 : articleDetails.contents.size();
                int sector = size;//有英文的句子数
                for (Content content : articleDetails.contents) {
                    if (TextUtils.isEmpty(content.en)) {
                        sector--;
                    }
                }
                return sector;
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public long getStartPosition(int unitIndex) {
            try {
                return articleDetails.contents.get(unitIndex).millisecond;
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public long getEndPosition(int unitIndex) {
            try {
                // A positive endMillisecond is returned as is. Otherwise an index at or past
                // positionUnitSize uses the last counted unit's end, and an out-of-range index
                // ends up in the catch with 0.
                if (articleDetails.contents.get(unitIndex).endMillisecond > 0)
                    return articleDetails.contents.get(unitIndex).endMillisecond;
                if (unitIndex >= positionUnitSize())
                    return articleDetails.contents.get(positionUnitSize() - 1).endMillisecond;
                return unitIndex < 0 ? 0 : articleDetails.contents.get(unitIndex).endMillisecond;
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public String getSubtitle(int unitIndex) {
            try {
                return articleDetails.contents.get(unitIndex).en;
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public boolean isSubtitle() {
            return true;
        }

        @Override
        public String getSubtitleTranslate(int unitIndex) {
            try {
                return articleDetails.contents.get(unitIndex).cn;
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public boolean isSubtitleTranslate() {
            try {
                return articleDetails.type == 3;  // 字幕转译
            } catch (Exception e) {
                return false;
            }
        }
    }

    // 循环切换下一档播放倍速（倍速 x10）
    private int getNextRateLevel(int playbackSpeed) {
        // Cycles 5, 8, 10, 12, 15, 20 and back to 5. A value between levels moves to the next one,
        // e.g. 7 gives 10, and anything above 15 gives 5.
        if (playbackSpeed <= 5) {
            return 8;
        } else if (playbackSpeed <= 8) {
            return 10;
        } else if (playbackSpeed <= 10) {
            return 12;
        } else if (playbackSpeed <= 12) {
            return 15;
        } else if (playbackSpeed <= 15) {
            return 20;
        } else {
            return 5;
        }
    }

    private int reviseIndex(int index, int size) {
        // Clamps into 0 to size-1, e.g. -3 gives 0 and 12 with size 10 gives 9; with size 0 and a
        // positive index the result is -1.
        if (index <= 0) {
            return 0;
        }
        if (index >= size) {
            return size - 1;
        }
        return index;
    }

    /**
     * 这里把所有下载的地方收口在这里
     *
     * @param isShowTips 是否展示提示语
     */
    private void downloadArticle(final boolean isShowTips) {
        // Runs on an IO thread. When tips are requested, or no download record exists, it saves
        // the category, queues the JSON task and builds the item with the path
        // <savePath>/<id>.mp4. It then copies the player's proxy cache file when that exists and
        // the target does not. A successful copy marks SUCCESS and yields 1; otherwise the
        // download starts and the result is -1. An existing record without tips yields 0.
        Observable.just(isShowTips).map(aBoolean -> {
            ProgramDetailItem detailItem;
            if (aBoolean || (detailItem = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id)) == null) {
                Category category = new Category();
                category.id = channel.catid;
                category.title = articleDetails.catname;
                category.icon = articleDetails.lmpic;
                category.type = articleDetails.type + "";
                category.downloadCount = 0;
                DownloadDbAdapter.getInstance().saveDownloadCategory(category);

                DownLoadJsonManager.getInstance().addDownloadTask(channel.news_id, null, null);

                detailItem = ProgramDetailItem.rhcTransform(channel);
                detailItem.download = Address.downLoadUrl + channel.download;
                detailItem.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + detailItem.id + ".mp4");


                // Stays -1 unless the cache copy succeeds, including when the proxy or cache
                // lookup throws.
                int copyResult = -1;
                try {
                    HttpProxyCacheServer proxy = msm.mediaProxy(false);
                    if (proxy != null) {
                        File cacheFile = proxy.getCacheFile(ArticleManager.extractPath(channel.getPlayurl(), 1));
                        if (cacheFile.exists() && !new File(detailItem.getSavedFilePath()).exists()) {
                            boolean copy = FileUtils.copy(cacheFile, new File(detailItem.getSavedFilePath()));
                            if (copy) {
                                // The copied file's length is recorded as both progress and total,
                                // so the item shows as complete.
                                detailItem.setdownloadProgress(cacheFile.length());
                                detailItem.setTotalBytes(String.valueOf(cacheFile.length()));
                                copyResult = 1;
                            }
                        }
                    }
                } catch (Exception e) {
                }

                if (copyResult == 1) {
                    detailItem.setAppStatus(ProgramDetailItem.SUCCESS);
                } else {
                    detailItem.setAppStatus(ProgramDetailItem.DOWNLOADING);
                    DownLoadManager.getInstance().startDownload(detailItem);
                }
                DownloadDbAdapter.getInstance().saveDownloadItems(detailItem);
                return copyResult;
            }
            return 0;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer result) {
                // Results are shown on the main thread: 1 gets the tip with the extra line, and
                // other results get the plain tip; neither appears unless isShowTips is true.
                if (result == 1) {
                    if (isShowTips)
                        showTipsDefault("已加入到离线下载专区\n(秒下)");
                } else if (isShowTips) {
                    showTipsDefault("已加入到离线下载专区");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isShowTips) showTipsDefault("下载异常请稍后重试");
            }
        });
    }

    @Override
    public void onScroll() {
        // Scrolling the sentence list hides the toggle hint.
        viewTimerUtils.hide();
    }

    @Override
    public void showInputView(int showType) {
        // Playback pauses while a note is typed and resumes when the keyboard closes. Types 0, 1
        // and 2 set their hints, and any other value keeps the previous hint.
        msm.pause();
        binding.editGroup.setVisibility(View.VISIBLE);
        binding.editContent.requestFocus();
        if (showType == 0) {
            binding.editContent.setHint("笔记被精选后，将对所有人公开");
        } else if (showType == 1) {
            binding.editContent.setHint("回复主贴");
        } else if (showType == 2) {
            binding.editContent.setHint("回复评论");
        }
        SystemUtils.showSoftKeyBoard(this);
    }

    @Override
    public void cleanInputText() {
        binding.editContent.setText("");
    }

}
