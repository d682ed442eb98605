/*
 * Shows a dubbing video's detail screen. It fetches the video's info and ranking list by vid,
 * fills the title, description and difficulty views, and loops the video's mp4 through a
 * LocalPlayer bound to the PlayerView. setShowType switches between three layouts (portrait with
 * the list below, landscape with a side panel, full-screen player). Taps on the control layer
 * drive those switches, and on tablets so does an accelerometer listener that is registered in
 * onResume and removed in onPause. The portrait player height comes from the last video size
 * reported to playerListener. The next button opens DubbingDetailActivity only after login, loaded
 * data, VIP and record-audio permission checks pass.
 */
package com.quaviza.dubbing;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.video.AControlGroupView;
import com.quaroria.kmedia.video.APlayerView;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.PermissionRequestTipDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.dubbing.entity.DubbingRankListEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayer;
import com.quaviza.utils.RU;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.NetworkUtils;
import com.quaviza.utils.ScreenUtils;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.text.MessageFormat;

public class DubbingVideoHomeActivity extends BaseActivity {
    /**
     * Passed to requestPermissions and matched in doNext so that only the record-audio result
     * triggers the denial dialog.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;
    TextView mTitle;
    TextView mPersonCount;
    TextView mDesc;
    RatingBar mDifficulty;
    TextView mToAlbum;
    PagerSlidingTabStrip mIndicator;
    ViewPager mViewPager;
    PlayerView mPlayerView;
    public TextView landTitle;
    private ControlGroupView controlGroupView;
    public TextView portTitle;
    LinearLayout rootView;
    /**
     * rootView's original padding, captured in onCreate. It is restored for portrait and show type
     * 0 and subtracted from the screen width when sizing the player; landscape and the other show
     * types zero it.
     */
    private int rootPadLeft;
    private int rootPadTop;
    private int rootPadRight;
    private int rootPadBottom;
    public LocalPlayer localPlayer;
    LinearLayout container;
    /**
     * Null until getData's success callback runs; the album link and the next button check it
     * before use.
     */
    private VideoEntity videoDetailEntity;
    /**
     * Set from the response's mp4url in getData's callback; play() hands it to playWithProxy.
     */
    private Uri mp4Url;
    public View mRightShareBtn;
    public View mRightShareBtnLand;


    /**
     * Added to localPlayer in initPlayer. It resizes the portrait player once the video size is
     * known and restarts playback on completion, so the video loops.
     */
    PlayerListener playerListener = new PlayerListener() {
        // Set when onCompletion restarts playback and cleared the next time the player reports
        // STATE_READY.
        boolean isHandleCompleted;

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            // Each size report feeds the portrait height calculation in applyVideoAspect.
            applyVideoAspect(width, height, pixelWidthHeightRatio);
        }

        @Override
        public void onABProgress(long progress, long duration, int cyclyTimes) {
            super.onABProgress(progress, duration, cyclyTimes);
        }

        @Override
        public void onStateChanged(int playbackState) {
            switch (playbackState) {
                case IPlayer.STATE_READY:
                    if (isHandleCompleted) isHandleCompleted = false;
                    break;
            }
        }

        @Override
        public int onCompletion() {
            // Calling play() here repeats the video; on a non-WiFi network this means the
            // confirmation dialog appears again at every loop.
            isHandleCompleted = true;
            play();
            return super.onCompletion();
        }


    };
    /**
     * Last valid video size and pixel ratio, zero until the first onVideoSizeChanged; while either
     * size is zero, videoAspectHeight returns 0 and callers fall back to 300dp.
     */
    private float lastVideoPixelRatio = 1f;
    private int lastVideoWidth;
    private int lastVideoHeight;

    /**
     * The vid extra is read back in onCreate, with 0 as the default when it is missing.
     */
    public static void launch(Context context, int vid) {
        Intent intent = new Intent(context, DubbingVideoHomeActivity.class);
        intent.putExtra("vid", vid);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gets a black, unpadded root. Portrait restores the saved padding and reapplies
        // the aspect height, because the available width changed with the rotation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rootView.setBackgroundColor(BaseApplication.getThemeColor(R.color.black));
            rootView.setPadding(0, 0, 0, 0);
        } else {
            rootView.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_background_inner));
            rootView.setPadding(rootPadLeft, rootPadTop, rootPadRight, rootPadBottom);
            applyPortraitVideoHeight();
        }
    }

    private void applyVideoAspect(int width, int height, float pixelWidthHeightRatio) {
        // Non-positive sizes are ignored so earlier valid values stay in use; a non-positive pixel
        // ratio is treated as 1.
        if (width <= 0 || height <= 0) return;
        lastVideoWidth = width;
        lastVideoHeight = height;
        lastVideoPixelRatio = (pixelWidthHeightRatio > 0f) ? pixelWidthHeightRatio : 1f;
        applyPortraitVideoHeight();
    }

    /**
     * Returns 0 when no video size has been recorded or the padding leaves no width. It uses the
     * display width minus rootView's horizontal padding, not the player's measured width.
     */
    private int videoAspectHeight() {
        if (lastVideoWidth <= 0 || lastVideoHeight <= 0) return 0;
        int parentWidth = getResources().getDisplayMetrics().widthPixels - rootPadLeft - rootPadRight;
        if (parentWidth <= 0) return 0;
        int widthPixels = parentWidth;
        // Scales the available width by the video's height over its width, with width weighted by
        // the pixel ratio. Example: parentWidth 1080, video 1920x1080, ratio 1 gives 1080 * 1080 /
        // 1920 = 607.5, and the +0.5 rounds it to 608.
        return (int) (widthPixels * lastVideoHeight / (lastVideoWidth * lastVideoPixelRatio) + 0.5f);
    }

    /**
     * Acts only in portrait and falls back to 300dp when no aspect height is known; it skips
     * setLayoutParams when the height already matches, avoiding a needless relayout.
     */
    private void applyPortraitVideoHeight() {
        if (mPlayerView == null) return;
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) return;
        int height = videoAspectHeight();
        if (height <= 0) height = DensityUtil.dip2px(this, 300);
        ViewGroup.LayoutParams lp = mPlayerView.getLayoutParams();
        if (lp == null || lp.height == height) return;
        lp.height = height;
        mPlayerView.setLayoutParams(lp);
    }

    /**
     * 0 is portrait with the ranking container below, 1 is landscape with a 320dp side container,
     * and 2 is a full-screen player; fullScreen is true only for 2, which makes the tilt listener
     * ignore the sensor.
     */
    private int showType;
    private boolean fullScreen;

    /**
     * Each branch requests its orientation only if it differs, picks a control layer, rebuilds the
     * layout params and rebinds the port-layer click. That click moves 0 to 2, 1 to 2 when the
     * display rotation is 90, and 2 to 0 when the rotation is 90.
     */
    private void setShowType(int type) {
        this.showType = type;
        fullScreen = type == 2;
        // Fill resize mode is applied for every show type; only the player's bounds change between
        // them.
        mPlayerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);
        rootView.setBackgroundColor(type == 0 ? BaseApplication.getThemeColor(R.color.skin_background_inner) : BaseApplication.getThemeColor(R.color.black));
        if (type == 0) {
            rootView.setPadding(rootPadLeft, rootPadTop, rootPadRight, rootPadBottom);
        } else {
            rootView.setPadding(0, 0, 0, 0);
        }
        if (type == 0) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mPlayerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            rootView.setOrientation(LinearLayout.VERTICAL);
            // The initial height uses the video aspect if known, else 300dp, before any
            // orientation change has taken effect.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, videoAspectHeight() > 0 ? videoAspectHeight() : DensityUtil.dip2px(this, 300));
            mPlayerView.setLayoutParams(layoutParams);
            // The post reapplies the height after the layout pass. applyPortraitVideoHeight
            // returns early unless the configuration is already portrait, so this matters once the
            // rotation has happened.
            mPlayerView.post(new Runnable() {
                @Override
                public void run() {
                    applyPortraitVideoHeight();
                }
            });
            container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            containerParams.width = MATCH_PARENT;
            containerParams.height = MATCH_PARENT;
            // In portrait a tap on the control layer goes full screen; returning true consumes the
            // tap.
            mPlayerView.getControlGroup().setkCtrlLayerPortClickListener(i -> {
                setShowType(2);
                return true;
            });
        } else if (type == 1) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPlayerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_port);
            rootView.setOrientation(LinearLayout.HORIZONTAL);
            // Type 1 edits the existing params: weight 1 lets the player take whatever width
            // remains beside the 320dp container.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPlayerView.getLayoutParams();
            layoutParams.weight = 1;
            layoutParams.height = MATCH_PARENT;
            layoutParams.width = MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            containerParams.width = DensityUtil.dip2px(this, 320);
            containerParams.height = MATCH_PARENT;
            mPlayerView.getControlGroup().setkCtrlLayerPortClickListener(i -> {
                // Only ROTATION_90 changes the type; at other rotations the tap is consumed with
                // no change.
                if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
                    setShowType(2);
                }
                return true;
            });
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPlayerView.getControlGroup().switchControlLayer(R.id.k_ctrl_layer_land);
            rootView.setOrientation(LinearLayout.HORIZONTAL);
            // Type 2 gives the player the whole root and hides the container.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            mPlayerView.setLayoutParams(layoutParams);
            container.setVisibility(View.GONE);
            mPlayerView.getControlGroup().setkCtrlLayerPortClickListener(i -> {
                if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
                    setShowType(0);
                }
                return true;
            });
        }
    }

    /**
     * Read from the intent in onCreate, 0 when absent; used in the ranking request and for every
     * RankCycleFragment.
     */
    private int vid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dubbing_video);
        portTitle = findViewById(R.id.i_layer_port_t7_title);
        landTitle = findViewById(R.id.i_layer_land_t7_title);
        mRightShareBtn = findViewById(R.id.i_layer_port_t7_collect);
        mRightShareBtnLand = findViewById(R.id.i_layer_land_t7_collect);
        mPlayerView = findViewById(R.id.player_view);
        mTitle = findViewById(cn.smssdk.R.id.title);
        mPersonCount = findViewById(R.id.person_count);
        mDesc = findViewById(R.id.desc);
        mDifficulty = findViewById(R.id.difficultyRatingBar);
        mToAlbum = findViewById(R.id.to_album);
        mIndicator = findViewById(R.id.indicator);
        mViewPager = findViewById(R.id.viewPager);
        rootView = findViewById(R.id.rootView);
        rootPadLeft = rootView.getPaddingLeft();
        rootPadTop = rootView.getPaddingTop();
        rootPadRight = rootView.getPaddingRight();
        rootPadBottom = rootView.getPaddingBottom();
        container = findViewById(R.id.container);
        // All four buttons go to onViewClicked, which throttles repeated taps through
        // RU.isClickAllowed.
        int[] clickIds = new int[]{cn.smssdk.gui.R.id.btn_next, R.id.i_layer_port_t7_collect, R.id.i_layer_port_t7_back, R.id.i_layer_land_t7_back};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        vid = getIntent().getIntExtra("vid", 0);
        // Share buttons start hidden on both control layers.
        mRightShareBtn.setVisibility(View.GONE);
        mRightShareBtnLand.setVisibility(View.GONE);
        // 首次布局时按屏幕宽度 16:9 设置播放器高度
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once. Example: a width of 1080 gives
                // 1080 * 9 / 16 = 607 by integer division. applyPortraitVideoHeight later replaces
                // this once the video size arrives.
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = width * 9 / 16;
                ViewGroup.LayoutParams lp = mPlayerView.getLayoutParams();
                lp.height = height;
                mPlayerView.setLayoutParams(lp);
            }
        });
        mToAlbum.setOnClickListener(view -> {
            // Taps before the data loads do nothing, since album_id is not known yet.
            if (videoDetailEntity == null) return;
            AlbumDetailActivity.launch(this, videoDetailEntity.album_id);
        });
        // The sensor and listener exist only on tablets as judged by ScreenUtils.isPad; on other
        // devices both stay null and onResume and onPause skip them.
        if (ScreenUtils.isPad(this)) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            sensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // Full screen ignores tilt. An |x| above 5 m/s² selects type 1; otherwise an
                    // |y| above 5 selects type 0. x is checked first, so ax 7 and ay 6 give
                    // landscape, and readings within ±5 on both axes change nothing.
                    if (fullScreen) return;
                    float ax = event.values[0];
                    float ay = event.values[1];
                    if (ax < -5 || ax > 5) {
                        if (showType != 1)
                            setShowType(1);
                    } else if (ay < -5 || ay > 5) {
                        if (showType != 0)
                            setShowType(0);
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            };
        }
        // initPlayer must run before getData, because getData's callback calls play(), which uses
        // localPlayer.
        initPlayer();
        getData();
        initFragment();
    }

    /**
     * Formats the completed-count label; it does nothing if the view was not bound.
     */
    public void updateViewData(int pcount) {
        if (mPersonCount == null) return;
        mPersonCount.setText(MessageFormat.format("{0}人已完成", pcount));
    }

    private void play() {
        try {
            // On a non-WiFi network it asks for confirmation and plays only when the positive
            // button is tapped; cancelling leaves playback stopped.
            if (NetworkUtils.getNetworkType(this) != ConnectivityManager.TYPE_WIFI) {
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("现在是非WIFI网络,还要继续播放吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("播放", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                localPlayer.playWithProxy(mp4Url);
                            }
                        }).show();
                return;
            }
            localPlayer.playWithProxy(mp4Url);
        } catch (Exception e) {
        }
    }

    /**
     * Requests page 1 with 20 entries and type 0 for this vid. On success only video_info is used
     * here: it fills the views, stores the mp4 URI and starts playback.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vid", vid);
        jsonObject.addProperty("PageIndex", 1);
        jsonObject.addProperty("PageSize", 20);
        jsonObject.addProperty("type", 0);
        JVolleyUtils.getInstance().send("text_read_getsortdubbinglist", jsonObject, new RequestCallBack<DubbingRankListEntity>() {

            @Override
            public void onSuccess(ResponseInfo<DubbingRankListEntity> responseInfo) {
                videoDetailEntity = responseInfo.result.video_info;
                mTitle.setText(videoDetailEntity.title);
                landTitle.setText(videoDetailEntity.title);
                portTitle.setText(videoDetailEntity.title);
                mDesc.setText(videoDetailEntity.abstractX);
                // An empty abstract hides the description instead of leaving a blank line.
                mDesc.setVisibility(TextUtils.isEmpty(videoDetailEntity.abstractX)
                        ? View.GONE
                        : View.VISIBLE);
                mDifficulty.setRating(videoDetailEntity.star);
                mp4Url = Uri.parse(videoDetailEntity.mp4url);
                // album_id 0 hides the album link.
                if (videoDetailEntity.album_id == 0) mToAlbum.setVisibility(View.GONE);
                play();
            }
        });
    }

    private void initPlayer() {
        // The cast assumes the player view's control group is a ControlGroupView.
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        // Seeks go straight to the player; returning true marks the seek as handled.
        controlGroupView.setSeekDispatcher(new AControlGroupView.SeekDispatcher() {
            @Override
            public boolean dispatchSeek(IPlayer player, long positionMs) {
                player.seekTo(positionMs);
                return true;
            }
        });
        // The frame type and count given to the constructor are passed again to initMedia;
        // onResume repeats the same initMedia call when the internal player is gone.
        localPlayer = new LocalPlayer(DubbingVideoHomeActivity.this, ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        localPlayer.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        mPlayerView.setPlayer(localPlayer);
        mPlayerView.setOrientationHelper(this, 2);
        // The listener is attached last, after the player is bound to the view.
        localPlayer.addListener(playerListener);
    }

    private void initFragment() {
        // One page per TitleType; the strip takes its tab titles from getPageTitle.
        mViewPager.setAdapter(new RankPagerAdapter(getSupportFragmentManager()));
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

    /**
     * title is the tab text and type is the ranking type passed to RankCycleFragment; the
     * declaration order of the constants sets the tab order.
     */
    public enum TitleType {
        type1("排行榜", 0), type2("最赞", 1), type3("最新", 2);
        String title;
        int type;

        TitleType(String title, int type) {
            this.title = title;
            this.type = type;
        }

    }

    private class RankPagerAdapter extends FragmentPagerAdapter {

        /**
         * The constants are read once per adapter, so position i always maps to the i-th declared
         * constant.
         */
        TitleType[] values = TitleType.values();

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return RankCycleFragment.getInstance(vid, values[i].type);
        }

        @Override
        public int getCount() {
            return values.length;
        }

        @Override
        public String getPageTitle(int position) {
            return values[position].title;
        }
    }

    /**
     * Releases the player when the activity finishes; onDestroy separately calls
     * mPlayerView.onDestroy.
     */
    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        localPlayer.release();
        localPlayer.removeListener(null);
    }


    private SensorManager sensorManager;
    private SensorEventListener sensorEventListener;

    @Override
    protected void onResume() {
        super.onResume();
        // The accelerometer listener is registered only when the tablet setup in onCreate created
        // it.
        if (sensorManager != null && sensorEventListener != null) {
            Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (mPlayerView != null) {
            // If the internal player has been released, media is reinitialised and the player is
            // rebound. setPlayer(null) comes first to detach the old binding, then play() restarts
            // the URI instead of resuming the view.
            if (localPlayer.internalPlayer() == null) {
                localPlayer.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
                mPlayerView.setPlayer(null);
                mPlayerView.setPlayer(localPlayer);
                if (mPlayerView.getAutoPlayPauseHelper().haveResumePosition()) {
                    mPlayerView.getAutoPlayPauseHelper().getResumePosition();
                }
                play();
                return;
            }
            // Otherwise the view resumes its existing player.
            mPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
        if (sensorManager != null) {
            // Unregistering here stops tilt events while paused; onResume registers the listener
            // again.
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    public void onViewClicked(View view) {
        // Taps refused by RU.isClickAllowed are dropped entirely.
        if (RU.isClickAllowed(RU.BEAR)) {
            switch (view.getId()) {
                case cn.smssdk.gui.R.id.btn_next: {
                    // Checks run in order: login, loaded data, VIP (a non-VIP user on a video with
                    // is_vip 1 gets the VIP dialog), then permission. Launch happens only when
                    // permission was already granted; after a grant the user must tap again, since
                    // doNext does not launch.
                    if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                        return;
                    }
                    if (videoDetailEntity == null) {
                        showToast("数据加载中,请稍后重试");
                        return;
                    }
                    if (!(BaseApplication.getInstance().isVip > 0) && videoDetailEntity.is_vip == 1) {
                        VipTipDialog.showDialog();
                        return;
                    }
                    if (checkRequestPermission()) {
                        DubbingDetailActivity.launch(this, videoDetailEntity.vid);
                    }
                }
                break;
                case R.id.i_layer_port_t7_collect: {
                    new ShareDialog(this).show();
                }
                break;
                case R.id.i_layer_port_t7_back: {
                    finish();
                }
                break;
                case R.id.i_layer_land_t7_back: {
                    // On tablets back finishes the activity; on phones a back key is dispatched so
                    // the player view can handle it first through dispatchKeyEvent.
                    if (ScreenUtils.isPad(this))
                        finish();
                    else dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                }
                break;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view gets every key event first; the activity handles it only when the player
        // does not consume it.
        return mPlayerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /**
     * Returns true only when record-audio is already granted. Otherwise it shows a rationale
     * dialog, whose negative button finishes the activity, or requests directly, and returns
     * false.
     */
    public boolean checkRequestPermission() {

        int e = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (e != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(this).builder()
                        .setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", view -> requestPermission())
                        .setNegativeButton("", view -> {
                            finish();
                        })
                        .setCancelable(false)
                        .show();

            } else {
                requestPermission();
            }
            return false;
        }
        return true;
    }

    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * The tip dialog is shown beside the system prompt and dismissed in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        permissionRequestTipDialog = new PermissionRequestTipDialog(context, "为跟读开启麦克风权限吧～",
                "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tip dialog is dismissed for every request code, before the result is examined.
        if (permissionRequestTipDialog != null) permissionRequestTipDialog.dismiss();
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Only a denied record-audio result with a non-empty result array shows the non-cancelable
        // settings hint; a grant, or an empty array from a cancelled request, does nothing here.
        if (requestCode == RECORD_AUDIO_REQ_CODE && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog(this).builder()
                    .setMsg("由于权限限制，口语配音不能正常使用，请在设置-应用-" +
                            getString(cn.smssdk.R.string.app_name) + "中开启录音权限")
                    .setPositiveButton("", null)
                    .setCancelable(false)
                    .show();
        }
    }
}
