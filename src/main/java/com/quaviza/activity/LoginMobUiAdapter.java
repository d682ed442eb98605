/*
 * Customizes the one-key login page shown by FlyVerify. It hides the SDK's own body and title,
 * puts a custom layout into the SDK container, and turns taps on the custom login button into
 * clicks on the SDK's hidden login button. Consent is mirrored across the custom checkbox, the SDK
 * checkbox and LoginActivity's stored status, and each login path checks the SDK checkbox first.
 * Every other way to log in sets LoginActivity.loginType, calls back into LoginActivity and closes
 * the auth page. onCreate builds the UI and then styles the window, onResume copies the phone
 * number, and onDestroy restores the activity's login layout.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.fly.verify.FlyVerify;
import cn.fly.verify.ui.component.LoginAdapter;

import com.quaviza.activity.onekeylogin.LoginHelpDialog;
import com.quaviza.manager.AppManager;
import com.quaviza.utils.NetworkUtils;
import com.velviria.R;
import com.velviria.databinding.LayouOtherLoginNewBinding;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginMobUiAdapter extends LoginAdapter {
    private RelativeLayout rlTitle;
    private Button btnLogin;
    private TextView tvSecurityPhone;
    private CheckBox cbAgreement;
    /**
     * The LoginActivity found through AppManager; the adapter uses it for consent status, login
     * type and the actual login calls.
     */
    private LoginActivity loginActivity;
    private LayouOtherLoginNewBinding binding;

    private ViewGroup vgBody;
    private LinearLayout vgContainer;
    private Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        // init has to run first, because setImmTheme reads the activity and vgContainer fields
        // that init assigns.
        init();
        setImmTheme();
    }

    private void init() {
        vgBody = getBodyView();
        vgContainer = (LinearLayout) getContainerView();
        activity = getActivity();
        // Made transparent so that only the custom layout added at the end of init shows a
        // background.
        vgContainer.setBackgroundColor(activity.getResources().getColor(R.color.transparent));

        // The progress dialog LoginActivity opened is closed now that the auth page is up, and any
        // exception from that goes to the crash reporter instead of being thrown.
        loginActivity = AppManager.getActivity(LoginActivity.class);
        if (loginActivity != null) {
            try {
                loginActivity.closeProgressDialog();
            } catch (Exception m) {
                CrashReport.postCatchedException(m);
            }
        }
        rlTitle = getTitlelayout();
        btnLogin = getLoginBtn();
        tvSecurityPhone = getSecurityPhoneText();
        cbAgreement = getAgreementCheckbox();

        // Only the SDK's body and title are hidden; its login button and agreement checkbox stay
        // in use and are driven from code.
        vgBody.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);
        // Inflated without a parent; it is attached to vgContainer with MATCH_PARENT params only
        // after all listeners are set.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layou_other_login_new, null, false);
        // The custom checkbox starts from the activity's saved consent, and that value is copied
        // to the SDK checkbox. Its change listener is added later, so this first setChecked does
        // not write back to the activity.
        binding.checkAgreement.setChecked(loginActivity.getCheckAgreementStatus());
        cbAgreement.setChecked(binding.checkAgreement.isChecked());

        // A tap on the outer container closes both the auth page and LoginActivity.
        binding.container.setOnClickListener(v -> {
            FlyVerify.finishOAuthPage();
            loginActivity.finish();
        });

        // The empty listener takes taps on the login area, so they do not reach the container's
        // close handler.
        binding.loginContainer.setOnClickListener(v -> {

        });
        binding.login.setText("本机号码一键登录");
        binding.loginHelp.setOnClickListener(v -> {
            new LoginHelpDialog().showDialog(activity, """
                    1.如果收不到验证码，建议您等2分钟后再试下，如果还是无法收到，请拨打客服电话。
                    2.如果验证码获取达到上限，建议您换个手机号重新获取或明天再进行操作。
                    3.客服电话：010-12345678（早9点-晚9点）。""");
        });
        // Shows the four extra login options and hides the "more" button, so this can only happen
        // once.
        binding.moreLogin.setOnClickListener(v -> {
            binding.moreLogin.setVisibility(View.GONE);
            binding.wxLogin.setVisibility(View.VISIBLE);
            binding.qqLogin.setVisibility(View.VISIBLE);
            binding.sinaLogin.setVisibility(View.VISIBLE);
            binding.freeLogin.setVisibility(View.VISIBLE);
        });
        String operatorProtocolUrl, operatorProtocolTxt, operatorDisplayName;
        // Picks the protocol title, link and carrier label from the SIM operator. Only the two
        // named cases differ; every other value, including an unknown operator, gets the default
        // carrier's texts.
        NetworkUtils.NetworkOperator operator = NetworkUtils.getSimOperator(activity);
        switch (operator) {
            case Unicom:
                operatorProtocolTxt = "《中国联通认证服务协议》";
                operatorProtocolUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html";
                operatorDisplayName = "中国联通提供认证服务";
                break;
            case Telecom:
                operatorProtocolTxt = "《中国电信认证服务协议》";
                operatorDisplayName = "中国电信提供认证服务";
                operatorProtocolUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
                break;
            default:
                operatorProtocolUrl = "https://wap.cmpassport.com/resources/html/contract.html";
                operatorProtocolTxt = "《中国移动认证服务协议》";
                operatorDisplayName = "中国移动提供认证服务";
        }
        // Every change to the custom checkbox updates the SDK checkbox and LoginActivity's saved
        // status, which keeps the consent checks below consistent.
        binding.checkAgreement.setOnCheckedChangeListener((compoundButton, b) -> {
            cbAgreement.setChecked(b);
            loginActivity.setCheckAgreementStatus(b);
        });
        binding.operatorText.setText(operatorDisplayName);

        // When consent is given, the SDK's hidden button is clicked to start the one-key flow;
        // otherwise LoginActivity's privacy dialog gets this button and the custom checkbox.
        binding.login.setOnClickListener(v -> {
            if (cbAgreement.isChecked()) {
                btnLogin.performClick();
            } else {
                loginActivity.showUserPrivacyDialogForAdapter(activity, binding.login, binding.checkAgreement);
            }
        });

        // Switches back to the activity's own login layout as LOGIN_TYPE_ACCOUNT before closing the
        // auth page.
        binding.passwordLogin.setOnClickListener(v -> {
            // refreshPolicyDes and showLoginLayout run before the page closes, so the activity
            // already shows the account layout when it becomes visible.
            loginActivity.loginType = LoginActivity.LOGIN_TYPE_ACCOUNT;
            loginActivity.refreshPolicyDes(loginActivity.loginType);
            loginActivity.showLoginLayout();
            FlyVerify.finishOAuthPage();
        });

        binding.changePhone.setOnClickListener(v -> {
            // Works the same as the password route, but uses the code login type.
            loginActivity.loginType = LoginActivity.LOGIN_TYPE_CODE;
            loginActivity.refreshPolicyDes(loginActivity.loginType);
            loginActivity.showLoginLayout();
            FlyVerify.finishOAuthPage();

        });

        binding.qqLogin.setOnClickListener(v -> {
            if (cbAgreement.isChecked()) {
                // loginType is set before externalLogin is called, and finishOAuthPage is handed
                // over as a callback, so the auth page closes only when externalLogin calls it.
                loginActivity.loginType = LoginActivity.LOGIN_TYPE_QQ;
                loginActivity.externalLogin(SHARE_MEDIA.QQ, FlyVerify::finishOAuthPage);
            } else {
                loginActivity.showUserPrivacyDialogForAdapter(activity, binding.qqLogin, binding.checkAgreement);
            }
        });
        binding.wxLogin.setOnClickListener(v -> {
            if (cbAgreement.isChecked()) {
                loginActivity.loginType = LoginActivity.LOGIN_TYPE_WECHAT;
                loginActivity.externalLogin(SHARE_MEDIA.WEIXIN, FlyVerify::finishOAuthPage);
            } else {
                loginActivity.showUserPrivacyDialogForAdapter(activity, binding.wxLogin, binding.checkAgreement);
            }
        });
        binding.sinaLogin.setOnClickListener(v -> {
            if (cbAgreement.isChecked()) {
                loginActivity.loginType = LoginActivity.LOGIN_TYPE_SINA;
                loginActivity.externalLogin(SHARE_MEDIA.SINA, FlyVerify::finishOAuthPage);
            } else {
                loginActivity.showUserPrivacyDialogForAdapter(activity, binding.sinaLogin, binding.checkAgreement);
            }
        });
        binding.freeLogin.setOnClickListener(v -> {
            if (cbAgreement.isChecked()) {
                loginActivity.loginType = LoginActivity.LOGIN_TYPE_SEE;
                // Unlike the social logins, the tourist path closes the auth page at once after
                // TouristLogin returns.
                loginActivity.TouristLogin();
                FlyVerify.finishOAuthPage();
            } else {
                loginActivity.showUserPrivacyDialogForAdapter(activity, binding.freeLogin, binding.checkAgreement);
            }
        });

        // Built after the switch, because the third link needs the carrier's title and URL.
        binding.textPolicy.setText(buildAgreementsString(operatorProtocolTxt, operatorProtocolUrl));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vgContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and copies whatever text the SDK's security-phone view holds into
        // the custom phone field.
        binding.phone.setText(tvSecurityPhone.getText());
    }

    private SpannableString buildAgreementsString(String operatorTxt, String operatorUrl) {
        // Without LinkMovementMethod, the ClickableSpans would be drawn but would not get taps.
        binding.textPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // The carrier title comes last, so start3 equals string.length() - operatorTxt.length()
        // and end3 equals string.length(), unless the title also shows up earlier in the text.
        String string = "首次登录自动创建账号，且代表您已年满14周岁，并同意《用户协议》、《隐私政策》和" + operatorTxt;
        // The two fixed titles each appear once in the prefix, and each span covers exactly the
        // bracketed title.
        int start1 = string.indexOf("《用户协议》");
        int start2 = string.indexOf("《隐私政策》");
        int start3 = string.indexOf(operatorTxt);
        int end3 = start3 + operatorTxt.length();
        int color = ContextCompat.getColor(activity, R.color.blue_neutral);

        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BaseWebActivity.launch(activity, "https://m.englishapp.example/about/agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look: the colour is blue_neutral and there is no
                // underline, the same for all three spans.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start1, start1 + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BaseWebActivity.launch(activity, "https://m.englishapp.example/about/secret.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start2, start2 + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the protocol URL chosen in the carrier switch in init.
                BaseWebActivity.launch(activity, operatorUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setImmTheme() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // This call replaces the flags set above, leaving fullscreen layout with LIGHT_STATUS_BAR,
        // which asks for dark status-bar icons on the transparent bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The container gets no system-bar padding, so the custom layout reaches the top edge.
        vgContainer.setFitsSystemWindows(false);

        // On API 28 and up, content may also extend into a display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the auth page is destroyed, LoginActivity shows its own login layout again.
        loginActivity.showLoginLayout();
    }
}
