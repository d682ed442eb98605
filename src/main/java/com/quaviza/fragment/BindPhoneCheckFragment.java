/*
 * Second step of phone binding: shows the number the code went to, runs a 60-second countdown that
 * keeps resend disabled, and enables submit once at least four characters of code are typed.
 * Resend posts customer_sendmsg again, restarting the countdown on success or re-enabling the
 * button on failure. Submit posts customer_userbind with the code, the number and the password
 * handed over through newInstance. On a successful bind it stores a masked number and a password
 * flag in SPUtil, posts an EventBindPhone and finishes the activity.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.entity.EventBindPhone;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneCheckFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle keys under which newInstance stores the arguments that onCreate reads back into
     * phoneNum and password.
     */
    private static final String PHONE_NUM = "PHONE_NUM";
    private static final String USER_PASSWORD = "USER_PASSWORD";
    private String phoneNum;
    private String password;
    TextView mResend;
    EditText mSecurityCode;
    TextView mPhoneDesc;
    TextView mBindSubmit;
    /**
     * A 60-second countdown ticking each second; it is created here, started in onViewCreated,
     * replaced by a fresh instance after each successful resend, and cancelled in onDestroyView.
     */
    private TimeCount timeCount = new TimeCount(60000, 1000);

    public static BindPhoneCheckFragment newInstance(String phoneNum, String password) {
        BindPhoneCheckFragment fragment = new BindPhoneCheckFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUM, phoneNum);
        args.putString(USER_PASSWORD, password);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phoneNum = getArguments().getString(PHONE_NUM);
            password = getArguments().getString(USER_PASSWORD);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_phone_check, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSecurityCode = view.findViewById(R.id.security_code);
        mPhoneDesc = view.findViewById(R.id.phone_desc);
        mBindSubmit = view.findViewById(R.id.bind_submit);
        mResend = view.findViewById(R.id.resend);
        String sourceStr = getResources().getString(R.string.security_code_desc);
        // The format string gets the prefixed number and the bare prefix as its two arguments; the
        // result goes with an opaque ARGB colour to SpannableUtils.setNumberColor before display.
        String phoneStr = "手机" + phoneNum;
        String targetStr = "手机";
        String text = String.format(Locale.CHINA, sourceStr, phoneStr, targetStr);
        SpannableString spannableStr = SpannableUtils.setNumberColor(0xff1c5d96, text);
        mPhoneDesc.setText(spannableStr);
        // The first code was already sent by the previous step, so resend starts disabled and only
        // TimeCount.onFinish or a failed resend gives its click listener back.
        mResend.setOnClickListener(null);
        mResend.setEnabled(false);
        timeCount.start();
        mSecurityCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Four or more characters enable submit; removing the listener as well as
                // disabling keeps a shorter code from reaching onClick.
                if (s.length() > 3) {
                    mBindSubmit.setEnabled(true);
                    mBindSubmit.setOnClickListener(BindPhoneCheckFragment.this);
                } else {
                    mBindSubmit.setOnClickListener(null);
                    mBindSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick and onFinish from touching mResend after the view is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the clicked view is told apart by identity.
        if(v == mResend){
            sendMessage(phoneNum);
        }else if(v == mBindSubmit){
            sendBindPhone( mSecurityCode.getText().toString().trim(),phoneNum);
        }
    }

    private void sendMessage(String phone) {
        JsonObject object = new JsonObject();
        object.addProperty("mobile", phone);
        object.addProperty("flag", "bind");
        JVolleyUtils.getInstance().send("customer_sendmsg",object,new AutoDialogCallBack<JsonElement>(){
            @Override
            public void onSuccess(JsonElement jsonElement) {
                mResend.setOnClickListener(null);
                mResend.setEnabled(false);
                // A new TimeCount is made because the old one has already run out, since resend is
                // only clickable after onFinish or a failed send.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的手机");
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // No countdown runs after a failed send, so resend is re-enabled at once for
                // another try.
                mResend.setOnClickListener(BindPhoneCheckFragment.this);
                mResend.setEnabled(true);
            }
        });

    }


    private void sendBindPhone(String mobileCode,final String mobile) {
        JsonObject object = new JsonObject();
        object.addProperty("mobilecode", mobileCode);
        object.addProperty("mobile", mobile);
        // Unlike the SMS request, flag is sent here as the number 2.
        object.addProperty("flag", 2);
        object.addProperty("password", password);
        JVolleyUtils.getInstance().send("customer_userbind",object,new AutoDialogCallBack<JsonElement>(){
            @Override
            public void onSuccess(JsonElement jsonElement) {
                // The response can arrive after the fragment is detached, so nothing is stored or
                // posted unless the activity is still alive.
                if (getActivity() == null || getActivity().isFinishing()) return;
                showToast("绑定成功");
                // mask the middle four digits of the phone number
                String  phone  = mobile.substring(0, 3) + "****" + mobile.substring(7);
                SPUtil.put( "set_user_phone", phone);
                // Marks the account as having a password, so BindPhoneFirstFragment hides its
                // password field next time.
                SPUtil.put( "user_is_password", 1);
                // The event carries the value read back from SPUtil under the key just written.
                EventBus.getDefault().post(new EventBindPhone(EventBindPhone.ACTION_BINDING,SPUtil.get("set_user_phone","")));
                getActivity().finish();
            }

        });

    }
    /**
     * Non-static so its callbacks can drive mResend; onTick shows whole seconds left, e.g. 59,400
     * ms remaining displays 59, and onFinish restores the label and re-enables resend.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mResend.setText("获取验证码");
            mResend.setEnabled(true);
            mResend.setOnClickListener(BindPhoneCheckFragment.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mResend.setText(MessageFormat.format("重新获取({0})", millisUntilFinished / 1000));
        }
    }
}
