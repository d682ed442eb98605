/*
 * Shows a one-tap login screen for a phone number passed in by launch. onCreate binds the views,
 * reads the number and calls initData, which masks the number, labels the last login method from a
 * stored preference and builds a tappable agreement line whose third link depends on the SIM
 * carrier. onClick gates each login action behind the agreement checkbox, records the method in
 * loginType, then either posts the one-tap request or starts a third-party OAuth flow in the base
 * activity. onOauthSuccess later forwards that result together with the loginType set earlier.
 */
package com.quaviza.activity.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.CreditActivity;
import com.quaviza.activity.ShareBaseActivity;
import com.quaviza.entity.UserInfo;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.LoginManager;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.DevicesId;
import com.quaviza.utils.NetworkUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.news.utils.JsonFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class OneKeyLoginActivityTemp extends ShareBaseActivity {
    // 登录类型 账号密码登陆
    private static final int LOGIN_TYPE_ACCOUNT = 1;
    /**
     * Type codes shared by the stored last-login preference, the loginType field and
     * sendLoginRequest; -1 stands for none.
     */
    private static final int LOGIN_TYPE_QQ = 2;
    private static final int LOGIN_TYPE_WEXIN = 3;
    private static final int LOGIN_TYPE_WEIBO = 4;
    @BindView(cn.smssdk.gui.R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_last_login)
    TextView tvLastLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.lin_slogan)
    LinearLayout linSlogan;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_switch_acc)
    TextView tvSwitchAcc;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_top_slogan)
    TextView tvTopSlogan;
    /**
     * Holds -1 until initData reads the stored preference. onClick overwrites it just before
     * starting a login, so onOauthSuccess can report which method was used.
     */
    private int loginType = -1;
    /**
     * Raw number from the intent. initData may replace it with the part after a country-code dash,
     * and oneKeyLogin sends that shortened value.
     */
    private String phone;
    /**
     * Only one help dialog is kept; a new tap dismisses the previous one first.
     */
    private LoginHelpDialog loginHelpDialog;

    /**
     * The span offsets are fixed positions in the literal prefix, so editing that text means
     * recomputing them. The first bracketed title fills indices 6 to 11 (end 12 is exclusive),
     * index 12 is a separator, the second title fills 13 to 18, index 19 is a connective, and
     * opName starts at 20.
     */
    private SpannableString buildAgreementsString(String opName, String operatorUrl) {
        String privacyClause = "登录表示同意《用户协议》、《隐私政策》和" + opName;
        int colorId = ContextCompat.getColor(this, R.color.blue_neutral);
        SpannableString clauseString = new SpannableString(privacyClause);
        // Each span opens its page in CreditActivity and overrides the draw state to use the
        // shared color without an underline.
        clauseString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                CreditActivity.launch(OneKeyLoginActivityTemp.this, "https://m.vendor.example/about/agreement.html", -1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(colorId);
                ds.setUnderlineText(false);
            }
        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clauseString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                CreditActivity.launch(OneKeyLoginActivityTemp.this, "https://m.vendor.example/about/secret.html", -1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(colorId);
                ds.setUnderlineText(false);
            }
        }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With an empty opName the text ends at index 20 and no third span is added, since its
        // start and end would coincide.
        if (!TextUtils.isEmpty(opName)) {
            clauseString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    CreditActivity.launch(OneKeyLoginActivityTemp.this, operatorUrl, -1);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(colorId);
                    ds.setUnderlineText(false);
                }
            }, 20, privacyClause.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return clauseString;
    }

    private void initData() {
        // A null number, or one shorter than 11 characters, leaves tvPhone as the layout set it.
        // If the number has a dash and starts with 86, only the part after the first dash is kept.
        // Masking keeps the first three characters and everything from index 7, so 12345678901
        // becomes 123****8901.
        if (phone != null && phone.length() >= 11) {
            String[] s = phone.split("-");
            if (s.length > 1 && phone.startsWith("86"))
                phone = s[1];
            tvPhone.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7)));
        }

        // A stored value outside 1 to 4 shows the label view without changing its text.
        loginType = SPUtil.get("login_type_user_des", -1);
        if (loginType == -1) {
            tvLastLogin.setVisibility(View.GONE);
        } else {
            tvLastLogin.setVisibility(View.VISIBLE);
            if (loginType == LOGIN_TYPE_ACCOUNT) {
                tvLastLogin.setText("上次账号登录");
            } else if (loginType == LOGIN_TYPE_QQ) {
                tvLastLogin.setText("上次QQ登录");
            } else if (loginType == LOGIN_TYPE_WEXIN) {
                tvLastLogin.setText("上次微信登录");
            } else if (loginType == LOGIN_TYPE_WEIBO) {
                tvLastLogin.setText("上次微博登录");
            }
        }
        //配置协议
        NetworkUtils.NetworkOperator operator = NetworkUtils.getSimOperator(this);
        String operatorUrl = "https://wap.cmpassport.com/resources/html/contract.html";
        String operatorName = "《中国移动认证服务协议》";
        tvTopSlogan.setText("中国移动提供认证服务");
        switch (operator) {
            case Unicom:
                operatorUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html";
                operatorName = "《中国联通认证服务协议》";
                tvTopSlogan.setText("中国联通提供认证服务");
                break;
            case Telecom:
                operatorUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
                operatorName = "《中国电信认证服务协议》";
                tvTopSlogan.setText("中国电信提供认证服务");
                break;
        }
        tvSlogan.setGravity(Gravity.CENTER_HORIZONTAL);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; the transparent
        // highlight hides the press color.
        tvSlogan.setMovementMethod(LinkMovementMethod.getInstance());
        tvSlogan.setHighlightColor(Color.TRANSPARENT);
        tvSlogan.setText(buildAgreementsString(operatorName, operatorUrl));
    }

    /**
     * A null phone launches nothing. context is cast to Activity to turn off the transition
     * animation, so callers must pass an Activity.
     */
    public static void launch(Context context, String phone) {
        if (phone == null)
            return;
        Intent intent = new Intent(context, OneKeyLoginActivityTemp.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Posts the one-tap request with the device id and the possibly trimmed phone. The progress
     * dialog opened here is closed by the callbacks, and a successful response goes to
     * LoginManager with type code 1.
     */
    private void oneKeyLogin() {
        JsonObject object = new JsonObject();
        object.addProperty("device_id", DevicesId.getDevicesId(this));
        object.addProperty("mobile", phone);
        object.addProperty("is_teacher", 0);
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_loginusedeviceid", object, new RequestCallBack<UserInfo>() {
            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                closeProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<UserInfo> info) {
                closeProgressDialog();
                LoginManager.getInstance(OneKeyLoginActivityTemp.this)
                        .loginSuccess(info, 1);
            }

        });
    }

    /**
     * When the user accepts in the dialog, the checkbox is ticked and the same click is replayed
     * through onClick. This time the click passes the agreement check and runs the original
     * action.
     */
    private void showUserPrivacyDialog(View btnClicked) {
        new LoginAgreementSimpleDialog(this,
                dialogView -> {
                    cbAgreement.setChecked(true);
                    onClick(btnClicked);
                }
        ).show();
    }

    @Override
    protected boolean isSetSkin() {
        return false;
    }

    /**
     * The numeric ids tie this handler to the clicked views. The switch below matches by resource
     * id, so only ids that have a case do anything.
     */
    @OnClick({2131363447, 2131366016, 2131366047, 2131366152, 2131363888, 2131363891, 2131363892, 2131363887,
            2131366130})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_switch_acc:
                finish();
                break;
            case R.id.tv_help:
                if (loginHelpDialog != null) {
                    loginHelpDialog.dismissDialog();
                    loginHelpDialog = null;
                }
                loginHelpDialog = new LoginHelpDialog();
                loginHelpDialog.showDialog(this);
                break;
            // Chooses password login: the bus event tells listeners on that channel to switch
            // login type, and then this screen closes.
            case R.id.login_password:
                loginType = LOGIN_TYPE_ACCOUNT;
                RxStation.bus("login_type_change").send("login_type_change");
                finish();
                break;
            // One-tap login requires the agreement box. If it is unchecked, the dialog path
            // replays this click after consent.
            case R.id.tv_login:
                if (!cbAgreement.isChecked()) {
                    showUserPrivacyDialog(view);
                    break;
                }
                loginType = LOGIN_TYPE_ACCOUNT;
                oneKeyLogin();
                break;
            // Each third-party case sets loginType before calling externalLogin, because
            // onOauthSuccess reads it later.
            case R.id.login_wechat:
                if (!cbAgreement.isChecked()) {
                    showUserPrivacyDialog(view);
                    return;
                }
                loginType = LOGIN_TYPE_WEXIN;
                externalLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.login_qq:
                if (!cbAgreement.isChecked()) {
                    showUserPrivacyDialog(view);
                    return;
                }
                loginType = LOGIN_TYPE_QQ;
                externalLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.login_weibo:
                if (!cbAgreement.isChecked()) {
                    showUserPrivacyDialog(view);
                    return;
                }
                loginType = LOGIN_TYPE_WEIBO;
                externalLogin(SHARE_MEDIA.SINA);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_one_key_login);
        // setContentView has to come before ButterKnife.bind so the bound ids exist, and phone has
        // to be read before initData uses it.
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        initData();
    }

    @Override
    protected void onOauthSuccess(ShareBaseActivity.ExternalInfo info) {
        // A null result is ignored. Otherwise the info is tagged with type 1, turned into a JSON
        // tree and sent together with the loginType chosen in onClick.
        if (info == null)
            return;
        info.type = 1;
        JsonElement json = JsonFactory.toJsonTree(info);
        LoginManager.getInstance(this).sendLoginRequest(json, loginType);
    }

}
