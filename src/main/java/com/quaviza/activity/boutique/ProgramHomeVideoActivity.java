/*
 * Shows a video course's detail page, with a video player pinned above tabbed content. onCreate
 * reads the launch extras and creates and binds the local player. It then wires the clicks and the
 * collapsing header, and requests the course data from one of three endpoints chosen by dirType.
 * The first successful response builds mFragmentList and the titles, attaches the pager, and fills
 * the header and subscription state. Rotation goes through orientationChangeListener, which
 * switches between a 16:9 portrait player and a full-screen landscape player and restores the
 * bottom bars afterwards. An optional WeChat snackbar is appended to the root content view and
 * moved by refreshSnakeBarStatus whenever bottomLayout visibility changes.
 */
package com.quaviza.activity.boutique;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.assist.OrientationHelper;
import com.quaroria.kmedia.video.APlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.MediaBaseActivity;
import com.quaviza.activity.boutique.fragment.CommentRecyclerFragment;
import com.quaviza.activity.boutique.fragment.ProgramDoubleFragment;
import com.quaviza.activity.boutique.fragment.ProgramRecyclerFragment;
import com.quaviza.activity.boutique.fragment.RecommendRecyclerFragment;
import com.quaviza.activity.boutique.fragment.SummaryFragment;
import com.quaviza.activity.speech.DynamicListActivity;
import com.quaviza.ai.AIChatHomeAct;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.coupon.CouponBannerManager;
import com.quaviza.db.DirTypeDb;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.dialog.ActionSheetDialog;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.entity.ProgramDetailCategory;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.InitConfig;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayer;
import com.quaviza.observa.RxStation;
import com.quaviza.qiyu.activity.CustomServiceCenterActivity2;
import com.quaviza.time.UseTimeUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.KUtilsKt;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.AppBarStateChangeListener;
import com.velviria.R;
import com.velviria.databinding.ActivityProgramHomeVideoBinding;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ProgramHomeVideoActivity extends MediaBaseActivity implements IProgramActivity,
        View.OnClickListener {
    /**
     * These keys are shared by launch and initIntentExtra, and initFragment reuses them as Bundle
     * keys for the catalog fragment; skip_type uses a literal key instead.
     */
    private static final String KEY_channel = "channel";
    private static final String KEY_catId = "catId";
    private static final String KEY_catType = "catType";
    private static final String KEY_dirType = "dirType";
    private static final String KEY_isReverse = "isReverse";
    private static final String KEY_isPush = "isPush";
    private static final String KEY_articleId = "articleId";
    /**
     * catId is the album key used everywhere: request parameter, DirTypeDb key, SharedPreferences
     * key suffix, bus payload filter and subscription record id.
     */
    private String catId;
    private String extraArticleId;
    private int catType;
    private boolean isReverse;
    private boolean isPush;
    private int skip_type;
    private ProgramDetailCategory category;
    private ProgramCollectDbAdapter dbAdapter;
    /**
     * Mirrors the subscription state: set from subscribe_type in setData, forced true by the bus
     * event, and flipped inside the database callbacks in onClick.
     */
    private boolean isCollect;
    /**
     * Row count reported by the server, capped at 4000 before it reaches playCostManage and the
     * catalog fragment bundle.
     */
    private int listCount;
    public PlayCostManage playCostManage = new PlayCostManage();
    private int dirType;
    /**
     * Holds what StatusBarLightMode returned on the last collapse, so StatusBarDarkMode can be
     * given it when the header leaves that state; it stays 0 until the first collapse.
     */
    private int result;
    /**
     * Null until addSnackBar inflates the banner, so the orientation and refresh code check it
     * before use.
     */
    private View snackBarView;
    public CouponBannerManager couponBannerManager;
    private Channel channel;
    private ActivityProgramHomeVideoBinding binding;
    /**
     * Makes the fragment, pager and header build in getData run once; later successful loads only
     * update DirTypeDb and retry addSnackBar.
     */
    private boolean isFirstLoad = true;

    LocalPlayer localPlayer;
    public TextView portSpeed;
    public TextView landSpeed;

    /**
     * URL of the first playable item, taken from the two-level list or the flat list; it stays
     * null when both are empty.
     */
    private String topPlayUrl;

    /**
     * onLandscape records the three bottom-bar visibilities in these fields before hiding the
     * bars, and onPortrait puts them back.
     */
    OrientationHelper.OrientationChangeListener orientationChangeListener = new OrientationHelper.OrientationChangeListener() {
        private int bottomLayoutVisibility;
        private int commentLayoutVisibility;
        private int buyLayoutVisibility;
        @Override
        public void onPortrait(boolean fromSensor) {
            binding.playViewContainer.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_background_inner));
            updateAiKekeVisibility();
            // Converts 16dp to pixels with rounding, e.g. density 2.75 gives 16*2.75+0.5 = 44.5,
            // truncated to 44px of bottom padding.
            int bottom = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
            binding.playViewContainer.setPadding(0, 0, 0, bottom);
            AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
            // Restores collapsing so the portrait player scrolls away with the header; onLandscape
            // clears these flags.
            lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            binding.collapsingToolbar.requestLayout();

            binding.playerView.setResizeMode(APlayerView.RESIZE_MODE_FIT);
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) binding.playerView.getLayoutParams();
            // "h,16:9" derives the height from the full width, e.g. a 1080px-wide screen gives a
            // player about 607px tall.
            lp2.dimensionRatio = "h,16:9";
            lp2.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            lp2.height = 0;
            binding.playerView.requestLayout();

            binding.bottomLayout.setVisibility(bottomLayoutVisibility);
            binding.commentLayout.setVisibility(commentLayoutVisibility);
            binding.buyLayout.setVisibility(buyLayoutVisibility);

            binding.titleLayout2.setVisibility(View.VISIBLE);
            binding.topStatusBar.setVisibility(View.VISIBLE);

            // bottomLayout visibility was just restored, so the snackbar must be re-anchored above
            // or below it.
            refreshSnakeBarStatus();
        }

        @Override
        public void onReversePortrait(boolean fromSensor) {

        }

        @Override
        public void onLandscape(boolean fromSensor) {
            AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
            // Scroll flags of 0 stop the header from collapsing, so the full-screen player cannot
            // scroll out of view.
            lp.setScrollFlags(0);
            binding.collapsingToolbar.requestLayout();

            binding.playViewContainer.setBackgroundColor(BaseApplication.getThemeColor(R.color.black));
            binding.playViewContainer.setPadding(0, 0, 0, 0);
            binding.layoutAiKeke.setVisibility(View.GONE);
            binding.playerView.setResizeMode(APlayerView.RESIZE_MODE_FILL);
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) binding.playerView.getLayoutParams();
            lp2.dimensionRatio = null;
            lp2.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            // With the ratio cleared, the height is set explicitly to the screen height to fill
            // it.
            lp2.height = ScreenUtils.getScreenHeight(BaseApplication.getInstance());
            lp2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lp2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lp2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.playerView.requestLayout();

            // The visibilities are read before the GONE calls below; reading them afterwards would
            // make onPortrait restore GONE.
            bottomLayoutVisibility = binding.bottomLayout.getVisibility();
            commentLayoutVisibility = binding.commentLayout.getVisibility();
            buyLayoutVisibility = binding.buyLayout.getVisibility();
            binding.bottomLayout.setVisibility(View.GONE);
            binding.buyLayout.setVisibility(View.GONE);
            binding.commentLayout.setVisibility(View.GONE);

            binding.titleLayout2.setVisibility(View.GONE);
            binding.topStatusBar.setVisibility(View.GONE);
            // titleLayout is forced opaque so its back button shows over the video;
            // onOffsetChanged skips landscape, so this alpha is left alone there.
            binding.titleLayout.setAlpha(1);
            // refreshSnakeBarStatus, called from onPortrait, makes the snackbar visible again
            // unless the comment bar is showing.
            if (snackBarView != null) snackBarView.setVisibility(View.GONE);
        }

        @Override
        public void onReverseLandscape(boolean fromSensor) {

        }
    };

    PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public int onCompletion() {
            // When playback ends in portrait, the top group that play() hid is shown again; in
            // landscape it stays hidden over the full-screen video.
            if (binding.playerView.getOrientationHelper().getCurrentOrientation() != OrientationHelper.Orientation.LANDSCAPE) {
                binding.topGroup.setVisibility(View.VISIBLE);
            }
            return super.onCompletion();
        }
    };

    /**
     * Starts the page; articleId is only stored for push launches, and FLAG_ACTIVITY_NEW_TASK is
     * added because starting an activity from a non-Activity context requires it.
     */
    public static void launch(Context context, String catId, int catType, int dirType, boolean isReverse, Channel channel, boolean isPush, String articleId, int skip_type) {
        Intent intent = new Intent(context, ProgramHomeVideoActivity.class);
        intent.putExtra(KEY_catId, catId);
        intent.putExtra(KEY_catType, catType);
        intent.putExtra(KEY_dirType, dirType);
        intent.putExtra(KEY_isReverse, isReverse);
        intent.putExtra(KEY_isPush, isPush);
        intent.putExtra("skip_type", skip_type);
        if (isPush) intent.putExtra(KEY_articleId, articleId);
        if (channel != null) {
            // The cast selects the Parcelable overload of putExtra.
            intent.putExtra(KEY_channel, (Parcelable) channel);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void updateTopStatusHeight() {
        super.updateTopStatusHeight();
        // binding is null until onCreate inflates it, so any earlier call only runs the superclass
        // part; the second status-bar spacer gets the same height.
        try {
            if (binding != null) {
                binding.topStatusBar2.getLayoutParams().height = getStatusBarHeight();
                binding.topStatusBar2.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initIntentExtra() {
        Intent intent = getIntent();
        catId = intent.getStringExtra(KEY_catId);
        catType = intent.getIntExtra(KEY_catType, 0);
        dirType = intent.getIntExtra(KEY_dirType, 0);
        // isReverse defaults to true, which makes loadData sort by inputtime descending (newest
        // first).
        isReverse = intent.getBooleanExtra(KEY_isReverse, true);
        isPush = intent.getBooleanExtra(KEY_isPush, false);
        channel = intent.getParcelableExtra(KEY_channel);
        skip_type = intent.getIntExtra("skip_type", 0);

        if (isPush) extraArticleId = intent.getStringExtra(KEY_articleId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass writes its state into a fresh Bundle, so outState receives nothing from
        // it and a recreated page starts without that saved state.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The player is created and registered before initPlayer binds it to the view.
        localPlayer = new LocalPlayer(this);
        AppManager.getAppManager().addPlayer(localPlayer);

        initIntentExtra();

        binding = ActivityProgramHomeVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // dirType is stored per catId before loading; the success callback later adds exam_type to
        // the same record.
        DirTypeDb.getInstance().saveDirType(catId, dirType);
        initPlayer();
        //界面点击相关设置
        setOnClick();
        initTopLayout();
        // getData needs catId from initIntentExtra and the inflated binding, so it must run after
        // both.
        getData();
        receiveCollection();
        updateAiKekeVisibility();
    }

    private void updateAiKekeVisibility() {
        // The AI entry shows only in portrait and only while the "setting_keke_ai_enable"
        // preference is on, which defaults to true.
        int currentOrientation = getResources().getConfiguration().orientation;
        boolean isPortrait = currentOrientation == Configuration.ORIENTATION_PORTRAIT;
        boolean enabled = SPUtil.get("setting_keke_ai_enable", true);
        binding.layoutAiKeke.setVisibility(isPortrait && enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait is handled as landscape, through the same listener
        // the player view's OrientationHelper uses.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationChangeListener.onPortrait(true);
        } else {
            orientationChangeListener.onLandscape(true);
        }
    }

    private void initPlayer() {
        // The portrait and landscape speed labels are separate views that onClick updates
        // together.
        portSpeed = binding.kCtrlLayerPort.findViewById(R.id.i_layer_port_t5_speed);

        landSpeed = binding.kCtrlLayerLand.findViewById(R.id.i_layer_land_t5_speed);
        binding.kCtrlLayerLand.findViewById(R.id.i_layer_land_t5_rewind).setOnClickListener(this::onClick);
        binding.kCtrlLayerLand.findViewById(R.id.i_layer_land_t5_fast_forward).setOnClickListener(this::onClick);

        portSpeed.setOnClickListener(this::onClick);
        landSpeed.setOnClickListener(this::onClick);

        // The control layer's seek requests go straight to the player.
        binding.kCtrlGroup.setSeekDispatcher((player, position) -> {
            player.seekTo(position);
            return true;
        });


        // Releasing first resets any earlier media before the player is re-initialised and bound
        // to the view.
        localPlayer.release();
        localPlayer.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        binding.playerView.setPlayer(localPlayer);

        binding.playerView.setOrientationHelper(this, 2);

        binding.playerView.isNotSetDefaultWH = true;
        // Rotations started by the player view itself run the same layout changes as
        // onConfigurationChanged.
        binding.playerView.getOrientationHelper().setOrientationChangeListener(orientationChangeListener);
      localPlayer.addListener(playerListener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view gets the first chance at each key event; only events it does not consume
        // reach the activity.
        return binding.playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    private void setOnClick() {
        binding.backBtn.setOnClickListener(this);
        binding.menuShare.setOnClickListener(this);
        binding.menuService.setOnClickListener(this);
        binding.backBtn2.setOnClickListener(this);
        binding.menuShare2.setOnClickListener(this);
        binding.menuService2.setOnClickListener(this);
        binding.btnBuy.setOnClickListener(this);
        binding.btnContact.setOnClickListener(this);
        binding.subscription.setOnClickListener(this);
        binding.noData.setOnClickListener(this);
        binding.videoPlay.setOnClickListener(this);
        binding.download.setOnClickListener(this);
        binding.download2.setOnClickListener(this);
        // The AI chat entry is launched with a null second argument.
        binding.ivAiKeke.setOnClickListener(view -> AIChatHomeAct.Companion.launch(ProgramHomeVideoActivity.this, null));
    }

    private void initTopLayout() {
        int statusBarHeight = getStatusBarHeight();
        int toolBarHeight = getResources().getDimensionPixelSize(R.dimen.title_height);
        // The header never collapses below the status bar plus title bar, e.g. 66px + 132px leaves
        // 198px visible.
        int minHeight = statusBarHeight + toolBarHeight;
        binding.collapsingToolbar.setMinimumHeight(minHeight);

        AppBarStateChangeListener listener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsing switches the status bar to light mode; any state other than EXPANDED
                // or COLLAPSED restores dark mode with the saved result and makes it transparent
                // again.
                switch (state) {
                    case EXPANDED:
                        break;
                    case COLLAPSED:
                        result = StatusBarUtil.StatusBarLightMode(getThis());
                        break;
                    default:
                        StatusBarUtil.StatusBarDarkMode(getThis(), result);
                        StatusBarUtil.transparencyBar(getThis());
                        break;
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                OrientationHelper helper = binding.playerView.getOrientationHelper();
                if (helper != null && helper.getCurrentOrientation() != OrientationHelper.Orientation.LANDSCAPE) {
                    // fraction runs from 0 (expanded) to 1 (collapsed); with a 600px range, offset
                    // -150 gives 0.25, so titleLayout is at alpha 0.5, and offset -450 gives 0.75,
                    // so titleLayout2 is at alpha 0.5.
                    float fraction = (0 - verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                    if (fraction < 0.5f) {
                        binding.titleLayout.setAlpha(1 - fraction * 2);
                        if (binding.titleLayout2.getAlpha() != 0) binding.titleLayout2.setAlpha(0);
                    } else {
                        binding.titleLayout2.setAlpha((fraction - 0.5f) * 2);
                        if (binding.titleLayout.getAlpha() != 0) binding.titleLayout.setAlpha(0);
                    }
                }

            }
        };
        binding.appbar.addOnOffsetChangedListener(listener);
    }

    private void receiveCollection() {
        // Listens for subscription successes posted elsewhere; only a payload equal to this catId
        // updates the button.
        RxStation.<String>bus("detail_collect_success").receive(new RxStation.BuSubscriber<String>() {
            @Override
            public void onReceive(String s) {
                // Only a payload equal to this page's catId marks the subscription as done.
                if (s == null || TextUtils.isEmpty(s) || !s.equals(catId)) return;
                //订阅成功后更改状态
                isCollect = true;
                binding.subscription.setText("已订阅");
                ToastUtils.showShortToast("订阅成功！");
            }
        });
    }

    public void getData() {
        loadData(new RequestCallBack<ProgramDetailCategory>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<ProgramDetailCategory> responseInfo) {
                        // A null result leaves the page untouched; onFinish still closes the
                        // progress dialog.
                        if (null == responseInfo.result) return;
                        DirTypeDb.getInstance().updateExamType(catId, responseInfo.result.exam_type);
                        if (isFirstLoad) {
                            // 展开工具栏
                            binding.appbar.setExpanded(true);
                            binding.noData.setVisibility(View.GONE);
                            category = responseInfo.result;
                            listCount = responseInfo.result.rowcount;
                            // Example: a rowcount of 5200 is passed on as 4000.
                            if (listCount > 4000) listCount = 4000;
                            playCostManage.setArguments(category.playcost, category.price,
                                    category.vipcost, category.discountcost, catId, category.channel,
                                    category.total, listCount, category.isFinish);
                            playCostManage.weixin = responseInfo.result.weixin;
                            // initFragment must fill mFragmentList before initViewPager attaches
                            // the adapter that reads it, and setData needs category assigned
                            // above.
                            initFragment();
                            initViewPager();
                            setData();
                            isFirstLoad = false;
                            // The album's ting value is stored on this activity's intent under
                            // "ting".
                            ProgramHomeVideoActivity.this.getIntent().putExtra("ting", responseInfo.result.ting);// 专辑的ting参数
                            if (category.doubleList != null && !category.doubleList.isEmpty()) {
                                // Takes the first child of the first group in the two-level list.
                                ProgramDetailItem good_child_data = category.doubleList.get(0).child_arr.get(0);
                                topPlayUrl = good_child_data.playurl;
                            } else if (category.list != null && !category.list.isEmpty()) {
                                ProgramDetailItem good_child_data = category.list.get(0);
                                topPlayUrl = good_child_data.playurl;
                            }
                            // For push launches, the article is matched by id in the flat list
                            // only; when no item matches, the return also skips addSnackBar for
                            // this response.
                            if (isPush && !TextUtils.isEmpty(extraArticleId)) {
                                Channel channel = null;
                                List<ProgramDetailItem> list = responseInfo.result.list;
                                if (list != null) for (ProgramDetailItem item : list) {
                                    if (extraArticleId.equals(item.id)) {
                                        channel = item.toChannel();
                                        channel.catid = catId;
                                        break;
                                    }
                                }
                                if (channel == null) return;
                                //将节目单中的数据添加到播放音乐列表中
                                if (channel.type != 6 && channel.type != 5) {
                                    app.player.getMediaQueue().update(getRefreshMusicList(responseInfo.result.list));
                                }
                                ArticleManager.enterAD(getThis(), channel);
                                // Clearing isPush means the pushed article is not opened again.
                                isPush = false;

                            }
                        }

                        // The snackbar check runs after every successful response; addSnackBar
                        // itself decides whether to show anything.
                        addSnackBar(responseInfo.result.weixin_qrcode, responseInfo.result.weixin);
                    }

                    @Override
                    public void onFailure(UltimateError error) {
                        super.onFailure(error);
                        // On failure the header collapses without animation and the no-data view
                        // appears; tapping it calls getData again.
                        binding.appbar.setExpanded(false, false);
                        binding.noData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        closeProgressDialog();
                    }
                }
        );
    }

    private void play() {
        try {
            // On a non-WiFi connection the user confirms first and playback goes through
            // playWithProxy; otherwise play starts directly.
            if (ArticleManager.isShowNotWifiReminder()) {
                new AlertDialog(context).builder()
                        .setTitle("提示")
                        .setMsg("现在是非WIFI网络,还要继续播放吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("播放", view -> {
                            localPlayer.playWithProxy(Uri.parse(topPlayUrl));
                            binding.topGroup.setVisibility(View.GONE);
                        })
                        .show();
                return;
            }
            localPlayer.play(Uri.parse(topPlayUrl));
            binding.topGroup.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    private void initFragment() {
        // Tab order is summary, catalog, recommendations (only when price <= 0), comments;
        // initViewPager builds titles with the same price test, so pages and titles line up.
        mFragmentList.add(SummaryFragment.newInstance(category.intro, category.pic_description, null, "简介"));
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_channel, channel);
        bundle.putInt("play_cost", category.playcost);
        bundle.putFloat("price", category.price);
        bundle.putString(KEY_catId, catId);
        bundle.putInt(KEY_catType, catType);
        bundle.putInt(KEY_dirType, dirType);
        bundle.putString("catTitle", category.channel);
        bundle.putString("catImage", category.lmpic);
        bundle.putInt("catListCount", listCount);
        bundle.putInt("total", category.total);
        bundle.putInt("isPicture", category.isPicture);
        bundle.putBoolean(KEY_isReverse, isReverse);
        bundle.putParcelable("category", category);// 当前专辑
        bundle.putBoolean("isShowDownload", false);
        bundle.putBoolean("showStars", true);
        // dirType 2 albums use the two-level list fragment fed with doubleList; all others use the
        // flat list.
        if (dirType == 2) {
            bundle.putParcelableArrayList("firstItem", category.doubleList);
            mFragmentList.add(ProgramDoubleFragment.newInstance(bundle));
        } else {
            bundle.putParcelableArrayList("firstItem", category.list);
            mFragmentList.add(ProgramRecyclerFragment.newInstance(bundle));
        }
        if (category.price <= 0)
            mFragmentList.add(RecommendRecyclerFragment.getInstance(catId));
        mFragmentList.add(CommentRecyclerFragment.newInstance(catId));
    }

    private void setData() {
        binding.title.setText(category.channel);
        binding.titleContent2.setText(category.channel);

        int theme_text_color_2_skin = BaseApplication.getThemeColor(R.color.skin_text_color_2);
        int colorOrange = BaseApplication.getThemeColor(R.color.orange_neutral);
        SpannableString span_course_time = new SpannableString("课时  " + category.getTotal() + "课时" + ((category.isFinish == 1) ? "已完结" : "更新中"));
        // The first two characters (the label) get the secondary text colour, and the last three
        // (either status word, both three characters long) are orange.
        span_course_time.setSpan(new ForegroundColorSpan(theme_text_color_2_skin), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//Span.EXCLUSIVE_EXCLUSIVE:在指定的范围前后插入字符不会应用Span
        span_course_time.setSpan(new ForegroundColorSpan(colorOrange), span_course_time.length() - 3, span_course_time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//Span.EXCLUSIVE_EXCLUSIVE:在指定的范围前后插入字符不会应用Span
        binding.articleNum.setText(span_course_time);

        // Converts guanzhu into units of ten thousand with two decimals, e.g. 123456 gives
        // round(1234.56) = 1235, then 12.35.
        double d = Math.round(category.guanzhu / 100.0) / 100.0;
        SpannableString span_subscription = new SpannableString("订阅  " + d + "万人");
        span_subscription.setSpan(new ForegroundColorSpan(theme_text_color_2_skin), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//Span.EXCLUSIVE_EXCLUSIVE:在指定的范围前后插入字符不会应用Span
        binding.articleCount.setText(span_subscription);
        Images.getInstance().display(category.videothumb, binding.backgroundImage);
        dbAdapter = ProgramCollectDbAdapter.getInstance();
        // subscribe_type 1 marks the album as subscribed.
        isCollect = category.subscribe_type == 1;
        if (isCollect) {
            binding.subscription.setText("已订阅");
        } else {
            binding.subscription.setText("订阅");
        }

        // The service badges stay until the top service menu has been tapped once; onClick writes
        // that flag.
        if (SPUtil.get("isClickTopService", false)) {//点击了右上角客服
            binding.badgeService.setVisibility(View.GONE);
            binding.badgeService2.setVisibility(View.GONE);
        } else {
            binding.badgeService.setVisibility(View.VISIBLE);
            binding.badgeService2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the onResume block below run only on the first resume of this instance.
     */
    private boolean isFirst = true;

    @Override
    protected void onPause() {
        super.onPause();
        binding.playerView.onPause();
        // Each pause shows the top group again.
        binding.topGroup.setVisibility(View.VISIBLE);
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            // If the internal player is gone, it is re-initialised and detached and re-bound so
            // the view picks up the new instance; otherwise the view resumes, and the top group is
            // hidden when something is playable.
            if (localPlayer.internalPlayer() == null) {
                localPlayer.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
                binding.playerView.setPlayer(null);
                binding.playerView.setPlayer(localPlayer);
                if (binding.playerView.getAutoPlayPauseHelper().haveResumePosition()) {
                    binding.playerView.getAutoPlayPauseHelper().getResumePosition();
                }
            } else {
                binding.playerView.onResume();
                if (localPlayer.isPlayable())binding.topGroup.setVisibility(View.GONE);
            }
            isFirst = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.playerView.onDestroy();
    }

    private void initViewPager() {
        // The adapter takes its pages from mFragmentList and its count from titles, which is
        // assigned just below and before setAdapter.
        FragmentStateAdapter mAdapter = new ExamPagerAdapter(getSupportFragmentManager(), getLifecycle());
        /**
         * 标题
         */
        titles = new ArrayList<>();
        if (category.price <= 0) {
            titles.add("详情");
            titles.add("目录");
            titles.add("精品");
            titles.add("评论");
        } else {
            titles.add("详情");
            titles.add("目录");
            titles.add("评论");
        }
        binding.viewPager.setAdapter(mAdapter);
        binding.indicator.setViewPager(binding.viewPager, titles);
        // A playcost of -1 opens the page on the catalog tab at index 1.
        if (category.playcost == -1) binding.viewPager.setCurrentItem(1);//目录
        binding.viewPager.setOffscreenPageLimit(2);
        binding.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The comment tab is always last, and the comment input bar shows only there.
                if (position == titles.size() - 1) {//评论
                    binding.commentLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.commentLayout.setVisibility(View.GONE);
                }

                // On the first two tabs, the catalog fragment at index 1 leaves download mode if
                // the download bar is open; the bottom bar then shows only when the buy or
                // download layout is visible, and it is hidden on every other tab.
                if (position == 1 || position == 0) {
                    if (binding.downloadLayout.getVisibility() == View.VISIBLE) {
                        Fragment fragment1 = mFragmentList.get(1);
                        if (fragment1 instanceof ProgramHomeActivity.DownloadCheckChanged) {
                            ((ProgramHomeActivity.DownloadCheckChanged) fragment1).onDownloadCheckChanged(false);
                        }

                    }
                    boolean needShowButtom = (binding.buyLayout.getVisibility() == View.VISIBLE) || (binding.downloadLayout.getVisibility() == View.VISIBLE);
                    boolean isShow = needShowButtom;
                    binding.bottomLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                } else {
                    binding.bottomLayout.setVisibility(View.GONE);
                }
                refreshSnakeBarStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    List<String> titles;

    /**
     * Requests the first page of 20 items, with flag set to the same 1, sorted by inputtime in the
     * isReverse direction; dirType 1 and 2 pick their own endpoints and any other value uses the
     * general list.
     */
    public void loadData(RequestCallBack<ProgramDetailCategory> callBack) {
        showProgressDialog();
        JsonObject params = new JsonObject();
        params.addProperty("catid", catId);

        int PageIndex = 1;
        params.addProperty("PageIndex", PageIndex);
        int PageSize = 20;
        params.addProperty("PageSize", PageSize);
        params.addProperty("flag", PageIndex);
        if (isReverse) {
            params.addProperty("Sort", "inputtime desc");
        } else {
            params.addProperty("Sort", "inputtime asc");
        }
        LogUtil.e("dirType == " + dirType);
        switch (dirType) {
            case 1:
                JVolleyUtils.getInstance().send("v9_news_getexcellentnewslist", params, callBack, JVolleyUtils.CACHE_AUTO);
                break;
            case 2:
                JVolleyUtils.getInstance().send("v9_news_getexcellentnewslisttwo", params, callBack, JVolleyUtils.CACHE_AUTO);
                break;
            default:
                JVolleyUtils.getInstance().send("v9_news_getnewslist", params, callBack, JVolleyUtils.CACHE_AUTO);
                break;
        }
    }

    private void addSnackBar(String weixin_qrcode, String weixin) {
        // The banner shows at most until closed for each catId; free albums (play cost 0) and a
        // negative changxue_end_time also skip it.
        boolean isShown = SPUtil.get("we_chat_snack_shown" + catId, false);
        if (isShown) return;
        if (playCostManage.getPlayCost() == 0) return;
        if (BaseApplication.getInstance().changxue_end_time < 0) return;
        // The coupon variant is chosen when either the QR code or the weixin field is empty; it
        // changes the text and the mini-program page opened.
        boolean couponVersion = TextUtils.isEmpty(weixin_qrcode) || TextUtils.isEmpty(weixin);
        View content = ((ViewGroup) findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
        // The banner is added to the root content child, so it is only shown when that child is a
        // RelativeLayout.
        if (!(content instanceof RelativeLayout)) return;
        // Inflating against bottomLayout without attaching only resolves layout attributes; the
        // view is then added to the root layout.
        snackBarView = getLayoutInflater().inflate(R.layout.view_wechat_snackbar, binding.bottomLayout, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
            // Sits above the bottom bar while it is visible, otherwise aligns to the parent
            // bottom; -1 is the RelativeLayout value for true.
            lp.addRule(RelativeLayout.ABOVE, R.id.bottom_layout);
            lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        }
        snackBarView.setLayoutParams(lp);
        ((RelativeLayout) content).addView(snackBarView);

        boolean finalCouponVersion = couponVersion;
        snackBarView.setOnClickListener(v -> {
            if (finalCouponVersion) {
                KUtilsKt.goWXMini(ProgramHomeVideoActivity.this, "pages/common_helper/common_helper?appflag=0&type=1");
                return;
            }
            KUtilsKt.goWXMini(ProgramHomeVideoActivity.this, "pages/class_helper/class_helper?wtype=0&catid=" + catId);
        });
        View ivClose = snackBarView.findViewById(R.id.iv_close);
        TextView textTxt = snackBarView.findViewById(R.id.tv_txt);
        if (couponVersion) {
            textTxt.setText("加老师领取额外现金券 最高300元");
        } else {
            textTxt.setText("加入社群，与老师实时互动");
        }
        ivClose.setOnClickListener(v -> {
            ((RelativeLayout) content).removeView(snackBarView);
            // Closing removes the banner and stores the per-album flag that addSnackBar checks
            // first.
            SPUtil.put("we_chat_snack_shown" + catId, true);
        });
    }

    private void refreshSnakeBarStatus() {
        if (snackBarView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) snackBarView.getLayoutParams();
            View ivClose = snackBarView.findViewById(R.id.iv_close);
            if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
                lp.addRule(RelativeLayout.ABOVE, R.id.bottom_layout);
                lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            } else {
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            }
            // The banner is hidden while the comment input bar is visible, since both occupy the
            // bottom of the screen.
            snackBarView.setVisibility(binding.commentLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        // Leaving the page stops the player view and releases the local player.
        super.finish();
        binding.playerView.finish();
        localPlayer.release();
        localPlayer.removeListener(null);
    }

    /**
     * 将节目单数据加到播放音乐列表中
     */
    private ArrayList<Channel> getRefreshMusicList(List<ProgramDetailItem> mData) {
        ArrayList<Channel> list = new ArrayList<>();
        // Each item becomes a Channel tagged with this catId, in catalog order.
        for (int i = 0; i < mData.size(); i++) {
            Channel item = mData.get(i).toChannel();
            item.catid = catId;
            list.add(item);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_play) {
            play();
        } else if (id == R.id.back_btn || id == R.id.back_btn2) {
            // In landscape the back buttons return to portrait instead of leaving the page.
            OrientationHelper helper = binding.playerView.getOrientationHelper();
            if (helper != null && helper.getCurrentOrientation() == OrientationHelper.Orientation.LANDSCAPE) {
                binding.playerView.getOrientationHelper().goPortrait();
            } else {
                onBackPressed();
            }
        } else if (id == R.id.dynamic_layout) {
            DynamicListActivity.launch(this, catId, category.lmpic);
        } else if (id == R.id.menu_share || id == R.id.menu_share2) {
            shareProgram();
        } else if (id == R.id.menu_service || id == R.id.menu_service2) {
            // The first tap stores the flag and hides both badges, which setData reads on later
            // visits.
            if (!SPUtil.get("isClickTopService", false)) {//右上角客服
                SPUtil.put("isClickTopService", true);
                binding.badgeService.setVisibility(View.GONE);
                binding.badgeService2.setVisibility(View.GONE);
            }
            goService();
        } else if (id == R.id.btn_contact) {
            BaseWebActivity.launch(this, BigJsonConfig.getInstance().getString(InitConfig.CHANG_LEARN));
        } else if (id == R.id.subscription) {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                if (category == null) return;
                // Unsubscribing asks for confirmation; the label, flag and ACTION_DEL event change
                // only in the database callback.
                if (isCollect) {
                    new ActionSheetDialog(this)
                            .builder().setTitle("确定取消该节目的订阅？").addSheetItem("确定", null, which -> {
                        dbAdapter.deleteProgramCollectInfoAndNotify(catId, () -> {
                            binding.subscription.setText("订阅");
                            isCollect = !isCollect;
                            ProgramCollect collect = new ProgramCollect();
                            collect.catid = catId;
                            collect.setEventAction(BaseEntity.EventAction.ACTION_DEL);
                            EventBus.getDefault().post(collect);
                        });
                    }).show();
                } else {
                    ProgramCollect collect = new ProgramCollect();
                    collect.catid = catId;
                    collect.type = catType;
                    collect.catname = category.channel;
                    collect.lmpic = TextUtils.isEmpty(category.lmpic) ? category.videothumb : category.lmpic;
                    collect.is_book = category.book;
                    collect.dir_type = dirType;
                    // A new subscription is appended after the current last index.
                    collect.index = dbAdapter.getLastIndex() + 1;
                    dbAdapter.saveProgramCollectAndNotify(collect, () -> {
                        binding.subscription.setText("已订阅");
                        isCollect = !isCollect;
                        collect.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                        EventBus.getDefault().post(collect);
                    });
                }
            }
        } else if (id == R.id.no_data) {
            getData();
        } else if (id == R.id.download || id == R.id.download2) {
            if (!BaseApplication.getInstance().isLoginAndGoLogin())
                return;
            // Index 1 is the catalog fragment; turning download mode on first returns the player
            // to portrait.
            Fragment fragment = mFragmentList.size() > 1 ? mFragmentList.get(1) : null;
            if (fragment instanceof ProgramHomeActivity.DownloadCheckChanged) {
                ProgramHomeActivity.DownloadCheckChanged downloadCheckChanged = (ProgramHomeActivity.DownloadCheckChanged) fragment;
                boolean checked = downloadCheckChanged.isDownloadChecked();
                if (!(checked)) {
                    if (binding.playerView.getOrientationHelper().getCurrentOrientation() != OrientationHelper.Orientation.PORTRAIT) {
                        binding.playerView.getOrientationHelper().goPortrait();
                    }
                }
                downloadCheckChanged.onDownloadCheckChanged(!checked);
            }
        } else if (id == R.id.i_layer_port_t5_speed || id == R.id.i_layer_land_t5_speed) {
            // Speed cycles 0.6 → 0.8 → 1.0 → 1.4 → 2.0 → 0.6; any value not matched, including
            // 2.0, goes to 0.6.
            String text = "1.0X";
            float speed = localPlayer.getPlaybackSpeed();
            if (speed == 0.6f) {
                localPlayer.setPlaybackSpeed(0.8f);
                text = "0.8X";
            } else if (speed == 0.8f) {
                localPlayer.setPlaybackSpeed(1);
                text = "1.0X";
            } else if (speed == 1.0f) {
                localPlayer.setPlaybackSpeed(1.4f);
                text = "1.4X";
            } else if (speed == 1.4f) {
                localPlayer.setPlaybackSpeed(2.0f);
                text = "2.0X";
            } else {
                localPlayer.setPlaybackSpeed(0.6f);
                text = "0.6X";
            }
            landSpeed.setText(text);
            portSpeed.setText(text);
        } else if (id == R.id.i_layer_land_t5_fast_forward) {
            // Skips forward or back by 5000 ms from the current position.
            localPlayer.seekTo(localPlayer.getCurrentPosition() + 5 * 1000);

        } else if (id == R.id.i_layer_land_t5_rewind) {
            localPlayer.seekTo(localPlayer.getCurrentPosition() - 5 * 1000);

        }
    }

    private void goService() {
        // Without category data or both WeChat fields, the in-app service center opens with the
        // album name; otherwise the WeChat mini program opens for this album.
        if (category == null || TextUtils.isEmpty(category.weixin_qrcode) || TextUtils.isEmpty(category.weixin)) {
            CustomServiceCenterActivity2.launch(getThis(), "订单界面：" + (category == null ? "" : category.channel));
            return;
        }
        KUtilsKt.goWXMini(this, "pages/class_helper/class_helper?wtype=0&catid=" + catId);
    }

    public void shareProgram() {
        // Sharing does nothing until the category has loaded.
        if (category == null) return;
        AppShareEntity appShareEntity = AppShareEntity.getJingPinShare(category);
        new ShareDialog(this, category.dir_type).setAppShareEntity(appShareEntity).show();
    }


    @Override
    public void initBottomLayout() {
        // Three cases by play cost: 0 hides the buy bar and service menus; -1 hides the buy bar,
        // shows the service menus and sets the play label; any other value shows the price bar,
        // the optional VIP price and the coupon banner.
        if (playCostManage == null) return;

        if (playCostManage.getPlayCost() != 0) {
            if (playCostManage.getPlayCost() == -1) {
                binding.buyLayout.setVisibility(View.GONE);
                // The bottom bar is only hidden when the download bar is not using it.
                if (binding.downloadLayout.getVisibility() != View.VISIBLE)
                    binding.bottomLayout.setVisibility(View.GONE);
                binding.menuServiceLayout.setVisibility(View.VISIBLE);
                binding.menuServiceLayout2.setVisibility(View.VISIBLE);
                binding.videoPlay.setText("播放");
            } else {
                binding.buyLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                int textSize = DensityUtil.dip2px(context, 20);
                // Two decimals with Locale.CHINA, e.g. 19.9 becomes "¥ 19.90", with the number
                // sized to 20dp.
                String price = String.format(Locale.CHINA, "¥ %.2f", playCostManage.getPrice());
                binding.tvPrice.setText(SpannableUtils.setNumberIntSize(textSize, price));

                if (playCostManage.vipcost == 0) {
                    binding.vipPrice.setVisibility(View.GONE);
                } else {
                    binding.vipPrice.setVisibility(View.VISIBLE);
                    // e.g. a vipcost of 3980 gives 3980/200 = 19.90.
                    String vipCost = String.format(Locale.CHINA, "会员价格:¥%.2f", playCostManage.vipcost / 200f);
                    binding.vipPrice.setText(vipCost);

                }
                binding.menuServiceLayout.setVisibility(View.GONE);
                binding.menuServiceLayout2.setVisibility(View.GONE);
                binding.videoPlay.setText("免费试听");
                if (catId != null && category != null && playCostManage != null) {
                    couponBannerManager = new CouponBannerManager(this, catId, category, playCostManage)
                            .couponBanner()
                            .couponPrice();
                }
            }
        } else {
            binding.buyLayout.setVisibility(View.GONE);
            if (binding.downloadLayout.getVisibility() != View.VISIBLE)
                binding.bottomLayout.setVisibility(View.GONE);
            binding.menuServiceLayout.setVisibility(View.GONE);
            binding.menuServiceLayout2.setVisibility(View.GONE);
        }
        refreshSnakeBarStatus();
    }

    @Override
    public TextView getBtnBuy() {
        // While a coupon is available but not yet claimed, callers get a detached TextView, so
        // their changes do not reach the visible buy button.
        if (couponBannerManager != null && couponBannerManager.hasCouponAndNotGet) {
            return new TextView(this);
        }
        return binding.btnBuy;
    }

    @Override
    public CheckBox getCheckSelectAll() {
        return binding.checkSelectAll;
    }

    @Override
    public TextView getBtnDownload() {
        return binding.btnDownload;
    }

    @Override
    public TextView getBtnCancelDownload() {
        return binding.btnCancelDownload;
    }

    @Override
    public RelativeLayout getDownloadLayout() {
        return binding.downloadLayout;
    }

    @Override
    public RelativeLayout getBottomLayout() {
        return binding.bottomLayout;
    }

    @Override
    public PlayCostManage getPlayCostManage() {
        return playCostManage;
    }

    @Override
    public View getBuyLayout() {
        return binding.buyLayout;
    }

    @Override
    public EmojiEditText getEtContent() {
        return binding.etContent;
    }

    @Override
    public CheckedTextView getBtPublish() {
        return binding.btPublish;
    }

    /**
     * Filled once by initFragment; the adapter serves it by position, and onClick and
     * onPageSelected read index 1 as the catalog fragment.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Serves the fragments already built in mFragmentList instead of creating new ones, with the
     * page count taken from titles.
     */
    private class ExamPagerAdapter extends FragmentStateAdapter {

        private final FragmentManager fragmentManager;

        public ExamPagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
            this.fragmentManager = fragmentManager;
        }

        /**
         * Looks up a fragment by the "android:switcher:<viewId>:<position>" tag format built
         * below.
         */
        Fragment getExitFragment(ViewGroup viewPager, int position) {
            String name = makeFragmentName(viewPager.getId(), position);
            return fragmentManager.findFragmentByTag(name);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }

}
