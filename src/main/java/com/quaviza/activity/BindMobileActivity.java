/*
 * Binds a phone number to the account, or changes an already saved one, with SMS codes sent
 * through SMSSDK and results posted to the server via JVolleyUtils. onCreate reads the saved
 * number and picks the mode. onClick routes the send-code and next buttons by that mode, by
 * whether the new-number row is visible and by the button's text. The SMSSDK handler starts a
 * 60-second TimeCount once a code is sent, and timeCount, non-null while counting, stops
 * btnSendChanged from re-enabling the send button early. Numbers go to the server as
 * "region-number", with the region taken from the region label.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.entity.EventBindPhone;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;

import org.greenrobot.eventbus.EventBus;

public class BindMobileActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvCurrentBindInfo;
    EditText etNewMobile;
    TextView tvRegionCode;
    EditText etCode;
    TextView tvSendMsg;
    TextView btnNext;
    LinearLayout layoutMobile;
    LinearLayout layoutCode;

    private String currentMobile;
    /**
     * Called by SMSSDK, so the body is posted to the UI thread before it touches views. Only a
     * completed get-code event starts the countdown. Any failure re-enables the send button and
     * passes data, treated as a Throwable, to Utils.processSMSError.
     */
    EventHandler eh = new EventHandler() { // 回调
        public void afterEvent(final int event, final int result, final Object data) {
            runOnUiThread(() -> {
                closeProgressDialog();
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        tvSendMsg.setTextColor(ContextCompat.getColor(BindMobileActivity.this, R.color.skin_text_color_2));
                        tvSendMsg.setEnabled(false);
                        // 60 * 1000 ms with a 1000 ms step gives a 60-second countdown, shown in
                        // whole seconds by TimeCount.onTick.
                        timeCount = new TimeCount(60 * 1000, 1000);
                        timeCount.start();
                        showToast("已发送验证码到您的手机");
                    }

                } else {
                    tvSendMsg.setOnClickListener(BindMobileActivity.this);
                    tvSendMsg.setEnabled(true);
                    tvSendMsg.setTextColor(ContextCompat.getColor(BindMobileActivity.this, R.color.blue_dark));

                    ((Throwable) data).printStackTrace();
                    Utils.processSMSError(data);

                }
            });
        }
    };
    /**
     * Non-null only while a countdown runs. btnSendChanged reads it to decide the send button's
     * state, and validateMobile's success path cancels and clears it.
     */
    private TimeCount timeCount = null;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BindMobileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_mobile_bind);
        ivBack = findViewById(R.id.title_goback);
        tvTitle = findViewById(cn.smssdk.R.id.title);
        tvCurrentBindInfo = findViewById(R.id.tv_current_bind_info);
        etNewMobile = findViewById(R.id.et_new_mobile);
        tvRegionCode = findViewById(R.id.tvRegionCode);
        etCode = findViewById(R.id.et_check_code);
        tvSendMsg = findViewById(R.id.tv_send_msg);
        btnNext = findViewById(cn.smssdk.gui.R.id.btn_next);
        layoutMobile = findViewById(R.id.layout_mobile);
        layoutCode = findViewById(R.id.layout_check_code);
        // The saved value may be bare or carry a region prefix. The bind and change steps here save
        // "86-138...", while other screens may save only the number.
        currentMobile = SPUtil.get("set_user_phone", "");
        // A saved number means change mode. At first only the code row is shown, so the code goes
        // to the old number, and the button reads "下一步", which onClick uses to tell which step it
        // is on.
        if (!TextUtils.isEmpty(currentMobile)) {
            // Needs at least 7 characters or substring throws. Only the four characters at index 3
            // are masked.
            String str = currentMobile.substring(3, 7);
            // For "13812345678" this gives "138****5678". For "86-13812345678" the mask covers
            // "1381", giving "86-****2345678".
            String maskedMobile = currentMobile.substring(0, 3) + "****" + currentMobile.substring(7);
            tvCurrentBindInfo.setText("更换手机号后，下次登录可使用新手机号登录。" + "当前手机号：" + maskedMobile);
            layoutMobile.setVisibility(View.GONE);
            layoutCode.setVisibility(View.VISIBLE);
            btnNext.setText("下一步");
            tvTitle.setText("修改手机号");
            tvSendMsg.setEnabled(true);
            tvSendMsg.setTextColor(ContextCompat.getColor(this, R.color.blue_dark));
        } else {
            // Bind mode shows both rows. The send button stays disabled until afterTextChanged
            // sees a typed number.
            tvCurrentBindInfo.setText("为了保证您的学习权益，请绑定手机号，您的信息将会被严格保密。");
            layoutMobile.setVisibility(View.VISIBLE);
            layoutCode.setVisibility(View.VISIBLE);
            btnNext.setText("完成");
            tvTitle.setText("绑定手机号");
            tvSendMsg.setEnabled(false);
            tvSendMsg.setTextColor(ContextCompat.getColor(this, R.color.skin_text_color_2));
        }
        etNewMobile.addTextChangedListener(this);
        ivBack.setOnClickListener(this);
        tvSendMsg.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tvRegionCode.setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so code-send results reach eh only while
        // this screen exists.
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRegionCode:
                RegionsAct.Companion.launch(this);
                break;
            case R.id.title_goback:
                finish();
                break;
            // There are three paths. With no saved number, the bind request goes out at once. In
            // change mode, the button text chooses between checking the old number and rebinding
            // the new one; validateMobile's success sets the text to "完成".
            case cn.smssdk.gui.R.id.btn_next:
                if (TextUtils.isEmpty(currentMobile)) {
                    String newMobile = etNewMobile.getText().toString().trim();
                    String code = etCode.getText().toString().trim();
                    if (TextUtils.isEmpty(newMobile)) {
                        showToast("请输入正确的手机号");
                        break;
                    } else if (TextUtils.isEmpty(code)) {
                        showToast("验证码不能为空");
                        break;
                    } else {
                        // A "+86" label and "13800000000" become "86-13800000000".
                        sendBindPhone(tvRegionCode.getText().toString().replace("+", "") + "-" + newMobile, code);
                        break;
                    }
                } else if ("下一步".equals(btnNext.getText().toString())) {
                    String code = etCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        showToast("验证码不能为空");
                        break;
                    } else {
                        if (!TextUtils.isEmpty(currentMobile)) {
                            validateMobile(currentMobile, code);
                            break;
                        }
                    }
                } else {
                    String newMobile = etNewMobile.getText().toString().trim();
                    String code = etCode.getText().toString().trim();
                    if (TextUtils.isEmpty(newMobile)) {
                        showToast("请输入正确的手机号");
                        break;
                    } else if (TextUtils.isEmpty(code)) {
                        showToast("验证码不能为空");
                        break;
                    } else {
                        // sendReBind adds the region prefix itself, so the bare number is passed
                        // here.
                        sendReBind(newMobile, code);
                        break;
                    }
                }
                break;
            case R.id.tv_send_msg:
                if (TextUtils.isEmpty(currentMobile)) {
                    String newMobile = etNewMobile.getText().toString().trim();
                    if (!TextUtils.isEmpty(newMobile)) {
                        sendMessage(tvRegionCode.getText().toString().replace("+", "") + "-" + newMobile);
                        break;
                    } else {
                        showToast("请输入正确的手机号");
                        break;
                    }
                } else {
                    // A hidden new-number row means step one, so the code goes to the saved
                    // number, prefixed or not.
                    if (layoutMobile.getVisibility() == View.GONE) {
                        sendMessage(currentMobile);
                        break;
                    } else {
                        String newMobile = etNewMobile.getText().toString().trim();
                        if (TextUtils.isEmpty(newMobile)) {
                            showToast("请输入正确的手机号");
                            break;
                        } else {
                            sendMessage(tvRegionCode.getText().toString().replace("+", "") + "-" + newMobile);
                            break;
                        }
                    }
                }

        }
    }

    public void btnSendChanged(CharSequence s) {
        // Spaces are removed before the length check, so "  " keeps the button disabled. A running
        // countdown also keeps it disabled whatever is typed.
        if (timeCount == null && s.toString().replaceAll(" ", "").length() > 0) {
            tvSendMsg.setEnabled(true);
            tvSendMsg.setTextColor(ContextCompat.getColor(this, R.color.blue_dark));
        } else {
            tvSendMsg.setEnabled(false);
            tvSendMsg.setTextColor(ContextCompat.getColor(this, R.color.skin_text_color_2));
        }
    }

    private void sendMessage(String phone) {
        showProgressDialog();
        // A number without "-" is sent with region "86". "852-91234567" splits into region "852"
        // and number "91234567".
        if (phone.split("-").length == 1) {
            SMSSDK.getVerificationCode("7760928", "86", phone);
        } else {
            SMSSDK.getVerificationCode("7760928", phone.split("-")[0], phone.split("-")[1]);
        }
    }

    /**
     * 验证原手机号
     */
    private void validateMobile(String phone, String code) {
        JsonObject jsonObject = new JsonObject();
        // A bare saved number gets the region label's prefix, so the server receives the same
        // "region-number" form in both cases.
        if (phone.split("-").length == 1) {
            jsonObject.addProperty("mobile", tvRegionCode.getText().toString().replace("+", "") + "-" + phone);
        } else
            jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("codetype", 1);
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_validatemobile", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // Success moves to step two. The fields are cleared and the button text becomes
                // "完成", so the next click calls sendReBind. The countdown is cancelled and nulled,
                // so a code can be requested for the new number at once.
                etCode.setText("");
                etNewMobile.setText("");
                btnNext.setText("完成");
                if (timeCount != null)
                    timeCount.cancel();
                timeCount = null;
                tvSendMsg.setText("获取验证码");
                tvSendMsg.setEnabled(true);
                tvSendMsg.setTextColor(ContextCompat.getColor(BindMobileActivity.this, R.color.blue_dark));
                layoutMobile.setVisibility(View.VISIBLE);
                etNewMobile.requestFocus();
            }

            @Override
            public void onFinish(boolean isSucces) {
                // Closes the dialog opened before the send, whatever the success flag is.
                closeProgressDialog();
            }
        });
    }

    public void setRegionCode(String countryCode) {
        // Stored with "+", which each reader here strips with replace("+", "") before building
        // "region-number".
        tvRegionCode.setText("+" + countryCode);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        btnSendChanged(s);
    }

    /**
     * Drives the send button's label while a code is pending. It writes straight to the outer
     * activity's views and its timeCount field.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvSendMsg.setText("获取验证码");
            tvSendMsg.setEnabled(true);
            tvSendMsg.setTextColor(ContextCompat.getColor(BindMobileActivity.this, R.color.blue_neutral));
            tvSendMsg.setOnClickListener(BindMobileActivity.this);
            // Clearing the field lets btnSendChanged enable the button again on the next text
            // change.
            timeCount = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows "重新获取(59)".
            tvSendMsg.setText(String.format("重新获取(%d)", millisUntilFinished / 1000));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, so they cannot update the views of a
        // destroyed activity.
        SMSSDK.unregisterEventHandler(eh);
        if (null != timeCount) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * 绑定手机号
     */
    private void sendBindPhone(String mobile, String mobileCode) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("mobilecode", mobileCode);
        jsonObject.addProperty("flag", 2);
        jsonObject.addProperty("fast", 0);
        jsonObject.addProperty("codetype", 1);
        // No progress dialog is shown for this request, unlike the other two requests.
        JVolleyUtils.getInstance().send("customer_userbind", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // The screen may already be closing when the reply arrives. In that case nothing
                // is saved or posted.
                if (isFinishing())
                    return;
                showToast("绑定成功");
                // The saved value keeps the "region-number" form built in onClick, so a later
                // visit opens in change mode with the prefixed number.
                SPUtil.put("set_user_phone", mobile);
                SPUtil.put("user_is_password", 1);
                // Broadcasts the new number on the default EventBus with ACTION_BINDING, so
                // subscribers learn of it without reading SPUtil.
                EventBus.getDefault().post(new EventBindPhone(EventBindPhone.ACTION_BINDING, mobile));
                finish();
            }
        });
    }

    /**
     * 重新绑定手机号
     */
    private void sendReBind(String newNum, String checkNum) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", tvRegionCode.getText().toString().replace("+", "") + "-" + newNum);
        jsonObject.addProperty("mobilecode", checkNum);
        jsonObject.addProperty("flag", 2);
        jsonObject.addProperty("codetype", 1);
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_reuserbind", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                showToast("重新绑定成功");
                // Stored with its region prefix, the same "region-number" form the server got.
                SPUtil.put("set_user_phone", tvRegionCode.getText().toString().replace("+", "") + "-" + newNum);
                finish();
            }

            @Override
            public void onFinish(boolean isSucces) {
                closeProgressDialog();
            }
        });
    }
}
