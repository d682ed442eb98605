package com.quaviza.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.MainActivity;
import com.quaviza.activity.AllRankingActivity;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.BindPhoneActivity;
import com.quaviza.activity.GuideProgramCollectActivity;
import com.quaviza.activity.LoginActivity;
import com.quaviza.activity.MessageManagerActivity;
import com.quaviza.activity.MineDownloadActivity;
import com.quaviza.activity.MoneyRecordActivity;
import com.quaviza.activity.MyClassListComposeActivity;
import com.quaviza.activity.MySubscribeProgramActivity;
import com.quaviza.activity.PersonalitySettingActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.ShareToGetVipAct;
import com.quaviza.activity.SignActivity;
import com.quaviza.activity.StudyRecordActivity;
import com.quaviza.activity.UserAttentionListActivity;
import com.quaviza.activity.UserCenterActivity;
import com.quaviza.activity.UserFansListActivity;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.classroom.entity.OperationNoticeAction;
import com.quaviza.activity.course.main.TaskCenterActivity;
import com.quaviza.activity.morningreading.MorningReadingHomeActivity;
import com.quaviza.activity.rank.entity.PraiseDbManager;
import com.quaviza.activity.setting.HomeSettingActivity;
import com.quaviza.activity.user.WxFollowActivity;
import com.quaviza.adapter.ProgramSubscribeAdapter;
import com.quaviza.adapter.StudyDiffAdapter;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.constant.StudyLevelConfig;
import com.quaviza.daily_spoken.DailySpokenCategoryHomeAct;
import com.quaviza.daomanager.OperationDaoManager;
import com.quaviza.db.LatestArticlesDbAdapter;
import com.quaviza.dialog.GridViewDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.BadageEvent;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.entity.StudyDifficultyEntity;
import com.quaviza.entity.Surplus;
import com.quaviza.entity.UserMoreEntity;
import com.quaviza.http.InitConfig;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.mall.MallActivity;
import com.quaviza.manager.AssetsUtils;
import com.quaviza.message.UserInfoUpdate;
import com.quaviza.myupload.MyUploadColumnAct;
import com.quaviza.observa.RxStation;
import com.quaviza.pay.CouponsActivity;
import com.quaviza.qiyu.activity.CustomServiceCenterActivity2;
import com.quaviza.ui.theme.DarkModeManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SyncDataUtils;
import com.quaviza.utils.VipStatusUtil;
import com.quaviza.vipexchange.VipExchangeActivity;
import com.quaviza.widget.weiboview.LauncherBadage;
import com.velviria.R;
import com.velviria.databinding.FragmentMySelfBinding;
import com.evbedor.lib.utils.Images;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的主页面(mainactivity)
 */
public class NewMySelfFragment extends BaseFragment implements View.OnClickListener {

    private FragmentMySelfBinding binding;

    /** 用户信息 */
    private UserMoreEntity userMoreEntity;
    private LatestArticlesDbAdapter articlesDbAdapter;
    private GridViewDialog gridViewDialog;
    private StudyDiffAdapter studyDiffAdapter;

    private String weeklyReportUrl; //周报地址
    private String weeklyReportToken;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articlesDbAdapter = LatestArticlesDbAdapter.getInstance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMySelfBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.download.setOnClickListener(this);
        binding.studyTab.setOnClickListener(this);
        binding.tvMore.setOnClickListener(this);
        binding.tvClass.setOnClickListener(this);
        binding.tvRanking.setOnClickListener(this);
        binding.tvLearningDifficulty.setOnClickListener(this);
        binding.tvVip.setOnClickListener(this);
        binding.tvBill.setOnClickListener(this);
        binding.tvShop.setOnClickListener(this);
        binding.tvCoupons.setOnClickListener(this);
        binding.tvDataSync.setOnClickListener(this);
        binding.tvPersonalityCustom.setOnClickListener(this);
        binding.tvSettings.setOnClickListener(this);
        binding.tvShareToFriends.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);

        binding.ivState.setOnClickListener(this);
        ClickUtils.applyGlobalDebouncing(binding.ivState, this);

        binding.signIn.setOnClickListener(this);
        binding.tvSignIn.setOnClickListener(this);
        binding.ivToast.setOnClickListener(this);
        binding.tvFocusNum.setOnClickListener(this);
        binding.tvFansNum.setOnClickListener(this);
        binding.tvExchange.setOnClickListener(this);
        binding.ivVipPic.setOnClickListener(this);
        binding.tvUserName.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.ivEmptySubscribe.setOnClickListener(this);
        binding.tvEmptyDes.setOnClickListener(this);
        binding.tvCustomService.setOnClickListener(this);
        binding.tvCooperation.setOnClickListener(this);

        binding.tvBuyVip.setOnClickListener(this);
        binding.tvFollowWx.setOnClickListener(this);
        binding.tvTask.setOnClickListener(this);
        binding.tvWeeklyPublication.setOnClickListener(this);
        binding.tvMyUpload.setOnClickListener(this);

        GradientDrawable drawable = new GradientDrawable();
        float radii[] = new float[8];
        radii[0] = DensityUtil.dip2px(context, 6);
        radii[1] = DensityUtil.dip2px(context, 6);
        radii[2] = DensityUtil.dip2px(context, 6);
        radii[3] = DensityUtil.dip2px(context, 6);
        radii[4] = DensityUtil.dip2px(context, 6);
        radii[5] = DensityUtil.dip2px(context, 6);
        radii[6] = 0;
        radii[7] = 0;
        drawable.setCornerRadii(radii);
        drawable.setColor(BaseApplication.getThemeColor(R.color.red_neutral));
        binding.tv1.setBackground(drawable);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.download) {//下载
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                launch(MineDownloadActivity.class);
            }
        } else if (v == binding.studyTab) {//学习记录
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                launch(StudyRecordActivity.class);
            }
        } else if (v == binding.tvMore) {//全部订阅
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                launch(MySubscribeProgramActivity.class);
            }
        } else if (v == binding.tvClass) {//班级简介
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                MyClassListComposeActivity.Companion.launch(context);

            }
        } else if (v == binding.tvRanking) {//排行榜
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                launch(AllRankingActivity.class);

            }
        } else if (v == binding.tvLearningDifficulty) {//学习难度
            showSelectLevel();
        } else if (v == binding.ivVipPic || v == binding.tvVip || v == binding.tvBuyVip) {//开通vip
            VipHomeAct.Companion.launch(getActivity(), 0);
        } else if (v == binding.tvBill) {//账单
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                launch(MoneyRecordActivity.class);
            }
        } else if (v == binding.tvShop) {//商城
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                MallActivity.launch(context);
            }
        } else if (v == binding.tvDataSync) {//同步数据
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                new SyncDataUtils((BaseActivity) getActivity()).syncData(null);
                syncVideoTrainingStudyHistory();
            }
        } else if (v == binding.tvPersonalityCustom) {//个性化设置
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                launch(PersonalitySettingActivity.class);
            }
        } else if (v == binding.tvSettings) {//设置
            launch(HomeSettingActivity.class);
        } else if (v == binding.tvSignIn) {//签到
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                SignActivity.launch(context);
            }
        } else if (v == binding.signIn) {//签到
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                signIn();
            }
        } else if (v == binding.tvEmptyDes || v == binding.ivEmptySubscribe) {//去订阅
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                Activity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).addCollect(R.id.radio_menu);
                }
            }
        } else if (v == binding.ivAvatar || v == binding.tvUserName) {//个人中心
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                UserCenterActivity.launch(getActivity());
            }
        } else if (v == binding.ivToast) {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                MessageManagerActivity.Companion.launch(getActivity());
                if (binding.toastRed.getVisibility() == View.VISIBLE) {
                    binding.toastRed.setVisibility(View.GONE);
                }
            }
        } else if (v == binding.tvShareToFriends) {//分享给好友
            new ShareDialog(getActivity()).setShareType(-1).show();
        } else if (v == binding.tvShare) {//免费领取会员
            ShareToGetVipAct.Companion.launch(context);
        } else if (v == binding.ivState) {
            if (DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK) {
                DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.LIGHT);
                binding.ivState.setImageResource(R.drawable.ic_day_state);
            } else {
                DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.DARK);
                binding.ivState.setImageResource(R.drawable.ic_night_state);
            }
        } else if (v == binding.tvCustomService) {
            CustomServiceCenterActivity2.launch(context, "我的助教");
        } else if (v == binding.tvFocusNum) {
            UserAttentionListActivity.launch(context, Integer.parseInt(userId));
        } else if (v == binding.tvFansNum) {
            UserFansListActivity.launch(context, Integer.parseInt(userId));
        } else if (v == binding.tvCooperation) {
            String cooperation = BigJsonConfig.getInstance().getString(InitConfig.KEY_COOPERATION, "https://app.example/exploitation/page/join.php");
            BaseWebActivity.launch(context, cooperation);
        } else if (v == binding.tvFollowWx) {
            WxFollowActivity.Companion.launch(context);
        } else if (v == binding.tvCoupons) {//优惠券
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                CouponsActivity.launch(context);
            }
        } else if (v == binding.tvTask) {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {

                TaskCenterActivity.Companion.launch(context);
            }
        } else if (v == binding.tvWeeklyPublication) {

            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                if (!TextUtils.isEmpty(weeklyReportUrl) && !TextUtils.isEmpty(weeklyReportToken)) {
                    BaseWebActivity.launchWeeklyReport(context, weeklyReportUrl + weeklyReportToken);
                }
            }
        } else if (v == binding.tvMyUpload) {

            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                MyUploadColumnAct.Companion.launch(context);

            }
        } else if (v == binding.tvExchange) {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                String phone = SPUtil.get("set_user_phone", "");
                if (TextUtils.isEmpty(phone)) {
                    BindPhoneActivity.launch(context, 1);
                } else {
                    // 会员兑换
                    VipExchangeActivity.launch(context);
                }
            }
        }
    }

    private void signIn() {
        JVolleyUtils.getInstance().send("customer_sign", new RequestCallBack<SignEverydayFragment.SignResult>() {
            @Override
            public void onSuccess(ResponseInfo<SignEverydayFragment.SignResult> responseInfo) {
                //签到成功后修改用户信息
                UserInfoUpdate update = new UserInfoUpdate();
                update.updateType = 2;
                EventBus.getDefault().post(update);

                SPUtil.put("sign_history_date_" + userId, responseInfo.result.date);
                SPUtil.put("sign_num_" + userId, responseInfo.result.num);
            }
        });
    }

    public void launch(Class<? extends Activity> cls) {
        launch(cls, null);
    }

    public void launch(Class<? extends Activity> cls, Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, cls);
        if (bundle != null) intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        if (!BaseApplication.getInstance().isLogin()) {//未登录
            binding.signIn.setVisibility(View.INVISIBLE);
            binding.tvSignIn.setVisibility(View.INVISIBLE);
            binding.toastRed.setVisibility(View.GONE);

            //修改空数据提示
            binding.tvEmptyDes.setText("登录后同步订阅内容");
            binding.ivEmptySubscribe.setVisibility(View.VISIBLE);
            binding.tvEmptyDes.setVisibility(View.VISIBLE);
        }
        loadUserInfo();
        initRecyclerView();
        syncUserInfo();
        receiveSubscribeInfo();

        //设置vip简介内容
        String vip_intro = BigJsonConfig.getInstance().getString(InitConfig.KEY_VIPINTRO, "精选8千期美剧电影新闻演讲课程");
        binding.vipDesc.setText(vip_intro);
    }


    private void receiveSubscribeInfo() {
        RxStation.<String>bus("subscribe_collection_jump_to_main").receive(new RxStation.BuSubscriber<String>() {
            @Override
            public void onReceive(String key) {
                if (key != null && !TextUtils.isEmpty(key)) {
                    if (key.equals("subscribe_collection_jump_to_main")) {
                        Activity activity = getActivity();
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).addCollect(R.id.radio_menu);
                        }
                    }
                }
            }
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        JVolleyUtils.getInstance().send("customer_getmoresetting", new RequestCallBack<UserMoreEntity>() {
            @Override
            public void onSuccess(final ResponseInfo<UserMoreEntity> responseInfo) {
                try {
                    if (responseInfo.result != null) {
                        userMoreEntity = responseInfo.result;
                        weeklyReportUrl = userMoreEntity.week_report_url;
                        weeklyReportToken = userMoreEntity.ktoken;
                        SPUtil.put("week_report_url", userMoreEntity.week_report_url);
                        setUserInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(UltimateError ultimateError) {
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private void setUserInfo() {
        binding.tvFocusNum.setText(String.format("关注 %s", userMoreEntity.attentionnum));
        binding.tvFansNum.setText(String.format("粉丝 %s", userMoreEntity.fans.num));
        if (userMoreEntity.todaysign == 1) {
            binding.signIn.setVisibility(View.GONE);
            binding.tvSignIn.setVisibility(View.VISIBLE);
        } else {
            binding.signIn.setVisibility(View.VISIBLE);
            binding.tvSignIn.setVisibility(View.GONE);
        }
        binding.tvSignIn.setText("连签" + userMoreEntity.singnum + "天");
    }

    private ProgramSubscribeAdapter programCollectGridAdapter;

    List<ProgramCollect> dataLists = new ArrayList<>();

    private void initRecyclerView() {

        binding.pullGroup.setMoveViews(binding.moveView);
        binding.pullGroup.setOnPullToLeftListener(() -> {
            launch(MySubscribeProgramActivity.class);
        });

        if (BaseApplication.getInstance().isLogin()) {
            String text1 = "您还没订阅任何节目，";
            String text2 = "去订阅";
            binding.tvEmptyDes.setText(Html.fromHtml(String.format("%s<font color='#0088FF'>%s</font>", text1, text2)));
        }

        if (getActivity() == null) return;

        programCollectGridAdapter = new ProgramSubscribeAdapter(getActivity());

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rcvSubscribe.setLayoutManager(layoutManager);
        binding.rcvSubscribe.setItemAnimator(new DefaultItemAnimator());
        binding.rcvSubscribe.setAdapter(programCollectGridAdapter);

        if (BaseApplication.getInstance().isLogin()) {
            checkSync();
        }

        boolean ignoreGuide = SPUtil.get("show_program_guide", true);
        if (ignoreGuide) {
            showGuide();
            SPUtil.put("show_program_guide", false);
        }

        programCollectGridAdapter.setOnItemClickListener((adapter, holder, itemView, positions) -> {
            ProgramCollect data = programCollectGridAdapter.getData(positions);
            if (data != null) {
                if ("17659".equals(data.catid)) {//晨读跳转到晨读列表
                    MorningReadingHomeActivity.Companion.launch(context);
                } else if ("18210".equals(data.catid)) {//英语口语日报跳转到分类首页
                    DailySpokenCategoryHomeAct.launch(context, data.catid, data.type, data.dir_type, false);
                } else {
                    ProgramDetailActivity.launch(context, String.valueOf(data.catid), data.type, data.dir_type, data.is_book != 1, null, false, null, data.vip_type, data.vip_free, data.skip_type);
                }
            }
        });

    }

    private void showGuide() {
        new Handler().postDelayed(() -> {
            try {
                View view = binding.rcvSubscribe.getChildAt(1);
                view = view.findViewById(R.id.bookImageView);
                GuideProgramCollectActivity.showGuide(getActivity(), view, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 500);
    }

    private void checkSync() {
        JsonObject json = new JsonObject();
        json.addProperty("PageIndex", 1);
        json.addProperty("PageSize", "20");

        JVolleyUtils.getInstance().send("favorites_getsyncmenulist", json,
                new RequestCallBack<List<ProgramCollect>>() {

                    @Override
                    public void onSuccess(ResponseInfo<List<ProgramCollect>> responseInfo) {
                        List<ProgramCollect> result = responseInfo.result;
                        if (result == null) result = new ArrayList<>();
                        programCollectGridAdapter.getData().clear();
                        programCollectGridAdapter.getData().addAll(result);
                        programCollectGridAdapter.notifyDataSetChanged();
                        if (programCollectGridAdapter.getData() == null || binding == null) {
                            return;
                        }
                        refreshSubscribe(result.size());
                        if (!programCollectGridAdapter.getData().isEmpty()) {
                            binding.rcvSubscribe.setVisibility(View.VISIBLE);
                            binding.pullGroup.setVisibility(View.VISIBLE);
                            binding.ivEmptySubscribe.setVisibility(View.GONE);
                            binding.tvEmptyDes.setVisibility(View.GONE);
                        } else if (programCollectGridAdapter.getData().isEmpty()) {
                            binding.rcvSubscribe.setVisibility(View.GONE);
                            binding.pullGroup.setVisibility(View.GONE);
                            binding.ivEmptySubscribe.setVisibility(View.VISIBLE);
                            binding.tvEmptyDes.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        super.onFinish(isSuccess);
                    }
                });
    }

    private void refreshSubscribe(int size) {
        if (BaseApplication.getInstance().isLogin()) {
            binding.tvSubscribe.setText(String.format(Locale.CHINA, "我的订阅(%d)", size));
        } else {
            binding.tvSubscribe.setText("我的订阅");
        }
        if (size == 0) {
            binding.ivEmptySubscribe.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmptySubscribe.setVisibility(View.GONE);
        }
    }

    public void syncUserInfo() {
        if (!BaseApplication.getInstance().isLogin()) {
            binding.notLoginContainer.setVisibility(View.VISIBLE);
            binding.notLoginContainer.setOnClickListener(view1 -> LoginActivity.launchLogin(getActivity()));
        } else {
            binding.notLoginContainer.setVisibility(View.GONE);
        }
        if (userMoreEntity != null) {
            return;
        }
        JVolleyUtils.getInstance().send(
                "customer_getbroadsideinfo",
                new RequestCallBack<UserMoreEntity>() {
                    @Override
                    public void onSuccess(final ResponseInfo<UserMoreEntity> responseInfo) {
                        try {
                            FragmentActivity activity = getActivity();
                            if (activity == null || activity.isFinishing()) return;
                            parseResult(responseInfo.result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(UltimateError ultimateError) {
                    }
                }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private boolean isShowSelectDialog = false;

    /**
     * 设置学习难度
     */
    public void showSelectLevel() {
        if (isShowSelectDialog) return;
        isShowSelectDialog = true;
        String contentJsonData = AssetsUtils.getAssetsString(getActivity(), "study_difficulty");
        if (TextUtils.isEmpty(contentJsonData)) return;
        ArrayList<StudyDifficultyEntity> list = JsonFactory.fromJson(contentJsonData, new TypeToken<ArrayList<StudyDifficultyEntity>>() {
        }.getType());
        if (list == null || list.isEmpty()) {
            return;
        }
        studyDiffAdapter = new StudyDiffAdapter(getActivity(), list);
        if (gridViewDialog == null) {
            gridViewDialog = new GridViewDialog(getActivity()).builder();
            gridViewDialog.setTitle("选择学习难度")
                    .setNumColumns(3)
                    .setAdapter(studyDiffAdapter)
                    .setNegativeButton("关闭", null)
                    .setOnItemClickListener((parent, view, position, id) -> {
                        StudyDifficultyEntity entity = studyDiffAdapter.getItem(position);
                        StudyLevelConfig studyLevelConfig = StudyLevelConfig.getInstance();
                        studyLevelConfig.putStudyLevel(entity.level, entity.name);
                        saveToServer(entity.name, entity.level);
                        gridViewDialog.dismiss();
                        getLatestArticles();
                    })
                    .setOnDismissListener(dialog -> isShowSelectDialog = false)
                    .setCancelable(false);
            gridViewDialog.show();
        } else {
            gridViewDialog.show();
            studyDiffAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存到服务器
     */
    private void saveToServer(String name, int level) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("level", level);
        JVolleyUtils.getInstance().send("v9_news_setuserstudylevel", json, new RequestCallBack<JsonElement>() {
            @Override
            public void onFailure(UltimateError ultimateError) {

            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {

            }
        });
    }


    private void getLatestArticles() {
        JsonObject json = new JsonObject();
        json.addProperty("level", StudyLevelConfig.getInstance().getLevel());
        json.addProperty("flag", 1);
        showProgressDialog();
        JVolleyUtils.getInstance().send("v9_news_getstudycatidlist", json, new RequestCallBack<Surplus>() {
            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<Surplus> responseInfo) {
                if (responseInfo.result != null && responseInfo.result.list != null && !responseInfo.result.list.isEmpty()) {
                    articlesDbAdapter.saveList(responseInfo.result.list);
                    RxStation.bus("study_level_difficulity_refresh_homeleft_fragment").send(responseInfo.result.list);
                } else {
                    showToast("获取数据失败，请刷新重试");
                }
            }
        });
    }

    /**
     * 获取是否开通会员
     */
    private void initUserInfo() {
        if (BaseApplication.getInstance().isLogin()) {
            VipStatusUtil.Companion.initVipStatus(binding.ivVipPic, binding.tvVipDuration);
        } else {
            binding.tvVipDuration.setText("立即登录 记录学习轨迹");
        }
        binding.tvUserName.setText(SPUtil.get("set_user_name", ""));

        if (BaseApplication.getInstance().isLogin()) {
            boolean isVip = BaseApplication.getInstance().isVip == 1;
            String msg;
            long time = BaseApplication.getInstance().end_time;
            if (time >= 0) {
                msg = isVip ? "立即续费" : "立即开通";
            } else {
                msg = "查看权益";
            }
            binding.tvBuyVip.setText(msg);
        } else {
            binding.tvBuyVip.setText("查看权益");
            binding.ivVipPic.setVisibility(View.GONE);
        }
    }

    private void parseResult(final UserMoreEntity userMoreEntity) {
        this.userMoreEntity = userMoreEntity;
        if (JVolleyUtils.isHttp(userMoreEntity.icon)) {
            SPUtil.put("set_user_middle", userMoreEntity.icon);
            if (BaseApplication.getInstance().isLogin()) {
                Images.getInstance().displayHeader(userMoreEntity.icon, binding.ivAvatar);
            } else {
                binding.ivAvatar.setImageResource(R.drawable.bg_head_default);
            }
            LogUtil.e("加载头像 == " + userMoreEntity.icon);
        }
        try {
            SPUtil.put("user_money_total", userMoreEntity.levelinfo.total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            binding.tvLevel.setText(String.format(Locale.CHINA, "lv%d", userMoreEntity.levelinfo.level));
            SPUtil.put("user_level", userMoreEntity.levelinfo.level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UserInfoUpdate userInfo) {
        if (userInfo.updateType == 1) {//修改名称
            binding.tvUserName.setText(userInfo.userInfo.username);
        } else if (userInfo.updateType == 2) {//刷新用户信息
            loadUserInfo();
        }
    }

    /**
     * 用户登录状态改变
     */
    public static class UserLoginEvent {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLoginEvent userLogin) {
        if (BaseApplication.getInstance().isLogin()) {
            userId = BaseApplication.getInstance().userID;
            binding.tvEmptyDes.setVisibility(View.GONE);
            binding.ivEmptySubscribe.setVisibility(View.GONE);
        } else {
            userMoreEntity = null;
            binding.signIn.setVisibility(View.INVISIBLE);
            binding.tvSignIn.setVisibility(View.INVISIBLE);
            binding.toastRed.setVisibility(View.GONE);

            binding.ivEmptySubscribe.setVisibility(View.VISIBLE);
            binding.tvEmptyDes.setVisibility(View.VISIBLE);
            binding.tvEmptyDes.setText("登录后同步订阅内容");
            binding.tvSubscribe.setText("我的订阅");
        }
        initUserInfo();
        loadUserInfo();
        initRecyclerView();
        syncUserInfo();
        receiveSubscribeInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BadageEvent event) {
        if (event == null) return;
        if (event.type == 1) {
            try {
                LauncherBadage.notifyLaunchBadge(context, event.num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int unReadOperationCount;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationNoticeAction event) {
        if (binding == null) return;
        if (event.noticeNum == 0) {//从数据库读取未读数
            refreshUnReadCount();
        } else {
            unReadOperationCount += event.noticeNum;
            if (unReadOperationCount > 0) {
                binding.toastRed.setVisibility(View.VISIBLE);
            } else {
                binding.toastRed.setVisibility(View.GONE);
            }
        }
    }

    private void refreshUnReadCount() {
        unReadOperationCount = OperationDaoManager.getInstance().findUnReadOperationCount();
        if (unReadOperationCount > 0) {
            binding.toastRed.setVisibility(View.VISIBLE);
        } else {
            binding.toastRed.setVisibility(View.GONE);
        }
    }


    int hasOrder;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramCollect collect) {
        if (programCollectGridAdapter == null) return;
        checkSync();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        if (!BaseApplication.getInstance().isLogin()) {
            return;
        }
        JsonObject jo = new JsonObject();
        jo.addProperty("flag", 6);
        JVolleyUtils.getInstance().send("notification_userunreadmessagesnum", jo, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(final ResponseInfo<JsonElement> responseInfo) {
                try {
                    if (responseInfo.result != null) {
                        JsonObject result = responseInfo.result.getAsJsonObject();
                        final int num = result.get("num").getAsInt();
                        if (binding != null && binding.toastRed != null && num != 0) {
                            binding.toastRed.setText("" + num);
                            binding.toastRed.setVisibility(View.VISIBLE);
                        } else {
                            binding.toastRed.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
        binding.audioImageView.onResume();

        if (userMoreEntity != null && userMoreEntity.icon != null && BaseApplication.getInstance().isLogin()) {
            if (BaseApplication.getInstance().isLogin()) {
                Images.getInstance().displayHeader(userMoreEntity.icon, binding.ivAvatar);
            } else {
                binding.ivAvatar.setImageResource(R.drawable.bg_head_default);
            }
        } else {
            binding.ivAvatar.setImageResource(R.drawable.bg_head_default);
        }

        if (DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.LIGHT) {
            binding.ivState.setImageResource(R.drawable.ic_day_state);
        } else {
            binding.ivState.setImageResource(R.drawable.ic_night_state);
        }


        JsonObject jo = new JsonObject();
        jo.addProperty("flag", 6);
        JVolleyUtils.getInstance().send("notification_userunreadmessagesnum",
                jo, new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(final ResponseInfo<JsonElement> responseInfo) {
                        try {
                            if (responseInfo.result != null) {
                                JsonObject result = responseInfo.result.getAsJsonObject();
                                final int num = result.get("num").getAsInt();
                                if (binding != null && binding.toastRed != null && num != 0) {
                                    binding.toastRed.setText("" + num);
                                    binding.toastRed.setVisibility(View.VISIBLE);
                                } else {
                                    binding.toastRed.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.audioImageView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void syncVideoTrainingStudyHistory() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("listen_video_getmyallvideolog", new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo.result == null || responseInfo.result.getAsJsonObject() == null) {
                    return;
                }

                try {
                    JsonObject result = responseInfo.result.getAsJsonObject();
                    JsonArray idsArray = result.get("id").getAsJsonArray();
                    for (JsonElement jsonElement : idsArray) {
                        long id = jsonElement.getAsLong();
                        PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_TRAINING_VIDEO_ID, id + "", 1);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                closeProgressDialog();
            }
        });
    }

    private static class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return false; // 禁用垂直滚动
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
