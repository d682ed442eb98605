/*
 * Runs a password reset flow: the user enters a phone number, asks SMSSDK to send a verification
 * code, then submits that code with a new password to the "customer_forgetpassword" backend call.
 * Text watchers on the three fields call checkLoginBtn to dim or brighten the submit button, and
 * focus changes switch each field's floating hint. eventHandler is registered in onCreate and
 * unregistered in onDestroy. When a code request succeeds, it starts a 60-second TimeCount that
 * locks the send-code label, and onDestroy cancels that timer. The region label set by
 * setRegionCode is stripped of its "+" and prefixed to the number in both requests.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;

import java.util.Locale;

public class FindPasswordActivity extends BaseActivity implements View.OnFocusChangeListener {
    AppCompatImageView mIvPhoneDelete;
    AppCompatEditText mUserPhone;
    TextInputLayout mTilPhone;
    AppCompatEditText mUserMessageCode;
    TextInputLayout mTilMessageCode;
    TextView mTvSendCode;
    AppCompatEditText mUserPassword;
    TextInputLayout mTilPassword;
    TextView mLoginBt;
    TextView tvRegionCode;

    /**
     * Stays null until the first successful code request. Each later success cancels the old timer
     * before replacing it, so only one countdown writes to the send-code label.
     */
    TimeCount timeCount;
    TextView mTitleContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_find_password);
        mTitleContent = findViewById(R.id.title_content);
        mUserPhone = findViewById(R.id.user_phone);
        mTilPhone = findViewById(R.id.til_phone);
        mIvPhoneDelete = findViewById(R.id.iv_phone_delete);
        mUserMessageCode = findViewById(R.id.user_message_code);
        mTilMessageCode = findViewById(R.id.til_message_code);
        mTvSendCode = findViewById(R.id.tv_send_code);
        mUserPassword = findViewById(R.id.user_password);
        mTilPassword = findViewById(R.id.til_password);
        mLoginBt = findViewById(R.id.login_bt);
        tvRegionCode = findViewById(R.id.tvRegionCode);
        // All five clickable views share onViewClicked, which switches on the view id.
        findViewById(R.id.tvRegionCode).setOnClickListener(this::onViewClicked);
        findViewById(R.id.login_bt).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_send_code).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_phone_delete).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClicked);
        ((CheckBox) findViewById(R.id.hide_password))
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (buttonView.getId() == R.id.hide_password) {
                            // Checked shows the password as plain text, and unchecked masks it
                            // again.
                            if (isChecked) {
                                mUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            } else {
                                mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            }
                            // Puts the caret back at the end of the text after the transformation
                            // is switched.
                            mUserPassword.setSelection(mUserPassword.length());
                        }
                    }
                });

        mUserMessageCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLoginBtn();
            }
        });
        mUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLoginBtn();
            }
        });
        mUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the phone field has text.
                mIvPhoneDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                checkLoginBtn();
                // Editing the phone re-enables the send-code label even during a countdown. The
                // timer's next onTick disables it again within a second.
                mTvSendCode.setEnabled(true);
                mTvSendCode.setTextColor(getResources().getColor(R.color.blue_dark));
            }
        });
        mTitleContent.setText("找回密码");
        mUserPhone.setOnFocusChangeListener(this);
        mUserMessageCode.setOnFocusChangeListener(this);
        mUserPassword.setOnFocusChangeListener(this);

        // Code-request results arrive asynchronously through eventHandler, which needs this
        // registration to receive them.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void onDestroy() {
        SMSSDK.unregisterEventHandler(eventHandler);
        if (timeCount != null) {
            // Stops the countdown so its callbacks no longer update this activity's views after
            // destruction.
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only the button's alpha changes, never its enabled state, so taps still reach onViewClicked,
     * which runs its own checks. Full alpha needs a non-blank phone, a code of at least 4
     * characters and a password of at least 6 after trimming. For example, code "123" with
     * password "abcdef" gives 0.5.
     */
    private void checkLoginBtn() {
        if (mUserPhone == null)
            return;
        boolean userPhoneEmpty = TextUtils.isEmpty(mUserPhone.getEditableText().toString().trim());
        boolean codeEmpty = mUserMessageCode.getEditableText().toString().trim().length() < 4;
        boolean passwordEmpty = mUserPassword.getEditableText().toString().trim().length() < 6;
        if (userPhoneEmpty || codeEmpty || passwordEmpty) {
            mLoginBt.setAlpha(0.5f);
        } else {
            mLoginBt.setAlpha(1f);
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRegionCode:
                RegionsAct.Companion.launch(this);
                break;
            case R.id.iv_phone_delete:
                mUserPhone.setText("");
                mUserMessageCode.setText("");
                // Clearing the number also clears the code. Calling onFocusChange with false while
                // the field is empty restores the long phone hint before focus returns.
                onFocusChange(mUserPhone, false);
                mUserPhone.requestFocus();
                break;
            case R.id.title_goback:
                finish();
                break;
            case R.id.tv_send_code:
                tvSendCode();
                break;
            case R.id.login_bt:
                // Checks run in order: phone, code, blank password, then password length. The
                // first failure shows a toast and stops. The code is only checked for emptiness
                // here, not for the 4-character minimum that checkLoginBtn uses.
                String mobile = mUserPhone.getEditableText().toString().trim();
                String password = mUserPassword.getEditableText().toString().trim();
                String mobileCode = mUserMessageCode.getEditableText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入正确的手机号！");
                    return;
                } else if (TextUtils.isEmpty(mobileCode)) {
                    showToast("验证码不能为空");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    showToast("密码不能为空");
                    return;
                } else if (password.length() < 6) {
                    showToast("密码不能小于六位");
                    return;
                }
                submitPhone(mobile, mobileCode, password);
                break;
        }
    }

    private void submitPhone(String mobile, String mobileCode, String password) {
        JsonObject jsonObject = new JsonObject();
        // Sends the region digits, a hyphen, then the number. For example, label "+44" with number
        // "7700" gives "44-7700".
        jsonObject.addProperty("mobile", tvRegionCode.getText().toString().replace("+", "") + "-" + mobile);
        jsonObject.addProperty("mobilecode", mobileCode);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("flag", 2);
        jsonObject.addProperty("codetype", 1);
        showProgressDialog();
        // onFinish closes the progress dialog whether or not the call succeeds. A success also
        // shows a toast and finishes the activity.
        JVolleyUtils.getInstance().send("customer_forgetpassword", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                showToast("设置密码成功");
                finish();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }
        });
    }

    private void tvSendCode() {
        String phone = mUserPhone.getEditableText().toString().trim();
        // Only emptiness is checked before the SMS request, with no format check.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入正确的手机号！");
        } else {
            sendMessage(phone);
        }
    }

    private void sendMessage(String phoneNum) {
        // This dialog is closed by eventHandler once the SDK reports a result.
        showProgressDialog();
        String code = tvRegionCode.getText().toString().replace("+", "");
        // Region digits come from the label with "+" removed. An empty label falls back to "86".
        // The first argument is a fixed string passed through unchanged.
        SMSSDK.getVerificationCode("7760928", TextUtils.isEmpty(code) ? "86" : code, phoneNum);
    }

    public void setRegionCode(String code) {
        // Stores the code with a leading "+". sendMessage and submitPhone both strip that sign
        // again before sending.
        tvRegionCode.setText("+" + code);
    }

    /**
     * A countdown that keeps the send-code label disabled and shows the remaining seconds until it
     * ends.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the default label text and re-enables the send-code label once the time
            // runs out.
            mTvSendCode.setText("获取验证码");
            mTvSendCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvSendCode.setEnabled(false);
            // Whole seconds come from integer division. For example, 59,400 ms left displays 59.
            mTvSendCode.setText(String.format(Locale.getDefault(), "剩余%d秒", millisUntilFinished / 1000));
        }
    }

    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // The body is posted to the UI thread because it touches views and the dialog.
            runOnUiThread(() -> {
                // The dialog is closed for every event and result, not only for code requests.
                closeProgressDialog();
                // -1: the SMS SDK reports the request as completed
                if (result == -1) {
                    // 2: the event of requesting a verification code
                    if (event == 2) {
                        //获取验证码成功
                        closeProgressDialog();
                        mTvSendCode.setEnabled(false);
                        if (timeCount != null) {
                            timeCount.cancel();
                        }
                        // 60,000 ms total with a tick every 1,000 ms.
                        timeCount = new TimeCount(60 * 1000, 1000);
                        timeCount.start();
                        showToast("已发送验证码到您的手机");
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    // Any result other than completion treats data as the error object and hands
                    // it to Utils.processSMSError.
                    Utils.processSMSError(data);
                }
            });
        }
    };

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mUserPhone) {
            // Each field shows the longer prompt hint while focused or empty, and the shorter
            // label hint once it holds text and has lost focus.
            if (hasFocus || TextUtils.isEmpty(mUserPhone.getText())) {
                mTilPhone.setHint("请输入手机号");
            } else {
                mTilPhone.setHint("手机号");
            }
        } else if (v == mUserPassword) {
            if (hasFocus || TextUtils.isEmpty(mUserPassword.getText())) {
                mTilPassword.setHint("请设置新密码");
            } else {
                mTilPassword.setHint("密码");
            }
        } else if (v == mUserMessageCode) {
            if (hasFocus || TextUtils.isEmpty(mUserMessageCode.getText())) {
                mTilMessageCode.setHint("请输入验证码");
            } else {
                mTilMessageCode.setHint("验证码");
            }
        }
    }

    /**
     * Shows a step fragment of the reset flow in the container. With isAdd, the replaced fragment
     * goes on the back stack so Back returns to it.
     */
    public void replaceFragment(Fragment fragment, boolean isAdd) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        if (isAdd) {
            ft.addToBackStack(null);
        }
        // commit schedules the transaction to run later on the main thread rather than applying it
        // immediately.
        ft.commit();
    }
}
