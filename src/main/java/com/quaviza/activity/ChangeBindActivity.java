/*
 * Lets the user rebind their account to a new phone number or email address; bindType from the
 * launching intent picks which. A send-code click checks the new target and asks the server for a
 * verification code. On success a 60-second TimeCount keeps the send button disabled and counts
 * down on it; a failure or the end of the timer re-enables it. A submit click runs checkBindInfo,
 * and only when that returns an empty string does it post password, target and code. A successful
 * rebind saves the new value to preferences and closes the screen, with bindType, mSendNum and
 * timeCount shared across these steps.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangeBindActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values for bindType. launch accepts only these two, and onCreate falls back to phone when
     * the extra is missing.
     */
    public static final int BIND_TYPE_EMAIL = 1;
    public static final int BIND_TYPE_PHONE = 2;
    private int bindType;

    /**
     * Starts the screen with the bind mode and the currently bound value, and starts nothing for
     * any other bindType. beforeInfo must be non-null because onCreate calls replaceAll on it.
     */
    public static void launch(Context context, int bindType, String beforeInfo) {
        if (bindType != BIND_TYPE_PHONE && bindType != BIND_TYPE_EMAIL) {
            return;
        }
        Intent intent = new Intent(context, ChangeBindActivity.class);
        intent.putExtra("bindType", bindType);
        intent.putExtra("beforeInfo", beforeInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindType = getIntent().getIntExtra("bindType", BIND_TYPE_PHONE);
        String beforeInfo = getIntent().getStringExtra("beforeInfo");
        // Each mode inflates its own layout, and any value other than phone gets the email layout.
        if (bindType == BIND_TYPE_PHONE) {
            setContentView(R.layout.activity_change_bind_phone);
        } else {
            setContentView(R.layout.activity_change_bind_email);
        }
        ButterKnife.bind(this);
        // Masks the middle six digits of an 11-digit run, so 13812345678 becomes 138******78. A
        // value with no such digit run, such as a typical email address, is shown unchanged.
        mBeforeBindInfo.setText(beforeInfo.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2"));
        mHidePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it. The cursor is
                // then moved to the end of the text so typing continues after the last character.
                if (isChecked) {
                    mUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mUserPassword.setSelection(mUserPassword.length());
            }
        });
        // The send-code listener is later removed and reattached to block repeat requests while a
        // code is pending.
        mSendNum.setOnClickListener(this);
    }

    TextView mSendNum;
    TextView mBeforeBindInfo;
    EditText mUserNewNum;
    EditText mUserPassword;
    EditText mCheckNum;
    CheckBox mHidePassword;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.submit:
                // Inputs are trimmed before checking, so fields holding only whitespace count as
                // empty.
                String mpassword = mUserPassword.getText().toString().trim();
                String mNewNum = mUserNewNum.getText().toString().trim();
                String mCode = mCheckNum.getText().toString().trim();

                // checkBindInfo returns an empty string when every check passes, and only then is
                // the rebind request sent.
                String error = checkBindInfo(mNewNum, mpassword, mCode);
                if (!TextUtils.isEmpty(error)) {
                    showSnackbar(error);
                } else {
                    sendReBind(mpassword, mNewNum, mCode, bindType);
                }
                break;
            case R.id.send_num:
                String mNum = mUserNewNum.getText().toString().trim();
                if (bindType == BIND_TYPE_PHONE) {
                    // Here a phone number needs only a length of 11. The all-digits rule is
                    // applied by checkBindInfo at submit.
                    if (TextUtils.isEmpty(mNum) || mNum.length() != 11) {
                        showToast("请输入正确的手机号");
                    } else {
                        sendMessage(mNum);
                        // Removing the listener before the response arrives stops a second tap
                        // from requesting another code. The failure callback reattaches it.
                        mSendNum.setOnClickListener(null);

                    }
                } else {
                    Pattern pattEmail = Pattern.compile("^[a-z0-9A-Z]([-_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
                    Matcher matcherEmail = pattEmail.matcher(mNum);
                    if (!matcherEmail.matches()) {
                        showToast("请输入正确的邮箱");

                    } else {
                        sendEmail(mNum);
                        mSendNum.setOnClickListener(null);
                    }
                }
                break;
        }
    }

    /**
     * Holds the running countdown, if any, so onDestroy can cancel it.
     */
    private TimeCount timeCount = null;

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating mSendNum after the screen is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Both code requests send the target plus flag "bind". On success the button is disabled and a
     * 60000 ms timer ticking every 1000 ms counts down on it; on failure the listener and enabled
     * state are restored so the user can retry.
     */
    private void sendEmail(String email) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("flag", "bind");
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_sendemailcode", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                mSendNum.setOnClickListener(null);
                mSendNum.setEnabled(false);
                // Overwrites any earlier timer reference, so onDestroy cancels the latest one.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的邮箱");
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);

                mSendNum.setOnClickListener(ChangeBindActivity.this);
                mSendNum.setEnabled(true);
            }

            // Closes the progress dialog opened before sending, whichever way the request ended.
            @Override
            public void onFinish(boolean onSuccess) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Follows the same flow as sendEmail but posts the number under mobile to the SMS endpoint.
     */
    private void sendMessage(String mNum) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mNum);
        jsonObject.addProperty("flag", "bind");
        showProgressDialog();

        JVolleyUtils.getInstance().send("customer_sendmsg", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                mSendNum.setEnabled(false);
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的手机");
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                mSendNum.setOnClickListener(ChangeBindActivity.this);
                mSendNum.setEnabled(true);
            }

            @Override
            public void onFinish(boolean onSuccess) {
                closeProgressDialog();
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label, enabled state and listener together so a new code can be
            // requested.
            mSendNum.setText("获取验证码");
            mSendNum.setEnabled(true);
            mSendNum.setOnClickListener(ChangeBindActivity.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Shows whole seconds left, truncated, so 59400 ms displays as 59.
            mSendNum.setText(String.format("重新获取(%d)", millisUntilFinished / 1000));
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is returned: code, password, target
     * present, password of at least 6 characters, then target format. For example, empty code and
     * password yields only the code prompt, and password 12345 stops at the length check.
     */
    public String checkBindInfo(String bind_string, String mpassword, String mcode) {
        String result = "";
        if (TextUtils.isEmpty(mcode)) {
            result = "请输入验证码";
        } else if (TextUtils.isEmpty(mpassword)) {
            result = "请输入密码";
        } else if (TextUtils.isEmpty(bind_string)) {
            if (bindType == BIND_TYPE_PHONE) {
                result = "请输入手机号";
            } else {
                result = "请输入邮箱";
            }
        } else if (mpassword.length() < 6) {
            result = "密码必须大于6位";
        } else if (bindType == BIND_TYPE_PHONE) {
            try {
                // The phone format here is exactly 11 digits, so 1381234567a fails.
                Pattern pattNum = Pattern.compile("^[\\d]{11}$");
                Matcher matcherNum = pattNum.matcher(bind_string);
                if (!matcherNum.matches()) {
                    result = "请输入正确手机号码";
                }
            } catch (Exception e) {
                result = "请输入正确手机号码";
            }
        } else {
            try {
                Pattern pattEmail = Pattern.compile("^[a-z0-9A-Z]([-_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
                Matcher matcherEmail = pattEmail.matcher(bind_string);
                if (!matcherEmail.matches()) {
                    result = "请输入正确邮箱";
                }
            } catch (Exception e) {
                result = "请输入正确邮箱";
            }

        }
        return result;

    }

    /**
     * The same target and code go under both the mobile and email keys, and flag carries the
     * numeric bind type (1 email, 2 phone).
     */
    private void sendReBind(String password, final String rebindinfo, String code, int bindtype) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("mobile", rebindinfo);
        jsonObject.addProperty("email", rebindinfo);
        jsonObject.addProperty("mobilecode", code);
        jsonObject.addProperty("emailcode", code);
        jsonObject.addProperty("flag", bindtype);
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_reuserbind", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                showToast("重新绑定成功");
                // The new value is stored under the preference key for the current mode before the
                // screen closes.
                if (bindType == BIND_TYPE_PHONE) {
                    SPUtil.put("set_user_phone", rebindinfo);
                } else {
                    SPUtil.put("set_user_email", rebindinfo);

                }
                finish();
            }

            @Override
            public void onFinish(boolean onSuccess) {
                closeProgressDialog();
            }
        });
    }

}
