/*
 * Shows a one-tap login screen for the phone number given to launch, masked in the header, and
 * lets the user hand off to the code or password modes of the already-open LoginActivity. Every
 * login button is gated on the agreement checkbox, whose state is mirrored into LoginActivity. If
 * the box is unchecked, a dialog checks it and re-clicks the same button. One-tap login posts the
 * device id and mobile to the server and passes the response to LoginManager. Social, tourist and
 * SMS logins go through LoginManager.sendLoginRequest with this activity as the unsafe-login
 * listener, which can lead back into onSafeLogin.
 */
package com.quaviza.activity.onekeylogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.smssdk.SMSSDK;

import com.google.gson.JsonObject;
import com.quaviza.activity.CreditActivity;
import com.quaviza.activity.LoginActivity;
import com.quaviza.activity.ShareBaseActivity;
import com.quaviza.dialog.SafeLoginDialogHelper;
import com.quaviza.entity.UserInfo;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.LoginManager;
import com.quaviza.utils.DevicesId;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.LayouOtherLoginBinding;
import com.news.utils.JsonFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import kotlin.Unit;

public class OneKeyLoginActivity extends ShareBaseActivity implements LoginManager.OnUnsafeLoginListener {
    /**
     * Type of the login in progress, passed to sendLoginRequest; -1 until initData sets it to
     * LOGIN_TYPE_ACCOUNT, and each login button overwrites it before sending.
     */
    private int loginType = -1;
    //登录类型 内部
    private final static int LOGIN_TYPE_ACCOUNT = 1;
    private final static int LOGIN_TYPE_QQ = 2;
    private final static int LOGIN_TYPE_WEXIN = 3;
    public final static int LOGIN_TYPE_SEE = 5;
    private final static int LOGIN_TYPE_SINA = 6;
    private String phone;
    /**
     * When true, back or a tap outside the card closes every activity in AppManager instead of
     * only this screen and LoginActivity.
     */
    private boolean isInitEnter = false;
    private LayouOtherLoginBinding binding;
    /**
     * Looked up once in onCreate and may be null, so every use below is guarded.
     */
    private LoginActivity loginActivity;

    //启动该界面
    public static void launch(Context context, String phone, boolean isInitEnter) {
        // Returns without starting anything when either argument is null, so phone is non-null
        // inside the activity when it is started through here.
        if (context == null || phone == null) return;
        Intent intent = new Intent(context, OneKeyLoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("isInitEnter", isInitEnter);
        // NEW_TASK lets callers start this screen from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        setIsAnim(-1);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = DataBindingUtil.setContentView(this, R.layout.layou_other_login);
        phone = getIntent().getStringExtra("phone");
        isInitEnter = getIntent().getBooleanExtra("isInitEnter", false);
        //获取登录的activity
        loginActivity = AppManager.getActivity(LoginActivity.class);
        // Tapping the area around the card dismisses the login flow; how far depends on
        // isInitEnter.
        binding.container.setOnClickListener(view -> {
            if (isInitEnter) {
                AppManager.getAppManager().finishAllActivity();
            } else {
                finish();
                AppManager.getAppManager().finishActivity(LoginActivity.class);
            }
        });
        // The empty listener makes the inner card clickable, so taps on it are consumed there and
        // don't reach the outer container's dismiss handler.
        binding.loginContainer.setOnClickListener(view -> {
        });
        //刷新协议状态，和同步
        binding.checkAgreement.setChecked(loginActivity != null && loginActivity.getCheckAgreementStatus());
        // Writes the new state back so both login screens keep one agreement state.
        binding.checkAgreement.setOnCheckedChangeListener((buttonView, ischeck) -> {
            if (loginActivity != null)
                loginActivity.setCheckAgreementStatus(ischeck);
        });
        //设置快捷登录帮助
        binding.loginHelp.setOnClickListener(view -> new LoginHelpDialog().showDialog(OneKeyLoginActivity.this, "1.如果收不到验证码，建议您等2分钟后再试下，如果还是无法收到，请拨打客服电话。\n" +
                "2.如果验证码获取达到上限，建议您换个手机号重新获取或明天再进行操作。\n" +
                "3.客服电话：010-55501234（早9点-晚9点）。"));
        //点击切换手机号登录
        binding.changePhone.setOnClickListener(view -> {
            if (loginActivity != null) {
                // Both calls must use the same value. LOGIN_TYPE_CODE is also the type sent by the
                // SMS login in onSafeLogin.
                loginActivity.loginType = LoginActivity.LOGIN_TYPE_CODE;
                loginActivity.refreshPolicyDes(LoginActivity.LOGIN_TYPE_CODE);
                loginActivity.showLoginLayout();
            }
            OneKeyLoginActivity.this.finish();
        });
        //用账号密码登录
        binding.passwordLogin.setOnClickListener(view -> {
            if (loginActivity != null) {
                // Same hand-off as the change-phone button, but switches LoginActivity to
                // account/password mode.
                loginActivity.loginType = LoginActivity.LOGIN_TYPE_ACCOUNT;
                loginActivity.refreshPolicyDes(LoginActivity.LOGIN_TYPE_ACCOUNT);
                loginActivity.showLoginLayout();
            }
            OneKeyLoginActivity.this.finish();
        });
        //一键登录
        binding.login.setOnClickListener(view -> {
            // Login only proceeds with the agreement accepted; otherwise the dialog path re-clicks
            // this button after checking the box.
            if (binding.checkAgreement.isChecked()) {
                loginType = LOGIN_TYPE_ACCOUNT;
                oneKeyLogin();
            } else
                showUserPrivacyDialog(binding.login);
        });
        //社交账号登录
        binding.socialLogin.setOnClickListener(view -> {
            // Swaps the single social entry for the row of QQ, WeChat and Weibo buttons.
            binding.socialLogin.setVisibility(View.GONE);
            binding.loginsContainer.setVisibility(View.VISIBLE);
        });
        //点击qq登录
        binding.qqLogin.setOnClickListener(view -> {
            if (binding.checkAgreement.isChecked()) {
                loginType = LOGIN_TYPE_QQ;
                externalLogin(SHARE_MEDIA.QQ);
            } else
                showUserPrivacyDialog(binding.qqLogin);
        });
        //微信登录
        binding.wxLogin.setOnClickListener(view -> {
            if (binding.checkAgreement.isChecked()) {
                loginType = LOGIN_TYPE_WEXIN;
                externalLogin(SHARE_MEDIA.WEIXIN);
            } else
                showUserPrivacyDialog(binding.wxLogin);
        });
        //微博登录
        binding.sinaLogin.setOnClickListener(view -> {
            if (binding.checkAgreement.isChecked()) {
                loginType = LOGIN_TYPE_SINA;
                externalLogin(SHARE_MEDIA.SINA);
            } else
                showUserPrivacyDialog(binding.sinaLogin);
        });
        //游客免费听看
        binding.freeLogin.setOnClickListener(view -> {

            if (binding.checkAgreement.isChecked()) {
                loginType = LOGIN_TYPE_SEE;
                TouristLogin();
            } else showUserPrivacyDialog(binding.freeLogin);
        });
        // Runs after all listeners are set; it masks the phone, resets loginType and builds the
        // clickable policy text.
        initData();
    }

    /**
     * 游客身份登录
     */
    public void TouristLogin() {
        // The device id doubles as the token, and type 2 marks the request as a tourist login.
        String token = DevicesId.getDevicesId(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("type", 2);
        LoginManager.getInstance(this).sendLoginRequest(jsonObject, loginType, this);
    }

    //第三方登录授权成功，或取token值进行登录
    @Override
    protected void onOauthSuccess(ExternalInfo map) {
        // The OAuth result is completed with type 1 and the device id before being serialized as
        // the login request; loginType still holds the platform set by the button that started
        // OAuth.
        if (map == null) return;
        map.type = 1;
        map.device_id = DevicesId.getDevicesId(this);
        LoginManager.getInstance(this).sendLoginRequest(JsonFactory.toJsonTree(map), loginType, this);
    }

    private void initData() {
        //手机前三后四加密
        if (phone != null && phone.length() >= 11) {
            String[] strings = phone.split("-");
            if (strings.length > 1 && phone.startsWith("86")) phone = strings[1];
            binding.phone.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7)));
        }
        //添加协议
        loginType = LOGIN_TYPE_ACCOUNT;
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans below; without
        // it the links never fire.
        binding.textPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textPolicy.setText(buildAgreementsString());

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isInitEnter) AppManager.getAppManager().finishAllActivity();
        else AppManager.getAppManager().finishActivity(LoginActivity.class);
    }

    //添加用户协议
    private SpannableString buildAgreementsString() {
        int blueNeutralColor = ContextCompat.getColor(this, R.color.blue_neutral);
        // The span offsets below are character indices into this literal: 6–12 covers 《用户协议》 and
        // 13–19 covers 《隐私政策》, so they must move if the text changes.
        SpannableString spannableString = new SpannableString("登录表示同意《用户协议》和《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CreditActivity.launch(OneKeyLoginActivity.this, "https://m.app.example/about/agreement.html", -1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(blueNeutralColor);
                // Links are drawn in the blue colour without the default underline.
                ds.setUnderlineText(false);
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CreditActivity.launch(OneKeyLoginActivity.this, "https://m.app.example/about/secret.html", -1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(blueNeutralColor);
                ds.setUnderlineText(false);
            }
        }, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 显示隐私协议弹窗
     */
    private void showUserPrivacyDialog(View v) {
        // On confirm, checks the box first so the performClick re-runs the original button's
        // handler and now passes its agreement check.
        new LoginAgreementSimpleDialog(this, view -> {
            binding.checkAgreement.setChecked(true);
            v.performClick();
        }).show();

    }

    // 登录请求
    private void oneKeyLogin() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device_id", DevicesId.getDevicesId(this));
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("is_teacher", 0);
        // The dialog is closed in onSuccess and again in onFinish, so it goes away whether the
        // request succeeds or fails.
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_loginusedeviceid", jsonObject, new RequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(ResponseInfo<UserInfo> info) {
                closeProgressDialog();
                // The parsed user info is handed to LoginManager, which completes the login from
                // there.
                LoginManager.getInstance(OneKeyLoginActivity.this).loginSuccess(info, 1);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // A failed one-tap login closes this screen.
                OneKeyLoginActivity.this.finish();
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                closeProgressDialog();
            }

        });

    }

    /**
     * 显示安全验证
     *
     * @param phone 手机号
     */
    @Override
    public void onSafeLogin(final String phone) {
        // The first callback requests an SMS code for the number typed in the dialog; the second
        // sends that code as a type-3 login request.
        SafeLoginDialogHelper.show(this, phone, str -> {
            SMSSDK.getVerificationCode("7760928", "86", str);
            return Unit.INSTANCE;
        }, str -> {
            try {
                JsonObject request = new JsonObject();
                request.addProperty("mobile", phone);
                request.addProperty("code", str);
                request.addProperty("type", 3);
                request.addProperty("is_teacher", 0);
                request.addProperty("device_id", DevicesId.getDevicesId(this));
                request.addProperty("codetype", 1);
                // The login type is the literal 4 here, not the loginType field.
                LoginManager.getInstance(this).sendLoginRequest(request, 4, this);
                // Finishes right after sending, before any response arrives.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                showToast("登录失败，请稍后重试");
            }
            return Unit.INSTANCE;
        });
    }

}
