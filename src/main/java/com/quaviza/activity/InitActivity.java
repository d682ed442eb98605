/*
 * Splash entry screen. On create it registers with the activity stack and, until consent is
 * stored, shows a consent dialog. Push and view-intent deep links go straight to their targets;
 * otherwise a splash ad fetched from the server is shown before the main screen opens. Every path
 * to the main screen goes through jump(), which refuses to leave until consent is stored and uses
 * isJump so that redirectTo runs once. On the ad path, a 2 s fallback, the countdown's finish and
 * a resume after an ad tap can each call jump(), and the isShowIng, isClick and isJump flags
 * decide which call takes effect.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.aspsine.multithreaddownload.DownloadConfiguration;
import com.aspsine.multithreaddownload.DownloadManager;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.T12Activity;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.articles.T7Activity;
import com.quaviza.activity.user.CheckInAlarmActivity;
import com.quaviza.db.ExaminationCategoryDbAdapter;
import com.quaviza.dialog.PrivacyDialog;
import com.quaviza.entity.Channel;
import com.quaviza.entity.RecommendPic;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.BannerUtils;
import com.quaviza.time.ShowCountConfig;
import com.quaviza.utils.AdRandomUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.MobPushParser;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.InitUiBinding;
import com.evbedor.lib.utils.Images;
import com.mob.pushsdk.MobPushUtils;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InitActivity extends Activity {
    /**
     * Countdown created only when an ad is shown. It is cancelled in onDestroy so its onFinish
     * does not fire after the activity is gone.
     */
    private TimeCount timeCount;
    /**
     * Set when the ad is tapped. onResume then calls jump when the user comes back from the ad
     * target, and the countdown's onFinish skips jumping while it is set.
     */
    boolean isClick = false;
    /**
     * Becomes true after the first redirect. Later jump calls, and ad responses that arrive late,
     * see it and do nothing.
     */
    boolean isJump = false;
    /**
     * True once an ad image is on screen. It stops the 2 s fallback from jumping and stops a
     * decoded splash bitmap from replacing the ad.
     */
    private boolean isShowIng;
    private boolean countFinish = false;
    private PrivacyDialog privacyDialog;
    private InitUiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = InitUiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppManager.getAppManager().addActivity(this);
        ExaminationCategoryDbAdapter.getDataAndSave(this);
        SPUtil.get("GUIDE_VERSION", 40003);
        // Shows the consent dialog while the stored flag is still true. Until the user accepts,
        // every jump() call returns early.
        showPrivacyInfoDialog();
        // When MobPushParser.parseData returns true for the push data in the launch intent, the
        // splash finishes at once and skips ads, defaults and the Wi-Fi step.
        if (MobPushParser.parseData(this, MobPushUtils.parseMainPluginPushIntent(getIntent()))) {
            finish();
            return;
        }
        Intent intent = getIntent();
        // A view intent with an action query parameter opens that activity through toIntent.
        // Without one, a json parameter is read as a Channel. When either parameter is present,
        // onCreate returns here before the ad and default-setting steps below.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                String action = data.getQueryParameter("action");
                String params = data.getQueryParameter("params");
                if (!TextUtils.isEmpty(action)) {
                    try {
                        toIntent(action, params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else {
                    params = intent.getData().getQueryParameter("json");
                    if (!TextUtils.isEmpty(params)) {
                        parseData(params);
                        return;
                    }
                }
            }
        }
        binding.getRoot().setBackgroundColor(Color.WHITE);
        binding.nextBt.setOnClickListener(v -> InitActivity.this.jump());
        // firstInit writes preference defaults on an io thread. The subscriber never emits, so
        // nothing waits for it.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            firstInit();
        }).subscribeOn(Schedulers.io()).subscribe();
        // When isNotShow reports that the splash ad is not to be shown for TYPE_INIT, the skip
        // button is hidden and jump is tried at once. showAd records each show with putLastTime
        // for the same type.
        if (!ShowCountConfig.getInstance().isNotShow(ShowCountConfig.TYPE_INIT)) {
            try {
                initADNew();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.nextBt.setVisibility(View.GONE);
            jump();
        }

        // One-time default: on the first launch where is_auto_set is false, the check-in reminder
        // is switched on for 19:30 and the alarm is scheduled. Setting the flag stops this from
        // repeating.
        if (!SPUtil.get("is_auto_set", false)) {
            SPUtil.put("check_in_tip_timehour", "19");
            SPUtil.put("check_in_tip_timemin", "30");
            SPUtil.put("check_in_tip_state", true);
            CheckInAlarmActivity.setAlarm(this, 19, 30);
            SPUtil.put("is_auto_set", true);
        }
        this.popChangeWifiStateDialog();
    }

    /**
     * Opens a Channel passed as JSON by a view intent. If it passes checkData, this screen
     * finishes; if the player is playing a different news_id, playback stops and the three article
     * screens close before ArticleManager.enterAD opens the item. A Channel that fails checkData
     * leaves the splash open with nothing else set up.
     */
    private void parseData(String params) {
        Channel data = JsonFactory.fromJson(params, Channel.class);
        if (checkData(data)) {
            finish();
            if (BaseApplication.getInstance().player.isPlaying()) {
                // The same id keeps playing, and its screens stay open.
                if (!BaseApplication.getInstance().player.getCurMusicId().equals(data.news_id)) {
                    BaseApplication.getInstance().player.stop();
                    AppManager.getAppManager().finishActivity(T34Activity.class);
                    AppManager.getAppManager().finishActivity(T12Activity.class);
                    AppManager.getAppManager().finishActivity(T7Activity.class);
                }
            }
            ArticleManager.enterAD(this, data);
        }
    }


    /**
     * Valid only when catid, news_id and title are all non-empty and type is not 0.
     */
    private boolean checkData(Channel data) {
        if (TextUtils.isEmpty(data.catid)) return false;
        if (TextUtils.isEmpty(data.news_id)) return false;
        if (TextUtils.isEmpty(data.title)) return false;
        if (data.type == 0) return false;
        return true;
    }

    /**
     * app隐私信息
     */
    private final static String KEY_SHOWED_PRIVACY = "isShowPrivacyInfo";

    /**
     * Shows the dialog while the stored flag is true, which is its default before any choice.
     * Declining finishes and exits the process. Accepting runs the application's deferred init,
     * clears the flag and calls jump. The return value tells whether the dialog was shown.
     */
    private boolean showPrivacyInfoDialog() {
        boolean isShowed = SPUtil.get(KEY_SHOWED_PRIVACY, true);
        if (isShowed) {
            // Dismisses any earlier dialog, so only one is attached at a time.
            if (privacyDialog != null) {
                privacyDialog.dismiss();
                privacyDialog = null;
            }
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setNegativeButton(v -> {
                finish();
                System.exit(0);
            })
                    .setPositiveButton(v -> {
                        BaseApplication.getInstance().delayInit();
                        // The flag must be cleared before jump(), which returns early while it is
                        // true.
                        SPUtil.put(KEY_SHOWED_PRIVACY, false);
                        jump();
                    })
                    .show();

            return true;
        }
        return false;
    }

    /**
     * Schedules a 2 s fallback and, unless the skip rule below applies, requests the ad list with
     * flag 1. If showAd displays an ad within 2 s, isShowIng blocks the fallback. Otherwise the
     * fallback jumps, and any response that arrives after isJump is set is ignored.
     */
    private void initADNew() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isShowIng) return;
            jump();
            dismissSubscription();
        }, 2000);
        //不为VIP时 如果上次显示广告类型为沉浸 则不显示动态广告
        if (BaseApplication.getInstance().isVip != 0 || SPUtil.get("last_splash_show_ad_type", 0) != 1) {
            JsonObject j = new JsonObject();
            j.addProperty("flag", 1);
            JVolleyUtils.getInstance().send("v9_news_getadlist", j, new RequestCallBack<ArrayList<RecommendPic>>() {

                @Override
                public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> responseInfo) {
                    if (!isJump)
                        showAd(responseInfo.result);
                }

                @Override
                public void onFailure(UltimateError Error) {
                }

            });
        }
    }

    /**
     * 可做初始化操作
     */
    public void init() {
        initDownloader();
        initConfig();
    }

    /**
     * For the listed device models, the stored player renderer preference is forced to 1. Then the
     * saved user id, name and icon are copied into the application singleton, each defaulting to
     * an empty string.
     */
    private void initConfig() {
        try {
            if ("vivo V3M A".equalsIgnoreCase(Build.MODEL)
                    || ("Meizu".equalsIgnoreCase(Build.MANUFACTURER) && "m3note".equalsIgnoreCase(Build.PRODUCT))
                    || ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && "ALE-UL00".equalsIgnoreCase(Build.PRODUCT))
            ) {
                SPUtil.put("pref_key_player_renderer", 1);
            }
        } catch (Exception e) {
        }

        BaseApplication application = BaseApplication.getInstance();
        application.userID = SPUtil.get("set_user_id", "");
        application.userName = SPUtil.get("set_user_name", "");
        application.userIcon = SPUtil.get("set_user_middle", "");
    }

    private void initDownloader() {
        DownloadConfiguration downloadConfiguration = new DownloadConfiguration();
        // Thread limits handed to the multi-thread download library: a maximum of 7 and a working
        // count of 5.
        downloadConfiguration.setMaxThreadNum(7);
        downloadConfiguration.setThreadNum(5);

        DownloadManager.getInstance().init(getApplicationContext(), downloadConfiguration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The removal is wrapped in try so that an exception cannot stop the countdown cancel
            // below.
            AppManager.getAppManager().removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timeCount != null) timeCount.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back from an ad target (isClick was set by the tap), the splash
        // moves on here, because the countdown does not jump while isClick is true.
        if (isClick) jump();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 第一次进入或者切换用户时出现的设置
     */
    private void firstInit() {
        // Runs on an io thread from onCreate. With no logged-in userId, it resets four settings:
        // autoplay on, and shake, lock screen and hide-picture off.
        if (TextUtils.isEmpty(JVolleyUtils.getInstance().userId)) {
            SPUtil.put("setting_autu_play", true);
            SPUtil.put("setting_shake_phone", false);
            SPUtil.put("is_lock_screen", false);
            SPUtil.put("setting_hide_picture", false);
        }
    }

    /**
     * Picks one ad of type 8 through AdRandomUtils. When one is found, it shows the ad layer and
     * skip button, loads the banner into ivSplash, records the show time, starts a 3.1 s countdown
     * and stores ad type 1 for the next launch. If no ad is found or an exception occurs, a VIP
     * user (isVip 1) jumps straight away and others wait for the 2 s fallback.
     */
    private void showAd(ArrayList<RecommendPic> items) {
        try {
            RecommendPic item = AdRandomUtils.getAdByType(items, 8);
            if (item != null) {
                binding.adClick.setVisibility(View.VISIBLE);
                isShowIng = true;
                binding.nextBt.setVisibility(View.VISIBLE);
                Images.getInstance().display(item.banner, binding.ivSplash);
                ShowCountConfig.getInstance().putLastTime(ShowCountConfig.TYPE_INIT);
                // A tap sets isClick so that onResume jumps when the user returns. An immersive ad
                // (from_type 8) jumps immediately instead.
                binding.adClick.setOnClickListener(v -> {
                    isClick = true;
                    BannerUtils.bannerStart(this, item);
                    //沉浸式广告点击直接跳过
                    if (item.from_type == 8) jump();
                });
                // Example: with 3100 ms and 999 ms steps, the ticks land near 3100, 2101, 1102 and
                // 103 ms, so the button counts 3, 2, 1, 0 before onFinish.
                timeCount = new TimeCount(3100, 999);//构造CountDownTimer对象
                timeCount.start();
                SPUtil.put("last_splash_show_ad_type", 1);
                return;
            }
        } catch (Exception ignored) {
        }
        if (BaseApplication.getInstance().isVip == 1) {
            binding.nextBt.setVisibility(View.GONE);
            jump();
        }
    }

    private void initWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    private void jump() {
        // 隐私弹窗未同意前不跳转
        if (SPUtil.get("isShowPrivacyInfo", true)) return;
        if (!isJump) {
            redirectTo(startNextActivity());
            isJump = true;
        }
    }

    private void dismissSubscription() {
    }


    /**
     * Always 3, so redirectTo always opens the main screen; cases 1, 2 and 4 are not reached from
     * here.
     */
    private int startNextActivity() {
        return 3;
    }

    /**
     * Drives the skip button's text. At the end it hides the button and jumps, unless the ad was
     * tapped; in that case onResume does the jump.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            binding.nextBt.setVisibility(View.INVISIBLE);
            countFinish = true;
            if (!isClick) jump();
        }

        @Override
        public void onTick(long millisUntilFinished) {//参数是距离结束时的毫秒

            try {
                // Shows the whole seconds left, truncated by integer division.
                binding.nextBt.setText(String.format(Locale.CHINA, "跳过广告 %d", millisUntilFinished / 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes a drawable resource off the main thread, sampled down to fit the screen and memory.
     * On the main thread it then sets the bottom logo and puts the bitmap into ivSplash, unless an
     * ad is already showing.
     */
    private void loadSplashDrawable(int backDrawable) {
        Observable.just(backDrawable)
                .observeOn(Schedulers.io())
                .map((Func1<Integer, Bitmap>) integer -> {
                    Resources resources = getResources();
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the image size, without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(resources, integer, options);
                    int originH = options.outHeight;
                    int originW = options.outWidth;
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    int screenW = displayMetrics.widthPixels;
                    int screenH = displayMetrics.heightPixels;
                    // Integer ratios. Example: a 3240×3840 image on a 1080×1920 screen gives
                    // scaleX 3 and scaleY 2, so scale becomes 3. Equal ratios, or a ratio of 0 on
                    // the other axis, leave scale at 1.
                    int scaleX = originW / screenW;
                    int scaleY = originH / screenH;
                    int scale = 1;
                    if (scaleX > scaleY && scaleY >= 1) {
                        scale = scaleX;
                    }
                    if (scaleX < scaleY && scaleX >= 1) {
                        scale = scaleY;
                    }
                    long maxMemory = Runtime.getRuntime().maxMemory();
                    // Doubles the scale until the decoded size is at most an eighth of the heap
                    // limit. Example: 3240×3840 at scale 3 is about 5.5 MB, which is kept when the
                    // heap limit exceeds about 44 MB.
                    while (originW * originH * 4 / scale / scale > maxMemory / 8) {  //ARGB_8888每像素占四个字节
                        scale = scale * 2;
                        LogUtil.e("scale ===" + scale);
                    }
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = scale;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    return BitmapFactory.decodeResource(resources, integer, options);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    binding.bottomIv.setBackgroundColor(Color.WHITE);
                    binding.bottomIv.setImageResource(R.drawable.logo_bottom);
                    if (bitmap != null && !isShowIng)
                        binding.ivSplash.setImageBitmap(bitmap);
                });
    }


    /**
     * Builds the next screen's intent from a numeric code, starts it with no transition animation
     * and finishes the splash so that Back does not return here.
     */
    private void redirectTo(int next) {
        Intent intent = new Intent();
        switch (next) {
            case 1:
                intent.putExtra("isInitEnter", true);
                intent.setClass(this, LoginActivity.class);
                break;

            case 2:
                intent.setClass(this, StudyDifficultyActivity.class);
                break;
            case 3:
                intent.setClass(this, AppManager.MAIN_ACTIVITY);
                // Passes R.id.radio_menu under index_Extra for the main screen to read.
                intent.putExtra("index_Extra", R.id.radio_menu);
                break;
            case 4:
                intent.setClass(this, LoginActivity.class);
                intent.putExtra("showTip", true);
                break;
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Runs only on devices whose Build.BRAND matches the checked brand, and only while the stored
     * flag is true (its default). After 500 ms it disconnects and reconnects Wi-Fi, then clears
     * the flag so this happens once.
     */
    private void popChangeWifiStateDialog() {
        if (Build.BRAND.equalsIgnoreCase("OPPO") &&
                SPUtil.get("oppo_no_change_wifi_state_permission", true)) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                final WifiManager ws = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

                // 请求改变wfi的链接关联状态
                ws.disconnect();
                ws.reconnect();
                SPUtil.put("oppo_no_change_wifi_state_permission", false);
            }, 500);
        }
    }


    /**
     * Opens the activity named by the deep link's action within this app's package, but only if it
     * resolves and is exported. params is a JSON array of WebArgs, and each entry becomes an
     * extra. An entry with paramsType is parsed into that Parcelable class; otherwise the value is
     * put as a boolean, string or number according to its JSON type. Example:
     * [{paramsKey:"id",paramsValue:5}] adds an int extra id=5.
     */
    public void toIntent(String action, String params) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.velviria", action));
        ActivityInfo target = intent.resolveActivityInfo(getPackageManager(), 0);
        if (target == null || !target.exported) return;
        if (!TextUtils.isEmpty(params)) {
            Type type = new TypeToken<ArrayList<BaseWebActivity.WebArgs>>() {
            }.getType();
            ArrayList<BaseWebActivity.WebArgs> items = JsonFactory.fromJson(params, type);
            if (items != null && items.size() > 0) {
                for (BaseWebActivity.WebArgs item : items) {
                    if (!TextUtils.isEmpty(item.paramsType)) {
                        Class clazz;
                        Parcelable model = null;
                        try {
                            // asSubclass makes the lookup fail for any class that is not
                            // Parcelable, and passing false for initialize skips static
                            // initializers.
                            clazz = Class.forName(item.paramsType, false, getClassLoader()).asSubclass(Parcelable.class);
                            model = (Parcelable) JsonFactory.fromJson(item.paramsValue.getAsString(), (Type) clazz);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If parsing failed, a null Parcelable is still put under the key.
                        intent.putExtra(item.paramsKey, model);
                        continue;
                    }
                    if (item.paramsValue.isBoolean()) {
                        intent.putExtra(item.paramsKey, item.paramsValue.getAsBoolean());
                    } else if (item.paramsValue.isString()) {
                        intent.putExtra(item.paramsKey, item.paramsValue.getAsString());
                    } else if (item.paramsValue.isNumber()) {
                        try {
                            intent.putExtra(item.paramsKey, item.paramsValue.getAsNumber().intValue());
                        } catch (Exception e) {
                            intent.putExtra(item.paramsKey, item.paramsValue.getAsNumber().doubleValue());
                        }
                    }
                }
            }
        }
        startActivity(intent);
    }
}
