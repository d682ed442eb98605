/*
 * Runs the login screen, which offers SMS-code login, password login, third-party OAuth, guest
 * login and a carrier one-key path. At startup it asks the server whether this device already has
 * a phone number; if so it hands off to OneKeyLoginActivity, otherwise it tries the verify SDK,
 * and on failure it falls back to the SMS-code form. The mode lives in loginType, which decides
 * what refreshPolicyDes sets up in the shared form, how refreshEditStatus styles the buttons and
 * which request the login button builds. Every login request ends in LoginManager.sendLoginRequest
 * or loginSuccess, with this activity as the listener. The SMS handler is only registered after
 * the privacy prompt has been accepted, and the 60-second resend countdown lives in timeCount.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import cn.fly.verify.FlyVerify;
import cn.fly.verify.VerifyCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.VerifyResult;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.onekeylogin.LoginAgreementSimpleDialog;
import com.quaviza.activity.onekeylogin.OneKeyLoginActivity;
import com.quaviza.dialog.PrivacyDialog;
import com.quaviza.dialog.SafeLoginDialogHelper;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.UserInfo;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.LoginManager;
import com.quaviza.utils.Aes;
import com.quaviza.utils.CheckLoginHelper;
import com.quaviza.utils.DevicesId;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.LayoutLoginBinding;
import com.news.utils.JsonFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * 登录界面Activity
 */
public class LoginActivity extends ShareBaseActivity implements TextWatcher, LoginManager.OnUnsafeLoginListener {
    /**
     * Public preference key for the last login type; nothing in this class reads or writes it.
     */
    public static final String LAST_LOGIN_TYPE = "last_login_type";
    /**
     * Preference key under which accountLogin saves the name typed for password login.
     */
    private static final String LAST_USER_NAME = "LAST_USER_NAME";

    /**
     * 账号密码登录
     */
    public static final int LOGIN_TYPE_ACCOUNT = 1;
    /**
     * QQ登录
     */
    public static final int LOGIN_TYPE_QQ = 2;
    /**
     * 微信登录
     */
    public static final int LOGIN_TYPE_WECHAT = 3;
    // 验证码登录
    public static final int LOGIN_TYPE_CODE = 4;
    /**
     * 游客登录
     */
    public static final int LOGIN_TYPE_SEE = 5;
    // 新浪登录
    public static final int LOGIN_TYPE_SINA = 6;

    /**
     * Current login mode, one of the LOGIN_TYPE_* values. It stays 0 only until onCreate calls
     * initLastLoginInfo, which switches it to code login, and it is passed as-is to LoginManager
     * with every request.
     */
    public int loginType = 0;

    boolean isRegister;
    private boolean isInitEnter = false;

    /**
     * SMS SDK callback for both sending and verifying codes. The SDK may call it off the main
     * thread, so all view work is posted through runOnUiThread.
     */
    EventHandler eh = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, final Object data) {
            runOnUiThread(() -> {
                // The spinner shown by sendMessage is closed for success and failure alike.
                closeProgressDialog();
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // Only a successful send of a verification code starts the countdown; other
                    // completed events only close the spinner.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//发送验证码成功--倒数计时
                        Log.e("smssdk", "获取验证码成功");
                        binding.passwordDes.setEnabled(false);
                        binding.passwordDes.setTextColor(getResources().getColor(R.color.skin_text_color_hint));
                        // Cancels any running countdown before a new one starts, so two timers
                        // never write the button label at once.
                        if (timeCount != null) {
                            timeCount.cancel();
                        }
                        // A 60000 ms total with a 1000 ms interval gives one tick per second; the
                        // label counts down from about 59 seconds.
                        timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象
                        timeCount.start();
                        showToast("已发送验证码到您的手机");
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    // On failure the SDK passes a Throwable in data, which is printed and handed
                    // to Utils.processSMSError for the user message.
                    Utils.processSMSError(data);
                }
            });
        }
    };
    /**
     * Password from the last accountLogin, kept so the email-lookup flow can send it once a
     * username is resolved.
     */
    private String password;
    /**
     * Running resend countdown, or null when none is active. refreshEditStatus re-enables "get
     * code" only while this is null, and TimeCount.onFinish resets it.
     */
    TimeCount timeCount;

    /**
     * 跳转登陆页面
     *
     * @param mContext 当前Activity，例如PracticeAnswerActivity.this
     */
    public static void launchLogin(Context mContext) {
        // Starts the screen from the activity AppManager reports as current, and silently does
        // nothing when there is none.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK lets the start succeed even when the current activity sits in an unusual task
        // state.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        activity.startActivity(intent);
    }

    /**
     * 跳转登陆页面
     *
     * @param mContext 当前Activity，例如PracticeAnswerActivity.this
     */
    public static void launch(Activity mContext, String mobile) {
        // The phone number travels in the "userPhone" extra, which onCreate hands to
        // initLastLoginInfo.
        if (mContext == null) return;
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("userPhone", mobile);
        mContext.startActivity(intent);
    }

    /**
     * Always returns false, so each call to showMoreLayout, showLoginLayout or refreshPolicyDes
     * leaves the agreement box unchecked.
     */
    public boolean getCheckAgreementStatus() {
        return false;
    }

    public void setCheckAgreementStatus(boolean checked) {
    }

    @Override
    public void finish() {
        setIsAnim(-1);
        super.finish();
    }

    private LayoutLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // The binding must exist before anything else here, because every later step and callback
        // reaches views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_login);


        // Works around window resizing when the soft keyboard opens, so the form can move above
        // it.
        AndroidBug5497Workaround.assistActivity(this);
        // An "isInitEnter" launch means this is the app's entry screen; all other activities are
        // closed so that backing out leaves the app.
        isInitEnter = getIntent().getBooleanExtra("isInitEnter", false);
        if (isInitEnter) {
            AppManager.getAppManager().finishAllActivity(this);
        }
        // Tapping the outer backdrop dismisses the screen. On an init entry it closes every
        // activity, because no screen sits underneath.
        binding.container.setOnClickListener(view -> {
            if (isInitEnter) {
                AppManager.getAppManager().finishAllActivity();
            } else {
                finish();
            }
        });

        // These no-op listeners make the inner panels clickable, so taps on them are consumed and
        // never close the screen through the backdrop. The moreLogin listener is replaced in
        // initView.
        binding.loginContainer.setOnClickListener(view -> {
        });
        binding.moreLoading.setOnClickListener(view -> {
        });
        binding.policyContainer.setOnClickListener(view -> {
        });
        binding.loadingContainer.setOnClickListener(view -> {
        });
        binding.moreLogin.setOnClickListener(view -> {
        });
        binding.tvRegionCode.setOnClickListener(view -> RegionsAct.Companion.launch(this));

        // Puts the form into code-login mode; the phone extra is accepted but the form starts
        // empty.
        initLastLoginInfo(getIntent().getStringExtra("userPhone"));

        initView();

        // On first run the privacy dialog takes over and the rest of startup runs from its
        // positive button.
        if (showPrivacyInfoDialog()) return;
        if (isInitEnter) {
            // An init entry whose privacy prompt was already accepted goes straight to the main
            // screen.
            LoginManager.getInstance(this).enterMainFromInit();
        } else {
            initLoginInfo();
        }
    }

    /**
     * Wires the buttons that start a login. Every login except password-mode switching first
     * requires the agreement box; when it is unchecked, showUserPrivacyDialog asks for consent and
     * then re-clicks the same button.
     */
    private void initView() {
        binding.login.setOnClickListener(view -> {
            // Validation toasts only: they tell the user which field is empty, and the check below
            // decides whether to proceed.
            if (loginType == LOGIN_TYPE_ACCOUNT) {
                if (TextUtils.isEmpty(binding.userAccount.getText())) {
                    showToast("请输入手机号、用户名或邮箱");
                } else if (TextUtils.isEmpty(binding.userPassword.getText())) {
                    showToast("请输入密码");
                }
            } else {
                if (TextUtils.isEmpty(binding.userAccount.getText())) {
                    showToast("请输入正确手机号");
                } else if (TextUtils.isEmpty(binding.userPassword.getText())) {
                    showToast("请输入验证码");
                }
            }
            // Proceeds only when both fields hold text. The third clause repeats the account
            // check, so in practice both fields being non-empty is the whole condition.
            if (!TextUtils.isEmpty(binding.userAccount.getText())
                    && !TextUtils.isEmpty(binding.userPassword.getText())
                    && (loginType != LOGIN_TYPE_CODE || !TextUtils.isEmpty(binding.userAccount.getText()))) {
                if (binding.checkAgreement.isChecked()) {
                    // Any mode other than password login is treated as code login here.
                    if (loginType == LOGIN_TYPE_ACCOUNT) {
                        accountLogin();
                    } else {
                        verificationCodeLogin();
                    }
                } else {
                    showUserPrivacyDialog(binding.login);
                }
            }
        });
        binding.qqLogin.setOnClickListener(view -> {
            if (binding.checkAgreement.isChecked()) {
                // loginType is set before externalLogin so onOauthSuccess reports the right
                // provider to LoginManager.
                loginType = LOGIN_TYPE_QQ;
                externalLogin(SHARE_MEDIA.QQ);
            } else
                showUserPrivacyDialog(binding.qqLogin);
        });
        binding.wxLogin.setOnClickListener(view -> {
            if (binding.checkAgreement.isChecked()) {
                loginType = LOGIN_TYPE_WECHAT;
                externalLogin(SHARE_MEDIA.WEIXIN);
            } else
                showUserPrivacyDialog(binding.wxLogin);
        });

        binding.sinaLogin.setOnClickListener(view -> {
            if (binding.checkAgreement.isChecked()) {
                loginType = LOGIN_TYPE_SINA;
                externalLogin(SHARE_MEDIA.SINA);
            } else
                showUserPrivacyDialog(binding.sinaLogin);
        });

        binding.freeLogin.setOnClickListener(view -> {
            if (binding.checkAgreement.isChecked()) {
                loginType = LOGIN_TYPE_SEE;
                // Guest login uses only the device id, so it needs no form input.
                TouristLogin();
            } else
                showUserPrivacyDialog(binding.freeLogin);
        });

        binding.passwordLogin.setOnClickListener(view -> {
            loginType = LOGIN_TYPE_ACCOUNT;
            // Switches to password mode: the main panel is shown first so refreshPolicyDes reads
            // the right visibility when deciding on the "more" button.
            showLoginLayout();
            refreshPolicyDes(loginType);
        });

        binding.moreBack.setOnClickListener(v -> showLoginLayout());
        binding.moreLogin.setOnClickListener(view -> showMoreLayout());
    }

    /**
     * Shows the alternative-login panel. The main panel is made INVISIBLE rather than GONE so it
     * keeps its space in the layout.
     */
    private void showMoreLayout() {
        binding.checkAgreement.setChecked(getCheckAgreementStatus());
        binding.loadingContainer.setVisibility(View.GONE);
        binding.policyContainer.setVisibility(View.VISIBLE);
        binding.moreLoginContainer.setVisibility(View.VISIBLE);
        binding.loginContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Counterpart of showMoreLayout. Both reset the agreement box and hide the full-screen loading
     * overlay.
     */
    public void showLoginLayout() {
        binding.checkAgreement.setChecked(getCheckAgreementStatus());
        binding.loadingContainer.setVisibility(View.GONE);
        binding.policyContainer.setVisibility(View.VISIBLE);
        binding.moreLoginContainer.setVisibility(View.INVISIBLE);
        binding.loginContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Reconfigures the shared account/secret form for the given mode: hints, input types, the side
     * button, the policy text with its clickable links, and the account field watcher.
     */
    public void refreshPolicyDes(int type) {
        binding.checkAgreement.setChecked(getCheckAgreementStatus());
        final int blueNeutral = ContextCompat.getColor(this, R.color.blue_neutral);
        // Each call attaches a further watcher to the account field. In code mode it formats a
        // phone number as 3-4-4, e.g. typing 13812345678 shows "138 1234 5678".
        binding.userAccount.addTextChangedListener(new TextWatcher() {
            int preTextLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (loginType == LOGIN_TYPE_CODE) {
                    // Length before the edit, used to tell typing (growth) from deleting.
                    preTextLength = binding.userAccount.length();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (loginType == LOGIN_TYPE_CODE) {
                    int length = binding.userAccount.length();
                    if (preTextLength < length) {
                        // On reaching 3 or 8 characters a space is appended. The append re-enters
                        // this watcher with length 4 or 9, whose last char is then a space, so
                        // nothing more is inserted.
                        if (length == 3 || length == 8) {
                            binding.userAccount.getText().append(" ");
                        }
                        // Covers a 4th or 9th character that arrived without a separator, e.g.
                        // "1381" becomes "138 1" by inserting a space before the last char.
                        if ((length == 4 && binding.userAccount.getText().charAt(length - 1) != ' ') ||
                                (length == 9 && binding.userAccount.getText().charAt(length - 1) != ' ')) {
                            binding.userAccount.getText().insert(length - 1, " ");
                        }
                    } else {
                        // When deleting leaves a trailing space, e.g. "138 1" backspaced to "138
                        // ", the space is dropped as well so the user never has to delete it
                        // alone.
                        if (length > 3 && binding.userAccount.getText().charAt(length - 1) == ' ') {
                            binding.userAccount.getText().delete(length - 1, length);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the login button tint and the "get code" enabled state after every
                // change.
                refreshEditStatus(s);
            }
        });
        // Adding the activity as watcher before clearing the secret field makes the clear run
        // refreshEditStatus for the new mode right away.
        binding.userPassword.addTextChangedListener(this);
        binding.userPassword.setText("");
        SpannableStringBuilder builder;
        if (type != LOGIN_TYPE_ACCOUNT) {
            // The "more" button shows only while the main panel is visible, so it never appears
            // over the alternative panel.
            if (binding.loginContainer.getVisibility() == View.VISIBLE)
                binding.moreLogin.setVisibility(View.VISIBLE);
            binding.hidePassword.setVisibility(View.GONE);
            binding.des.setText("验证码登录");
            binding.tvRegionCode.setVisibility(View.VISIBLE);
            binding.userAccount.setHint(SpannableUtils.setTexNormal("请输入手机号"));
            binding.userPassword.setHint("请输入验证码");
            binding.userAccount.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.userPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.passwordDes.setText("获取验证码");
            binding.passwordDes.setOnClickListener(v -> {
                // Spaces inserted by the formatting watcher are stripped before the number is
                // used.
                final String phone = binding.userAccount.getEditableText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast("手机格式不正确");
                    return;
                }
                //带服务器校验
                CheckLoginHelper.check(binding.userAccount.getText().toString().replaceAll(" ", ""), new CheckLoginHelper.CheckListener() {
                    @Override
                    public void canLogin() {
                        sendMessage(phone);
                    }
                });
            });

            // The span offsets below are fixed to this exact text: 26-32 cover 《用户协议》 and 33-39
            // cover 《隐私政策》, so any edit to the wording must recompute them.
            builder = new SpannableStringBuilder("首次登录自动创建账号，且代表您已年满14周岁，并同意《用户协议》和《隐私政策》");
            builder.setSpan(new ForegroundColorSpan(blueNeutral), 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(blueNeutral), 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Opens the user agreement page; updateDrawState keeps the link blue and drops the
            // default underline.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    BaseWebActivity.launch(LoginActivity.this, "https://m.learning.example/about/agreement.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(blueNeutral);
                    ds.setUnderlineText(false);
                }
            }, 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Opens the privacy policy page, styled like the agreement link.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    BaseWebActivity.launch(LoginActivity.this, "https://m.learning.example/about/secret.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(blueNeutral);
                    ds.setUnderlineText(false);
                }
            }, 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textPolicy.setText(builder);
            // A transparent highlight stops a colored flash behind a link when it is tapped.
            binding.textPolicy.setHighlightColor(Color.TRANSPARENT);

        } else {
            binding.moreLogin.setVisibility(View.INVISIBLE);
            binding.des.setText("密码登录");
            binding.tvRegionCode.setVisibility(View.GONE);
            binding.userAccount.setHint(SpannableUtils.setTexNormal("请输入手机号/邮箱/用户名"));
            binding.userPassword.setHint("请输入密码");
            binding.passwordDes.setText("忘记密码");
            // Clears any input filters that were set on the account field, so usernames and emails
            // of any length fit.
            binding.userAccount.setFilters(new InputFilter[0]);
            binding.userAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.userPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            // Restores the account last typed in password mode; it is saved again on focus loss
            // and in onDestroy.
            binding.userAccount.setText((String) SPUtil.get("LoginPreUserName", ""));
            binding.userAccount.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    SPUtil.put("LoginPreUserName", binding.userAccount.getText().toString());
                }
            });
            binding.passwordDes.setOnClickListener(v -> LoginActivity.this.startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class)));
            binding.hidePassword.setVisibility(View.VISIBLE);
            // The eye toggle switches between plain and masked text. Changing the transformation
            // can move the cursor, so it is put back at the end.
            binding.hidePassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    binding.userPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                binding.userPassword.setSelection(binding.userPassword.length());
            });

            binding.userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.userPassword.setSelection(binding.userPassword.length());


            // Offsets 7-13 and 14-20 are fixed to this shorter text, covering 《用户协议》 and 《隐私政策》.
            builder = new SpannableStringBuilder("登录即表示同意《用户协议》和《隐私政策》");
            builder.setSpan(new ForegroundColorSpan(blueNeutral), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(blueNeutral), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    BaseWebActivity.launch(LoginActivity.this, "https://m.learning.example/about/agreement.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(blueNeutral);
                    ds.setUnderlineText(false);
                }
            }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    BaseWebActivity.launch(LoginActivity.this, "https://m.learning.example/about/secret.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(blueNeutral);
                    ds.setUnderlineText(false);
                }
            }, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.textPolicy.setHighlightColor(Color.TRANSPARENT);
            binding.textPolicy.setText(builder);
        }
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        binding.textPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Runs only after privacy consent: starts the device-phone lookup and begins listening for SMS
     * SDK events.
     */
    private void initLoginInfo() {
        getMobile();
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // Saves the account name so the next password-mode form can pre-fill it.
        if (loginType == LOGIN_TYPE_ACCOUNT) {
            SPUtil.put("LoginPreUserName", binding.userAccount.getText().toString());
        }
        // The handler is registered only once the privacy flag has been cleared, so the same flag
        // decides whether to unregister it.
        boolean showPrivacy = (boolean) SPUtil.get("isShowPrivacyInfo", true);
        if (!showPrivacy) {
            SMSSDK.unregisterEventHandler(eh);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private PrivacyDialog privacyDialog;

    /**
     * Shows the privacy dialog while the "isShowPrivacyInfo" preference is still true (the
     * default) and returns true, so onCreate stops there. Any earlier dialog is dismissed first so
     * only one is ever shown.
     */
    private boolean showPrivacyInfoDialog() {
        boolean showPrivacy = (boolean) SPUtil.get("isShowPrivacyInfo", true);
        if (showPrivacy) {
            if (privacyDialog != null) {
                privacyDialog.dismiss();
                privacyDialog = null;
            }
            privacyDialog = new PrivacyDialog(this)
                    .setNegativeButton(view -> {
                        finish();
                        closeProgressDialog();
                        // Declining quits the whole process, not just this screen.
                        System.exit(0);
                    }).setPositiveButton(view -> {
                        // Accepting clears the flag for good, then continues startup the way
                        // onCreate would have.
                        SPUtil.put("isShowPrivacyInfo", false);
                        if (isInitEnter) {
                            LoginManager.getInstance(this).enterMainFromInit();
                        } else {
                            // Deferred application setup runs here, after consent and before the
                            // SMS handler is registered.
                            BaseApplication.getInstance().delayInit();
                            initLoginInfo();
                        }
                    });
            privacyDialog.show();
            return true;
        }
        return false;
    }

    @Override
    public void showProgressDialog() {
        binding.loginLoading.setVisibility(View.GONE);
        binding.moreLoading.setVisibility(View.GONE);
        binding.loadingContainer.setVisibility(View.GONE);
        if (binding.loginContainer.getVisibility() == View.VISIBLE) {
            binding.loginLoading.setVisibility(View.VISIBLE);
        } else if (binding.moreLoginContainer.getVisibility() == View.VISIBLE) {
            binding.moreLoading.setVisibility(View.VISIBLE);
        } else {
            binding.loadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeProgressDialog() {
        binding.loginLoading.setVisibility(View.GONE);
        binding.moreLoading.setVisibility(View.GONE);
        binding.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onOauthSuccess(ExternalInfo info) {
        if (info == null) {
            return;
        }
        info.type = 1;
        info.device_id = DevicesId.getDevicesId(this);
        JsonElement element = JsonFactory.toJsonTree(info);
        LoginManager.getInstance(this).sendLoginRequest(element, loginType, this);
    }

    /**
     * First step of startup. If the server knows a phone number for this device id, it hands off
     * to OneKeyLoginActivity; otherwise it tries the verify SDK. On a request failure the
     * code-login form is shown.
     */
    private void getMobile() {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device_id", DevicesId.getDevicesId(this));
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_getmobilefromdevice",
                jsonObject, new RequestCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(ResponseInfo<UserInfo> responseInfo) {
                        UserInfo userInfo = responseInfo.result;
                        if (!TextUtils.isEmpty(userInfo.mobile)) {
                            closeProgressDialog();
                            OneKeyLoginActivity.launch(LoginActivity.this, userInfo.mobile, isInitEnter);
                        } else {
                            // The spinner stays up here because oneStepLogin shows it again
                            // straight away.
                            oneStepLogin();
                        }
                    }

                    @Override
                    public void onFailure(UltimateError uError) {
                        super.onFailure(uError);
                        showLoginLayout();
                        loginType = LoginActivity.LOGIN_TYPE_CODE;
                        refreshPolicyDes(loginType);
                        closeProgressDialog();
                    }
                });
    }

    @Override
    public void onSafeLogin(String phone) {
        // Called by LoginManager when a login needs extra confirmation. The first callback
        // re-sends an SMS code to the given number, the second logs in with the entered code and
        // closes this screen. Unit.INSTANCE satisfies the Kotlin function type.
        SafeLoginDialogHelper.show(this, phone, t -> {
            sendMessage(t);
            return Unit.INSTANCE;
        }, t -> {
            phoneLoginRequest(phone, t);
            this.finish();
            return Unit.INSTANCE;
        });
    }

    /**
     * After consent the box is checked and the original view is clicked again, so its listener now
     * passes the agreement check and continues the chosen login.
     */
    public void showUserPrivacyDialog(View view) {
        new LoginAgreementSimpleDialog(this, view1 -> {
            binding.checkAgreement.setChecked(true);
            view.performClick();
        }).show();
    }

    /**
     * Same as showUserPrivacyDialog, but also checks a box owned by an adapter row, so both the
     * row and this screen show consent.
     */
    public void showUserPrivacyDialogForAdapter(Context context, View view, CheckBox checkBox) {
        new LoginAgreementSimpleDialog(context, view1 -> {
            binding.checkAgreement.setChecked(true);
            checkBox.setChecked(true);
            view.performClick();
        }).show();
    }

    /**
     * Handles one-key failures on the device brand tested through Build.BRAND. Only when the error
     * detail contains one of three known network or timeout fragments does it either cycle Wi-Fi
     * (first time) or explain how to allow mobile data.
     */
    private void dealWithOppo(String errDetail) {
        if (Build.BRAND.equalsIgnoreCase("OPPO") && !TextUtils.isEmpty(errDetail)) {
            Log.e("errDetail", errDetail);
            if (errDetail.contains("\"result\":80007,\"msg\":\"IO异常-presdk-Failed to connect to ")
                    || errDetail.contains("\"resultCode\":\"200023\",\"resultString\":\"登录超时\"")
                    || errDetail.contains("\"msg\":\"网络访问异常\",\"code\":1,\"response\":null,\"seq\":null,\"status\":302002")) {

                // The preference defaults to true, so the first matching failure tries the Wi-Fi
                // cycle; popChangeWifiStateDialog then sets it false, and later failures show the
                // settings guidance.
                boolean oppoNoChangeWifiStatePermission = (boolean) SPUtil.get("oppo_no_change_wifi_state_permission", true);
                if (oppoNoChangeWifiStatePermission) {
                    popChangeWifiStateDialog();
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage("OPPO系统首次使用一键登录需手动关闭WIFI并允许使用移动网络或者前往双卡与移动网络设置中的 使用WLAN与移动网络的应用 设置当前APP可使用移动数据")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the system mobile-data settings where the user can
                                    // allow this app to use mobile data.
                                    LoginActivity.this.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                                }
                            })
                            .show();
                }
            }
        }
    }

    /**
     * 一键登陆获取手机号
     */
    private void oneStepLogin() {
        showProgressDialog();
        // The adapter class customizes the SDK's own authorization UI and must be set before
        // verify is called.
        FlyVerify.setAdapterClass(LoginMobUiAdapter.class);
        FlyVerify.verify(new VerifyCallback() {
            /**
             * 用户选择其他方式登录
             */
            @Override
            public void onOtherLogin() {
                closeProgressDialog();
            }

            /**
             * 用户选择点击关闭，那么直接退出当前Activity
             */
            @Override
            public void onUserCanceled() {
                closeProgressDialog();
                finish();
            }

            @Override
            public void onComplete(VerifyResult verifyResult) {
                closeProgressDialog();
                // Passes the carrier tokens to the server, which resolves them to a phone number.
                getMobileBySdk(verifyResult.getToken(),
                        verifyResult.getOpToken(),
                        verifyResult.getOperator());
            }

            @Override
            public void onFailure(VerifyException e) {
                // On failure the user lands on the code-login form, so a login path always
                // remains.
                showLoginLayout();
                loginType = LoginActivity.LOGIN_TYPE_CODE;
                refreshPolicyDes(loginType);
                closeProgressDialog();
                // The detail text comes from the exception's cause, and stays null when there is
                // no cause, which dealWithOppo ignores.
                final Throwable cause = e.getCause();
                String errDetail = null;
                if (cause != null) {
                    errDetail = cause.getMessage();
                }
                dealWithOppo(errDetail);
            }
        });
    }


    /**
     * Sends the SDK tokens plus the device id to the server. A non-empty mobile in the result
     * continues to oneKeyLogin, while an empty result just closes the spinner.
     */
    private void getMobileBySdk(String token, String opToken, String operator) {
        JsonObject muJsonObject = new JsonObject();
        muJsonObject.addProperty("device_id", DevicesId.getDevicesId(this));

        muJsonObject.addProperty("token", token);
        muJsonObject.addProperty("opToken", opToken);
        muJsonObject.addProperty("operator", operator);
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_getdevicemobilefromapi",
                muJsonObject, new RequestCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(ResponseInfo<UserInfo> responseInfo) {
                        closeProgressDialog();
                        UserInfo userInfo = responseInfo.result;
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.mobile)) {
                            oneKeyLogin(userInfo.mobile);
                        }
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        // onFinish closes the spinner even when the request fails and onSuccess
                        // never runs.
                        super.onFinish(isSuccess);
                        closeProgressDialog();
                    }
                });

    }

    /**
     * Logs in by device id and the resolved mobile, then lets LoginManager finish the session with
     * the current loginType.
     */
    private void oneKeyLogin(String mobile) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device_id", DevicesId.getDevicesId(this));
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("is_teacher", 0);
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_loginusedeviceid",
                jsonObject, new RequestCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(ResponseInfo<UserInfo> responseInfo) {
                        closeProgressDialog();
                        LoginManager.getInstance(LoginActivity.this).loginSuccess(responseInfo, loginType);
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        super.onFinish(isSuccess);
                        closeProgressDialog();
                    }
                });

    }

    /**
     * After a 500 ms delay on the main looper, disconnects and reconnects Wi-Fi, then records in
     * the preference that this was tried so it happens at most once.
     */
    private void popChangeWifiStateDialog() {
        if (Build.BRAND.equalsIgnoreCase("OPPO")) {
            boolean oppoNoChangeWifiStatePermission = (boolean) SPUtil.get("oppo_no_change_wifi_state_permission", true);
            if (oppoNoChangeWifiStatePermission) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WifiManager wifiManager = (WifiManager) LoginActivity.this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        wifiManager.disconnect();
                        wifiManager.reconnect();
                        SPUtil.put("oppo_no_change_wifi_state_permission", false);

                    }
                }, 500);

            }
        }
    }

    /**
     * Forces code-login mode; the phone parameter is not used to fill the form.
     */
    private void initLastLoginInfo(String phone) {
        loginType = LoginActivity.LOGIN_TYPE_CODE;
        refreshPolicyDes(loginType);
    }

    /**
     * Resolves an email to its usernames before a password login, with onStart and onFinish
     * wrapping the spinner. One match logs in at once with the saved password, several open a
     * picker, and none shows "not registered".
     */
    private void getUserNameByEmail(String email) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        JVolleyUtils.getInstance().send("customer_getusernamesbyemail", jsonObject,
                new RequestCallBack<JsonArray>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonArray> responseInfo) {
                        if (responseInfo.result != null && !responseInfo.result.isEmpty()) {
                            if (responseInfo.result.size() == 1) {
                                String username = responseInfo.result.get(0).getAsJsonObject().get("username").getAsString();
                                sendLoginRequest(username, password);
                                return;
                            }
                            // Fills the picker names; a row that cannot be read as an object with
                            // "username" gets a placeholder, so the list keeps one entry per
                            // server row.
                            items = new String[responseInfo.result.size()];
                            for (int i = 0; i < items.length; i++) {
                                try {
                                    items[i] = responseInfo.result.get(i).getAsJsonObject().get("username").getAsString();
                                } catch (Exception e) {
                                    items[i] = "服务器异常";
                                }
                            }
                            showSelectUserDialog();
                        } else {
                            showToast("该邮箱没有注册");
                        }
                    }
                });
    }

    /**
     * Choice made in the username picker; showSelectUserDialog resets it to 0 to match the
     * preselected first row.
     */
    private int index = 0;
    private String[] items;

    /**
     * Requires items to be filled by getUserNameByEmail first. Row taps and the confirm button
     * share dialogClick.
     */
    private void showSelectUserDialog() {
        index = 0;
        SkinDialogManager.getAlertDialog(this)
                .setTitle("请选择您的用户名")
                .setSingleChoiceItems(items, 0, dialogClick)
                .setPositiveButton("确定", dialogClick).show();
    }

    private final DialogInterface.OnClickListener dialogClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A non-negative which is the tapped row index, while the confirm button arrives as
            // BUTTON_POSITIVE, a negative constant, so the two cases never overlap.
            if (which >= 0) {
                index = which;
            } else if (which == DialogInterface.BUTTON_POSITIVE) {//点击的是按钮
                String username = items[index];
                sendLoginRequest(username, password);
            }
        }
    };

    private boolean isEmail(String string) {
        try {
            String check = "^[a-z0-9A-Z]([-|.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(string);
            return matcher.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 登录请求
     */
    private void sendLoginRequest(String username, String password) {
        // Any exception while encrypting or sending becomes a generic failure toast instead of a
        // crash.
        try {
            JsonObject map = encodeLoginInfo(username, password);
            LoginManager.getInstance(this).sendLoginRequest(map, this.loginType, this);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("登录失败，请稍后重试");
        }
    }

    private void phoneLoginRequest(String phone, String code) {
        try {
            JsonObject map = new JsonObject();
            // The mobile is sent as region digits, '-', then the number, e.g. "+86" and
            // 13812345678 give "86-13812345678", encrypted like the code.
            map.addProperty("mobile", Aes.encrypt(binding.tvRegionCode.getText().toString().replace("+", "") + "-" + phone, "1", ""));
            map.addProperty("code", Aes.encrypt(code, "1", ""));
            map.addProperty("type", 3);
            map.addProperty("is_teacher", 0);
            map.addProperty("device_id", DevicesId.getDevicesId(this));
            map.addProperty("codetype", 1);
            LoginManager.getInstance(this).sendLoginRequest(map, this.loginType, this);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("登录失败，请稍后重试");
        }
    }


    /**
     * Builds the password-login body with username and password encrypted and type 0, plus the
     * device id.
     */
    private JsonObject encodeLoginInfo(String username, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("username", Aes.encrypt(username, "1", ""));
        body.addProperty("password", Aes.encrypt(password, "1", ""));
        body.addProperty("type", 0);
        body.addProperty("device_id", DevicesId.getDevicesId(this));
        return body;
    }

    /**
     * Guest login sends the device id as the token with type 2, so the same device always presents
     * the same token.
     */
    public void TouristLogin() {
        String deviceId = DevicesId.getDevicesId(this);
        JsonObject map = new JsonObject();
        map.addProperty("token", deviceId);
        map.addProperty("type", 2);
        LoginManager.getInstance(this).sendLoginRequest(map, this.loginType, this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshEditStatus(s);
    }

    /**
     * Restyles the login button and the side button from the current field contents. Defaults are
     * set first, then overridden case by case.
     */
    private void refreshEditStatus(Editable s) {
        Drawable background = binding.login.getBackground();
        DrawableCompat.setTint(background, getResources().getColor(R.color.blue_neutral));

        binding.passwordDes.setTextColor(getResources().getColor(R.color.skin_text_color_hint));
        binding.passwordDes.setEnabled(false);

        // Either field empty gives the login button the alternate tint; the code-mode clause
        // repeats the first check.
        if (TextUtils.isEmpty(binding.userAccount.getText()) || TextUtils.isEmpty(binding.userPassword.getText())
                || (loginType == LoginActivity.LOGIN_TYPE_CODE && TextUtils.isEmpty(binding.userAccount.getText()))) {
            DrawableCompat.setTint(background, Color.parseColor("#980080ff"));
        }
        // In code mode "get code" is enabled only with a number entered and no countdown running,
        // so typing during the countdown cannot re-enable it.
        if (loginType == LoginActivity.LOGIN_TYPE_CODE && !TextUtils.isEmpty(binding.userAccount.getText()) && timeCount == null) {
            binding.passwordDes.setTextColor(getResources().getColor(R.color.blue_neutral));
            binding.passwordDes.setEnabled(true);
        }
        // In password mode the side button is "forgot password", which is always enabled.
        if (loginType == LoginActivity.LOGIN_TYPE_ACCOUNT) {
            binding.passwordDes.setEnabled(true);
            binding.passwordDes.setTextColor(getResources().getColor(R.color.blue_neutral));
        }
    }

    /**
     * Shows the spinner, which eh closes when the SDK answers. The region digits come without '+'
     * and default to "86" when the label is empty.
     */
    private void sendMessage(String phone) {
        showProgressDialog();
        String code = binding.tvRegionCode.getText().toString().replace("+", "");
        SMSSDK.getVerificationCode("7760928", TextUtils.isEmpty(code) ? "86" : code, phone);

    }

    /**
     * The label keeps a leading '+', which sendMessage and phoneLoginRequest strip again.
     */
    public void setRegionCode(String code) {
        binding.tvRegionCode.setText("+" + code);
    }

    /**
     * Reads the phone without formatting spaces and the trimmed code. With isRegister set the code
     * is checked first and the user is sent to set a password; otherwise it logs in directly.
     */
    private void verificationCodeLogin() {
        String phone = binding.userAccount.getEditableText().toString().replaceAll(" ", "");
        String code = binding.userPassword.getEditableText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("手机号或者验证码不能为空");
            return;
        }

        if (isRegister) {
            checkVerificationCode(phone, code);
        } else {
            phoneLoginRequest(phone, code);
        }
    }

    /**
     * Verifies the code on the server with flag "login". Only on success does it go on to
     * SetPasswordActivity with the same phone and code.
     */
    private void checkVerificationCode(String phone, String code) {
        final JsonObject requestInfo = new JsonObject();
        requestInfo.addProperty("mobile", phone);
        requestInfo.addProperty("flag", "login");
        requestInfo.addProperty("code", code);

        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_checkmobilecode", requestInfo, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                closeProgressDialog();
                SetPasswordActivity.launch(LoginActivity.this, phone, code);
            }

            @Override
            public void onFailure(UltimateError uError) {
                closeProgressDialog();
                super.onFailure(uError);
            }
        });

    }

    /**
     * Stores the password in the field for the email flow and remembers the name under
     * LAST_USER_NAME. An email-shaped name is first resolved to usernames, and any other name is
     * sent as-is.
     */
    private void accountLogin() {
        String username = binding.userAccount.getText().toString();
        password = binding.userPassword.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            showToast("请输入用户名或密码");
            return;
        }
        SPUtil.put(LAST_USER_NAME, username);
        if (isEmail(username)) {
            getUserNameByEmail(username);
        } else {
            sendLoginRequest(username, password);
        }
    }

    /**
     * Resend countdown bound to this activity's views. While it runs, "get code" and the "more"
     * button stay disabled.
     */
    class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Clearing the field first lets refreshEditStatus enable "get code" again on the next
            // edit.
            timeCount = null;
            binding.moreLogin.setEnabled(true);
            binding.passwordDes.setText("获取验证码");
            binding.passwordDes.setEnabled(true);
            binding.passwordDes.setTextColor(getResources().getColor(R.color.blue_dark));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            binding.moreLogin.setEnabled(false);
            binding.passwordDes.setEnabled(false);
            binding.passwordDes.setTextColor(getResources().getColor(R.color.skin_text_color_hint));
            // Integer division shows whole seconds, e.g. 59400 ms left shows 59.
            binding.passwordDes.setText(String.format(Locale.getDefault(), "剩余%d秒", millisUntilFinished / 1000));
        }
    }

}
