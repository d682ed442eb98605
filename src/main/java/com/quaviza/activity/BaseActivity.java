/*
 * Base screen for the app that sets up each activity in onCreate. It locks or frees orientation,
 * decodes push extras into Parcelable extras, and makes the status bar transparent. It also
 * applies keep-screen-on rules, registers the screen with AppManager, and can finish all other
 * screens. On resume it may show a daily check-in banner on three study screens and re-applies the
 * screen-light setting when it changed. It also handles transitions, dialogs, toasts and
 * snackbars, and it pins the font scale to 1.0 in every Resources it returns.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.quaviza.BaseApplication;
import com.quaviza.activity.video.SyncExamResult;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.sign.SignConfig;
import com.quaviza.activity.video.sign.StudySignEntity;
import com.quaviza.beidanci.ChapterListActivity;
import com.quaviza.beidanci.ReciteWordPreviewActivity;
import com.quaviza.beidanci.ReciteWordTestActivity;
import com.quaviza.beidanci.ReciteWordTestResultActivity;
import com.quaviza.beidanci.ReciteWordsHomeActivity;
import com.quaviza.constant.Constant;
import com.quaviza.daily_spoken.DailySpokenT12Activity;
import com.quaviza.db.StudyHistoryDbAdapter;
import com.quaviza.dialog.MyProgressDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.ui.theme.DarkModeManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.evbedor.lib.utils.ScreenLongUtils;
import com.news.utils.JsonFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Type;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * When this extra is true, onCreate calls finishAllActivity(this) after this screen has
     * registered with AppManager.
     */
    public static final String IS_CLEAR_ALL_ACTIVITY = "isClearAllActivity";
    /**
     * Holds "key|className|json" triples that handlePushParams decodes into Parcelable extras
     * before super.onCreate runs.
     */
    private static final String KEY_intent_any = "intent_any";
    public boolean isNight;
    public Context context;
    public String userId;
    /**
     * Uses the runtime class, so each subclass gets its own simple name.
     */
    public String TAG = getClass().getSimpleName();
    public boolean isMemorizingExampleWordNoData = false;
    protected BaseApplication app;
    protected int statusBarResult;
    private Toast mToast;
    private MyProgressDialog progressDialog;
    /**
     * Starts at 2. startActivity plays the slide transition only for 1 or 2, so any other value
     * set through setIsAnim turns it off.
     */
    private int isAnim = 2;
    private boolean isLongLightPage;
    /**
     * Last seen value of ScreenLongUtils.isOpenLight; onResume re-applies keepScreenLongLight only
     * when the global value differs from this one.
     */
    private boolean currentIsOpenLight;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 设置透明的状态栏
    private void checkTranslucentStatus() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Reads back the flags set on the previous line and adds LIGHT_STATUS_BAR, so status bar
        // icons draw dark over content laid out beneath the transparent bar.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this resource-id overload resizes top_status_bar, so layouts set with a View or
        // through other overloads keep their own spacer height.
        updateTopStatusHeight();
    }

    protected void updateTopStatusHeight() {
        try {
            View statusBar = findViewById(R.id.top_status_bar);
            if (statusBar != null) {
                statusBar.getLayoutParams().height = getStatusBarHeight();
                statusBar.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isNight = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;

        try {
            // On a tablet with auto-rotate off (setting 0), the screen is locked to its current
            // orientation. With auto-rotate on, it follows the sensor. Phones are always portrait.
            // Any exception is logged and the default is kept.
            if (ScreenUtils.isPad(this)) {
                int accelerometer_rotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                if (accelerometer_rotation == 0) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs before super.onCreate, so a subclass sees the decoded extras as soon as its own
        // super call returns.
        handlePushParams();

        checkTranslucentStatus();
        super.onCreate(savedInstanceState);
        currentIsOpenLight = ScreenLongUtils.isOpenLight;
        //屏幕常亮
        Class<? extends BaseActivity> aClass = getClass();
        // Screens listed in Constant.screenLight always stay lit. Other screens follow the global
        // toggle through keepScreenLongLight, which onResume re-applies when the toggle changes.
        if (Utils.contains(Constant.screenLight, aClass)) {
            isLongLightPage = true;
            ScreenLongUtils.setLongLight(this);
        } else {
            isLongLightPage = false;
            ScreenLongUtils.keepScreenLongLight(this);
        }
        AppManager.getAppManager().addActivity(this);
        app = BaseApplication.getInstance();
        context = this;
        userId = JVolleyUtils.getInstance().userId;
        // Registration happens first, so this screen is already in AppManager when
        // finishAllActivity(this) runs.
        if (getIntent().getBooleanExtra(IS_CLEAR_ALL_ACTIVITY, false)) {
            AppManager.getAppManager().finishAllActivity(this);
        }
        // Subclasses that return true from isLightStatusBar get StatusBarLightMode applied, and
        // its result is kept in statusBarResult.
        if (isLightStatusBar()) {
            statusBarResult = StatusBarUtil.StatusBarLightMode(this);
        }
    }

    private void handlePushParams() {
        String intent_any = getIntent().getStringExtra(KEY_intent_any);
        if (!TextUtils.isEmpty(intent_any)) {
            // "a|com.x.A|{}|b|com.x.B|{}" splits into 6 pieces, which gives two triples. split
            // drops trailing empty pieces, so "k|C|" gives 2 pieces and is ignored. Any count that
            // is not a multiple of 3 discards the whole extra.
            String[] split = intent_any.split("\\|");
            if (split.length == 0 || split.length % 3 != 0)
                return;
            for (int i = 0; i < split.length / 3; i++) {
                String key = split[3 * i];
                String clazzName = split[3 * i + 1];
                String json = split[3 * i + 2];
                try {
                    // initialize=false loads the class without running its static initializers;
                    // only Parcelable classes go on to be parsed.
                    Class<?> clazz = Class.forName(clazzName, false, BaseActivity.class.getClassLoader());
                    if (!Parcelable.class.isAssignableFrom(clazz)) {
                        continue;
                    }
                    Object value = JsonFactory.fromJson(json, (Type) clazz);
                    getIntent().putExtra(key, (Parcelable) value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean noVipAndSkipTypeIs5(int skipType) {
        return BaseApplication.getInstance().isVip == 0 && skipType == 5;
    }

    protected boolean isNetworkAvailable() {
        // Reads the context field, which onCreate sets, so this works only after onCreate.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return !(null == info || !info.isAvailable());
    }

    public static int getNetworkType(Context context) {
        if (context != null) {
            ConnectivityManager connect_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net_info = connect_manager.getActiveNetworkInfo();
            if (net_info != null) {
                // Returns the ConnectivityManager type constant of the active network, or -1 when
                // context is null or there is no active network.
                return net_info.getType();
            }
        }
        return -1;
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            super.startActivity(intent);
            if (isAnim == 1 || isAnim == 2) {
                startAnimation();
            }
        }
    }

    public void startActivity(Intent intent, boolean isAnim) {
        // true resets isAnim to 2 so the slide plays even if setIsAnim disabled it. false skips
        // the override and sets zero transitions.
        if (isAnim) {
            this.isAnim = 2;
            startActivity(intent);
        } else {
            super.startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkSignAble();
        MobclickAgent.onResume(this);
        if (!isLongLightPage && currentIsOpenLight != ScreenLongUtils.isOpenLight) {
            currentIsOpenLight = ScreenLongUtils.isOpenLight;
            ScreenLongUtils.keepScreenLongLight(this);
        }
    }

    public void checkSignAble() {
        final String name = getClass().getName();
        // Runs only on the three named screens, and only while todayIsTipSign is false.
        if ((ReciteWordsHomeActivity.class.getName().equals(name) || ReciteWordTestResultActivity.class.getName().equals(name) || DailySpokenT12Activity.class.getName().equals(name))
                && !SignConfig.getInstance().todayIsTipSign()) {
            boolean todaySignable = SentenceDaoManager.getInstance().getTodaySignable();
            // The banner shows if the sentence sign flag is set or today's word record has
            // levelNum of at least 2; levelNum 1 alone shows nothing.
            if (todaySignable || (StudyHistoryDbAdapter.getInstance(this).getTodayBackWordInfo() != null &&
                    StudyHistoryDbAdapter.getInstance(this).getTodayBackWordInfo().levelNum >= 2)) {
                createSignBanner(this);
            }
        }
    }

    private void createSignBanner(Activity currentActivity) {
        final FrameLayout layout = (FrameLayout) currentActivity.findViewById(android.R.id.content);
        final View view = View.inflate(this, R.layout.view_sign_banner, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView tvCheckIn = (TextView) view.findViewById(R.id.tvCheckIn);
        if (currentActivity.getClass().getName().equals(ReciteWordsHomeActivity.class.getName()) ||
                currentActivity.getClass().getName().equals(ReciteWordTestResultActivity.class.getName())) {
            tvContent.setText("您已经完成【背单词】每日打卡要求");
        } else {
            tvContent.setText("您已经完成【每日听说】打卡要求时长");
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Adds a 62dp top margin so the banner sits below the top of the content frame.
        layoutParams.setMargins(0, DensityUtil.dip2px(this, 62f), 0, 0);
        view.setLayoutParams(layoutParams);
        // Removes the banner after 15000 ms (15 s). The parent check makes this a no-op if a click
        // already removed it.
        handler.postDelayed(() -> {
            if (view.getParent() == layout) {
                layout.removeView(view);
            }
        }, 15000L);
        tvCheckIn.setOnClickListener(v -> {
            if (view.getParent() == layout) {
                layout.removeView(view);
            }
            // Screens other than the two word screens call the server sign-in. The word screens
            // instead finish the word-flow screens above the home screen and refresh its sign
            // info.
            if (!currentActivity.getClass().getName().equals(ReciteWordsHomeActivity.class.getName())
                    && !currentActivity.getClass().getName().equals(ReciteWordTestResultActivity.class.getName())) {
                signIn();
            } else {
                AppManager.getAppManager().finishActivity(ReciteWordTestResultActivity.class);
                AppManager.getAppManager().finishActivity(ReciteWordTestActivity.class);
                AppManager.getAppManager().finishActivity(ChapterListActivity.class);
                AppManager.getAppManager().finishActivity(ReciteWordPreviewActivity.class);
                ReciteWordsHomeActivity activity = AppManager.getActivity(ReciteWordsHomeActivity.class);
                if (activity != null) {
                    activity.todaySignInfo();
                }
            }
        });
        if (view.getParent() == null)
            layout.addView(view);
        view.bringToFront();
        // Records the time the tip was shown each time the banner is displayed.
        SignConfig.getInstance().putLastTipSignTime();
    }

    private void signIn() {
        // Exam results are synced before the sign request is sent.
        SyncExamResult.startSync(0); // 打卡时候同步一下答题记录
        KVolley.studySign(new RequestCallBack<StudySignEntity>() {
            @Override
            public void onSuccess(final ResponseInfo<StudySignEntity> info) {
                // Stores the sign time from the JVolleyUtils clock and the server's totalDay; only
                // onSuccess is handled here.
                SignConfig.getInstance().putLastSignTime(JVolleyUtils.getInstance().currentTimeMillis());
                int totalDay = info.result.totalDay;
                SignConfig.getInstance().putTotalSign(totalDay);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removal errors are logged so they cannot interrupt teardown after super.onDestroy.
            AppManager.getAppManager().removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so it can complete flows it started from this
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void setIsAnim(int isAnim) {
        this.isAnim = isAnim;
    }

    /**
     * 屏幕底部短暂弹出Toast
     *
     * @param str
     */
    public void showToast(CharSequence str) {
        if (!TextUtils.isEmpty(str)) {
            // Reuses one Toast, so rapid calls replace the text instead of stacking; null or empty
            // text is ignored.
            if (mToast == null) {
                mToast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(str);
            }
            mToast.show();
        }
    }

    public void showProgressDialog() {
        showProgressDialog(null, true);
    }

    public void showProgressDialog(String message, boolean cancelable) {
        try {
            // A dialog is not shown on a finishing screen. A null or empty message falls back to
            // "Loading...".
            if (isFinishing()) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new MyProgressDialog(this);
            }
            if (!TextUtils.isEmpty(message)) {
                progressDialog.setDetail(message);
            } else {
                progressDialog.setDetail("Loading...");
            }
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeProgressDialog() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTipsDefault(String msg) {
        ToastUtils.showTipsDefault(msg);
    }

    public void showTips(int resId, String msg) {
        ToastUtils.showTips(resId, msg);
    }

    private void startAnimation() {
        overridePendingTransition(R.anim.lewan_view_right_in,
                R.anim.lewan_view_left_out);
    }

    public void finish(boolean isAnim) {
        if (isAnim) {
            // true goes through finish(), including any subclass override. false closes the
            // progress dialog and calls the platform finish directly.
            finish();
        } else {
            closeProgressDialog();
            super.finish();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        try {
            if (fullScreen) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Sets or clears only the FLAG_FULLSCREEN bit and leaves the other window flags as
                // they were.
                params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(params);
            } else {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSnackbar(String msg) {
        try {
            Snackbar.make(getWindow().getDecorView(), msg, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimen and returns 0 when the id is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forces fontScale back to 1.0 on every call, so the system font-size setting never
        // changes this app's text sizes. updateConfiguration runs only when the scale differs.
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    public void changeTheme() {
        // Hook for subclasses to update their theme
    }

    public Activity getThis() {
        return this;
    }

    protected boolean isLightStatusBar() {
        return false;
    }

    /**
     * Inner class tied to this activity. It shows the progress dialog on start and closes it on
     * completion, so each use needs a live screen.
     */
    public class AutoShowDialogSub<T> extends SimpleSubscriber<T> {

        protected AutoShowDialogSub() {
        }

        @Override
        public void onStart() {
            showProgressDialog();
        }

        @Override
        public void onCompleted() {
            closeProgressDialog();
        }
    }
}
