/*
 * Shows the home page of one program category, identified by catId, with a collapsing header,
 * tabbed content and a bottom bar for buying, downloading or commenting. The static launch methods
 * send video categories (catType 5 with dirType 1 or 2) to ProgramHomeVideoActivity and otherwise
 * start this activity with the ids as Intent extras. onCreate reads those extras, binds two
 * parallel title bars that cross-fade as the app bar collapses, and calls getData. On the first
 * successful response getData fills playCostManage, builds the fragments and pager, and fills the
 * header. Fragments and other callers reach the bottom bar, comment box and download controls
 * through the IProgramActivity getters, and initBottomLayout switches that bar according to
 * playCostManage.
 */
package com.quaviza.activity.boutique;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.boutique.fragment.CommentRecyclerFragment;
import com.quaviza.activity.boutique.fragment.ProgramDoubleFragment;
import com.quaviza.activity.boutique.fragment.ProgramRecyclerFragment;
import com.quaviza.activity.boutique.fragment.RecommendRecyclerFragment;
import com.quaviza.activity.boutique.fragment.SummaryFragment;
import com.quaviza.activity.speech.DynamicListActivity;
import com.quaviza.adapter.NewsFragmentPagerAdapter;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.coupon.CouponBannerManager;
import com.quaviza.db.DirTypeDb;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.dialog.ActionSheetDialog;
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
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.observa.RxStation;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.KUtilsKt;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.AppBarStateChangeListener;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;
import com.evbedor.lib.utils.GlideApp;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProgramHomeActivity extends BaseActivity implements IProgramActivity {
    /**
     * Callback for the catalogue fragment, which sits at index 1 of mFragmentList; onPageSelected
     * casts that fragment to this type and calls onDownloadCheckChanged(false) while the download
     * bar is showing.
     */
    public interface DownloadCheckChanged {
        void onDownloadCheckChanged(boolean checked);

        boolean isDownloadChecked();
    }

    AppBarLayout mAppbar;
    RoundedImageView mCategoryPic;
    AppCompatImageView mBackBtn;
    AppCompatImageView mBackBtn2;
    TextView mTitleContent;
    TextView mTitleContent2;
    AudioStateImageView mIvPlay;
    AudioStateImageView mIvPlay2;
    AppCompatImageView mMenuShare;
    AppCompatImageView mMenuShare2;
    public View mMenuServiceLayout2;
    public View mMenuServiceLayout;
    public View mBadgeService;
    public View mBadgeService2;
    LinearLayout mTitleLayout;
    LinearLayout mTitleLayout2;
    CollapsingToolbarLayout mCollapsingToolbar;
    CoordinatorLayout mCoordinator;
    RelativeLayout mImageLayout;
    /**
     * Created with the activity and filled by setArguments on the first successful load;
     * initBottomLayout and the snack bar read its play cost to decide what the user sees.
     */
    public PlayCostManage playCostManage = new PlayCostManage();
    PagerSlidingTabStrip mIndicator;
    ViewPager mViewPager;
    ImageView mBackgroundImage;
    TextView mTitle;
    TextView tvDifficulty;
    TextView mPersonCount;
    TextView mArticleCount;
    TextView mSubscription;
    public View layoutAiKeke;

    public View mBuyLayout;
    public TextView mTvPrice, mVipPrice;
    public TextView mBtnBuy;
    public TextView mBtnContact;
    public RelativeLayout mBottomLayout;

    public RelativeLayout mDownloadLayout;
    public TextView mBtnDownload;
    public TextView mBtnCancelDownload;
    public CheckBox mCheckSelectAll;
    View mDynamicLayout;
    View mNoData;
    ViewFlipper mViewFlipper;

    /**
     * Tab labels set in initViewPager; its length places the comment tab, which is always the last
     * position.
     */
    String[] titles;

    private String catId;
    private int catType;
    ImageView menu_search;
    LinearLayout mCommentLayout;
    public EmojiEditText mEtContent;
    public CheckedTextView mBtPublish;
    View flipperBg;

    /**
     * Filled once by initFragment in a fixed order: summary at 0, catalogue at 1, the optional
     * recommend fragment, and comments last. The order must match titles.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Null until the first successful response, so click handlers that need it check for null or
     * only become reachable after loading.
     */
    private ProgramDetailCategory category;
    private ProgramCollectDbAdapter dbAdapter;
    private boolean isCollect;
    /**
     * The category's rowcount, capped at 4000 before it goes to playCostManage and the catalogue
     * fragment.
     */
    private int listCount;

    private Channel channel;
    /**
     * Stays true until the first successful response builds the page, so a retry after a failure
     * can still build it.
     */
    private boolean isFirstLoad = true;
    private boolean isPush;
    /**
     * Read from the Intent only when isPush is true; getData looks up this article id in the first
     * page of results.
     */
    private String extraArticleId;
    private int dirType;
    /**
     * Value returned by StatusBarLightMode when the app bar collapses, handed back to
     * StatusBarDarkMode when it leaves that state.
     */
    private int result;
    private boolean isReverse;
    private boolean launchToComment;
    ImageView menu_search2;

    /**
     * Set in initBottomLayout only for a priced program; getBtnBuy checks it to decide which
     * button to return.
     */
    public CouponBannerManager couponBannerManager;

    @Override
    public PlayCostManage getPlayCostManage() {
        return playCostManage;
    }

    /**
     * @param context
     * @param catId
     * @param isReverse true 倒序
     */
    public static void launch(Context context, String catId, int catType, int dirType, boolean isReverse, int SkipType) {
        launch(context, catId, catType, dirType, isReverse, null, false, null, SkipType);
    }

    /**
     * Same as launch but opens the comment tab first; no channel or push article is passed.
     */
    public static void launchToComment(Context context, String catId, int catType, int dirType, boolean isReverse, int SkipType) {
        launchToComment(context, catId, catType, dirType, isReverse, null, false, null, SkipType);
    }

    /**
     * Records a menu hit for catId before routing, on both branches. Unlike launch, this puts the
     * launchToComment flag and no skip_type extra.
     */
    public static void launchToComment(Context context, String catId, int catType, int dirType, boolean isReverse, Channel channel, boolean isPush, String articleId, int SkipType) {
        KVolley.addMenuHits(catId);
        if (catType == 5 && (dirType == 1 || dirType == 2)) {
            ProgramHomeVideoActivity.launch(context, catId, catType, dirType, isReverse, channel, isPush, articleId, SkipType);
        } else {
            Intent intent = new Intent(context, ProgramHomeActivity.class);
            intent.putExtra("catId", catId);
            intent.putExtra("catType", catType);
            intent.putExtra("dirType", dirType);
            intent.putExtra("isReverse", isReverse);
            intent.putExtra("isPush", isPush);
            intent.putExtra("launchToComment", true);
            if (isPush) {
                intent.putExtra("articleId", articleId);
            }
            if (channel != null) {
                intent.putExtra("channel", (Parcelable) channel);
            }
            // A context that is not an Activity has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Takes dirType from the DirTypeDb cache for catId instead of from the caller.
     */
    public static void launch(Context context, String catId, int catType, boolean isReverse, int SkipType) {
        launch(context, catId, catType, DirTypeDb.getInstance().getDirTypeByCatId(catId), isReverse, null, false, null, SkipType);
    }

    public static void launch(Context context, String catId, int catType, boolean isReverse, Channel channel, boolean isPush, String articleId, int SkipType) {
        launch(context, catId, catType, DirTypeDb.getInstance().getDirTypeByCatId(catId), isReverse, channel, isPush, articleId, SkipType);
    }

    /**
     * Common launcher that the other launch overloads end in. The articleId extra is only added
     * for pushes, and the channel only when it is not null.
     */
    public static void launch(Context context, String catId, int catType, int dirType, boolean isReverse, Channel channel, boolean isPush, String articleId, int SkipType) {
        KVolley.addMenuHits(catId);
        if (catType == 5 && (dirType == 1 || dirType == 2)) {
            ProgramHomeVideoActivity.launch(context, catId, catType, dirType, isReverse, channel, isPush, articleId, SkipType);
        } else {
            Intent intent = new Intent(context, ProgramHomeActivity.class);
            intent.putExtra("catId", catId);
            intent.putExtra("catType", catType);
            intent.putExtra("dirType", dirType);
            intent.putExtra("isReverse", isReverse);
            intent.putExtra("isPush", isPush);
            intent.putExtra("skip_type", SkipType);
            if (isPush) {
                intent.putExtra("articleId", articleId);
            }
            if (channel != null) {
                intent.putExtra("channel", (Parcelable) channel);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private LayoutInflater layoutInflater;

    /**
     * Must run before setContentView, because the layout choice depends on catType and dirType.
     * Defaults: catType 0, dirType 0, isReverse true, isPush false.
     */
    private void initIntentExtra() {
        Intent intent = getIntent();
        catId = intent.getStringExtra("catId");
        catType = intent.getIntExtra("catType", 0);
        dirType = intent.getIntExtra("dirType", 0);
        isReverse = intent.getBooleanExtra("isReverse", true);
        isPush = intent.getBooleanExtra("isPush", false);
        channel = intent.getParcelableExtra("channel");
        launchToComment = intent.getBooleanExtra("launchToComment", false);
        if (isPush) {
            extraArticleId = intent.getStringExtra("articleId");
        }
    }

    /**
     * Also sizes the second title bar's status-bar spacer. The null check covers layouts without
     * that view, and any exception is printed and ignored.
     */
    @Override
    protected void updateTopStatusHeight() {
        super.updateTopStatusHeight();
        try {
            View topStatusBar2 = findViewById(R.id.top_status_bar2);
            if (topStatusBar2 != null) {
                topStatusBar2.getLayoutParams().height = getStatusBarHeight();
                topStatusBar2.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Hands super a fresh Bundle, so what super writes goes there and not into outState.
        super.onSaveInstanceState(new Bundle());
    }

    /**
     * Binds the views, sets the click listeners, saves dirType, then sets up the header, starts
     * loading, and listens for subscription and AI-toggle events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ScreenUtils.isPad(this)) {
            //这里不允许横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initIntentExtra();
        // Same test as the launch methods, so an activity reached with a video category still gets
        // the video layout.
        if (catType == 5 && (dirType == 1 || dirType == 2)) {
            setContentView(R.layout.activity_program_home_video);
        } else {
            setContentView(R.layout.activity_program_home);
        }
        mBackgroundImage = (ImageView) findViewById(R.id.background_image);
        mImageLayout = findViewById(R.id.image_layout);
        mTitle = (TextView) findViewById(cn.smssdk.R.id.title);
        tvDifficulty = (TextView) findViewById(R.id.tvDifficulty);
        mPersonCount = (TextView) findViewById(R.id.person_count);
        mArticleCount = (TextView) findViewById(R.id.article_count);
        mCollapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mAppbar = (AppBarLayout) findViewById(R.id.appbar);
        mBackBtn = (AppCompatImageView) findViewById(R.id.back_btn);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mIvPlay = (AudioStateImageView) findViewById(R.id.iv_play);
        mMenuShare = (AppCompatImageView) findViewById(R.id.menu_share);
        mMenuServiceLayout = findViewById(R.id.menu_service_layout);
        mBadgeService = findViewById(R.id.badge_service);
        mCoordinator = (CoordinatorLayout) findViewById(R.id.coordinator);
        mTitleLayout = findViewById(R.id.title_layout);
        mBackBtn2 = findViewById(R.id.back_btn2);
        mTitleContent2 = findViewById(R.id.title_content2);
        mIvPlay2 = findViewById(R.id.iv_play2);
        mMenuShare2 = (AppCompatImageView) findViewById(R.id.menu_share2);
        mMenuServiceLayout2 = findViewById(R.id.menu_service_layout2);
        mBadgeService2 = findViewById(R.id.badge_service2);
        mTitleLayout2 = findViewById(R.id.title_layout2);
        mIndicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mCategoryPic = findViewById(R.id.category_pic);
        mSubscription = findViewById(R.id.subscription);
        mNoData = findViewById(R.id.no_data);
        mViewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        mDynamicLayout = findViewById(R.id.dynamic_layout);
        flipperBg = findViewById(R.id.flipper_bg);

        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mVipPrice = (TextView) findViewById(R.id.vip_price);

        mBtnBuy = (TextView) findViewById(R.id.btn_buy);
        mBtnContact = (TextView) findViewById(R.id.btn_contact);
        mBuyLayout = findViewById(R.id.buy_layout);

        mCheckSelectAll = (CheckBox) findViewById(R.id.check_select_all);

        mBtnDownload = (TextView) findViewById(R.id.btn_download);
        mBtnCancelDownload = (TextView) findViewById(R.id.btn_cancel_download);
        mDownloadLayout = findViewById(R.id.download_layout);
        mEtContent = findViewById(R.id.et_content);
        mBtPublish = findViewById(R.id.bt_publish);
        mCommentLayout = findViewById(R.id.comment_layout);
        menu_search = (ImageView) findViewById(R.id.menu_search);
        menu_search2 = (ImageView) findViewById(R.id.menu_search2);
        mBottomLayout = findViewById(R.id.bottom_layout);
        layoutAiKeke = findViewById(R.id.layoutAiKeke);
        findViewById(R.id.back_btn).setOnClickListener(v -> {
            finish();
        });

        findViewById(R.id.back_btn2).setOnClickListener(v -> {
            finish();
        });

        findViewById(R.id.menu_share).setOnClickListener(v -> {
            shareProgram();
        });

        // The first tap on either service button stores isClickTopService and hides both badges;
        // setData reads the same flag on later visits.
        findViewById(R.id.menu_service).setOnClickListener(v -> {
            if (!(boolean) SPUtil.get("isClickTopService", false)) {
                SPUtil.put("isClickTopService", true);
                mBadgeService.setVisibility(View.GONE);
                mBadgeService2.setVisibility(View.GONE);
            }
            goService();
        });

        findViewById(R.id.menu_service2).setOnClickListener(v -> {
            if (!(boolean) SPUtil.get("isClickTopService", false)) {
                SPUtil.put("isClickTopService", true);
                mBadgeService.setVisibility(View.GONE);
                mBadgeService2.setVisibility(View.GONE);
            }
            goService();
        });

        findViewById(R.id.menu_share2).setOnClickListener(v -> {
            shareProgram();
        });

        findViewById(R.id.menu_search).setOnClickListener(v -> {
            // catId must be a numeric string here, since it is parsed with Integer.parseInt.
            ArticleSearchAct.Companion.launch(this, Integer.parseInt(catId), dirType);
        });
        findViewById(R.id.menu_search2).setOnClickListener(v -> {
            ArticleSearchAct.Companion.launch(this, Integer.parseInt(catId), dirType);
        });

        findViewById(R.id.dynamic_layout).setOnClickListener(v -> {
            // This layout is only shown by initDynamic, which runs after category is set, so
            // category.lmpic is available when it is tapped.
            DynamicListActivity.launch(this, catId, category.lmpic);
        });

        findViewById(R.id.no_data).setOnClickListener(v -> {
            // Retry after a failed load; because isFirstLoad is still true, a later success builds
            // the whole page.
            getData();
        });

        findViewById(R.id.subscription).setOnClickListener(v -> {
            onSubscriptionClick();
        });
        findViewById(R.id.btn_contact).setOnClickListener(v -> {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                BaseWebActivity.launch(this, BigJsonConfig.getInstance().getString(InitConfig.CHANG_LEARN));
            }
        });
        // Only values of 0 and above are cached for catId, so -1 is never stored.
        if (dirType >= 0) {//更新dirType
            DirTypeDb.getInstance().saveDirType(catId, dirType);
        }
        initTopLayout();
        getData();
        receiveCollection();
        getDynamicList();

        // Visibility starts from the stored setting, which defaults to shown; the bus subscription
        // below keeps it in step when the setting changes, and its payload must be a Boolean.
        if ((boolean) SPUtil.get("setting_keke_ai_enable", true)) {
            layoutAiKeke.setVisibility(View.VISIBLE);
        } else {
            layoutAiKeke.setVisibility(View.GONE);
        }
        RxStation.bus("setting_keke_ai_enable").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object o) {
                if ((Boolean) o) {
                    layoutAiKeke.setVisibility(View.VISIBLE);
                } else {
                    layoutAiKeke.setVisibility(View.GONE);
                }
            }
        });
    }

    private View snackBarView;

    /**
     * Adds a prompt bar for this catId unless it was closed before, the play cost is 0, or
     * changxue_end_time is negative. It is only attached when the content root is a
     * RelativeLayout. Both contact fields must be non-empty to show the group-join text; otherwise
     * the coupon text and coupon path are used.
     */
    private void addSnackBar(String weixin_qrcode, String weixin) {
        if ((boolean) SPUtil.get("we_chat_snack_shown" + catId, false)) return;
        if (playCostManage.getPlayCost()==0) return;
        if (BaseApplication.getInstance().changxue_end_time<0) return;

        boolean useCouponTip = false;
        if (TextUtils.isEmpty(weixin_qrcode) || TextUtils.isEmpty(weixin)) {
            useCouponTip = true;
        }

        final boolean useCouponTipLocal = useCouponTip;
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        if (parent instanceof RelativeLayout) {
            snackBarView = getLayoutInflater().inflate(R.layout.view_wechat_snackbar, null);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Sits above bottom_layout when the bottom bar is visible, otherwise at the parent's
            // bottom; refreshSnackBarStatus reapplies this rule when the bar changes.
            if (mBottomLayout.getVisibility() == View.VISIBLE) {
                params.addRule(RelativeLayout.ABOVE, R.id.bottom_layout);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }
            snackBarView.setLayoutParams(params);
            final RelativeLayout relativeLayout = (RelativeLayout) parent;
            relativeLayout.addView(snackBarView);
            snackBarView.setOnClickListener(v -> {
                if (useCouponTipLocal) {
                    KUtilsKt.goWXMini(this, "pages/common_helper/common_helper?appflag=0&type=1");
                } else {
                    KUtilsKt.goWXMini(this, "pages/class_helper/class_helper?wtype=0&catid=" + catId);
                }
            });

            View viewClose = snackBarView.findViewById(R.id.iv_close);
            TextView tv_txt = snackBarView.findViewById(R.id.tv_txt);
            if(useCouponTip){
                tv_txt.setText("加老师领取额外现金券 最高300元");
            }else{
                tv_txt.setText("加入社群，与老师实时互动");
            }

            // The close button is hidden only when the content can be played (play cost above 0)
            // and the group-join text is shown.
            if (playCostManage.getPlayCost() > 0 && !useCouponTip) {//用户能看到播放按钮，表示能播放
                viewClose.setVisibility(View.GONE);
            } else {
                viewClose.setVisibility(View.VISIBLE);
            }
            // Closing removes the view and stores the per-catId flag, so the early return above
            // keeps it from appearing again for this program.
            viewClose.setOnClickListener(v -> {

                relativeLayout.removeView(snackBarView);
                SPUtil.put("we_chat_snack_shown" + catId, true);
            });
        }
    }

    /**
     * Reapplies placement and close-button visibility after the bottom bar or tab changes. Here
     * the close button depends only on the play cost. The bar is hidden while the comment box is
     * showing.
     */
    private void refreshSnackBarStatus() {
        if (snackBarView != null) {
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) snackBarView.getLayoutParams();
            View viewClose = snackBarView.findViewById(R.id.iv_close);

            if (playCostManage.getPlayCost() > 0) {//用户能看到播放按钮，表示能播放
                viewClose.setVisibility(View.GONE);
            } else {
                viewClose.setVisibility(View.VISIBLE);
            }

            if (mBottomLayout.getVisibility() == View.VISIBLE) {
                params.addRule(RelativeLayout.ABOVE, R.id.bottom_layout);
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }
            snackBarView.setVisibility(mCommentLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Null or empty input adds nothing. Each name becomes a TextView through the mapping on the
     * computation scheduler, and each view is added to the flipper on the main thread. The layout
     * is shown only after the last view is added.
     */
    private void initDynamic(ArrayList<String> dynamicEntities) {
        if (dynamicEntities == null || dynamicEntities.size() == 0)
            return;
        // Must be set before the mapping runs, because getTextView inflates with this field.
        layoutInflater = getLayoutInflater();
        Observable.from(dynamicEntities).map(new Func1<String, View>() {
            @Override
            public View call(String dynamicEntity) {
                return getTextView(dynamicEntity);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<View>() {
            @Override
            public void onNext(View o) {
                mViewFlipper.addView(o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mDynamicLayout.setVisibility(View.VISIBLE);
                flipperBg.setVisibility(View.VISIBLE);
            }
        });
    }

    private View getTextView(String userName) {
        // Inflated with mViewFlipper for layout params but not attached; onNext adds it.
        TextView textView = (TextView) layoutInflater.inflate(R.layout.item_dynamic_text_view, mViewFlipper, false);
        textView.setText(String.format("%s发布新作品啦，点击围观", userName));
        return textView;
    }

    /**
     * Subscribes to the bus topic that reports a successful subscription. The handler changes the
     * label, sets isCollect and shows a toast.
     */
    private void receiveCollection() {
        RxStation.<String>bus("detail_collect_success").receive(new RxStation.BuSubscriber<String>() {
            @Override
            public void onReceive(String catid) {
                // Only a payload equal to this page's catId marks this page as subscribed.
                if (catid != null && !TextUtils.isEmpty(catid) && catid.equals(catId)) {
                    isCollect = true;
                    mSubscription.setText("已订阅");
                    ToastUtils.showShortToast("订阅成功！");
                }
            }
        });
    }

    private void getDynamicList() {
    }

    /**
     * Loads the category and fills the page. The progress dialog is shown from both onStart and
     * loadData and is closed in onFinish. Every callback returns early once the activity is
     * finishing.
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
                if (info.result != null) {
                    // Saves the exam type before the isFinishing check, so it is stored even if
                    // the page is closing.
                    DirTypeDb.getInstance().updateExamType(catId, info.result.exam_type);

                    if (isFinishing()) {
                        return;
                    } else {
                        if (info.result.list != null)
                            for (ProgramDetailItem item : info.result.list) {
                                // Items without their own image inherit the category image, so
                                // list rows and queued media have a picture.
                                if (TextUtils.isEmpty(item.lmpic)) {
                                    item.lmpic = info.result.lmpic;//设置精品课程的分类图片
                                }
                            }
                        if (isFirstLoad) {//isFirstLoad为了防止onSuccess被回调两次，主要是为了防止Fragment添加多次
                            mAppbar.setExpanded(true);
                            mNoData.setVisibility(View.GONE);
                            category = info.result;
                            listCount = category.rowcount;
                            // For example, a rowcount of 5230 becomes 4000, while 120 stays 120.
                            if (listCount > 4000) {
                                listCount = 4000;
                            }
                            playCostManage.setArguments(category.playcost,
                                    category.price,
                                    category.vipcost,
                                    category.discountcost,
                                    catId,
                                    category.channel,
                                    category.total,
                                    listCount,
                                    category.isFinish);
                            playCostManage.weixin = info.result.weixin;
                            // initFragment must run before initViewPager, which hands
                            // mFragmentList to the adapter, and setData relies on category being
                            // set just above.
                            initFragment();
                            initViewPager();
                            setData();
                            isFirstLoad = false;
                            // Stores the response's ting value in this activity's Intent extras.
                            getIntent().putExtra("ting", info.result.ting);
                            if (isPush && !TextUtils.isEmpty(extraArticleId)) {
                                Channel extraChannel = null;
                                // Looks for the pushed article only in this first page of results
                                // (page size 20).
                                if (info.result.list != null) for (ProgramDetailItem detailItem : info.result.list) {
                                    if (extraArticleId.equals(detailItem.id)) {
                                        extraChannel = detailItem.toChannel();
                                        extraChannel.catid = catId;
                                        break;
                                    }
                                }
                                // Returning here also skips initDynamic and addSnackBar for this
                                // response.
                                if (extraChannel == null)
                                    return;
                                // For any article type other than 5 or 6, the player queue is
                                // replaced with this whole page before the article opens.
                                if (extraChannel.type != 6 && extraChannel.type != 5) {
                                    ArrayList<Channel> mediaList = getRefreshMusicList(info.result.list);
                                    app.player.getMediaQueue().update(mediaList);
                                }

                                // When the article has neither image, both fall back to the
                                // category image.
                                if (TextUtils.isEmpty(extraChannel.thumb) && TextUtils.isEmpty(extraChannel.lmpic)){
                                    extraChannel.thumb = info.result.lmpic;
                                    extraChannel.lmpic = info.result.lmpic;
                                }

                                ArticleManager.enterAD(getThis(), extraChannel);
                                // Cleared so that the push article opens only once.
                                isPush = false;
                            }
                            initDynamic(info.result.latest);//添加动态消息
                        }
                        // Runs on every successful response with a result, not only the first, and
                        // uses the contact fields of that response.
                        addSnackBar(info.result.weixin_qrcode, info.result.weixin);
                    }
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                if (isFinishing()) {
                    return;
                } else {
                    // Collapses the header without animation and shows the retry view.
                    mAppbar.setExpanded(false, false);
                    mNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                if (isFinishing()) {
                    return;
                } else {
                    closeProgressDialog();
                }
            }
        });
    }

    /**
     * Builds the tab fragments from category. dirType 2 uses the two-level list and fragment; any
     * other value uses the flat list. The bundle carries pricing, ids and the first page of items.
     */
    private void initFragment() {
        mFragmentList.add(SummaryFragment.newInstance(category.intro, category.pic_description,null,"简介"));
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        bundle.putInt("play_cost", category.playcost);
        bundle.putFloat("price", category.price);
        bundle.putString("catId", catId);
        bundle.putInt("catType", catType);
        bundle.putInt("dirType", dirType);
        bundle.putString("catTitle", category.channel);
        bundle.putString("catImage", category.lmpic);
        bundle.putInt("catListCount", listCount);
        bundle.putInt("total", category.total);
        bundle.putInt("isPicture", category.isPicture);
        bundle.putBoolean("isReverse", isReverse);
        bundle.putParcelable("category", category);
        bundle.putBoolean("isShowDownload", true);
        if (dirType == 2) {
            bundle.putParcelableArrayList("firstItem", category.doubleList);
            mFragmentList.add(ProgramDoubleFragment.newInstance(bundle));
        } else {
            bundle.putParcelableArrayList("firstItem", category.list);
            mFragmentList.add(ProgramRecyclerFragment.newInstance(bundle));
        }
        // Uses the same price test as initViewPager, so fragments and titles stay the same length:
        // price 0 gives four tabs with comments at index 3, price 9.9 gives three with comments at
        // index 2.
        if (category.price <= 0f) {//如果价格为0，添加精品课程
            mFragmentList.add(RecommendRecyclerFragment.getInstance(catId));
        }
        mFragmentList.add(CommentRecyclerFragment.newInstance(catId));
    }

    /**
     * Fills the header from category. Video categories show learner hits and the video thumbnail;
     * others show the subscriber count, the category picture and a blurred copy of it as the
     * background.
     */
    @SuppressLint({"ObjectAnimatorBinding", "DefaultLocale"})
    private void setData() {
        mTitle.setText(category.channel);
        mTitleContent2.setText(category.channel);
        if (!TextUtils.isEmpty(category.lexile)) {
            tvDifficulty.setText("难度：" + category.lexile);
        }
        if (catType == 5 && (dirType == 1 || dirType == 2)) {
            mPersonCount.setText(MessageFormat.format("{0}人已学习", (int) category.hits));
            Images.getInstance().display(category.videothumb, mBackgroundImage);
        } else {
            mPersonCount.setText(MessageFormat.format("订阅数：{0}", category.guanzhu));
            RequestOptions options = new RequestOptions()
                    .transform(new BlurTransformation(25, 3));
            Images.getInstance().display(category.lmpic, mCategoryPic);
            GlideApp.with(getThis())
                    .load(category.lmpic)
                    .apply(options)
                    .into(mBackgroundImage);
        }
        int color = BaseApplication.getThemeColor(R.color.orange_neutral);
        String text = String.format(Locale.getDefault(), "期数：%s %s", category.num, category.isFinish==1?"已完结":"更新中");
        SpannableString spannableString = new SpannableString(text);
        // Both status words are three characters long, so coloring the last three characters
        // colors exactly the status word.
        spannableString.setSpan(new ForegroundColorSpan(color), spannableString.length() - 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mArticleCount.setText(spannableString);
        dbAdapter = ProgramCollectDbAdapter.getInstance();
        // subscribe_type 1 marks the category as already subscribed; isCollect starts from it and
        // later follows the subscribe button and bus events.
        isCollect = category.subscribe_type == 1;
        if (isCollect) {
            mSubscription.setText("已订阅");
        } else {
            mSubscription.setText("订阅");
        }

        if ((boolean) SPUtil.get("isClickTopService", false))//用户点击过顶部“服务”，则隐藏BadgeView
        {
            mBadgeService.setVisibility(View.GONE);
            mBadgeService2.setVisibility(View.GONE);
        } else {
            mBadgeService.setVisibility(View.VISIBLE);
            mBadgeService2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the fragments to the pager and tab strip and sets what changes with each tab. The
     * starting tab is the comment tab for launchToComment, otherwise the catalogue for dirType -1
     * or 0 or a play cost of -1, otherwise the first tab.
     */
    private void initViewPager() {
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);

        if (category.price <= 0f) {//如果价格为0，添加精品课程
            titles = new String[]{"详情", "目录", "精品", "评论"};
        } else {
            titles = new String[]{"详情", "目录", "评论"};
        }
        adapter.setTitles(titles);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The comment input shows only on the last tab.
                if (position == titles.length - 1) {
                    mCommentLayout.setVisibility(View.VISIBLE);
                } else {
                    mCommentLayout.setVisibility(View.GONE);
                }

                // Search is offered only on the catalogue tab.
                if (position == 1) {
                    menu_search.setVisibility(View.VISIBLE);
                    menu_search2.setVisibility(View.VISIBLE);
                } else {
                    menu_search.setVisibility(View.GONE);
                    menu_search2.setVisibility(View.GONE);
                }

                // The bottom bar can show only on the first two tabs, and only when the buy or
                // download bar inside it is visible. Any active download selection is cancelled
                // through the catalogue fragment first.
                if (position == 1 || position == 0) {

                    if (mDownloadLayout.getVisibility() == View.VISIBLE) {
                        Fragment fragment = mFragmentList.get(1);
                        if (fragment instanceof DownloadCheckChanged) {
                            DownloadCheckChanged downloadCheckChanged = (DownloadCheckChanged) fragment;
                            downloadCheckChanged.onDownloadCheckChanged(false);
                        }
                    }

                    boolean show = mBuyLayout.getVisibility() == View.VISIBLE || mDownloadLayout.getVisibility() == View.VISIBLE;
                    mBottomLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                } else {
                    mBottomLayout.setVisibility(View.GONE);
                }
                // Keeps the prompt bar placed against the bottom bar that was just shown or
                // hidden.
                refreshSnackBarStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (launchToComment) {
            mViewPager.setCurrentItem(titles.length - 1); //直接到评论
        } else if (dirType == -1 || dirType == 0 || category.playcost == -1) {//直接跳转到目录界面
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Requests the first page of 20 items, sorted by input time (newest first when isReverse).
     * dirType 1 and 2 each have their own endpoint, and every other value uses the general list.
     * CACHE_AUTO is passed to each request.
     */
    public void loadData(RequestCallBack<ProgramDetailCategory> callback) {
        showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", catId);
        jsonObject.addProperty("PageIndex", 1);
        jsonObject.addProperty("PageSize", 20);
        jsonObject.addProperty("flag", 1);
        if (isReverse) {
            jsonObject.addProperty("Sort", "inputtime desc");
        } else {
            jsonObject.addProperty("Sort", "inputtime asc");
        }

        LogUtil.e("dirType == " + dirType);
        switch (dirType) {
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

    private void initTopLayout() {
        // Status-bar height is added so the collapsed toolbar still clears the status bar.
        final int titleHeight = getResources().getDimensionPixelSize(R.dimen.title_height) + getStatusBarHeight();
        mCollapsingToolbar.setMinimumHeight(titleHeight);
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                // fraction goes from 0 when expanded to 1 when collapsed. With a scroll range of
                // 600, an offset of -150 gives 0.25, so the first title bar's alpha is 0.5; -450
                // gives 0.75, so the second bar's alpha is 0.5. Both are 0 at exactly half.
                float fraction = (0 - verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                if (fraction < 0.5) {
                    mTitleLayout.setAlpha((0.5f - fraction) * 2);
                    if (mTitleLayout2.getAlpha() != 0)
                        mTitleLayout2.setAlpha(0);
                } else {
                    mTitleLayout2.setAlpha((fraction - 0.5f) * 2);
                    if (mTitleLayout.getAlpha() != 0)
                        mTitleLayout.setAlpha(0);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsing switches to a light status bar and keeps its result; the expanded
                // state changes nothing; the other states return to dark mode using that result
                // and make the bar transparent again.
                switch (state) {
                    case COLLAPSED:
                        result = StatusBarUtil.StatusBarLightMode(ProgramHomeActivity.this);
                        break;
                    case EXPANDED:
                        break;
                    default:
                        StatusBarUtil.StatusBarDarkMode(ProgramHomeActivity.this, result);
                        StatusBarUtil.transparencyBar(ProgramHomeActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Both play icons get the lifecycle calls, and each is null-checked because either layout
        // may lack one.
        super.onResume();
        if (mIvPlay != null)
            mIvPlay.onResume();
        if (mIvPlay2 != null)
            mIvPlay2.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mIvPlay != null)
            mIvPlay.onPause();
        if (mIvPlay2 != null)
            mIvPlay2.onPause();
    }

    /**
     * Converts every item to a Channel tagged with this catId, keeping list order, for the player
     * queue.
     */
    private ArrayList<Channel> getRefreshMusicList(List<ProgramDetailItem> mData) {
        ArrayList<Channel> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Channel channel = mData.get(i).toChannel();
            channel.catid = catId;
            list.add(channel);
        }
        return list;
    }

    // 点击订阅事件
    private void onSubscriptionClick() {
        if (!BaseApplication.getInstance().isLoginAndGoLogin() || category == null)
            return;
        if (isCollect) {//如果是订阅
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder();
            actionSheetDialog.setTitle("确定取消该节目的订阅？");
            actionSheetDialog.addSheetItem("确定", null, which -> {
                dbAdapter.deleteProgramCollectInfoAndNotify(catId, () -> {
                    mSubscription.setText("订阅");
                    isCollect = !isCollect;
                    ProgramCollect temp = new ProgramCollect();
                    temp.catid = catId;
                    temp.setEventAction(BaseEntity.EventAction.ACTION_DEL);
                    EventBus.getDefault().post(temp);
                });
            });
            actionSheetDialog.show();
        } else {
            ProgramCollect temp = new ProgramCollect();
            temp.catid = catId;
            temp.type = catType;
            temp.catname = category.channel;
            // Video categories may lack lmpic, so the video thumbnail is used instead.
            temp.lmpic = TextUtils.isEmpty(category.lmpic) ? category.videothumb : category.lmpic;
            temp.is_book = category.book;
            temp.dir_type = dirType;
            // Appends the new subscription after the highest stored index.
            temp.index = dbAdapter.getLastIndex() + 1;
            dbAdapter.saveProgramCollectAndNotify(temp, () -> {
                mSubscription.setText("已订阅");
                isCollect = !isCollect;
                temp.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                EventBus.getDefault().post(temp);
            });
        }
    }

    /**
     * When the loaded category has both contact fields, the class-helper page for this catId
     * opens; otherwise, including before loading, the customer service page opens with a title
     * built from the category name, which is empty if category is null.
     */
    private void goService() {
        if (this.category != null) {
            if (!TextUtils.isEmpty(category.weixin_qrcode) && !TextUtils.isEmpty(category.weixin)) {
                KUtilsKt.goWXMini(this, "pages/class_helper/class_helper?wtype=0&catid=" + catId);
                return;
            }
        }

        String title = String.format("订单界面：%s", this.category == null ? "" : this.category.channel);
        CustomServiceCenterActivity2.launch(getThis(), title);
    }

    /**
     * Does nothing until category is loaded; the share dialog takes the category's own dir_type,
     * not the Intent's.
     */
    public void shareProgram() {
        if (this.category == null) {
            return;
        }
        final AppShareEntity appShareEntity = AppShareEntity.getJingPinShare(category);
        appShareEntity.logo = category.lmpic;
        appShareEntity.title = category.channel;

        ShareDialog shareDialog = new ShareDialog(this, this.category.dir_type);
        shareDialog.setAppShareEntity(appShareEntity);
        shareDialog.show();
    }

    /**
     * category is null before the first successful load, so this must only be called after it.
     */
    public String getCateogryName() {
        return category.channel;
    }

    /**
     * A play cost of -1 hides the buy bar and shows the service buttons. Any other non-zero cost
     * shows the price bar and sets up the coupon banner. A cost of 0 hides both. In the first and
     * last cases the bottom bar stays visible while the download bar is showing.
     */
    @Override
    public void initBottomLayout() {
        if (playCostManage != null) {
            if (playCostManage.getPlayCost() != 0) {
                if (playCostManage.getPlayCost() == -1) {
                    mBuyLayout.setVisibility(View.GONE);
                    if (mDownloadLayout.getVisibility() != View.VISIBLE) {//如果下载按钮在显示，则不隐藏
                        mBottomLayout.setVisibility(View.GONE);
                    }
                    mMenuServiceLayout.setVisibility(View.VISIBLE);
                    mMenuServiceLayout2.setVisibility(View.VISIBLE);
                } else {
                    mBuyLayout.setVisibility(View.VISIBLE);
                    mBottomLayout.setVisibility(View.VISIBLE);
                    int height = DensityUtil.dip2px(context, 18);
                    // Formats to two decimals, for example 12.5 becomes "¥ 12.50".
                    String pay_price = String.format(Locale.CHINA, "¥ %.2f", playCostManage.getPrice());
                    mTvPrice.setText(SpannableUtils.setNumberIntSize(height, pay_price));
                    if (playCostManage.vipcost == 0) {
                        mVipPrice.setVisibility(View.GONE);
                    } else {
                        mVipPrice.setVisibility(View.VISIBLE);
                        String vipCost = String.format(Locale.CHINA, "会员价格:¥%.2f", playCostManage.vipcost / 200);
                        mVipPrice.setText(vipCost);
                    }
                    mMenuServiceLayout.setVisibility(View.GONE);
                    mMenuServiceLayout2.setVisibility(View.GONE);

                    // Returns before the coupon banner is built, and before refreshSnackBarStatus
                    // runs, when catId or category is still null.
                    if(catId == null || category == null || playCostManage == null)return;
                    couponBannerManager = new CouponBannerManager(this, catId, category, playCostManage)
                            .couponBanner().couponPrice();

                }
            } else {
                mBuyLayout.setVisibility(View.GONE);
                if (mDownloadLayout.getVisibility() != View.VISIBLE) {//如果下载按钮在显示，则不隐藏
                    mBottomLayout.setVisibility(View.GONE);
                }
                mMenuServiceLayout.setVisibility(View.GONE);
                mMenuServiceLayout2.setVisibility(View.GONE);
            }
            refreshSnackBarStatus();
        }
    }

    @Override
    public View getBuyLayout() {
        return mBuyLayout;
    }

    @Override
    public EmojiEditText getEtContent() {

        return mEtContent;
    }

    @Override
    public CheckedTextView getBtPublish() {
        return mBtPublish;
    }

    @Override
    public TextView getBtnBuy() {
        //需要放到initBottomLayout后面去实例化时，才有作用

        if (couponBannerManager != null && couponBannerManager.hasCouponAndNotGet) {
            // When a coupon exists and has not been claimed, callers get a detached TextView, so
            // the listeners they attach never reach the real buy button.
            return new TextView(this);
        }

        return mBtnBuy;
    }

    @Override
    public CheckBox getCheckSelectAll() {
        return this.mCheckSelectAll;
    }

    @Override
    public TextView getBtnDownload() {
        return this.mBtnDownload;
    }

    @Override
    public TextView getBtnCancelDownload() {
        return this.mBtnCancelDownload;
    }


    @Override
    public RelativeLayout getDownloadLayout() {
        return this.mDownloadLayout;
    }

    @Override
    public RelativeLayout getBottomLayout() {
        return this.mBottomLayout;
    }
}
