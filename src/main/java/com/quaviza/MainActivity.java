/*
 * Hosts the main screen, where a bottom radio group picks one of four tab fragments. Each fragment
 * is added once under a tag made from its radio button id, and is later only shown or hidden.
 * currentFragmentIndex holds the checked id, and onCheckedChanged hides the old tab's fragment
 * before showing the new one, so every tab switch has to go through the radio group. On creation
 * it also sends startup requests (campaign popup, VIP status, welfare popup, bought courses),
 * listens on RxStation and EventBus channels, and registers a MediaSession that turns media
 * buttons into broadcasts with an "action" extra. Back presses use a two-press exit that tears
 * down the player.
 */
package com.quaviza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.LoginActivity;
import com.quaviza.activity.articles.SchemeTransferActivity;
import com.quaviza.activity.course.main.SystemLearnFragment;
import com.quaviza.activity.user.WxFollowGuideDialog;
import com.quaviza.activity.user.WxMiniProgramDialog;
import com.quaviza.ai.AIChatHomeAct;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.dialog.ActivityDialog;
import com.quaviza.dialog.ExitAppDialog;
import com.quaviza.dialog.VipCountDownDialog;
import com.quaviza.dialog.VipFuliDialog;
import com.quaviza.entity.HomeChannelEntity;
import com.quaviza.entity.RecommendPic;
import com.quaviza.entity.VipFuliEntity;
import com.quaviza.fragment.HomeFragment;
import com.quaviza.fragment.NewMySelfFragment;
import com.quaviza.fragment.WeiClassNewRoomFragment;
import com.quaviza.http.InitConfig;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.manager.AppManager;
import com.quaviza.media.VolumeChangeReceiver;
import com.quaviza.observa.RxStation;
import com.quaviza.pay.entity.BuyResultMsg;
import com.quaviza.time.ShowCountConfig;
import com.quaviza.utils.Aes;
import com.quaviza.utils.DevicesId;
import com.quaviza.utils.NotificationsUtils;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.UserSyncServerUtils;
import com.quaviza.utils.WXMiniProgramUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityMainBinding;
import com.media.splash.lockScreen.LockScreenService;
import com.mob.pushsdk.MobPush;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MainBaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    static {
        // Set in a static block so it takes effect once, when the class is first loaded, ahead of
        // any layout inflation in onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Intent extra holding the radio button id of the tab to open. launch and goBack fill it, and
     * onCreate reads it when there is no saved state.
     */
    public static final String INDEX_EXTRA = "index_Extra";

    /**
     * Bundle key under which onSaveInstanceState stores the checked tab id. onCreate reads it
     * ahead of the intent extra.
     */
    private static final String STATE_CURRENT_TAB = "state_current_tab";

    /**
     * Click animation, loaded lazily on the first startAnim call and reused for every tab button
     * after that.
     */
    Animation animation;
    /**
     * Radio button id of the tab now shown, not a list position. It is 0 before any tab is
     * selected, which setTabUnSelection treats as nothing to hide and onSaveInstanceState replaces
     * with the group's checked id.
     */
    private int currentFragmentIndex = 0;
    /**
     * True only while onCreate checks the initial tab, so the restored tab appears without the
     * click animation.
     */
    private boolean isNotLoadAnimation = false;

    /**
     * Set by addCollect for the length of one check call, so that setTabSelection gives a newly
     * created fragment an "index" argument of 1.
     */
    private boolean isAdd = false;

    private ActivityMainBinding binding;

    /**
     * Starts the main screen unless the caller is SchemeTransferActivity or AppManager tracks a
     * MainActivity that is not finishing. A tracked instance that is finishing counts as absent,
     * so a new one is started.
     */
    public static void backForce(Activity act) {
        if (act instanceof SchemeTransferActivity) {
            return;
        }
        MainActivity main = AppManager.getActivity(MainActivity.class);
        if (main != null) {
            if (!main.isFinishing()) {
                return;
            }
        }
        launch(act);
    }

    /**
     * Opens on the home tab (radio_menu). No intent flags are set.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INDEX_EXTRA, R.id.radio_menu);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The push alias is the user id plus a fixed suffix, and it is set only when a user id is
        // known.
        if (!TextUtils.isEmpty(RetrofitService.getInstance().userId)) {
            MobPush.setAlias(RetrofitService.getInstance().userId + "mobtech");
        }
        NotificationsUtils.isDarkNotificationBar(this);
        // Paired with the unregister in onDestroy. onBuyEvent receives BuyResultMsg posts only
        // while this registration holds.
        EventBus.getDefault().register(this);
        KVolley.updateCommonConfig();

        // The listener must be set before check() below, or the initial selection would create and
        // show no fragment.
        binding.mainBottom.setOnCheckedChangeListener(this);
        // A click on the already-checked home button does not fire onCheckedChanged, so onClick
        // handles that reselect.
        binding.radioMenu.setOnClickListener(this);

        // Saved state wins over the intent, with the intent extra and then home as fallbacks.
        // Example: if the activity is recreated while on the mine tab, the bundle holds radio_mine
        // and that tab comes back even if the intent asked for home.
        int checkId = savedInstanceState != null
                ? savedInstanceState.getInt(STATE_CURRENT_TAB, getIntent()
                .getIntExtra(INDEX_EXTRA, R.id.radio_menu))
                : getIntent().getIntExtra(INDEX_EXTRA, R.id.radio_menu);
        // The flag brackets check() because check() calls onCheckedChanged synchronously, which
        // would otherwise play startAnim on the restored tab.
        isNotLoadAnimation = true;
        binding.mainBottom.check(checkId);
        isNotLoadAnimation = false;
        // Starts the popup chain. checkVipCountDown runs right away when the campaign slot is
        // throttled, or from the campaign dialog's callback otherwise.
        showActivityDialog();
        // Other screens can post a radio button id on "tab_switch" to change tabs. The id goes
        // through check(), so anything but the four tab ids makes onCheckedChanged throw.
        RxStation.<Integer>bus("tab_switch").receive(new RxStation.BuSubscriber<Integer>() {
            @Override
            public void onReceive(Integer integer) {
                checkById(integer);
            }
        });
        // These three requests run only for a logged-in user. The VIP fields that getVipInfo
        // stores are later read by showKekeAi and checkVipCountDown.
        if (BaseApplication.getInstance().isLogin()) {
            getVipInfo();
            getFuliData();
            getBoughtVipCourses();
        }
        initMediaSession();

        // The AI icon starts hidden, and showKekeAi reveals it when a tab other than home is
        // picked.
        binding.ivAiKeke.setVisibility(View.GONE);
        // The bus value is cast to Boolean and toggles the whole AI layout. showKekeAi separately
        // rereads the same key from SPUtil to control the icon inside it.
        RxStation.bus("setting_keke_ai_enable").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object o) {
                boolean enable = (Boolean) o;
                if (enable) {
                    binding.layoutAiKeke.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutAiKeke.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * findFragmentById may return a hidden tab, since tabs are hidden rather than removed. That is
     * why only a HomeFragment that is added, visible and resumed gets the configuration change
     * from here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof HomeFragment
                && fragment.isAdded() && !fragment.isDetached() && fragment.isVisible() && fragment.isResumed()) {
            fragment.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Runs on the main thread and, after a 100 ms delay, shows a follow-up dialog on the activity
     * returned by topActivityExcludeWxAndPay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(BuyResultMsg buyResultMsg) {
        runOnUiThread(() -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // With a catid, a mini program dialog appears only if weixin is also set. With no
                // catid, from_id 1000 gets nothing, and any other from_id asks the server for a
                // banner and link to show in a follow guide dialog.
                if (!TextUtils.isEmpty(buyResultMsg.catid)) {
                    if (!TextUtils.isEmpty(buyResultMsg.weixin)) {
                        new WxMiniProgramDialog(AppManager.getAppManager().topActivityExcludeWxAndPay(), buyResultMsg.catid).show();
                        return;
                    }
                } else if (buyResultMsg.from_id != 1000) {
                    JsonObject param = new JsonObject();
                    param.addProperty("from_id", buyResultMsg.from_id);
                    param.addProperty("order_type", buyResultMsg.order_type);
                    JVolleyUtils.getInstance().send("customer_purchasesuccesspopup", param, new RequestCallBack<RecommendPic>() {
                        @Override
                        public void onSuccess(ResponseInfo<RecommendPic> responseInfo) {
                            if (responseInfo != null && responseInfo.result != null) {
                                WxFollowGuideDialog dialog = new WxFollowGuideDialog(AppManager.getAppManager().topActivityExcludeWxAndPay(), responseInfo.result.banner, responseInfo.result.url);
                                dialog.show();
                            }
                        }
                    });
                }
            }, 100);
        });
    }

    /**
     * Popup slot 1 is throttled by ShowCountConfig. When it is throttled, the campaign request is
     * skipped and the VIP countdown check runs directly.
     */
    private void showActivityDialog() {
        if (ShowCountConfig.getInstance().isNotShow(1)) {
            checkVipCountDown();
            return;
        }
        JVolleyUtils.getInstance().send("v9_news_getpopuplistnew", new RequestCallBack<ArrayList<RecommendPic>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> info) {
                // On an empty or missing list, or a failed request, checkVipCountDown is not
                // reached on this path.
                if (info.result == null || info.result.isEmpty()) {
                    return;
                }
                // Picks one popup at random between 0 and size - 1. For a list of 3 the bounds are
                // 0 and 2, which match the valid indices.
                int position = RandomUtil.getIntervalRandom(0, info.result.size() - 1);
                // The dialog callback runs checkVipCountDown and returns null to satisfy a
                // callback that has a return type.
                ActivityDialog mActivityDialog = new ActivityDialog(getThis(), info.result.get(position), () -> {
                    checkVipCountDown();
                    return null;
                });
                mActivityDialog.show();
                // The show time is recorded only after a dialog was actually shown, so an empty
                // response does not use up the slot.
                ShowCountConfig.getInstance().putLastTime(1);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
            }
        });
    }


    /**
     * Goes through the radio group so that onCheckedChanged does the hide and show work. An id
     * outside the four tabs makes it throw.
     */
    public void checkById(int id) {
        binding.mainBottom.check(id);
    }

    /**
     * Checking a button inside the group fires the same onCheckedChanged path as check().
     */
    public void positionVipCourseTab() {
        binding.radioVipCourse.setChecked(true);
    }

    public void positionCourseTab() {
        binding.radioCourse.setChecked(true);
    }

    private void loginOutRequest() {
        JsonObject jsonObject = new JsonObject();
        String device_id = DevicesId.getDevicesId(this);
        jsonObject.addProperty("device_id", device_id);
        getVipInfo();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // VIP status and the unread badge are refreshed on every checked change, before the early
        // return, even when the same tab is reported again.
        loginOutRequest();
        refreshMessageTip();
        // A repeat report of the current tab stops here, so analytics, animation and fragment
        // transactions run once for each real switch.
        if (checkedId == currentFragmentIndex) return;
        showKekeAi(checkedId);
        // Hides the fragment of the previous tab, using currentFragmentIndex before it is
        // overwritten at the end of this method.
        setTabUnSelection(currentFragmentIndex);
        Class<?> clazz;
        // Each branch logs an event, picks the fragment class and animates its button. Only the
        // home branch stamps lastCheckHomeTime, which onClick uses to tell a fresh switch from a
        // reselect.
        if (checkedId == R.id.radio_menu) {
            TempEvent.e(this, "bottom1");
            clazz = HomeFragment.class;
            lastCheckHomeTime = System.currentTimeMillis();
            startAnim(binding.radioMenu);
        } else if (checkedId == R.id.radio_mine) {
            TempEvent.e(this, "bottom4");
            clazz = NewMySelfFragment.class;
            startAnim(binding.radioMine);
        } else if (checkedId == R.id.radio_vip_course) {
            TempEvent.e(this, "bottom3");
            clazz = WeiClassNewRoomFragment.class;
            startAnim(binding.radioVipCourse);
        } else if (checkedId == R.id.radio_course) {
            TempEvent.e(this, "bottom2");
            clazz = SystemLearnFragment.class;
            startAnim(binding.radioCourse);
        } else {
            // Any id other than the four tab buttons crashes here, including a bad "tab_switch"
            // message.
            throw new RuntimeException();
        }
        // The fragment is keyed by checkedId, so a tab reuses the fragment created on its first
        // selection.
        setTabSelection(clazz, checkedId);
        currentFragmentIndex = checkedId;
    }

    private void showKekeAi(int checkedId) {
        // When the setting is off nothing changes here, and the icon keeps whatever visibility it
        // had.
        boolean enable = SPUtil.get("setting_keke_ai_enable", true);
        if (!enable) {
            return;
        }
        // Home hides the icon and every other tab shows it.
        if (checkedId != R.id.radio_menu) {
            binding.ivAiKeke.setVisibility(View.VISIBLE);
        } else {
            binding.ivAiKeke.setVisibility(View.GONE);
        }
        if (checkedId == R.id.radio_course) {
            // A non-VIP (isVip 0) on the course tab returns before any icon or listener is set,
            // leaving the ones last assigned.
            if (BaseApplication.getInstance().isVip == 0) {
                return;
            }
            // For VIPs the course tab shows the study guide icon, which opens a WeChat mini
            // program whose id comes from BigJsonConfig.
            binding.ivAiKeke.setImageResource(R.drawable.ic_zhujiao);
            binding.ivAiKeke.setOnClickListener(v -> {
                WXMiniProgramUtils.openMiniApp(MainActivity.this, BigJsonConfig.getInstance().getString(InitConfig.STUDY_GUIDE_WX));
            });
            return;
        }
        // Every other shown tab gets the AI chat icon, which launches AIChatHomeAct.
        binding.ivAiKeke.setImageResource(R.drawable.ic_ai_keke);
        binding.ivAiKeke.setOnClickListener(v -> {
            AIChatHomeAct.Companion.launch(this, null);
        });
    }

    public void startAnim(View view) {
        // Skipped while isNotLoadAnimation is set, which happens only during the initial check in
        // onCreate.
        if (isNotLoadAnimation) return;
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(this, R.anim.anim_click_button);
        }
        view.startAnimation(animation);
    }

    /**
     * 选中一个tab
     */
    public void setTabSelection(Class<?> mClass, int id, Bundle bundle) {
        // Tags are the radio button id as text. A fragment already under the tag is only shown, so
        // bundle reaches only a newly created fragment and is ignored on later visits.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(id + "");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Zero animation resources make add, show and hide switch instantly.
        fragmentTransaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            // Built through the FragmentFactory from the class name, the same way FragmentManager
            // recreates fragments after a restore.
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), mClass.getName());
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.container, fragment, id + "");
        } else {
            fragmentTransaction.show(fragment);
        }
        // commitAllowingStateLoss lets a switch that comes after onSaveInstanceState, such as one
        // from a bus message, go through instead of throwing. Such a change may be lost if the
        // activity is then restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void setTabSelection(Class<?> mClass, int id) {
        Bundle bundle = null;
        // The "index" argument of 1 is added only while addCollect has isAdd set. Every other call
        // passes null arguments.
        if (isAdd) {
            bundle = new Bundle();
            bundle.putInt("index", 1);
        }
        setTabSelection(mClass, id, bundle);
    }

    /**
     * 隐藏指定tab的页面
     */
    public void setTabUnSelection(int id) {
        // 0 is the startup value of currentFragmentIndex, when there is no tab fragment to hide.
        if (id != 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(id + "");
            if (fragment != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(0, 0);
                fragmentTransaction.hide(fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    public void addCollect(int id) {
        // isAdd is set only around check() because fragment creation happens synchronously inside
        // it. If the tab was already current, check() changes nothing and the flag has no effect.
        // A HomeFragment under the tag is moved to page 1 either way.
        isAdd = true;
        binding.mainBottom.check(id);
        isAdd = false;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).setCurrentIndex(1);
        }
    }

    /**
     * Time of the last back press that showed the exit dialog. A second press within 2000 ms of it
     * exits.
     */
    private long exitTime = 0;
    /**
     * Alternates between 0 and 1 with each exit dialog, so consecutive dialogs get different
     * variants.
     */
    private int exitType = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the player is playing, each back press only shows the dialog. Otherwise the first
        // press shows the dialog, and a press within 2000 ms tears down the player, lock screen
        // service and volume receiver, then goes back. Example: presses at 10000 and 11500 ms
        // exit, while presses at 10000 and 12500 ms show the dialog again and restart the window.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (!app.player.isPlaying()) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    showExitDialog();
                    exitTime = System.currentTimeMillis();
                } else {
                    // Teardown errors are swallowed so that onBackPressed still runs.
                    try {
                        app.player.shutdown();
                        app.player.unbind();
                        stopService(new Intent(MainActivity.this, LockScreenService.class));
                        VolumeChangeReceiver.i().unregister();
                    } catch (Exception e) {
                    }
                    onBackPressed();
                }
            } else {
                showExitDialog();
            }
            // Back is consumed in every branch, so the default handling never runs on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        new ExitAppDialog(MainActivity.this, exitType).show();
        // (exitType + 1) % 2 turns 0 into 1 and 1 into 0.
        exitType = (exitType + 1) % 2;
    }

    @Override
    public void onClick(View v) {
        // Tapping home more than 400 ms after it was selected resets HomeFragment to page 0. A
        // click within 400 ms is the one that just switched to home, because onCheckedChanged
        // stamps the time before the click listener runs.
        if (v.getId() == R.id.radio_menu) {
            if (System.currentTimeMillis() - lastCheckHomeTime > 400) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(v.getId() + "");
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).setCurrentIndex(0);
                }
            }
        }
    }

    /**
     * Stamped in onCheckedChanged whenever home becomes the current tab.
     */
    private long lastCheckHomeTime;

    @Override
    protected void onResume() {
        super.onResume();
        // Logged-out users never see the badge. For logged-in users the unread count is fetched
        // again each time the screen resumes.
        if (BaseApplication.getInstance().isLogin()) {
            refreshMessageTip();
        } else {
            binding.messageTip.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the unread count with flag 6 and shows the badge only when the count is nonzero.
     * First it sets the badge's left margin to half the minimum width of the mine button's top
     * drawable (index 1 of getCompoundDrawables), so a 48 px icon gives 24. Any parse or layout
     * error is printed and leaves the badge as it was.
     */
    public void refreshMessageTip() {
        JsonObject param = new JsonObject();
        param.addProperty("flag", 6);
        JVolleyUtils.getInstance().send("notification_userunreadmessagesnum", param, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                try {
                    if (info.result != null) {
                        Drawable drawable = binding.radioMine.getCompoundDrawables()[1];
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.messageTip.getLayoutParams();
                        layoutParams.leftMargin = drawable.getMinimumWidth() / 2;
                        binding.messageTip.setLayoutParams(layoutParams);
                        JsonObject object = info.result.getAsJsonObject();
                        int num = object.get("num").getAsInt();
                        if (binding != null && binding.messageTip != null) {
                            if (num == 0) {
                                binding.messageTip.setVisibility(View.GONE);
                            } else {
                                binding.messageTip.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void checkVipCourse() {
        // Same path as checkById with the VIP course tab id.
        binding.mainBottom.check(R.id.radio_vip_course);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // currentFragmentIndex is 0 before any tab is selected, so the radio group's checked id is
        // saved instead.
        int fg = currentFragmentIndex;
        if (fg == 0) {
            fg = binding.mainBottom.getCheckedRadioButtonId();
        }
        outState.putInt(STATE_CURRENT_TAB, fg);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Released so the session stops taking media buttons once this screen is gone. It is
        // nulled so that initMediaSession would build a new one.
        if (mMediaSession != null) {
            mMediaSession.release();
            mMediaSession = null;
        }
    }

    public static void goBack(Context mContext, int item) {
        // The target class comes from AppManager.MAIN_ACTIVITY. FLAG_ACTIVITY_CLEAR_TOP closes
        // activities above an existing instance in the task.
        Intent intent = new Intent(mContext, AppManager.MAIN_ACTIVITY);
        intent.putExtra(INDEX_EXTRA, item);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    public static Intent generateIntent(Context context) {
        // Returns an intent without starting it. It has FLAG_ACTIVITY_SINGLE_TOP and no tab extra,
        // so a new instance opens on home.
        Intent intent = new Intent(context, AppManager.MAIN_ACTIVITY);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }


    /**
     * VIP倒计时弹窗
     */
    public static final String VIP_COUNT_DOWN_KEY = "vip_count_down_key";

    private void checkVipCountDown() {
        // Runs only for a logged-in user who is a VIP or has a nonzero expire_time.
        if (!BaseApplication.getInstance().isLogin()) {
            return;
        }
        if (!(BaseApplication.getInstance().isVip == 1 || BaseApplication.getInstance().expire_time != 0)) {
            return;
        }
        JVolleyUtils.getInstance().send("customer_getmemberreminder", new RequestCallBack<List<RecommendPic>>() {
            @Override
            public void onSuccess(ResponseInfo<List<RecommendPic>> info) {
                if (info.result == null || info.result.isEmpty()) {
                    return;
                }
                // A reminder with sortOrder 8 is shown every time. Any other reminder is shown
                // only while the stored counter is above 0, and each show lowers it: 3 → 2 → 1 →
                // 0, then no more.
                if (info.result.get(0).sortOrder == 8) {
                    VipCountDownDialog.showDialog(info.result.get(0));
                } else {
                    int time = SPUtil.get(VIP_COUNT_DOWN_KEY, 3);
                    if (time > 0) {
                        time--;
                        SPUtil.put(VIP_COUNT_DOWN_KEY, time);
                        VipCountDownDialog.showDialog(info.result.get(0));
                    }
                }
            }
        });
    }

    private void getVipInfo() {
        JsonObject warpper = new JsonObject();
        // Sends the device id, and the response fields are parsed into the application object.
        warpper.addProperty("device_id", DevicesId.getDevicesId(this));
        JVolleyUtils.getInstance().send("customer_isvip", warpper, new RequestCallBack<Map<String, String>>() {
            @Override
            public void onSuccess(ResponseInfo<Map<String, String>> info) {
                try {
                    // A missing or non-numeric field throws and skips every field after it, and
                    // also skips the stored tag.
                    app.isVip = Integer.parseInt(info.result.get("is_vip"));
                    app.end_time = Long.parseLong(info.result.get("end_time"));
                    app.is_changxue = Integer.parseInt(info.result.get("is_changxue"));
                    app.changxue_end_time = Long.parseLong(info.result.get("changxue_end_time"));
                    // is_platinum is forced to 1 when is_changxue is 1, and otherwise comes from
                    // the server.
                    app.is_platinum = app.is_changxue == 1 ? 1 : Integer.parseInt(info.result.get("is_platinum"));
                    // The server's platinum_end_time is used only when changxue_end_time is 0 or
                    // negative other than -1. Example: 0 takes the platinum value, while -1 and
                    // 1700 are copied as they are.
                    app.platinum_end_time = app.changxue_end_time <= 0 && app.changxue_end_time != -1 ? Long.parseLong(info.result.get("platinum_end_time")) : app.changxue_end_time;
                    // Stores the VIP flag and user id, joined by an underscore and encrypted,
                    // under USER_VIP_TAG.
                    SPUtil.put("USER_VIP_TAG", Aes.encrypt(BaseApplication.getInstance().isVip + "_" + JVolleyUtils.getInstance().userId, "10", "10"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // A TOKEN_FAILURE forces logout and the login screen only when the current tab is neither
                // home nor VIP course.
                if (uError.code == JVolleyUtils.TOKEN_FAILURE && currentFragmentIndex != R.id.radio_menu && currentFragmentIndex != R.id.radio_vip_course) {
                    LoginActivity.launchLogin(context);
                    UserSyncServerUtils.logout(true);
                }
            }
        });
    }

    public void refreshChannels(List<HomeChannelEntity> channels) {
        // Forwards to the home fragment only if it has been created. Otherwise the call is
        // dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(R.id.radio_menu + "");
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).refreshChannels(channels);
        }
    }

    public void updateTeacher() {
        // As with refreshChannels, the call is dropped until the home fragment exists.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(R.id.radio_menu + "");
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).updateTeacher();
        }
    }

    public void switchCourseTap(int position) {
        // Reaches the course tab only once SystemLearnFragment has been created under its tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(R.id.radio_course + "");
        if (fragment instanceof SystemLearnFragment) {
            ((SystemLearnFragment) fragment).checkPosition(position);
        }
    }

    private void getFuliData() {
        JVolleyUtils.getInstance().send("personality_getuserbottompopup", new RequestCallBack<VipFuliEntity>() {
            @Override
            public void onSuccess(ResponseInfo<VipFuliEntity> info) {
                // The welfare dialog shows only when the result has a non-empty title, and it
                // shows 3000 ms later through the root view's message queue.
                if (info.result != null && !TextUtils.isEmpty(info.result.getTitle())) {
                    binding.getRoot().postDelayed(() -> new VipFuliDialog(MainActivity.this, info.result).show(), 3000);
                }
            }
        });
    }

    // 获取购买课程列表
    private void getBoughtVipCourses() {
        JVolleyUtils.getInstance().send("customer_getuserboughtclass", new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                try {
                    // The key ends with the user id, so each account has its own cache entry. A
                    // non-array result throws and is printed, leaving the cache unchanged.
                    SPUtil.put("bought_courses"+BaseApplication.getInstance().userID, info.result.getAsJsonArray().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created in initMediaSession and released in onDestroy.
     */
    private MediaSession mMediaSession;

    private void initMediaSession() {
        // An existing active session is kept, so a repeat call creates no second one.
        if (mMediaSession != null && mMediaSession.isActive()) {
            return;
        }
        // Built on the application context rather than on this activity.
        mMediaSession = new MediaSession(BaseApplication.getInstance(), "MyMusicPlayerSession");
        mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mMediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                KeyEvent event = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Media button intents without a KeyEvent are reported as not handled.
                if (event == null) {
                    return false;
                }
                // Only key-down events are handled here. Key-up events fall through to the
                // framework handling at the end.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode = event.getKeyCode();
                    // 根据 keyCode 执行播放、暂停、下一曲、上一曲等操作
                    switch (keyCode) {
                        // Play/pause broadcasts "pause", play broadcasts "start", and next and
                        // previous broadcast "next" and "last". Whatever registers for this action
                        // decides what each one does.
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
                            sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity").putExtra("action", "pause"));
                            return true;
                        }
                        case KeyEvent.KEYCODE_MEDIA_PLAY: { // 处理播放或恢复播放
                            sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity").putExtra("action", "start"));
                            return true;
                        }
                        case KeyEvent.KEYCODE_MEDIA_PAUSE: // 切换播放器的播放与暂停
                            // Unlike the other keys, this one toggles the application's player
                            // directly instead of broadcasting.
                            if (BaseApplication.getInstance().player.isPlaying()) {
                                BaseApplication.getInstance().player.pause();
                            } else {
                                BaseApplication.getInstance().player.play();
                            }
                            return true;
                        case KeyEvent.KEYCODE_MEDIA_NEXT: { // 处理下一曲
                            sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity").putExtra("action", "next"));
                            return true;
                        }
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS: { // 处理上一曲
                            sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity").putExtra("action", "last"));
                            return true;
                        }
                    }
                }
                // Unmatched keys go to the framework handling, which can in turn call the
                // transport callbacks below.
                return super.onMediaButtonEvent(mediaButtonIntent);
            }

            // The transport callbacks send the same broadcasts as the matching keys above.
            @Override
            public void onPlay() {
                // 恢复播放
                sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity").putExtra("action", "start"));
            }

            @Override
            public void onPause() {
                // 暂停播放
                sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity").putExtra("action", "pause"));
            }

            @Override
            public void onSkipToNext() {
                // 下一曲
                sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity").putExtra("action", "next"));
            }

            @Override
            public void onSkipToPrevious() {
                // 上一曲
                sendBroadcast(new Intent("com.quaviza.activity.sudoku.ArticlePreviewActivity").putExtra("action", "last"));
            }
        });

        // 更新 MediaSession 中播放的音乐信息
        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();

//开始设定该音乐的信息
        metadataBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, "当前播放歌曲")
                .putString(
                        MediaMetadata.METADATA_KEY_ARTIST,
                        "歌手名称");
//设置音乐信息到MediaSession中
        mMediaSession.setMetadata(metadataBuilder.build());

//接下来向系统报告该音乐的播放状态
        PlaybackState.Builder stateBuilder = new PlaybackState.Builder();

//设置支持的操作
        long actions = PlaybackState.ACTION_PLAY_PAUSE |
                PlaybackState.ACTION_PLAY |
                PlaybackState.ACTION_PAUSE |
                PlaybackState.ACTION_SKIP_TO_NEXT |
                PlaybackState.ACTION_SKIP_TO_PREVIOUS;
        // Declaring these actions lets media controllers send the matching commands to the
        // callback.
        stateBuilder.setActions(actions);

        // 设置播放状态
        stateBuilder.setState(PlaybackState.STATE_NONE, 0, 1.0f);
        // Reports STATE_NONE at position 0 with playback speed 1.0.
        mMediaSession.setPlaybackState(stateBuilder.build());

        // The session must be active before it can receive media buttons.
        mMediaSession.setActive(true);
    }
}
