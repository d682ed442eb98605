/*
 * Lets the user reset the account password with an SMS verification code, first binding a phone
 * number if none is stored. onCreate reads the stored number into currentMobile and picks one of
 * two layouts: bind mode (region, phone and code fields) or change mode (code and new-password
 * fields). The click handlers check currentMobile on every click, and a successful sendBindPhone
 * sets it and switches the screen to change mode. Code requests go through SMSSDK, and the result
 * arrives in smsEventHandler, which starts a 60-second TimeCount that locks the send button. The
 * handler is registered in onCreate, and onDestroy unregisters it and cancels the countdown.
 */
package com.quaviza.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.RegionsAct;
import com.quaviza.entity.EventBindPhone;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.Aes;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ActivityChangePasswordBinding;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordActivity extends BaseActivity {
    private ActivityChangePasswordBinding binding;
    /**
     * Assigned when a countdown starts and cleared in TimeCount.onFinish and onDestroy; while it
     * is non-null the phone field's watcher does not touch the send button.
     */
    private TimeCount timeCount = null;
    /**
     * An empty value means no phone is bound, and both buttons then act in bind mode; a non-empty
     * value means change mode.
     */
    private String currentMobile;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The empty default is what selects bind mode below when no number has been saved.
        currentMobile = SPUtil.get("set_user_phone", "");
        if (TextUtils.isEmpty(currentMobile)) {
            binding.tvCurrentBindInfo.setText("您的账号还未绑定手机号码，请绑定手机");
            binding.tvRegionCode.setVisibility(View.VISIBLE);
            binding.layoutMobile.setVisibility(View.VISIBLE);
            binding.layoutCheckCode.setVisibility(View.VISIBLE);
            binding.layoutNewPwd.setVisibility(View.GONE);
            binding.layoutConfirmNewPwd.setVisibility(View.GONE);
            binding.tvTip.setVisibility(View.GONE);
            binding.btnNext.setText("下一步");
        } else {
            // Assumes the stored number has at least 7 characters. For example, "13812345678" is
            // shown as "138****5678".
            binding.tvCurrentBindInfo.setText("当前绑定手机号码：" + currentMobile.substring(0, 3) + "****" + currentMobile.substring(7));
            binding.tvRegionCode.setVisibility(View.GONE);
            binding.layoutMobile.setVisibility(View.GONE);
            binding.layoutCheckCode.setVisibility(View.VISIBLE);
            binding.layoutNewPwd.setVisibility(View.VISIBLE);
            binding.layoutConfirmNewPwd.setVisibility(View.VISIBLE);
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.btnNext.setText("完成");
        }
        // Listeners are wired once, after the mode is chosen; because they read currentMobile at
        // click time, a later switch to change mode needs no rewiring.
        onClick();
        passwordVisible();

        // Registered before any code can be requested, so every SMSSDK result reaches afterEvent;
        // it stays registered until onDestroy.
        SMSSDK.registerEventHandler(smsEventHandler);
        binding.etUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before counting, so "138 1234 5678" still counts as 11
                // digits. The send button is enabled only at exactly 11, and not while a countdown
                // runs.
                if (timeCount != null) return;
                String mobilecode = binding.etUserPhone.getText().toString().replaceAll(" ", "");
                if (mobilecode.length() == 11) {
                    binding.tvSendMsg.setEnabled(true);
                    binding.tvSendMsg.setTextColor(getResources().getColor(R.color.blue_dark));
                } else {
                    binding.tvSendMsg.setEnabled(false);
                    binding.tvSendMsg.setTextColor(getResources().getColor(R.color.skin_text_color_2));
                }
            }
        });
    }

    public void onClick() {
        binding.titleGoback.setOnClickListener(view -> finish());
        binding.tvRegionCode.setOnClickListener(view -> RegionsAct.Companion.launch(this));
        // In bind mode the typed number is sent after a non-empty check; otherwise the stored
        // number is used, and sendMessage splits either one on "-".
        binding.tvSendMsg.setOnClickListener(view -> {
            if (TextUtils.isEmpty(currentMobile)) {
                String mobileStr = binding.etUserPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobileStr)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                sendMessage(mobileStr);
            } else {
                sendMessage(currentMobile);
            }
        });

        // Bind mode checks the phone and code here and calls sendBindPhone; change mode calls
        // commit, which runs its own checks in checkInputParams.
        binding.btnNext.setOnClickListener(view -> {
            if (TextUtils.isEmpty(currentMobile)) {
                String mobileStr = binding.etUserPhone.getText().toString().trim();
                String checkCode = binding.etCheckCode.getText().toString().trim();
                if (TextUtils.isEmpty(mobileStr)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(checkCode)) {
                    showToast("验证码不能为空");
                    return;
                }
                sendBindPhone(mobileStr, checkCode);
            } else {
                commit();
            }
        });
    }

    public void passwordVisible() {
        // 当复选框由未选中->选中,密码变为文本;当复选框由选中->未选中,密码变为暗文
        binding.cbShowPassword1.setOnClickListener(view -> {
            if (binding.cbShowPassword1.isChecked()) {
                binding.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // Works like the first box but only for the confirmation field, so each field's visibility
        // is switched on its own.
        binding.cbShowPassword2.setOnClickListener(view -> {
            if (binding.cbShowPassword2.isChecked()) {
                binding.etRePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.etRePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

    }

    /**
     * Non-static inner class, so its callbacks can write the activity's binding and timeCount
     * directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Clearing the reference hands control of the send button back to the phone field's
            // text watcher.
            timeCount = null;
            binding.tvSendMsg.setText("获取验证码");
            binding.tvSendMsg.setEnabled(true);
            binding.tvSendMsg.setTextColor(ContextCompat.getColor(ChangePasswordActivity.this, R.color.blue_dark));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division floors the seconds, so 59,400 ms left shows 59.
            binding.tvSendMsg.setText(String.format("重新获取(%d)", millisUntilFinished / 1000));
        }
    }

    /**
     * A number without "-" is sent with the default zone "86"; "1-5551234567" is split into zone
     * "1" and number "5551234567". The progress dialog opened here is closed in smsEventHandler.
     */
    private void sendMessage(final String mobileStr) {
        showProgressDialog();
        if (mobileStr.split("-").length == 1)
            SMSSDK.getVerificationCode("7760928", "86", mobileStr);
        else
            SMSSDK.getVerificationCode("7760928", mobileStr.split("-")[0], mobileStr.split("-")[1]);
    }
    /**
     * afterEvent can be called off the main thread, so the view updates are posted with
     * runOnUiThread; the progress dialog is closed for every event, whatever its result.
     */
    EventHandler smsEventHandler = new EventHandler() {
        public void afterEvent(final int event, final int result, final Object data) {
            runOnUiThread(() -> {
                closeProgressDialog();
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码
                        binding.tvSendMsg.setTextColor(ContextCompat.getColor(ChangePasswordActivity.this, R.color.skin_text_color_2));
                        binding.tvSendMsg.setEnabled(false);
                        // Any earlier countdown is cancelled before it is replaced, so two timers
                        // never write the label at once.
                        if (timeCount != null) {
                            timeCount.cancel();
                        }
                        // 60,000 ms in total, ticking every 1,000 ms.
                        timeCount = new TimeCount(1000 * 60, 1000);// 构造CountDownTimer对象
                        timeCount.start();// 开始计时
                        showToast("已发送验证码到您的手机");
                    }
                } else {
                    // On failure the send button is enabled again so the user can retry, and the
                    // error object goes to Utils.processSMSError.
                    binding.tvSendMsg.setEnabled(true);
                    binding.tvSendMsg.setTextColor(ContextCompat.getColor(ChangePasswordActivity.this, R.color.blue_dark));
                    ((Throwable) data).printStackTrace();
                    Utils.processSMSError(data);
                }
            });

        }
    };


    /**
     * The mobile value joins the region label, with "+" removed, to the typed number: "+86" and
     * "13812345678" become "86-13812345678". No progress dialog is shown for this request.
     */
    private void sendBindPhone(final String mobile, String mobilecode) {
        JsonObject params = new JsonObject();
        params.addProperty("mobilecode", mobilecode);
        params.addProperty("mobile", binding.tvRegionCode.getText().toString().replace("+", "") + "-" + mobile);
        params.addProperty("flag", 2);
        params.addProperty("codetype", 1);

        JVolleyUtils.getInstance().send("customer_userbind", params, new RequestCallBack<JsonElement>() {

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // Returns early when the activity is finishing, because the rest of this callback
                // updates views.
                if (isFinishing()) return;
                showToast("绑定成功");
                // Saves only the typed number, without the region prefix, and posts EventBindPhone
                // so other subscribers learn of the binding.
                SPUtil.put("set_user_phone", mobile);
                SPUtil.put("user_is_password", 1);
                EventBus.getDefault().post(new EventBindPhone(EventBindPhone.ACTION_BINDING, mobile));

                // Setting currentMobile makes both buttons act in change mode from now on;
                // clearing the code field makes the user enter a new code for the password change.
                currentMobile = mobile;
                binding.tvCurrentBindInfo.setText("当前绑定手机号码：" + mobile.substring(0, 3) + "****" + mobile.substring(7));
                binding.etCheckCode.setText("");
                // The countdown is cancelled and the send button reset, so a new code can be
                // requested at once for the password change.
                if (timeCount != null) {
                    timeCount.cancel();
                }
                binding.tvSendMsg.setText("获取验证码");
                binding.tvSendMsg.setEnabled(true);
                binding.tvSendMsg.setTextColor(ContextCompat.getColor(ChangePasswordActivity.this, R.color.blue_dark));

                binding.tvRegionCode.setVisibility(View.GONE);
                binding.layoutMobile.setVisibility(View.GONE);
                binding.layoutCheckCode.setVisibility(View.VISIBLE);
                binding.layoutNewPwd.setVisibility(View.VISIBLE);
                binding.layoutConfirmNewPwd.setVisibility(View.VISIBLE);
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.btnNext.setText("完成");
            }
        });
    }

    /**
     * checkInputParams shows its own message on failure; only valid input reaches
     * sendChangePassword.
     */
    private void commit() {
        if (checkInputParams()) {
            String newPwd = binding.etNewPassword.getText().toString().trim();
            String checkCode = binding.etCheckCode.getText().toString().trim();
            sendChangePassword(newPwd, checkCode);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops SMSSDK from calling into this destroyed activity, and cancelling the
        // timer stops onTick from writing to its views.
        super.onDestroy();
        SMSSDK.unregisterEventHandler(smsEventHandler);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * Returns with no request when no phone is bound. The new password, phone and code are each
     * encrypted with Aes.encrypt, while codetype is sent unencrypted.
     */
    private void sendChangePassword(final String newPwd, String mobilecode) {
        if (TextUtils.isEmpty(currentMobile)) return;
        showProgressDialog();

        String scode = "";
        String aesKey = "";
        JsonObject params = new JsonObject();
        params.addProperty("newpassword", Aes.encrypt(newPwd, scode, aesKey));
        params.addProperty("mobile", Aes.encrypt(currentMobile, scode, aesKey));
        params.addProperty("code", Aes.encrypt(mobilecode, scode, aesKey));
        params.addProperty("codetype", 1);

        JVolleyUtils.getInstance().send("customer_updatepassword", params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Shows the server's result text as a toast and closes the screen; onFinish also
                // closes the dialog.
                closeProgressDialog();
                try {
                    showToast(responseInfo.result);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }
        });
    }

    /**
     * The order of the checks decides which message appears: a mismatch is reported first, then
     * length, then an empty code. For example, "abc" typed in both fields passes the match check
     * and fails the length check. Values are trimmed first, so leading and trailing spaces are not
     * counted.
     */
    private boolean checkInputParams() {
        String mobilecode = binding.etCheckCode.getText().toString().trim();
        String newPwd = binding.etNewPassword.getText().toString().trim();
        String reNewPwd = binding.etRePassword.getText().toString().trim();
        if (!newPwd.equals(reNewPwd)) {
            showToast("两次输入密码不一致");
            return false;
        } else if (newPwd.length() < 6) {
            showToast("密码长度不够");
            return false;
        } else if (TextUtils.isEmpty(mobilecode)) {
            showToast("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Stores the code with a "+" prefix; sendBindPhone removes it again when building the mobile
     * value.
     */
    public void setRegionCode(String regionCode) {
        binding.tvRegionCode.setText("+" + regionCode);
    }
}
