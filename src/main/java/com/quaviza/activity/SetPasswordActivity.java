/*
 * Collects a password for the phone number and code passed at launch, registers through
 * customer_fastregister, then stores the returned session and profile and opens the main screen.
 * The submit button stays disabled while the field holds fewer than 6 characters. The keyboard's
 * done action calls the same goToRegisterAndLogin as the button, which rechecks the input. On
 * success the key and the optional token are processed and kept both in preferences and on the
 * JVolleyUtils instance, before the profile and app-wide user fields are written.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.entity.UserInfo;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.manager.AppManager;
import com.quaviza.utils.Aes;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivitySetPasswordBinding;

public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both extras are read back by initData during onCreate.
     */
    public static void launch(Context context, String phone, String code) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    private ActivitySetPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivitySetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvGoToLogin.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        binding.userPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < 6) {
                    binding.tvGoToLogin.setAlpha(0.5f);
                    binding.tvGoToLogin.setEnabled(false);
                } else {
                    binding.tvGoToLogin.setAlpha(1);
                    binding.tvGoToLogin.setEnabled(true);
                }
            }
        });

        initData();

        // Done on the keyboard submits without passing through the button's enabled state, which
        // is why goToRegisterAndLogin checks the length again.
        binding.userPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                goToRegisterAndLogin();
                return true;
            }
            return false;
        });
    }

    private void initData() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    String phone;
    String code;

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_go_to_login) {
            goToRegisterAndLogin();
        } else if (i == R.id.back_btn) {
            finish();
        }
    }

    private void goToRegisterAndLogin() {
        // Only leading and trailing spaces are trimmed; a space inside, as in "abc def", is
        // rejected by the next check.
        String password = String.valueOf(binding.userPassword.getText()).trim();
        if (password.contains(" ")) {
            showToast("密码不能含有空格");
            return;
        }
        if (password.length() < 6) {
            showToast("密码必须大于6位");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("mobilecode", code);
        JVolleyUtils.getInstance().send("customer_fastregister", jsonObject, new RequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(ResponseInfo<UserInfo> responseInfo) {
                showToast("注册成功");
                SPUtil.put("last_login_type", LoginActivity.LOGIN_TYPE_ACCOUNT);
                // The key is processed by Aes.desEncrypt, and an empty result throws, so nothing
                // later in this callback is stored. Preferences keep the raw key while
                // JVolleyUtils gets the processed one.
                String decodeKey = responseInfo.result.key;
                decodeKey = Aes.desEncrypt(decodeKey, "1", "");
                if (TextUtils.isEmpty(decodeKey)) {
                    throw new RuntimeException();
                }
                SPUtil.put("DECODE_KEY_K", responseInfo.result.key);
                JVolleyUtils.getInstance().decodeKey = decodeKey;
                JVolleyUtils.getInstance().userId = responseInfo.result.uid;
                // The token is optional; when present it is handled like the key, raw in
                // preferences and processed in JVolleyUtils.
                if (!TextUtils.isEmpty(responseInfo.responseEntity.token)) {
                    String token1 = responseInfo.responseEntity.token;
                    token1 = Aes.desEncrypt(token1, "1", "");
                    if (TextUtils.isEmpty(token1)) {
                        throw new RuntimeException();
                    }
                    SPUtil.put("USER_TOKEN_K", responseInfo.responseEntity.token);
                    JVolleyUtils.getInstance().token = token1;
                }
                SPUtil.put("set_user_id", responseInfo.result.uid);
                SPUtil.put("set_user_name", responseInfo.result.username);
                SPUtil.put("set_user_middle", responseInfo.result.icon);
                SPUtil.put("set_user_email", responseInfo.result.email);
                SPUtil.put("set_user_phone", responseInfo.result.mobile);
                SPUtil.put("user_is_password", responseInfo.result.ispassword);
                // These are set before restLoginInfo, which reads userID from BaseApplication.
                BaseApplication.getInstance().userID = responseInfo.result.uid;
                BaseApplication.getInstance().userName = responseInfo.result.username;
                BaseApplication.getInstance().userIcon = responseInfo.result.icon;
                RetrofitService.getInstance().restLoginInfo(String.valueOf(BaseApplication.getInstance().userID), JVolleyUtils.getTokenByLocal(), decodeKey);
                SPUtil.put("set_user_qq", responseInfo.result.qq);
                SPUtil.put("set_user_weixin", responseInfo.result.weixin);
                SPUtil.put("set_user_weibo", responseInfo.result.sina);
                showToast("登录成功");
                Intent intent = new Intent(getThis(), AppManager.MAIN_ACTIVITY);
                startActivity(intent);
                finish(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
