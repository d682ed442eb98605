/*
 * Runs a phone-binding screen: it requests an SMS code for an 11-character number, then sends the
 * code and number to bind the account, and then resumes the pending payment callback that the
 * launcher stored. Static fields carry one callback and its payload from a launch overload into
 * the activity. call() invokes that callback after a successful bind or the next button, and
 * cancel() reports cancellation on back navigation. A TimeCount countdown disables the send button
 * for 60 seconds after each successful code request, and server calls go through JVolleyUtils with
 * a progress dialog around them.
 */
package com.quaviza.activity.user;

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

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.LoginActivity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.EventBindPhone;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.UserSyncServerUtils;
import com.velviria.R;
import com.velviria.wxapi.WeChatPayReq;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AccountSecurityActivity extends BaseActivity {
    /**
     * These static slots are shared between launch() and the instance. Each launch overload sets
     * one callback and nulls the others, so call() and cancel() find at most one set. The values
     * stay until call() or cancel() clears them, even after the activity is gone.
     */
    private static PlayCostManage.KekePayCallBack kekePayCallBack;
    private static PlayCostManage.WePayCallBack wePayCallBack;
    private static PlayCostManage.AliPayCallBack aliPayCallBack;
    private static String requestStr;
    private static WeChatPayReq weChatPayReq;
    TextView mTitleContent;
    EditText mPhoneNum;
    EditText mCheckNum;
    TextView mSendNum;
    /**
     * Keeps the running countdown so that a new code request or onDestroy can cancel it first.
     */
    private TimeCount timeCount = null;

    public static void launch(Context context, PlayCostManage.KekePayCallBack callStart) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        kekePayCallBack = callStart;
        wePayCallBack = null;
        weChatPayReq = null;
        aliPayCallBack = null;
        requestStr = null;
        context.startActivity(intent);
    }

    /**
     * requestStr is later handed to aliPayCallBack.call(); call() skips this callback when
     * requestStr is null.
     */
    public static void launch(Context context, PlayCostManage.AliPayCallBack callStart, String requestStr) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        aliPayCallBack = callStart;
        AccountSecurityActivity.requestStr = requestStr;
        wePayCallBack = null;
        weChatPayReq = null;
        kekePayCallBack = null;
        context.startActivity(intent);
    }

    /**
     * weChatPayReq is later passed to wePayCallBack.call(); call() skips this callback when
     * weChatPayReq is null.
     */
    public static void launch(Context context, PlayCostManage.WePayCallBack callStart, WeChatPayReq result) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        wePayCallBack = callStart;
        weChatPayReq = result;
        aliPayCallBack = null;
        requestStr = null;
        kekePayCallBack = null;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_account_security);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mPhoneNum = (EditText) findViewById(R.id.phone_num);
        mCheckNum = (EditText) findViewById(R.id.check_num);
        mSendNum = (TextView) findViewById(R.id.send_num);

        // All five buttons use method references to the same onClick, which dispatches on the view
        // id.
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        mSendNum.setOnClickListener(this::onClick);
        findViewById(R.id.bind).setOnClickListener(this::onClick);
        findViewById(R.id.logout).setOnClickListener(this::onClick);
        findViewById(R.id.next).setOnClickListener(this::onClick);


        mPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes whether the send button is enabled after every edit of the phone
                // field.
                btnSendChanged(s);
            }
        });
        mTitleContent.setText("绑定手机号");
        initView();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                // Tells the stored callback, if any, that the flow was abandoned.
                cancel();
                break;
            case R.id.send_num:
                String phone = mPhoneNum.getText().toString().trim();
                // Only the trimmed length is checked: " 12345678901 " passes, while "1234567890"
                // shows the error toast.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("请输入正确的手机号");
                } else {
                    sendMessage(phone);
                }
                break;
            case R.id.bind:
                phone = mPhoneNum.getText().toString().trim();
                String code = mCheckNum.getText().toString().trim();
                // The code only needs at least four characters, and the phone is sent trimmed
                // without a length check here.
                if (code.length() < 4) {
                    showToast("请输入正确的验证码");
                } else
                    sendBindPhone(code, phone);
                break;
            case R.id.logout:
                UserSyncServerUtils.logout(true);
                LoginActivity.launchLogin(this);
                break;
            case R.id.next:
                // Skipping the bind still resumes the pending payment through call(), the same way
                // a successful bind does.
                finish();
                call();
                break;
        }
    }

    private void sendMessage(final String phone) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", phone);
        params.addProperty("flag", "bind");
        params.addProperty("isnew", 1);
        JVolleyUtils.getInstance().send("customer_sendmsg", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                closeProgressDialog();
                // Greys out and disables the send button until TimeCount.onFinish turns it back
                // on.
                mSendNum.setEnabled(false);
                mSendNum.setTextColor(ContextCompat.getColor(AccountSecurityActivity.this, R.color.skin_text_color_2));
                // Cancels any earlier countdown so that two timers don't both write to the button
                // text.
                if (timeCount != null) {
                    timeCount.cancel();
                }
                // Runs 60000 ms in total with a tick every 1000 ms, so the label counts down in
                // whole seconds.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的手机");
            }

            @Override
            public void onFailure(UltimateError uError) {
                closeProgressDialog();
                mSendNum.setEnabled(true);
                mSendNum.setTextColor(ContextCompat.getColor(AccountSecurityActivity.this, R.color.blue_dark));
                // Error code 50014 opens the duplicate-number dialog in place of the default
                // failure handling.
                if (uError.code == 50014) {
                    showTipDialog();
                } else {
                    super.onFailure(uError);
                }
            }
        });
    }

    private void showTipDialog() {
        new AlertDialog(AccountSecurityActivity.this).builder()
                .setTitle("手机号重复")
                .setMsg("请更换手机号绑定或使用原手机号登录").setMsgSize(13)
                .setNegativeButton("更换手机号", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the field also disables the send button, through the
                        // TextWatcher.
                        mPhoneNum.setText("");
                        mPhoneNum.requestFocus();
                    }
                })
                .setPositiveButton("手机号登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserSyncServerUtils.logout(true);
                        // Logs out and opens the login screen prefilled with the number the user
                        // typed.
                        LoginActivity.launch(AccountSecurityActivity.this.getThis(), AccountSecurityActivity.this.mPhoneNum.getText().toString());
                    }
                })
                .show();
    }

    public void btnSendChanged(CharSequence s) {
        // Spaces are removed before the length check. So "123 4567 8901" enables the button, yet
        // onClick trims only the ends, sees 13 characters and rejects it.
        if (s.toString().replaceAll(" ", "").length() == 11) {
            mSendNum.setEnabled(true);
            mSendNum.setTextColor(getResources().getColor(R.color.blue_dark));
        } else {
            mSendNum.setEnabled(false);
            mSendNum.setTextColor(getResources().getColor(R.color.skin_text_color_2));
        }
    }

    private void sendBindPhone(String code, final String phone) {
        JsonObject params = new JsonObject();
        params.addProperty("mobilecode", code);
        params.addProperty("mobile", phone);
        params.addProperty("flag", 2);
        JVolleyUtils.getInstance().send("customer_userbind", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                closeProgressDialog();
                showToast("绑定成功");
                /******同步缓存信息****/
                // mask digits 4-7 of the number by position
                SPUtil.put("set_user_phone", phone.substring(0, 3) + "****" + phone.substring(7));
                SPUtil.put("user_is_password", 1);
                // The event carries the masked number, read back from SPUtil rather than the raw
                // phone.
                EventBus.getDefault().post(new EventBindPhone(EventBindPhone.ACTION_BINDING, (String) SPUtil.get("set_user_phone", "")));
                finish();
                // Hands the stored payload to the pending payment callback and clears the static
                // slots.
                call();
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A hardware back press reports cancellation, just like the title back button.
        cancel();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks don't update views of a destroyed activity.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    private void cancel() {
        // Only the first non-null branch runs. Each branch nulls its slots after notifying, so a
        // repeated cancel() or call() does nothing.
        if (wePayCallBack != null) {
            wePayCallBack.cancel();
            wePayCallBack = null;
            weChatPayReq = null;
        } else if (aliPayCallBack != null) {
            aliPayCallBack.cancel();
            aliPayCallBack = null;
            requestStr = null;
        } else if (kekePayCallBack != null) {
            kekePayCallBack.cancel();
            kekePayCallBack = null;
        }
    }

    private void call() {
        // The WeChat and Ali callbacks need their payload to be present. If a payload is null,
        // control falls through to the next branch and that callback stays set and is not invoked.
        // kekePayCallBack needs no payload.
        if (wePayCallBack != null && weChatPayReq != null) {
            wePayCallBack.call(weChatPayReq);
            wePayCallBack = null;
            weChatPayReq = null;
        } else if (aliPayCallBack != null && requestStr != null) {
            aliPayCallBack.call(requestStr);
            aliPayCallBack = null;
            requestStr = null;
        } else if (kekePayCallBack != null) {
            kekePayCallBack.call();
            kekePayCallBack = null;
        }
    }

    private void initView() {

    }


    /**
     * A countdown that shows the seconds left on the send button and enables it again at the end.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long mMillisInFuture, long countDownInterval) {
            super(mMillisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished is cut down to whole seconds, so 42500 shows 42.
            mSendNum.setText(String.format(Locale.getDefault(), "重新获取(%d)", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mSendNum.setText("获取验证码");

            // Turns the button back on whatever the field now holds, until the next edit runs
            // btnSendChanged again.
            mSendNum.setEnabled(true);
            mSendNum.setTextColor(ContextCompat.getColor(AccountSecurityActivity.this, R.color.blue_dark));
        }
    }


}
