/*
 * Shows one video lesson with its notes or quiz tabs and a strip of nearby episodes from the same
 * program, and handles playback, download, speed and layout changes. The static launch method
 * stores the channel, and onCreate binds views and calls getData. getData fetches the program's
 * episode list, then initData, initView and initView_Video build the page and start playback. The
 * shared msm player drives playback, and T5PlayListener reacts to prepare and completion, either
 * restarting, moving to the next item in childLists, or resuming a saved position. On tablets an
 * accelerometer listener switches between the portrait and side-by-side layouts through
 * setShowType.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.assist.AudioMgrHelper;
import com.quaroria.kmedia.assist.BrightnessHelper;
import com.quaroria.kmedia.assist.GestureDetectorHelper;
import com.quaroria.kmedia.utils.L;
import com.quaroria.kmedia.video.AControlGroupView;
import com.quaroria.kmedia.video.APlayerView;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.adapter.T12Adapter;
import com.quaviza.activity.articles.entity.TypeT12;
import com.quaviza.activity.articles.exam.ExamHomeFragment;
import com.quaviza.activity.articles.fragment.T12Fragment;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.boutique.entity.DoubleListParent;
import com.quaviza.activity.classroom.ClassRoomCommentActivity;
import com.quaviza.activity.video.config.VideoCompletionManager;
import com.quaviza.adapter.VideoRecommednAdapter;
import com.quaviza.constant.ServerUrl;
import com.quaviza.db.DirTypeDb;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.RateDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.entity.ProgramDetailCategory;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.T5DownloadVideoManage;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.video.LandT5ControlLayer;
import com.quaviza.media.video.PortT5ControlLayer;
import com.quaviza.observa.RxStation;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.pay.entity.BuyResultMsg;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.RU;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NetUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.utils.ScreenLongUtils;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;
import com.media.splash.lockScreen.LockScreenActivity;
import com.news.utils.manager.DownLoadManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 旧视频文章
 */
public class VideoT5DetailActivityOld extends ArticleBaseActivity {

    /**
     * View references are looked up once in onCreate and stay valid for the life of the activity.
     */
    TextView mTvTitle;
    TextView mTvPeriodsNum;
    RecyclerView mRcvRecommend;
    RelativeLayout mRlRecommended;
    RelativeLayout rlTopTitle;
    /**
     * Page-level seek bar outside the player; the portrait control layer returns it when asked for
     * its own progress bar, so progress is drawn here.
     */
    public SeekBar localPlaySeekBar;
    public PlayerView playerView;
    Pager2SlidingTabStrip mSlidingLayout;
    ViewPager2 mViewPager;

    ControlGroupView controlGroupView;
    public PortT5ControlLayer portControlLayer;
    public ImageView portDownload;
    public LandT5ControlLayer landControlLayer;
    public TextView landTitle;
    public ImageView landDownload;
    public TextView landSpeed;

    public ImageView loopArticle;
    public TextView portSpeed;
    View shutter;
    ImageView ivSplsh;
    View mNoData;
    RecyclerView mRcvNotes;
    LinearLayout linList;
    LinearLayout rootView;

    ConstraintLayout framePlayerView;
    LinearLayout buyBanner;

    ImageView ivBuy;

    /**
     * Note entries of the current article as returned, without the heading row that setMiddleNotes
     * inserts; updateTextSize rebinds from this list.
     */
    List<ArticleDetailsT12.ContentEntity> notes = new ArrayList<>();
    ArticleDetailsT12 mArticleDetailsT12;
    ProgramDetailItem mDetailItem;
    /**
     * True once the user or auto-advance picks an episode inside this page; it stops initData from
     * rebuilding mDetailItem out of mChannel and stops the lock-screen queue from being rebuilt.
     */
    boolean isCurrentPageClick = false;
    String catImage, catName;
    /**
     * Static, so launch can hand the channel over without putting it in the Intent; onCreate reads
     * mChannel.news_id at once, so launch must have received a non-null channel at least once.
     */
    public static Channel mChannel;
    private T5DownloadVideoManage downloadVideoManage;
    /**
     * Every download URL that got a listener, so onDestroy can unregister each of them, not only
     * the current item's.
     */
    private final List<String> registeredDownloadUrls = new ArrayList<>();
    /**
     * Download icon chosen in initPlayer or after a finished download, then applied to both
     * control layers by checkDownLoadState.
     */
    Drawable image;
    T12Adapter mT2NoteAdapter;
    VideoRecommednAdapter mRecommednAdapter;
    T5PlayListener mT5PlayListener = new T5PlayListener();

    //是否打开视频后自动播放
    public boolean isFinishOpenVideo = false;

    private static final String CHANNEL = "channel";
    private static final String DIRETYPE = "dir_type";
    /**
     * Values of direType that initRecyclerData understands; any other value leaves childLists
     * empty.
     */
    private static final int SINGLE_TYPE = 1;
    private static final int DOUBLE_TYPE = 2;
    private int direType;
    private ProgramDetailCategory category;
    private List<DoubleListParent> mDoubleListParents;
    private List<ProgramDetailItem> mSingleLists;
    private ExamPagerAdapter examPagerAdapter;
    /**
     * Prefix of the SPUtil key, followed by the news id, under which finish stores the playback
     * position and onCreate reads it back.
     */
    private static final String KEY_LAST_PLAY_POSITION = "last_play_position_";
    /**
     * Position to resume at, consumed once by T5PlayListener.onPrepared and then reset to 0.
     */
    private long lastPlayPosition;
    /**
     * Mirrors showType == 2; the tilt listener ignores sensor events while it is true.
     */
    private boolean fullScreen;
    protected AgentWeb mAgentWeb;
    private FrameLayout webLayout;

    //显示类型
    // 0:分类显示
    // 1:视频显示区域(分类)，评论显示区域(评论)
    // 2:全屏显示
    private int showType = 0;
    /**
     * Created only on tablets; onResume and onPause register and unregister it, so on phones both
     * stay null.
     */
    private SensorEventListener sensorEventListener;
    private SensorManager sensorManager;


    /**
     * Applies one of three layouts by setting orientation, root direction, player size, control
     * layer and list visibility. Full screen (2) is refused at once when noVipAndSkipTypeIs5 holds
     * for the channel, leaving the layout unchanged. In modes 0 and 1 a tap on the portrait
     * control layer's full-screen action calls setShowType(2), and in mode 2 the same listener
     * returns to 0. Each branch replaces the listener, so it always matches the current mode.
     */
    private void setShowType(int showType) {
        if (showType == 2 && noVipAndSkipTypeIs5(mChannel.skip_type))
            return;
        this.showType = showType;
        this.fullScreen = showType == 2;
        // Mode 0: portrait, stacked vertically, player 205 dp tall above the full-width list.
        if (showType == 0) {//分类显示
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rootView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            framePlayerView.setLayoutParams(layoutParams);
            // The player is pinned to the top of its constraint parent with a fixed height instead
            // of a ratio.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(this, 205));
            params.topToTop = ConstraintSet.PARENT_ID;
            params.startToStart = ConstraintSet.PARENT_ID;
            params.endToEnd = ConstraintSet.PARENT_ID;
            playerView.setLayoutParams(params);
            // The existing list params are changed in place; no setLayoutParams follows, so the
            // new width takes effect on the next layout pass.
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linList.getLayoutParams();
            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            linList.setVisibility(View.VISIBLE);
            localPlaySeekBar.setVisibility(View.VISIBLE);

            playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);
            playerView.getControlGroup().setkCtrlLayerPortClickListener(id -> {
                setShowType(2);
                return true;
            });

        } else if (showType == 1) {//视频显示区域(分类)，评论显示区域(评论)
            // Mode 1: landscape, player and list side by side; the player frame takes the leftover
            // width (weight 1) and the list is fixed at 320 dp.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            rootView.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            layoutParams.weight = 1;
            framePlayerView.setLayoutParams(layoutParams);
            framePlayerView.setBackgroundColor(Color.BLACK);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            params.topToTop = ConstraintSet.PARENT_ID;
            params.bottomToBottom = ConstraintSet.PARENT_ID;
            params.startToStart = ConstraintSet.PARENT_ID;
            params.endToEnd = ConstraintSet.PARENT_ID;

            // "h,16:9" makes the height follow the width at 16:9. For example, a 1280 px wide
            // frame gives a 720 px tall player, centered by the four parent constraints.
            params.dimensionRatio = "h,16:9";
            playerView.setLayoutParams(params);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linList.getLayoutParams();
            layoutParams2.width = DensityUtil.dip2px(this, 320);
            playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            linList.setVisibility(View.VISIBLE);
            localPlaySeekBar.setVisibility(View.VISIBLE);

            playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);
            playerView.getControlGroup().setkCtrlLayerPortClickListener(id -> {
                setShowType(2);
                return true;
            });

        } else {//全屏显示

            if (noVipAndSkipTypeIs5(mChannel.skip_type))
                return;

            // Mode 2: same landscape sizing as mode 1, but the list and page seek bar are hidden
            // and the landscape control layer is shown, so the player fills the screen.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            rootView.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            layoutParams.weight = 1;
            framePlayerView.setLayoutParams(layoutParams);
            framePlayerView.setBackgroundColor(Color.BLACK);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            params.topToTop = ConstraintSet.PARENT_ID;
            params.bottomToBottom = ConstraintSet.PARENT_ID;
            params.startToStart = ConstraintSet.PARENT_ID;
            params.endToEnd = ConstraintSet.PARENT_ID;

            params.dimensionRatio = "h,16:9";
            playerView.setLayoutParams(params);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linList.getLayoutParams();
            layoutParams2.width = DensityUtil.dip2px(this, 320);

            playerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_land);
            linList.setVisibility(View.GONE);
            localPlaySeekBar.setVisibility(View.GONE);

            playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);
            playerView.getControlGroup().setkCtrlLayerPortClickListener(id -> {
                setShowType(0);
                return true;
            });

        }
    }

    /**
     * Only stores the channel in the static field when one is given; a null channel keeps whatever
     * channel an earlier launch stored. Only the directory type travels in the Intent.
     */
    public static void launch(Context context, Channel channel, int direType) {
        Intent intent = new Intent(context, VideoT5DetailActivityOld.class);
        if (channel != null) {
            mChannel = channel;
        }
        intent.putExtra(DIRETYPE, direType);
        context.startActivity(intent);

    }

    /**
     * Episodes converted to Channel objects for the lock-screen player, filled by initRecyclerData
     * and reused by onNewIntent.
     */
    private List<Channel> queueData = new ArrayList<>();

    /**
     * When the activity is brought back, it republishes the queue to the lock screen. If the
     * player has moved to another episode, that episode becomes mDetailItem and the middle section
     * is rebuilt. Any exception, including an episode missing from childLists (indexOf returns -1
     * and get throws), is printed and ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LockScreenActivity.t56Resource = queueData;
        try {
            Channel medial = msm.getCurMusic();
            if (medial != null) {
                ProgramDetailItem item = new ProgramDetailItem(medial.news_id);
                // Equality is that of ProgramDetailItem built from the news id, so this compares
                // episodes, not object identity.
                if (!mDetailItem.equals(item)) {
                    mDetailItem = childLists.get(childLists.indexOf(item));
                    initMiddleData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen lit while the page is open.
        ScreenLongUtils.setLongLight(this);
        setContentView(R.layout.activity_video_t5_detail);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvPeriodsNum = (TextView) findViewById(R.id.tv_periods_num);
        mRcvRecommend = (RecyclerView) findViewById(R.id.rcv_recommend);
        mRlRecommended = (RelativeLayout) findViewById(R.id.rl_recommended);
        rlTopTitle = (RelativeLayout) findViewById(R.id.rl_top_title);
        localPlaySeekBar = (SeekBar) findViewById(R.id.local_progress_bar);
        playerView = (PlayerView) findViewById(R.id.player_view);
        mSlidingLayout = (Pager2SlidingTabStrip) findViewById(R.id.sliding_layout);
        mViewPager = (ViewPager2) findViewById(R.id.view_pager);
        controlGroupView = (ControlGroupView) findViewById(R.id.k_ctrl_group);
        portControlLayer = (PortT5ControlLayer) findViewById(R.id.k_ctrl_layer_port);
        portDownload = (ImageView) findViewById(R.id.i_layer_port_t5_download);
        landControlLayer = (LandT5ControlLayer) findViewById(R.id.k_ctrl_layer_land);
        landTitle = (TextView) findViewById(R.id.i_layer_land_t5_title);
        landDownload = (ImageView) findViewById(R.id.i_layer_land_t5_download);
        landSpeed = (TextView) findViewById(R.id.i_layer_land_t5_speed);
        loopArticle = (ImageView) findViewById(R.id.loop_article);
        portSpeed = (TextView) findViewById(R.id.i_layer_port_t5_speed);
        shutter = findViewById(R.id.k_shutter_t5);
        ivSplsh = (ImageView) findViewById(R.id.splash_iv);
        mNoData = findViewById(R.id.no_data);
        mRcvNotes = (RecyclerView) findViewById(R.id.rcv_notes);
        linList = (LinearLayout) findViewById(R.id.linList);
        rootView = (LinearLayout) findViewById(R.id.rootView);
        framePlayerView = findViewById(R.id.framePlayerView);
        buyBanner = findViewById(R.id.buy);
        ivBuy = findViewById(R.id.ivBuy);

        // All control and page buttons go to OnClickView, which dispatches on the view id.
        findViewById(R.id.i_layer_port_t5_back).setOnClickListener(this::OnClickView);
        findViewById(R.id.i_layer_port_t5_share).setOnClickListener(this::OnClickView);
        findViewById(R.id.i_layer_port_t5_download).setOnClickListener(this::OnClickView);
        findViewById(R.id.i_layer_land_t5_back).setOnClickListener(this::OnClickView);
        findViewById(R.id.i_layer_land_t5_share).setOnClickListener(this::OnClickView);
        findViewById(R.id.i_layer_land_t5_download).setOnClickListener(this::OnClickView);
        findViewById(R.id.i_layer_land_t5_fast_forward).setOnClickListener(this::OnClickView);
        findViewById(R.id.i_layer_land_t5_rewind).setOnClickListener(this::OnClickView);
        findViewById(R.id.i_layer_land_t5_speed).setOnClickListener(this::OnClickView);
        findViewById(R.id.i_layer_port_t5_speed).setOnClickListener(this::OnClickView);
        findViewById(R.id.k_shutter_t5).setOnClickListener(this::OnClickView);
        findViewById(R.id.loop_article).setOnClickListener(this::OnClickView);
        findViewById(R.id.tv_periods_num).setOnClickListener(this::OnClickView);
        findViewById(R.id.comments).setOnClickListener(this::OnClickView);
        direType = getIntent().getIntExtra(DIRETYPE, 0);
        // The position saved by an earlier finish for this news id, or 0 if none; onPrepared
        // applies it once the media is ready.
        lastPlayPosition = SPUtil.get(KEY_LAST_PLAY_POSITION + mChannel.news_id, 0L);
        loopArticle.setSelected(PlayerConfig.getInstance().isLoopSingleVideo());
        // The purchase banner shows only for channels that noVipAndSkipTypeIs5 blocks; the same
        // check blocks full screen and playback elsewhere.
        if (noVipAndSkipTypeIs5(mChannel.skip_type)) {
            buyBanner.setVisibility(View.VISIBLE);
        } else {
            buyBanner.setVisibility(View.GONE);
        }
        ivBuy.setOnClickListener(v -> {
            VipHomeAct.Companion.launch(this, 0);
        });

        // Tablets start in portrait mode 0 and follow device tilt through the accelerometer;
        // phones rely on onConfigurationChanged instead.
        if (ScreenUtils.isPad(this)) {
            setShowType(0);
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // Once full screen is chosen, tilting does not change the layout until the
                    // user leaves it.
                    if (fullScreen)
                        return;
                    float x = event.values[0];
                    float y = event.values[1];
                    // Accelerometer values are in m/s²; more than 5 on x means the device is held
                    // sideways. For example, x = 8, y = 3 selects mode 1, and x = 1, y = 9 selects
                    // mode 0. Between ±5 on both axes, nothing changes.
                    if (x < -5 || x > 5) {
                        if (showType != 1)
                            setShowType(1);
                    } else if (y < -5 || y > 5) {
                        if (showType != 0)
                            setShowType(0);
                    }

                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }

            };
        }

        // Everything else on the page is built only after the episode list request finishes.
        getData();
    }


    /**
     * Requests the whole episode list of the channel's category in one page (index 1, size 1000),
     * sorted by input time ascending. direType picks the endpoint: 1 and 2 select the two
     * excellent-list variants, and any other value selects the plain news list. The response is
     * cached automatically, and the progress dialog is shown before sending.
     */
    public void loadData(RequestCallBack<ProgramDetailCategory> callback) {
        showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", mChannel.catid);
        jsonObject.addProperty("PageIndex", 1);
        jsonObject.addProperty("PageSize", 1000);
        jsonObject.addProperty("flag", 1);
        jsonObject.addProperty("Sort", "inputtime asc");
        LogUtil.e("dirType == " + direType);
        switch (direType) {
            case 1:
                JVolleyUtils.getInstance().send("v9_news_getexcellentnewslist", jsonObject, callback, JVolleyUtils.CACHE_AUTO);
                break;
            case 2:
                JVolleyUtils.getInstance().send("v9_news_getexcellentnewslisttwo", jsonObject, callback, JVolleyUtils.CACHE_AUTO);
                break;
            default:
                JVolleyUtils.getInstance().send("v9_news_getnewslist", jsonObject, callback, JVolleyUtils.CACHE_AUTO);
                break;
        }
    }

    /**
     * Success and failure both build the page and start the video. On failure, category keeps its
     * previous value (null on first load), so the code paths that check category skip the list,
     * the recommendations and the network prompts.
     */
    public void getData() {
        loadData(new RequestCallBack<ProgramDetailCategory>() {

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<ProgramDetailCategory> info) {
                category = info.result;
                initData();
                initView();
                initView_Video();   //开始播放视频
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                initData();
                initView();
                initView_Video();   //开始播放视频
            }


            @Override
            public void onFinish(boolean success) {
                closeProgressDialog();
            }
        });
    }

    /**
     * The cover image is loaded only when a category was received; the recommendation list scrolls
     * horizontally and the notes list vertically.
     */
    private void initView() {
        if (ivSplsh != null && category != null) {
            Images.getInstance().display(category.videothumb, ivSplsh);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcvRecommend.setLayoutManager(layoutManager);
        mRcvNotes.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Resolves the current episode and derives the shared state from it. On first entry
     * mDetailItem comes from mChannel, and after an in-page pick it is kept. The category, when
     * present, supplies the name, image, single and double lists and price, and mChannel is then
     * rebuilt from the item. The category name and image fall back to the item's own values, then
     * feed a new download manager before the middle section is loaded.
     */
    private void initData() {
        if (mChannel == null)
            return;
        if (!isCurrentPageClick) {
            mDetailItem = ProgramDetailItem.rhcTransform(mChannel);
        }

        if (category != null) {
            catImage = category.lmpic;
            catName = category.channel;
            mDoubleListParents = category.doubleList;
            mSingleLists = category.list;
            mDetailItem.price = category.price;
        }
        // From here mChannel always reflects mDetailItem, so playback, sharing and saved positions
        // use the selected episode.
        mChannel = mDetailItem.toChannel();

        if (TextUtils.isEmpty(catName)) {
            catName = mDetailItem.catname;
        }

        if (TextUtils.isEmpty(catImage)) {
            catImage = mDetailItem.lmpic;
        }
        downloadVideoManage = new T5DownloadVideoManage(catImage, catName);
        initMiddleData();
    }

    /**
     * Sets the title and episode count, then fetches the article body. Type "5" items in an
     * excellent directory (direType > 0) use the excellent-content endpoint; all others go through
     * ArticleManager. Both paths end in setMiddleNotes.
     */
    private void initMiddleData() {
        mTvTitle.setText(mDetailItem.title);
        if (category != null) {
            // isFinish == 1 shows the total episode count; otherwise the text shows how many
            // episodes have been released so far.
            if (category.isFinish == 1) {
                mTvPeriodsNum.setText(String.format("共%s期 >", category.num));
            } else {
                mTvPeriodsNum.setText(String.format("已更新%s期 >", category.num));
            }
        }
        if (mDetailItem.type.equals("5") && direType > 0) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("news_id", mDetailItem.id);
            jsonObject.addProperty("catid", mDetailItem.catid);

            JVolleyUtils.getInstance().send("v9_news_getexcellentcontent", jsonObject, new RequestCallBack<ArticleDetailsT12>() {
                @Override
                public void onSuccess(ResponseInfo<ArticleDetailsT12> info) {
                    setMiddleNotes(info.result);
                }

            });
        } else {
            ArticleManager.getArticleDetailsT12(mDetailItem.id, new SimpleSubscriber<ArticleDetailsT12>() {
                @Override
                public void onNext(ArticleDetailsT12 textDetailT12) {
                    setMiddleNotes(textDetailT12);
                }
            });
        }
    }

    /**
     * Rebuilds the recommendation strip, then picks the middle content. When the category's exam
     * type is 0, the plain notes list is used; any other exam type shows the quiz and notes tabs.
     * A null result with exam type 0 shows the no-data view, with recommendations visible only
     * when a category was loaded.
     */
    private void setMiddleNotes(ArticleDetailsT12 result) {
        if (category != null) {
            if (!isCurrentPageClick) {
                // The first build fills childLists from the category; after an in-page pick the
                // existing list is only re-windowed around the new episode.
                initRecyclerData(direType);
            } else {
                CommendDealData(childLists, tempLists);
            }
        }

        int examType = DirTypeDb.getInstance().getExamTypeByCatId(mChannel.catid);
        if (result == null && examType == 0) {
            mNoData.setVisibility(View.VISIBLE);
            mSlidingLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mRcvNotes.setVisibility(View.GONE);
            if (category != null) {
                mRcvRecommend.setVisibility(View.VISIBLE);
            } else {
                mRcvRecommend.setVisibility(View.GONE);
            }

            return;
        }
        mArticleDetailsT12 = result;
        if (examType == 0) {
            mSlidingLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mNoData.setVisibility(View.GONE);
            mRcvRecommend.setVisibility(View.GONE);
            mRcvNotes.setVisibility(View.VISIBLE);
            notes.clear();
            // notes is filled before the heading row is added below, so it holds only the content
            // entries.
            notes.addAll(result.content);
            if (mT2NoteAdapter == null) {
                mT2NoteAdapter = new T12Adapter(this, TypeT12.ARTICLE);
            }
            mRcvNotes.setAdapter(mT2NoteAdapter);
            // A heading row labelled with the handout title is inserted at position 0 of the
            // result's own list before binding.
            ArticleDetailsT12.ContentEntity keyEntity = new ArticleDetailsT12.ContentEntity();
            keyEntity.cn = "本期讲义";
            result.content.add(0, keyEntity);
            mT2NoteAdapter.bindData(true, result.content);
        } else {
            mSlidingLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
            mRcvRecommend.setVisibility(View.GONE);
            mRcvNotes.setVisibility(View.GONE);

            initViewPager();
        }
    }

    /**
     * The first call creates the quiz fragment and the notes fragment, the adapter and the two tab
     * titles. Later calls reuse them and refresh each fragment with the current channel and
     * article, so the pager keeps its fragments when the episode changes. The notes fragment is
     * refreshed only once it is attached.
     */
    private void initViewPager() {
        if (examPagerAdapter != null && examPagerAdapter.getItemCount() > 0) {
            for (int i = 0; i < examPagerAdapter.getItemCount(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof ExamHomeFragment) {
                    ((ExamHomeFragment) fragment).refresh(mChannel.catid, mChannel.news_id);
                } else if (fragment instanceof T12Fragment) {
                    if (fragment.isAdded()) {
                        ((T12Fragment) fragment).refresh(mArticleDetailsT12, TypeT12.ARTICLE, mChannel.news_id);
                    }
                }
            }
        } else {
            fragments.add(ExamHomeFragment.getInstance(mChannel.catid, mChannel.news_id, mChannel.type));
            fragments.add(T12Fragment.newInstance(null, mArticleDetailsT12, TypeT12.ARTICLE, mChannel.news_id));
            examPagerAdapter = new ExamPagerAdapter(getSupportFragmentManager(), getLifecycle());
            mViewPager.setAdapter(examPagerAdapter);
            List<String> list = new ArrayList<>();
            list.add("随堂测试");
            list.add("本期讲义");
            mSlidingLayout.setViewPager(mViewPager, list);
        }
    }

    /**
     * tempLists is the window shown in the recommendation strip, and childLists is every episode
     * in program order, flattened from the single or double lists.
     */
    List<ProgramDetailItem> tempLists = new ArrayList<>();
    List<ProgramDetailItem> childLists = new ArrayList<>();

    /**
     * Rebuilds childLists for the given directory type. On the first build it also rebuilds the
     * lock-screen queue from it. Any direType other than SINGLE_TYPE or DOUBLE_TYPE leaves both
     * lists empty.
     */
    private void initRecyclerData(int direType) {

        childLists.clear();
        switch (direType) {
            //单独排序
            case SINGLE_TYPE:
                dealSingleData(mSingleLists);
                break;
            //双级排序
            case DOUBLE_TYPE:
                dealDoubleData(mDoubleListParents);
                break;
        }
        if (!isCurrentPageClick) {
            queueData.clear();
            for (ProgramDetailItem detailItem : childLists) {
                Channel channel = detailItem.toChannel();
                queueData.add(channel);
            }
            LockScreenActivity.t56Resource = queueData;
        }
    }

    /**
     * Changing the font size recreates the notes adapter so rows are laid out again, and binds the
     * stored notes list.
     */
    @Override
    protected void updateTextSize(int lFontSize) {
        if (mRcvNotes == null)
            return;
        mT2NoteAdapter = new T12Adapter(this, TypeT12.ARTICLE);
        mRcvNotes.setAdapter(mT2NoteAdapter);
        mT2NoteAdapter.bindData(true, notes);
    }

    /**
     * An empty or null list returns without touching the recommendation strip.
     */
    private void dealSingleData(List<ProgramDetailItem> singleLists) {
        if (singleLists == null || singleLists.size() == 0) {
            return;
        }
        childLists.addAll(singleLists);
        CommendDealData(childLists, tempLists);
    }

    /**
     * The children of every parent group are appended in group order, so the second level becomes
     * one sequence for windowing and auto-advance.
     */
    private void dealDoubleData(List<DoubleListParent> doubleListParents) {
        if (doubleListParents == null || doubleListParents.size() == 0)
            return;
        for (DoubleListParent doubleListParent : doubleListParents) {
            childLists.addAll(doubleListParent.child_arr);
        }
        CommendDealData(childLists, tempLists);
    }


    /**
     * Picks up to four neighbours of the current episode for the strip and binds them with a click
     * handler. The current index falls back to 0 when the id is not found. With four or fewer
     * episodes, all are shown, the current one included. Otherwise a five-wide window is cut,
     * clamped at both ends, and the current episode is removed. For example, with 10 episodes:
     * index 1 gives 0..4, index 5 gives 3..7, and index 9 gives 5..9, each leaving four items.
     */
    private void CommendDealData(List<ProgramDetailItem> childLists, final List<ProgramDetailItem> tempLists) {
        tempLists.clear();
        int index = 0;
        for (int i = 0; i < childLists.size(); i++) {
            if (mDetailItem.id.equals(childLists.get(i).id)) {
                index = i;
                break;
            }
        }

        if (childLists.size() <= 4) {
            tempLists.addAll(childLists);
        } else {
            if (index == 0 || index == 1) {
                countRecommendData(childLists, tempLists, 0, 5);
            } else if (index == childLists.size() - 1 || index == childLists.size() - 2) {
                countRecommendData(childLists, tempLists, childLists.size() - 5, childLists.size());
            } else if (index < childLists.size() - 2) {
                countRecommendData(childLists, tempLists, index - 2, index + 3);
            }
        }
        // Marks the first shown item so the adapter can style it differently.
        tempLists.get(0).isFrist = true;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mRecommednAdapter = new VideoRecommednAdapter(metrics.widthPixels, DensityUtil.dip2px(this, 10));
        mRcvRecommend.setAdapter(mRecommednAdapter);
        mRecommednAdapter.bindData(true, tempLists);
        // Tapping an item makes it current, and it stays current through initData because
        // isCurrentPageClick is set; then the player restarts for it.
        mRecommednAdapter.setOnItemClickListener((adapter, v, view, position) -> {
            isCurrentPageClick = true;
            mDetailItem = tempLists.get(position);
            initData();
            initView_Video();
        });
    }

    /**
     * 分段
     */
    private void countRecommendData(List<ProgramDetailItem> sourceData, List<ProgramDetailItem> purposeData, int start, int end) {
        for (int j = start; j < end; j++) {
            purposeData.add(sourceData.get(j));
        }
        purposeData.remove(mDetailItem);
    }


    /**
     * The player must be set up before prePlayState, because play relies on msm and the control
     * layers configured there.
     */
    public void initView_Video() {
        initPlayer();
        prePlayState();

    }

    /**
     * A downloaded episode plays at once. Otherwise, with no network (type -1) and a category
     * loaded, only a toast is shown. When the non-WIFI reminder is on and a category was loaded,
     * playback waits for the user to confirm. In every other case it plays directly.
     */
    private void prePlayState() {
        if (mDetailItem.getAppStatus() == ProgramDetailItem.SUCCESS) {
            play();
        } else {
            if (NetUtils.getNetworkType(this) == -1 && category != null)
                ToastUtils.showShortToast("当前没有网络,请检查您的网络设置");
            else {
                if (ArticleManager.isShowNotWifiReminder() && category != null) {
                    new AlertDialog(this).builder().setTitle("提示").setMsg("现在是非WIFI网络,确定要播放吗?")
                            .setNegativeButton("取消", null).setPositiveButton("确定", v -> play()).show();
                } else {
                    play();
                }
            }
        }


    }


    /**
     * Wires the control group (full-screen gate, seeking, locking, brightness and volume gestures)
     * and attaches msm's player to the view. The download icon is set from the episode's download
     * state, and the orientation helper is asked to go landscape.
     */
    private void initPlayer() {

        RateDialog rateDialog = new RateDialog(this, new RateDialog.PlaybackSpeedCallBack() {

            @Override
            public void setPlaybackSpeed(float speed) {
                msm.setPlaybackSpeed(speed);
                landSpeed.setText(speed + " X");
                portSpeed.setText(speed + " X");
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

            }
        });


        // Full screen is refused for channels that noVipAndSkipTypeIs5 blocks, and pausing such a
        // channel shows the VIP tip dialog.
        playerView.getControlGroup().setkCtrlLayerFullScreenController(new AControlGroupView.kCtrlLayerFullScreenController() {
            @Override
            public boolean canFullScreen() {
                return !noVipAndSkipTypeIs5(mChannel.skip_type);
            }

            @Override
            public void onPause() {
                if (noVipAndSkipTypeIs5(mChannel.skip_type)) {
                    VipTipDialog.showDialog();
                }
            }
        });
        controlGroupView.setListener((layerId, state) -> {
        });
        // Seeks are passed straight to the player, and returning true marks the seek as handled.
        controlGroupView.setSeekDispatcher((player, position) -> {
            player.seekTo(position);
            return true;
        });
        // Whenever the portrait layer reports a state change, the control group is unlocked, so a
        // lock set in landscape does not carry over to portrait.
        controlGroupView.setListener((layerId, state) -> {
            if (layerId == R.id.k_ctrl_layer_port) {
                controlGroupView.setLocked(false);
            }
        });
        controlGroupView.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            /***是否需要显示AdjustsShowTipsView 可能存在多点触摸*/
            boolean isAdjustsShowTipsView;

            /**音量最大值*/
            private int vMax = -1;
            /***最后有效增量*/
            private int lastValidIncrementalPartTag;

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                // On finger lift after a brightness or volume swipe, the tip overlay is hidden;
                // returning false lets normal touch handling go on.
                if (e.getAction() == MotionEvent.ACTION_UP && isAdjustsShowTipsView) {
                    controlGroupView.showTipsView(false, null, -1);
                    isAdjustsShowTipsView = false;
                }

                return false;
            }

            /**
             * 左侧纵向滑动：亮度调节
             */
            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent e3, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                // n is the vertical movement between the last two events as a fraction of the view
                // height, so the sign picks the up or down icon. The returned brightness v is
                // shown as a percent, for example 0.456 becomes "46%".
                float n = (e3.getY() - e2.getY()) / controlGroupView.getHeight();
                float v = BrightnessHelper.setBrightness(VideoT5DetailActivityOld.this.getWindow(), n, true);
                if (n < 0) {
                    controlGroupView.showTipsView(true, Math.round(v * 100) + "%", R.drawable.ic_brightness_down);
                } else if (n > 0) {
                    controlGroupView.showTipsView(true, Math.round(v * 100) + "%", R.drawable.ic_brightness_up);
                }
                return true;
            }

            /**
             * 右侧纵向滑动：音量调节
             */
            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent e3, float distanceX, float distanceY) {
                isAdjustsShowTipsView = true;
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }
                // Converts the distance from the touch start into volume steps. For example, with
                // height 1000 px, a maximum of 15 and a 200 px swipe, i = (int)(0.2 × 15) = 3.
                int i = (int) ((e1.getY() - e2.getY()) / controlGroupView.getHeight() * vMax);
                if (i != lastValidIncrementalPartTag) {
                    lastValidIncrementalPartTag = i;
                    int ik = i;
                    int n = -1;
                    // Flips the step sign so it matches the latest movement (e3 against e2). n
                    // ends as +1 or -1, and setVolume is called with one step in that direction.
                    if (e3.getY() - e2.getY() < 0 && ik > 0 || e3.getY() - e2.getY() > 0 && ik < 0) {
                        ik = -ik;
                    }
                    if (ik > 0) {
                        n = 1;
                    }
                    int v = AudioMgrHelper.i().setVolume(n, 0, true);
                    if (v == 0) {
                        controlGroupView.showTipsView(true, "0%", R.drawable.k_ic_volume_mute);
                    } else if (n < 0) {
                        // Integer division happens before rounding. For example, v = 7 and vMax =
                        // 15 give 700 / 15 = 46, shown as "46%".
                        controlGroupView.showTipsView(true, Math.round(100 * v / vMax) + "%", R.drawable.k_ic_volume_down);
                    } else {
                        controlGroupView.showTipsView(true, Math.round(100 * v / vMax) + "%", R.drawable.k_ic_volume_up);
                    }
                }
                return true;
            }
        });
        // The portrait layer gets the page-level seek bar whenever it asks for its progress bar,
        // and its own views for every other id.
        portControlLayer.setFindSmartViewListener(id -> {
            if (id == R.id.k_progress_bar) {
                return localPlaySeekBar;
            }
            return portControlLayer.findViewById(id);
        });
        // The player is created in single-article mode before being attached, and the same call is
        // repeated in onResume when the internal player has been released.
        msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_SINGLE, 1);
        playerView.setPlayer(msm.player());
        playerView.setOrientationHelper(this,1);
        image = ContextCompat.getDrawable(this, mDetailItem.getAppStatus() == ProgramDetailItem.SUCCESS
                ? R.drawable.svg_player_nav_downlodend : R.drawable.i_layer_port_t5_download);
        checkDownLoadState(mDetailItem.getAppStatus() == ProgramDetailItem.SUCCESS);
        // Passing null to the queue update makes this screen drive item changes itself through
        // childLists rather than through a player queue.
        msm.getMediaQueue().update(null);
        playerView.getOrientationHelper().goLandscape();
    }

    /**
     * Uses the drawable chosen beforehand in image. A downloaded episode disables both download
     * buttons so the same item cannot be queued twice.
     */
    private void checkDownLoadState(boolean isDownLoadEestnd) {
        portDownload.setImageDrawable(image);
        landDownload.setImageDrawable(image);
        portDownload.setEnabled(!isDownLoadEestnd);
        landDownload.setEnabled(!isDownLoadEestnd);
    }

    /**
     * Paid episodes (playcost > 0) send the user to the program home page and close this screen,
     * after closing any existing program home. Otherwise the landscape title is set and, unless
     * the channel is VIP-blocked, type 5 plays natively, type 6 opens the web player, and the
     * replay shutter is hidden.
     */
    public void play() {
        if (mDetailItem.playcost > 0) {//购买视频
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续观看");
            AppManager.getAppManager().finishActivityFilter(ProgramHomeActivity.class, null);
            ProgramHomeActivity.launch(context, mChannel.catid, mChannel.type, false, mChannel, false, null, mChannel.skip_type);
            finish();
        } else {
            String title;
            try {
                // Splits on an ASCII or full-width colon and keeps the second part. For example,
                // "Lesson 3：Intro" gives "Intro". A title without a colon throws out of bounds and
                // falls back to the whole title.
                title = mChannel.title.split("[:：]")[1];
            } catch (Exception e) {//为了兼容有些文章没有用:分割的
                try {
                    title = mChannel.title;
                } catch (Exception ex) {
                    return;
                }
            }
            try {
                landTitle.setText(title);
                if (!noVipAndSkipTypeIs5(mChannel.skip_type)) {
                    if (mChannel.type == 5) {
                        msm.play(mChannel);
                    } else if (mChannel.type == 6) {
                        switchWebView();
                    }
                    shutter.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Every click first passes the shared rate limiter. When no episode is loaded yet, only the
     * two back buttons are handled.
     */
    void OnClickView(View view) {
        if (!RU.isClickAllowed(RU.BEAR)) {
            return;
        }

        if (mDetailItem == null && !(view.getId() == R.id.i_layer_port_t5_back || view.getId() == R.id.i_layer_land_t5_back)) {
            return;
        }

        switch (view.getId()) {
            case R.id.comments:
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    Bundle extHeartBeat = new Bundle();
                    extHeartBeat.putString("catId", String.valueOf(mDetailItem.catid));
                    ClassRoomCommentActivity.launch(this, extHeartBeat);
                }
                break;
            case R.id.i_layer_port_t5_back://返回
                finish();
                break;
            // On tablets the landscape back button closes the page. On phones it sends a back key,
            // which dispatchKeyEvent offers first to the player view.
            case R.id.i_layer_land_t5_back:
                if (ScreenUtils.isPad(this)) {
                    finish();
                } else {
                    this.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                }

                break;
            case R.id.i_layer_port_t5_share://竖屏分享
            case R.id.i_layer_land_t5_share://横屏分享
                // The share content is built from the category, which is null when the list
                // request failed.
                AppShareEntity jingPinShare = AppShareEntity.getJingPinShare(category);
                new ShareDialog(this)
                        .setAppShareEntity(jingPinShare)
                        .show();
                break;
            case R.id.i_layer_port_t5_download://竖屏下载
            case R.id.i_layer_land_t5_download: {//横屏下载
                if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                    return;
                }
                L.d("TODO");
                judgeDownLoadEnvironment();
                break;
            }
            case R.id.i_layer_land_t5_fast_forward://快进
                // Fast forward and rewind move by 5000 ms, that is 5 seconds.
                msm.fastForwardRewind(5000L);
                break;
            case R.id.i_layer_land_t5_rewind://快退
                msm.fastForwardRewind(-5000L);
                break;
            case R.id.i_layer_land_t5_speed://横屏倍速
            case R.id.i_layer_port_t5_speed: {///竖屏倍速
                // Cycles through 0.6, 0.8, 1.0, 1.4 and 2.0 and back to 0.6, matched by exact
                // float comparison. Any speed outside the cycle, such as 1.25, restarts it at 0.6.
                // Both layers show the same label.
                float currentSpeed = msm.getPlaybackSpeed();
                String speedText;
                if (currentSpeed == 0.6f) {
                    msm.setPlaybackSpeed(0.8f);
                    speedText = "0.8X";
                } else if (currentSpeed == 0.8f) {
                    msm.setPlaybackSpeed(1.0f);
                    speedText = "1.0X";
                } else if (currentSpeed == 1.0f) {
                    msm.setPlaybackSpeed(1.4f);
                    speedText = "1.4X";
                } else if (currentSpeed == 1.4f) {
                    msm.setPlaybackSpeed(2.0f);
                    speedText = "2.0X";
                } else {
                    msm.setPlaybackSpeed(0.6f);
                    speedText = "0.6X";
                }
                landSpeed.setText(speedText);
                portSpeed.setText(speedText);
                break;
            }
            // The shutter covers the player after playback ends, and tapping it runs the same
            // network checks as a first start.
            case R.id.k_shutter_t5://从结束状态重新播放
                prePlayState();
                break;
            // The selected state of the loop button is the single source for single-video looping;
            // it is stored in PlayerConfig and read back in onCreate, onCompletion and onPause.
            case R.id.loop_article:
                loopArticle.setSelected(!loopArticle.isSelected());
                PlayerConfig.getInstance().setLoopSingleVideo(loopArticle.isSelected());
                break;
            // The periods text acts as a way back to the program list by closing this page.
            case R.id.tv_periods_num:
                finish();
                break;

        }
    }

    /**
     * Network type -1 means no connection and only shows a toast; 1 is treated as WIFI and
     * downloads at once; any other type asks for confirmation first.
     */
    private void judgeDownLoadEnvironment() {
        int type = NetUtils.getNetworkType(this);
        if (type == -1) {
            ToastUtils.showShortToast("当前没有网络,请检查您的网络设置");
        } else if (type != 1) {
            new AlertDialog(this).builder().setTitle("提示").setMsg("现在是非WIFI网络,确定要下载吗?").setNegativeButton("取消下载", null)
                    .setPositiveButton("确定下载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            preDownload();
                        }
                    }).show();
        } else {
            preDownload();
        }
    }


    /**
     * Free episodes (price 0) need VIP status to download; non-VIP users get an upgrade prompt
     * that opens the payment page with the stored balance. For priced episodes, playcost -1 counts
     * as bought and downloads, any playcost of 0 or more redirects to the program home page to
     * buy, and other negative values only show an error toast.
     */
    private void preDownload() {
        if (mDetailItem.price == 0) {
            if (BaseApplication.getInstance().isVip == 0) {
                new AlertDialog(this).builder().setTitle("提示")
                        .setMsg(SpannableUtils.setTextForeground("您需要成为VIP会员后才能下载", 5, 10, 0xFFF35F13))
                        .setNegativeButton("取消", null)
                        .setPositiveButton("升级VIP", view -> {
                            VipPayActivity.launch(VideoT5DetailActivityOld.this, SPUtil.get("user_money_total", 0));
                        }).show();
            } else {
                startDownload(false);
            }
        } else {
            if (mDetailItem.playcost >= 0) {
                ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续下载");
                AppManager.getAppManager().finishActivityFilter(ProgramHomeActivity.class, null);
                ProgramHomeActivity.launch(context, mChannel.catid, mChannel.type, false, mChannel, false, null, mChannel.skip_type);
                finish();
            } else if (mDetailItem.playcost == -1) {
                startDownload(false);
            } else {
                ToastUtils.showLongToast("下载出现异常");
            }
        }
    }

    /**
     * Nothing happens without a download URL. The progress listener is registered before the item
     * is queued, so no progress callback is missed. The handler receives the queued confirmation.
     */
    private void startDownload(boolean toDownLoadFile) {
        if (!TextUtils.isEmpty(mDetailItem.download)) {
            showProgressDialog();
            registerUpdateStateBroadcast();
            downloadVideoManage.addSingleDownload(this, handler, mDetailItem);
        }
    }


    /**
     * Registering and recording go together so onDestroy can release every listener added during
     * this screen's life.
     */
    private void registerUpdateStateBroadcast() {
        DownLoadManager.getInstance().registerReceivedNotifyListener(mDetailItem.download, mutiDownLoadListener);
        if (mDetailItem.download != null) registeredDownloadUrls.add(mDetailItem.download);
    }

    private final DownLoadManager.MutiDownLoadListener mutiDownLoadListener = new DownLoadManager.MutiDownLoadListener() {
        @Override
        public void setDownloadedSize(float downloadedSize, int news_id) {

        }

        @Override
        public void setDownAllSize(long downLoadAllSize, int news_id) {

        }

        // A finish for the current episode swaps in the downloaded icon and disables both buttons.
        // The matching entry in childLists is then marked as downloaded, so later episode changes
        // play it without network checks. The id is compared as a string against the list items
        // and as an integer against the current item.
        @Override
        public void success(String url, String location, int news_id) {
            if (Integer.parseInt(mDetailItem.id) == news_id) {
                image = ContextCompat.getDrawable(VideoT5DetailActivityOld.this, R.drawable.svg_player_nav_downlodend);
                checkDownLoadState(true);
                ToastUtils.showShortToast("下载成功");

            }

            if (childLists == null || childLists.size() == 0)
                return;
            if (childLists.contains(mDetailItem)) {
                int pos = childLists.indexOf(mDetailItem);
                if (pos > childLists.size())
                    return;
                for (ProgramDetailItem detailItem : childLists) {
                    if (detailItem.id.equals(news_id + "")) {
                        detailItem.setAppStatus(ProgramDetailItem.SUCCESS);
                        break;
                    }
                }
            }


        }

        @Override
        public void failed(String url, Exception e, int news_id) {
            if (Integer.parseInt(mDetailItem.id) == news_id) {
                ToastUtils.showShortToast("下载失败");
            }
        }
    };

    /**
     * Message what 6 is sent once the episode is in the download queue. It closes the progress
     * dialog, disables both download buttons and shows a toast. Every message counts as handled.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 6: 已加入下载队列
            if (msg.what == 6) {
                closeProgressDialog();
                portDownload.setEnabled(false);
                landDownload.setEnabled(false);
                ToastUtils.showLongToast("已加入到离线下载专区");
            }
            return true;
        }
    });


    /**
     * 获取购买成功的消息
     *
     * @param buyResultMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(BuyResultMsg buyResultMsg) {
        for (ProgramDetailItem item : childLists) {
            item.playcost = -1;
        }
        for (Channel channel : queueData) {
            channel.playcost = -1;
        }
        if (category == null)
            return;
        ProgramCollectDbAdapter dbAdapter = ProgramCollectDbAdapter.getInstance();
        final ProgramCollect collect = new ProgramCollect();
        collect.catid = String.valueOf(mDetailItem.catid);
        collect.type = Integer.parseInt(mDetailItem.type);
        collect.catname = category.channel;
        collect.lmpic = TextUtils.isEmpty(category.lmpic) ? category.videothumb : category.lmpic;
        collect.is_book = category.book;
        collect.dir_type = direType;
        collect.index = dbAdapter.getLastIndex() + 1;
        dbAdapter.saveProgramCollectAndNotify(collect, () -> {
            collect.setEventAction(BaseEntity.EventAction.ACTION_ADD);
            EventBus.getDefault().post(collect);
            RxStation.bus("detail_collect_success").send(collect.catid);
        });
    }

    /**
     * Never returns null; callers get an empty Channel before one is loaded.
     */
    @Override
    protected AbsChannel getChannel() {
        return mChannel == null ? new Channel() : mChannel;
    }

    @Override
    protected String getArticleImage() {
        return null;
    }

    @Override
    protected String getShareContent() {
        return null;
    }

    @Override
    protected String getShareUrl() {
        return null;
    }


    @Override
    protected String getShareTitle() {
        return null;
    }

    /**
     * These getters fall back to 0 until article details have arrived.
     */
    @Override
    protected int getIspdf() {
        return mArticleDetailsT12 != null ? mArticleDetailsT12.is_pdf : 0;
    }

    @Override
    protected int getSentenceCount() {
        return mArticleDetailsT12 != null ? mArticleDetailsT12.content.size() : 0;
    }

    @Override
    protected void toDownload() {
    }

    @Override
    protected int getPdfDown() {
        return mArticleDetailsT12 != null ? mArticleDetailsT12.pdf_down : 0;
    }

    @Override
    protected int getCollectType() {
        return mArticleDetailsT12 != null ? mArticleDetailsT12.collect_type : 0;
    }

    @Override
    protected void setCollectType(int collectType) {
        if (mArticleDetailsT12 != null)
            mArticleDetailsT12.collect_type = collectType;
    }

    @Override
    protected void setPdfDownFree() {
        if (mArticleDetailsT12 != null)
            mArticleDetailsT12.pdf_down = 0;
    }

    /**
     * The player view gets each key event first, for example back while in landscape, and the
     * activity sees it only when the player does not consume it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return this.playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /**
     * Phones resize the player here on rotation: in landscape it wraps its content and the list
     * and page seek bar are hidden, in portrait it is full width and 205 dp tall. Tablets skip
     * this because setShowType handles their layout. The recommendation adapter is refreshed so
     * item sizes follow the new width.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!ScreenUtils.isPad(this)) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                playerView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                playerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                linList.setVisibility(View.GONE);
                localPlaySeekBar.setVisibility(View.GONE);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                playerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                playerView.getLayoutParams().height = DensityUtil.dip2px(this, 205);
                linList.setVisibility(View.VISIBLE);
                localPlaySeekBar.setVisibility(View.VISIBLE);
            }
        }
        if (mRecommednAdapter != null && category != null)
            mRecommednAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops tilt tracking while the page is hidden; onResume registers it again.
        if (ScreenUtils.isPad(this)) {
            sensorManager.unregisterListener(sensorEventListener);
        }


        try {
            if (msm != null) {
                msm.removeListener(mT5PlayListener);
            }
            // When auto-resume is not already set and the player is buffering, it is marked to
            // resume playing on return. Any error in this cleanup is ignored so the pause
            // continues.
            if (playerView != null && !playerView.getAutoPlayPauseHelper().isAutoPlayFromOnResume()) {
                // 2: 正在播放
                if (msm != null && msm.getPlaybackState() == IPlayer.STATE_BUFFERING) {
                    playerView.getAutoPlayPauseHelper().setAutoPlayFromOnResume(true);
                }
            }
        } catch (Exception e) {
        }


        // The loop choice is handed to the lock-screen player before the listening timer is
        // stopped.
        LockScreenActivity.t56Loop = loopArticle.isSelected();
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (ScreenUtils.isPad(this)) {
            Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, gravity, SensorManager.SENSOR_DELAY_NORMAL);
        }


        try {
            if (msm != null) {
                msm.addListener(mT5PlayListener);
            }
            if (playerView != null) {
                // If the player was released while away but was marked to resume, a new player is
                // created and attached. A saved position is queued as a pending seek, and the
                // current episode is played again. Otherwise the view resumes on its own.
                if (playerView.getAutoPlayPauseHelper().isAutoPlayFromOnResume()
                        && msm != null && msm.internalPlayer() == null) {
                    msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_SINGLE, 1);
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
        } catch (Exception e) {
        }

        // A one-time flag set from outside starts playback on the next resume and is then cleared.
        if (isFinishOpenVideo) {
            if (msm != null) {
                msm.play();
            }
            isFinishOpenVideo = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.onDestroy();
        }
        // Every URL registered during this screen's life is released, and then the current item's
        // URL as well, in case it was registered elsewhere.
        for (String url : registeredDownloadUrls) DownLoadManager.getInstance().unregisterReceivedNotifyListener(url);
        if (mDetailItem != null && mDetailItem.download != null) {
            DownLoadManager.getInstance().unregisterReceivedNotifyListener(mDetailItem.download);
        }
    }

    /**
     * After the normal finish, the current position is saved under the current news id, so
     * reopening the same episode resumes there through lastPlayPosition and onPrepared.
     */
    @Override
    public void finish() {
        super.finish();
        if (playerView != null) {
            playerView.finish();
        }
        long mLastPlayPos = msm.getCurrentPosition();
        SPUtil.put(KEY_LAST_PLAY_POSITION + mChannel.news_id, mLastPlayPos);
        destroyWebView();
        // 注销监听
        msm.removeListener(null);
    }

    /**
     * Listener added in onResume and removed in onPause, so player callbacks reach this page only
     * while it is in the foreground.
     */
    private class T5PlayListener extends PlayerListener {
        @Override
        public void onPrepared() {
            super.onPrepared();
            // The resume point is applied only when it lies inside the media. For example, 90000
            // ms in a 600000 ms video is applied, while 0 or a value past the end is skipped.
            // Resetting it to 0 keeps later episodes from starting mid-way.
            if (lastPlayPosition > 0 && lastPlayPosition < msm.duration()) {
                msm.seekTo(lastPlayPosition);
                lastPlayPosition = 0;
            }
        }

        @Override
        public int onCompletion() {
            // When the quiz tab is showing and reports an exam, the episode is recorded as
            // completed and the screen returns to portrait instead of looping or advancing.
            if (examPagerAdapter != null) {
                Fragment fragment = fragments.get(mViewPager.getCurrentItem());
                if (fragment instanceof ExamHomeFragment && ((ExamHomeFragment) fragment).isExam()) {
                    VideoCompletionManager.getInstance().putId(mChannel.news_id);
                    playerView.getOrientationHelper().goPortrait();
                    return super.onCompletion();
                }
            }
            //单曲循环
            if (loopArticle.isSelected()) {
                if (localPlaySeekBar != null) {
                    localPlaySeekBar.setProgress(0);
                }
                if (msm != null) {
                    msm.seekTo(0);
                    msm.play();
                }
                return IPlayer.COMPLETION_HANDLED;
            } else {
                shutter.setVisibility(View.VISIBLE);
                if (childLists == null || childLists.isEmpty()) {
                    return super.onCompletion();
                }

                // Without looping, the shutter appears and the next episode in childLists starts
                // automatically. For example, with 3 episodes, index 1 moves to index 2, while
                // index 2 rewinds, pauses and returns to portrait. An episode not found in the
                // list (-1) only shows the shutter.
                int currentIndex = childLists.indexOf(mDetailItem);
                if (currentIndex >= 0 && currentIndex < childLists.size() - 1) {
                    showProgressDialog();
                    isCurrentPageClick = true;
                    mDetailItem = childLists.get(currentIndex + 1);
                    initData();
                    closeProgressDialog();

                    initView_Video();

                } else if (currentIndex == childLists.size() - 1) {
                    if (localPlaySeekBar != null) {
                        localPlaySeekBar.setProgress(0);
                    }
                    if (msm != null) {
                        msm.seekTo(0);
                        msm.pause();
                    }
                    playerView.getOrientationHelper().goPortrait();
                }
            }
            return super.onCompletion();
        }

    }

    /**
     * The web player is created on first use inside web_layout, with strict security checks, a
     * confirmation before opening other apps and interception of unknown URLs. Later calls only
     * load a new address. The video id comes from the channel's play URL through
     * ArticleManager.extractPath. The page seek bar is hidden because the web player has its own
     * controls.
     */
    public AgentWeb switchWebView() {
        if (mAgentWeb == null) {
            webLayout = (FrameLayout) findViewById(R.id.web_layout);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(webLayout, layoutParams)
                    .useDefaultIndicator()
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                    .interceptUnkownUrl() //拦截找不到相关页面的Url
                    .createAgentWeb()//创建AgentWeb
                    .ready()
                    .go(ServerUrl.DEFAULT_URL + "/keke/mobile/youku_player.php?client_id=YOUR_CLIENT_ID&vid=" + ArticleManager.extractPath(mChannel.getPlayurl(), 0));
        } else {
            mAgentWeb.getUrlLoader().loadUrl(ServerUrl.DEFAULT_URL + "/keke/mobile/youku_player.php?client_id=YOUR_CLIENT_ID&vid=" + ArticleManager.extractPath(mChannel.getPlayurl(), 0));
        }


        webLayout.setVisibility(View.VISIBLE);
        localPlaySeekBar.setVisibility(View.GONE);
        return mAgentWeb;
    }

    /**
     * Shows the native player again only when destroyWebView reports true.
     */
    public void switchPlayView() {
        if (destroyWebView()) {
            playerView.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.GONE);
            localPlaySeekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the web view's life cycle when one exists; callers such as finish ignore the returned
     * value.
     */
    public boolean destroyWebView() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        return false;
    }

    /**
     * Serves the fragments list directly, so initViewPager must add the fragments before the
     * adapter is attached, and refresh reuses the same instances.
     */
    private class ExamPagerAdapter extends FragmentStateAdapter {

        public ExamPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * Holds the quiz fragment at index 0 and the notes fragment at index 1; onCompletion uses the
     * pager's current item as an index into this list.
     */
    private final List<Fragment> fragments = new ArrayList<>();
}
