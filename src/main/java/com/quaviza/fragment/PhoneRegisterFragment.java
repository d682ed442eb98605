/*
 * Runs phone-number registration: a form for phone, username, password and SMS code, plus a button
 * that requests the code. A successful code request disables that button and starts a 60-second
 * countdown that turns it back on. The register button validates the fields with checkInfo and
 * then posts customer_register. On success, registerResult decrypts the returned key and token,
 * keeps the raw values in SPUtil and the decrypted ones on the JVolleyUtils singleton, stores the
 * profile fields, opens StudyDifficultyActivity and finishes the host.
 */
package com.quaviza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.StudyDifficultyActivity;
import com.quaviza.entity.UserInfo;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.Aes;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.regex.Pattern;

public class PhoneRegisterFragment extends BaseFragment implements View.OnClickListener{
     /**
      * View references, bound in onCreateView and used by the listeners set in onViewCreated.
      */
     EditText mUserPhone;
     EditText mUserName;
     EditText mUserPassword;
     TextView mRegisterNext;
     EditText mCheckNum;
     TextView mSendNum;
     CheckBox mHidePassword;
    /**
     * Stays null until the first successful code request; onDestroyView cancels it so no ticks
     * reach a destroyed view.
     */
    private TimeCount timeCount = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_register, container, false);
        mUserPhone = (EditText) view.findViewById(R.id.user_phone);
        mUserName = (EditText) view.findViewById(R.id.user_name);
        mUserPassword = (EditText) view.findViewById(R.id.user_password);
        mRegisterNext = (TextView) view.findViewById(R.id.register_next);
        mCheckNum = (EditText) view.findViewById(R.id.check_num);
        mSendNum = (TextView) view.findViewById(R.id.send_num);
        mHidePassword = (CheckBox) view.findViewById(R.id.hide_password);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRegisterNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are trimmed, so whitespace-only input counts as empty in checkInfo.
                String checkNum = mCheckNum.getText().toString().trim();
                String phoneNum = mUserPhone.getText().toString().trim();
                String newUserName = mUserName.getText().toString().trim();
                String newUserPas = mUserPassword.getText().toString().trim();
                String check = checkInfo(phoneNum, newUserName, newUserPas,checkNum);
                // An empty result means every check passed; otherwise the string is the message
                // shown to the user.
                if (TextUtils.isEmpty(check)) {
                    sendRegister(phoneNum,newUserName,newUserPas,checkNum);
                } else {
                   showTipsDefault(check);
                }
            }
        });

        mHidePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps the cursor at the end of the text after the display mode changes.
                mUserPassword.setSelection(mUserPassword.length());
            }
        });
        mSendNum.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phoneNum = mUserPhone.getText().toString().trim();
        // Only the length is checked here; checkInfo checks for digits later. The listener is
        // removed right away so repeated taps cannot send more requests while one is pending. It
        // is restored on failure or when the countdown finishes.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length()==11){
            sendMessage(phoneNum);
            mSendNum.setOnClickListener(null);
        }else {
            showToast("请输入正确的手机号");
        }
    }

    /**
     * Returns the first failing rule's message, or "" when all pass. Empty checks run in this
     * order: username, password, mobile, code. Next, the username must be 1–20 letters, digits,
     * underscores or CJK characters, the password at least 6 characters, and the mobile exactly 11
     * digits. For example, username "张三_1" with password "12345" passes the pattern but returns
     * the password-length message.
     */
    public static String checkInfo(String mobile, String userName, String password,String code) {
       if (TextUtils.isEmpty(userName)){
           return "请输入用户名";
       } else if (TextUtils.isEmpty(password)) {
           return "请输入密码";
       } else if (TextUtils.isEmpty(mobile)) {
           return "请输入手机号";
       } else if (TextUtils.isEmpty(code)) {
           return "请输入验证码";
       }
        boolean r;
        // Any exception from matching is reported with the same message as a failed match.
        try {
            r = Pattern.compile("^[a-zA-Z\\d\\u4e00-\\u9fa5_]{1,20}$").matcher(userName).matches();
        } catch (Exception e) {
            return "请输入正确用户名";
        }
        if (!r) {
            return "请输入正确用户名";
        } else if (password.length() < 6) {
            return "密码必须大于6位";
        }
        try {
            r = Pattern.compile("^[\\d]{11}$").matcher(mobile).matches();
        } catch (Exception e) {
            return "请输入正确手机号码";
        }
        if (!r) {
            return "请输入正确手机号码";
        }
        return "";
    }

    private void sendMessage(String phoneNum) {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("mobile",phoneNum);
        jsonObject.addProperty("flag","register");
        // Body of the code request: the phone number, the string flag "register" and isnew set to
        // 1.
        jsonObject.addProperty("isnew",1);
        JVolleyUtils.getInstance().send("customer_sendmsg", jsonObject, new BaseFragment.AutoDialogCallBack<JsonElement> () {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                mSendNum.setEnabled(false);
                // 60000 ms in total with a tick every 1000 ms, so about sixty label updates.
                timeCount=new TimeCount(60000,1000);
                timeCount.start();
              showToast("已发送验证码到您的手机");
            }
            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // The listener removed in onClick is restored and the button is re-enabled, so the
                // user can retry at once.
                mSendNum.setOnClickListener(PhoneRegisterFragment.this);
                mSendNum.setEnabled(true);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timeCount!=null){
            timeCount.cancel();
        }
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            mSendNum.setText("获取验证码");
            mSendNum.setEnabled(true);
            mSendNum.setOnClickListener(PhoneRegisterFragment.this);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 45300 ms remaining shows 45.
            mSendNum.setText(String.format("重新获取(%d)",(millisUntilFinished/1000)));
        }
    }
    private void sendRegister(String phoneNum,String userName,String password,String code) {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("mobile",phoneNum);
        jsonObject.addProperty("username",userName);
        jsonObject.addProperty("password",password);
        jsonObject.addProperty("mobilecode",code);
        // Here the flag is the number 2, while the code request sends a string flag.
        jsonObject.addProperty("flag",2);
        JVolleyUtils.getInstance().send("customer_register", jsonObject, new AutoDialogCallBack<UserInfo> () {
            @Override
            public void onSuccess(UserInfo userInfo) {
            }
            // This overload does the work because registerResult needs both the result and the
            // responseEntity token.
            @Override
            public void onSuccess(ResponseInfo<UserInfo> info) {
                // Skips handling when the host activity is gone or finishing, since registerResult
                // starts an activity and finishes the host.
                if (getActivity()==null||getActivity().isFinishing()){
                    return;
                }
                registerResult(info);
            }
        });
    }

    private void registerResult(ResponseInfo<UserInfo> info) {
        String DECODE_KEY = null;
        String USER_TOKEN= null;
        try {
            // An empty decrypted key is turned into an exception, so it reaches the catch below
            // and shows the failure message.
            DECODE_KEY = Aes.desEncrypt(info.result.key, "1", "");
            if (TextUtils.isEmpty(DECODE_KEY)) {
                throw new RuntimeException();
            }
            // The raw key is persisted, and only the decrypted value is kept in memory on
            // JVolleyUtils.
            SPUtil.put("DECODE_KEY_K",info. result.key);
            JVolleyUtils.getInstance().decodeKey = DECODE_KEY;
            JVolleyUtils.getInstance().userId = info.result.uid;
            // The token is optional: it is processed only when the response carries one, but if it
            // is present and fails to decrypt, registration is reported as failed.
            if (!TextUtils.isEmpty(info.responseEntity.token)) {
                USER_TOKEN = Aes.desEncrypt(info.responseEntity.token, "1", "");
                if (TextUtils.isEmpty(USER_TOKEN)) {
                    throw new RuntimeException();
                }
                SPUtil.put("USER_TOKEN_K", info.responseEntity.token);
                JVolleyUtils.getInstance().token = USER_TOKEN;
            }
            //特殊的一些字段直接存在SP里
            SPUtil.put("set_user_id", info.result.uid);
            SPUtil.put("set_user_name", info.result.username);
            SPUtil.put("set_user_middle", info.result.icon);
            SPUtil.put("set_user_email", info.result.email);
            SPUtil.put("set_user_phone", info.result.mobile);
            SPUtil.put("user_is_password", info.result.ispassword);
            // Mirrors the stored profile fields onto the application object for in-memory access.
            app.userID=info.result.uid;
            app.userName=info.result.username;
            app.userIcon=info.result.icon;
            showToast("注册成功");
            // The next screen is started before the host is finished, so registration hands over
            // straight to StudyDifficultyActivity.
            startActivity(new Intent(getActivity(), StudyDifficultyActivity.class));
            ((BaseActivity)getActivity()).finish(false);
        } catch (Exception e) {
            showToast("注册失败，请稍后重试");
        }
    }
}
