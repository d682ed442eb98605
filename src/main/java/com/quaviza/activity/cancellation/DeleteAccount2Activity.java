/*
 * Verification step of account cancellation: the user enters an 11-character phone number and a
 * code. The phone field's watcher enables the send-code button. Its click goes to onClick, which
 * posts "customer_sendmsg". On success a 60-second TimeCount keeps the button disabled and shows
 * the remaining seconds. Submit runs checkInfo and posts "customer_cancel". On success it sets
 * cancel_status to 1 on the UserCenterActivity entity, opens DeleteAccountWaitingActivity and
 * finishes. The timeCount field is shared state: non-null means a countdown is running, and the
 * phone watcher checks it before enabling the button.
 */
package com.quaviza.activity.cancellation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.UserCenterActivity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注销账号
 */
public class DeleteAccount2Activity extends BaseActivity implements View.OnClickListener {

    TextView mTitleContent;
    EditText mUserNewNum;
    EditText mCheckNum;
    TextView mSendNum;
    TextView mSubmit;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, DeleteAccount2Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_delete_account2);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mUserNewNum = (EditText) findViewById(R.id.user_new_num);
        mCheckNum = (EditText) findViewById(R.id.check_num);
        mSendNum = (TextView) findViewById(R.id.tv_send_code);
        mSubmit = (TextView) findViewById(R.id.submit);
        // Submit and back are routed to onViewClicked. The send-code view gets `this` (onClick)
        // only through setSendNumStatus(true), so it has no listener until the phone field first
        // reaches 11 characters.
        findViewById(R.id.submit).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClicked);
        mTitleContent.setText("注销账号");
        ((EditText) findViewById(R.id.user_new_num)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmitBtn();
                // The send-code button is enabled only at exactly 11 characters, counted without
                // trimming, unlike checkSubmitBtn which trims, and not while a countdown runs.
                setSendNumStatus(s.length() == 11 && timeCount == null);
            }
        });
        ((EditText) findViewById(R.id.check_num)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSubmitBtn();
            }
        });
    }

    /**
     * Enabled state, click listener and text colour always change together, so the button looks
     * active exactly when onClick can receive its clicks.
     */
    public void setSendNumStatus(boolean enable) {
        if (enable) {
            mSendNum.setEnabled(true);
            mSendNum.setOnClickListener(this);
            mSendNum.setTextColor(getResources().getColor(R.color.blue_dark));
        } else {
            mSendNum.setEnabled(false);
            mSendNum.setOnClickListener(null);
            mSendNum.setTextColor(getResources().getColor(R.color.skin_text_color_2));
        }
    }

    /**
     * Only sets submit's alpha as a hint, after trimming both fields. For example, phone
     * "13800000000" with code "123" (3 chars) gives 0.5, and code "1234" gives 1.
     */
    private void checkSubmitBtn() {
        if (mUserNewNum != null && mCheckNum != null) {
            boolean phoneStatus = mUserNewNum.getText().toString().trim().length() != 11;
            boolean isCheckNum = mCheckNum.getEditableText().toString().trim().length() < 4;
            if (phoneStatus || isCheckNum) {
                mSubmit.setAlpha(0.5f);
            } else {
                mSubmit.setAlpha(1f);
            }
        }
    }

    /**
     * Sends the number with flag "cancel". The progress dialog opened here is closed in onFinish.
     * On failure the button is re-enabled so the user can retry; on success the countdown starts.
     */
    private void sendMessage(String tel) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", tel);
        params.addProperty("flag", "cancel");
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_sendmsg", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                setSendNumStatus(false);
                // 60000 ms with 1000 ms ticks gives a 60-second wait. Storing the timer in the
                // field keeps the phone watcher from re-enabling the button during that time.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的手机");
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                setSendNumStatus(true);
            }


            @Override
            public void onFinish(boolean success) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Set in sendMessage's onSuccess and cleared by TimeCount.onFinish and onDestroy.
     */
    private TimeCount timeCount = null;

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick/onFinish calls from touching the views of a destroyed
        // activity.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                String telNum = mUserNewNum.getText().toString().trim();
                // Re-checks after trimming. A value such as ten digits plus a trailing space
                // passes the untrimmed 11-character watcher check but lands here with length 10,
                // so it gets the toast instead of being sent.
                if (TextUtils.isEmpty(telNum) || telNum.length() != 11) {
                    showToast("请输入正确的手机号");
                } else {
                    sendMessage(telNum);
                    // Disables the button at once so repeated taps don't send several requests;
                    // sendMessage's onFailure turns it back on.
                    setSendNumStatus(false);
                }
                break;
        }
    }

    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            mSendNum.setText("获取验证码");
            timeCount = null;
            setSendNumStatus(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the value: 59400 ms left shows 59. Locale.CHINA fixes number
            // formatting regardless of the device locale.
            mSendNum.setText(String.format(Locale.CHINA, "重新获取(%d)", millisUntilFinished / 1000));
        }
    }

    /**
     * 检查输入
     *
     * @param tel        手机号
     * @param verifyCode 验证码
     */
    public String checkInfo(String tel, String verifyCode) {
        // Returns "" when valid, otherwise the message to show. The code is checked before the
        // phone, so if both are empty the missing code is reported.
        if (TextUtils.isEmpty(verifyCode)) {
            return "请输入验证码";
        } else if (TextUtils.isEmpty(tel)) {
            return "请输入手机号";
        } else {
            boolean res;
            // Requires exactly 11 digits, which is stricter than the length-only watcher: an
            // 11-character value with a letter, such as "1380000000a", fails here.
            String regExp = "^[\\d]{11}$";
            try {
                Pattern p = Pattern.compile(regExp);
                Matcher m = p.matcher(tel);
                res = m.matches();
            } catch (Exception e) {
                return "请输入正确手机号码";
            }
            if (!res) {
                return "请输入正确手机号码";
            }
        }
        return "";
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                String telNum = mUserNewNum.getText().toString().trim();
                String verifyCode = mCheckNum.getText().toString().trim();
                // Any non-empty result is shown as a snackbar and nothing is sent. This runs
                // whatever the submit button's alpha is.
                String check = checkInfo(telNum, verifyCode);
                if (!TextUtils.isEmpty(check)) {
                    showSnackbar(check);
                    return;
                }
                JsonObject params = new JsonObject();
                params.addProperty("mobile", telNum);
                params.addProperty("mobilecode", verifyCode);
                showProgressDialog();
                JVolleyUtils.getInstance().send("customer_cancel", params, new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                        closeProgressDialog();
                        // Updates the UserCenterActivity instance held by AppManager, if one
                        // exists and has its entity, so that screen's data shows status 1.
                        UserCenterActivity activity = AppManager.getActivity(UserCenterActivity.class);
                        if (activity != null && activity.userMoreEntity != null) {
                            activity.userMoreEntity.cancel_status = 1;
                        }
                        // Inside the anonymous callback `this` would be the callback object, so
                        // getThis() supplies the activity context.
                        DeleteAccountWaitingActivity.launch(getThis());
                        finish();
                    }

                    @Override
                    public void onFailure(UltimateError uError) {
                        super.onFailure(uError);
                        // On failure the inputs are left as they are so the user can resubmit.
                        closeProgressDialog();
                    }
                });
                break;
            case R.id.title_goback:
                finish();
                break;
        }
    }

    public void sendDeleteMsg() {
    }
}
