/*
 * Runs the login request and, on success, stores the returned session and profile, then closes the
 * login screens and routes toward the home screen. One shared instance is used, and getInstance
 * rebinds its activity field each time, so dialogs and toasts go to whichever screen called
 * getInstance last. sendLoginRequest posts "login" and hands a success to loginSuccess.
 * loginSuccess ends in enterHome, which either calls enterMain directly or first fetches the study
 * level and then the article list through getLatestArticles; that path also reaches enterMain.
 * enterMain and enterMainFromInit set activity to null, so getInstance must be called again before
 * the next request.
 */
package com.quaviza.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.LoginActivity;
import com.quaviza.activity.onekeylogin.BuyGuideActivity;
import com.quaviza.activity.onekeylogin.OneKeyLoginActivity;
import com.quaviza.constant.StudyLevelConfig;
import com.quaviza.db.LatestArticlesDbAdapter;
import com.quaviza.entity.Surplus;
import com.quaviza.entity.UserInfo;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.utils.Aes;
import com.quaviza.utils.CheckLoginHelper;
import com.quaviza.utils.SPUtil;

import java.util.Iterator;
import java.util.Map;

public class LoginManager {
    /**
     * Screen used for progress dialogs and toasts; set by getInstance and cleared to null by
     * enterMain and enterMainFromInit.
     */
    BaseActivity activity;
    private static LoginManager loginManager = new LoginManager();
    /**
     * Written by the login success callback with the returned user.
     */
    private UserInfo userInfo;

    /**
     * Overwrites the shared activity on every call, so two screens calling alternately share one
     * field.
     */
    public static LoginManager getInstance(BaseActivity activity) {
        loginManager.activity = activity;
        return loginManager;
    }

    /**
     * Called when login fails with error code 410, with the mobile number taken from the error
     * data.
     */
    public interface OnUnsafeLoginListener {
        void onSafeLogin(String mobile);
    }

    /**
     * Implemented by a screen that wants notice after a successful login; loginSuccess checks only
     * the first activity from the stack iterator.
     */
    public interface OnLoginListener {
        void login();
    }

    public interface OnLogoutListener {
        void logout();
    }

    /**
     * loginType is forwarded to loginSuccess; onUnsafeLoginListener is used only on a 410 failure
     * and must be non-null then.
     */
    public void sendLoginRequest(JsonElement jsonElement, int loginType, OnUnsafeLoginListener onUnsafeLoginListener) {
        JVolleyUtils.getInstance().send("login", jsonElement, new RequestCallBack<UserInfo>() {
            @Override
            public void onStart() {
                // Uses activity without a null check, so a live screen must be bound through
                // getInstance before sending.
                activity.showProgressDialog();
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // activity may already be null if the success path reached enterMain, which clears
                // it.
                if (activity != null) {
                    activity.closeProgressDialog();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<UserInfo> responseInfo) {
                userInfo = responseInfo.result;
                loginSuccess(responseInfo, loginType);
            }

            @Override
            public void onFailure(UltimateError ultimateError) {
                super.onFailure(ultimateError);

                // Expects the error data to be a JSON object holding a "mobile" string; any other
                // shape throws inside this callback.
                if (ultimateError.code == 410) {
                    JsonElement data = ultimateError.responseEntity.data;
                    String mobile = data.getAsJsonObject().get("mobile").getAsString();
                    onUnsafeLoginListener.onSafeLogin(mobile);
                }
            }
        });
    }

    public void loginSuccess(ResponseInfo<UserInfo> responseInfo, int loginType) {
        // On code 99999 no key, token or profile is stored: the top screen either opens
        // BuyGuideActivity with the tips and url (when CheckLoginHelper.goBuyGuide() is true) or
        // shows tips_login. Both login screens are then finished.
        if (responseInfo.responseEntity.code == 99999) {
            // This local variable hides the field and holds the top activity from AppManager, not
            // the bound screen.
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity instanceof BaseActivity) {
                if (CheckLoginHelper.goBuyGuide()) {
                    BuyGuideActivity.launch(activity, responseInfo.result.tips_buy, responseInfo.result.tips_button, responseInfo.result.url);
                } else {
                    ((BaseActivity) activity).showToast(responseInfo.result.tips_login);
                }
            }
            AppManager.getAppManager().finishActivity(LoginActivity.class);
            AppManager.getAppManager().finishActivity(OneKeyLoginActivity.class);
            return;
        } else if (loginType == LoginActivity.LOGIN_TYPE_SINA || loginType == LoginActivity.LOGIN_TYPE_SEE) {
            if (TextUtils.isEmpty(responseInfo.result.mobile)) {
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showToast(responseInfo.result.tips_login);
                }
            }
        }
        try {
            // An empty result from Aes.desEncrypt throws into the catch block, which shows the
            // failure toast and skips every later write. SPUtil keeps the raw key, while
            // JVolleyUtils gets the processed value.
            String decodekey = Aes.desEncrypt(responseInfo.result.key, "1", "");
            if (TextUtils.isEmpty(decodekey)) {
                throw new RuntimeException();
            } else {
                SPUtil.put("DECODE_KEY_K", responseInfo.result.key);
                JVolleyUtils.getInstance().decodeKey = decodekey;
                JVolleyUtils.getInstance().userId = responseInfo.result.uid;
            }
            // The token is optional; when it is empty, JVolleyUtils.token is not assigned here.
            if (!TextUtils.isEmpty(responseInfo.responseEntity.token)) {
                String userToken = Aes.desEncrypt(responseInfo.responseEntity.token, "1", "");
                if (TextUtils.isEmpty(userToken)) {
                    throw new RuntimeException();
                } else {
                    SPUtil.put("USER_TOKEN_K", responseInfo.responseEntity.token);
                    JVolleyUtils.getInstance().token = userToken;
                }
            }
            // Profile fields are saved to SPUtil and the id, name and icon are mirrored in
            // BaseApplication.
            SPUtil.put("set_user_id", responseInfo.result.uid);
            SPUtil.put("set_user_name", responseInfo.result.username);
            SPUtil.put("set_user_middle", responseInfo.result.icon);
            SPUtil.put("set_user_email", responseInfo.result.email);
            SPUtil.put("set_user_phone", responseInfo.result.mobile);
            SPUtil.put("user_is_password", responseInfo.result.ispassword);
            BaseApplication.getInstance().userID = responseInfo.result.uid;
            BaseApplication.getInstance().userName = responseInfo.result.username;
            BaseApplication.getInstance().userIcon = responseInfo.result.icon;
            // Runs after the key and token writes above, passing the id, the token from
            // JVolleyUtils.getTokenByLocal() and the processed key.
            RetrofitService.getInstance().restLoginInfo(String.valueOf(BaseApplication.getInstance().userID),
                    JVolleyUtils.getTokenByLocal(), decodekey);
            SPUtil.put("last_login_type", loginType);
            SPUtil.put("set_user_qq", responseInfo.result.qq);
            SPUtil.put("set_user_weixin", responseInfo.result.weixin);
            SPUtil.put("set_user_weibo", responseInfo.result.sina);
            // Only LOGIN_TYPE_ACCOUNT and LOGIN_TYPE_CODE remember the mobile for the next login.
            if (loginType == LoginActivity.LOGIN_TYPE_ACCOUNT || loginType == LoginActivity.LOGIN_TYPE_CODE) {//记录手机号
                SPUtil.put("last_login_mobile", responseInfo.result.mobile);
            }
            // Skips the success toast in exactly the SINA/SEE no-mobile case, where tips_login was
            // already shown.
            if ((loginType == LoginActivity.LOGIN_TYPE_SINA || loginType == LoginActivity.LOGIN_TYPE_SEE) && TextUtils.isEmpty(responseInfo.result.mobile)) {
            } else {
                activity.showToast("登录成功");
            }
            InitDataManager.getInstance().refreshVip();
            InitDataManager.getUserVipLevel();
            KVolley.updateCommonConfig();
            enterHome();

            // Only the first activity returned by the stack iterator is checked.
            Iterator<Activity> iter = AppManager.getActivityStack().iterator();
            if (iter.hasNext()) {
                Activity activity = iter.next();
                if (activity instanceof OnLoginListener) {
                    ((OnLoginListener) activity).login();
                    return;
                }
            }
        } catch (Exception e) {
            // Catches any failure in the block above, including an empty decoded key or token; the
            // toast needs a bound screen.
            if (activity != null) {
                activity.showToast("登录失败，请稍后重试");
            }
        }
    }

    /**
     * 登录完成后进主页，本地没有学习等级时先从服务器获取
     */
    public void enterHome() {
        // On success, the level string is parsed with Integer.parseInt: {"level":"3","name":...}
        // stores level 3, while a missing or non-numeric level is caught and logged.
        // getLatestArticles runs after both success and failure.
        int exitLevel = StudyLevelConfig.getInstance().getExitLevel();
        //本地没有学习等级，先从服务器获取
        if (exitLevel == -1) {
            JVolleyUtils.getInstance().send("v9_news_getuserstudylevel", new RequestCallBack<Map<String, String>>() {
                @Override
                public void onSuccess(ResponseInfo<Map<String, String>> responseInfo) {
                    try {
                        Map<String, String> map = responseInfo.result;
                        int level = Integer.parseInt(map.get("level"));
                        String name = map.get("name");
                        StudyLevelConfig.getInstance().putStudyLevel(level, name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    getLatestArticles();
                }

                @Override
                public void onFailure(UltimateError ultimateError) {
                    getLatestArticles();
                }
            });
            return;
        } else {//已有学习等级，直接进主页
            enterMain();
        }
    }

    /**
     * Clears activity, so later dialogs and toasts need a new getInstance call.
     */
    public void enterMain() {
        AppManager.getAppManager().finishActivity(LoginActivity.class);
        AppManager.getAppManager().finishActivity(OneKeyLoginActivity.class);
        activity = null;
    }

    /**
     * Starts AppManager.MAIN_ACTIVITY from the bound screen and finishes it with finish(false). It
     * does nothing once activity is null, for example after enterMain.
     */
    public void enterMainFromInit() {
        if (activity != null) {
            Intent intent = new Intent(activity, AppManager.MAIN_ACTIVITY);
            activity.startActivity(intent);
            activity.finish(false);
            activity = null;
        }
    }

    /**
     * Reached when no article list was saved; it runs the same steps as enterMain.
     */
    private void enterSetDifficulty() {
        enterMain();
    }

    private void getLatestArticles() {
        // Sends the current level from StudyLevelConfig with flag 1.
        int level = StudyLevelConfig.getInstance().getLevel();

        JsonObject json = new JsonObject();
        json.addProperty("level", level);
        json.addProperty("flag", 1);
        JVolleyUtils.getInstance().send("v9_news_getstudycatidlist", json,
                new RequestCallBack<Surplus>() {

                    @Override
                    public void onSuccess(ResponseInfo<Surplus> responseInfo) {
                        // A non-empty list is saved through LatestArticlesDbAdapter, using
                        // activity as the context, before enterMain clears it. A null result, a
                        // null list or an empty list goes to enterSetDifficulty.
                        if (responseInfo.result != null && responseInfo.result.list != null) {
                            if (responseInfo.result.list.size() > 0) {
                                LatestArticlesDbAdapter.getInstance(activity).saveList(responseInfo.result.list);
                                enterMain();
                                return;
                            }
                        }
                        enterSetDifficulty();
                    }

                    @Override
                    public void onFailure(UltimateError ultimateError) {
                        enterSetDifficulty();
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        // Both checks are needed because enterMain may already have cleared
                        // activity, or the screen may be closing.
                        if (activity != null && !activity.isFinishing()) {
                            activity.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onStart() {
                        if (activity != null && !activity.isFinishing()) {
                            activity.showProgressDialog();
                        }
                    }
                });
    }
}
