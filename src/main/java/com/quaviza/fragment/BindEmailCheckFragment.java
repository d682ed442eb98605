/*
 * Runs the code-check step of binding an email. newInstance stores the address and password in the
 * arguments, onCreate reads them back, and onViewCreated starts a 60-second countdown that keeps
 * the resend link disabled. Typing at least four characters enables submit, which posts
 * customer_userbind with the code, the address, the numeric flag 1 and the password. While a
 * countdown runs the resend link has no listener; TimeCount.onFinish or a failed resend attaches
 * it again, and each successful resend starts a fresh timer. When binding succeeds the address is
 * saved and the host activity closes.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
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
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Second step of binding an email: the user enters the code mailed to the address, can ask for it
 * again after a countdown, and submits the binding (customer_userbind, flag 1 = email).
 */
public class BindEmailCheckFragment extends BaseFragment implements View.OnClickListener {
    private static final String EMAIL = "EMAIL";
    private static final String USER_PASSWORD = "USER_PASSWORD";
    private String email;
    private String password;
    TextView mResend;
    EditText mSecurityCode;
    TextView mPhoneDesc;
    TextView mBindSubmit;
    /**
     * Counts 60000 ms in 1000 ms steps, so the link counts down through the seconds before it
     * comes back. sendCode replaces this instance with a new one, and onDestroyView cancels
     * whichever one is current.
     */
    private TimeCount timeCount = new TimeCount(60000, 1000);

    public static BindEmailCheckFragment newInstance(String email, String password) {
        BindEmailCheckFragment fragment = new BindEmailCheckFragment();
        Bundle args = new Bundle();
        args.putString(EMAIL, email);
        args.putString(USER_PASSWORD, password);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, email and password stay null and are sent that way; newInstance is
        // what supplies them.
        if (getArguments() != null) {
            email = getArguments().getString(EMAIL);
            password = getArguments().getString(USER_PASSWORD);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_email_check, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSecurityCode = view.findViewById(R.id.security_code);
        mPhoneDesc = view.findViewById(R.id.phone_desc);
        mBindSubmit = view.findViewById(R.id.bind_submit);
        mResend = view.findViewById(R.id.resend);
        String sourceStr = getResources().getString(R.string.security_code_desc);
        // Fills the two placeholders of security_code_desc; only the first one carries the address
        // itself.
        mPhoneDesc.setText(String.format(Locale.CHINA, sourceStr, "邮箱" + email, "邮箱"));
        // The resend link starts out inert, with both its listener and its enabled state cleared
        // until the countdown ends.
        mResend.setOnClickListener(null);
        mResend.setEnabled(false);
        timeCount.start();
        mSecurityCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the length of the raw, untrimmed text: "123" keeps submit off and "1234"
                // turns it on. The listener is attached and detached together with the enabled
                // state, so a disabled button cannot submit.
                if (s.length() > 3) {
                    mBindSubmit.setEnabled(true);
                    mBindSubmit.setOnClickListener(BindEmailCheckFragment.this);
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
        // Cancelling stops onTick and onFinish from writing to mResend after the view is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // mResend only has this listener after a countdown has ended or a resend has failed, so
        // the previous timer is no longer counting at this point.
        if (v == mResend) {
            sendCode(email);
        } else if (v == mBindSubmit) {
            // The code is trimmed here, although the length check that enabled submit looked at
            // the untrimmed text.
            sendBindEmail(mSecurityCode.getText().toString().trim(), email);
        }
    }

    private void sendCode(String email) {
        JsonObject object = new JsonObject();
        object.addProperty("email", email);
        object.addProperty("flag", "bind");
        JVolleyUtils.getInstance().send("customer_sendemailcode", object, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                mResend.setOnClickListener(null);
                mResend.setEnabled(false);
                // A new timer restarts the 60-second wait, and the reference to the finished one
                // is dropped.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的邮箱");
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // After the base failure handling, the link becomes usable at once so the user can
                // retry without waiting.
                mResend.setOnClickListener(BindEmailCheckFragment.this);
                mResend.setEnabled(true);
            }
        });
    }

    private void sendBindEmail(String emailCode, final String email) {
        JsonObject object = new JsonObject();
        object.addProperty("emailcode", emailCode);
        object.addProperty("email", email);
        // Sends the number 1 for the email binding, unlike the string "bind" that goes with
        // customer_sendemailcode.
        object.addProperty("flag", 1);
        object.addProperty("password", password);
        JVolleyUtils.getInstance().send("customer_userbind", object, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                // The request can complete after the user has left; with no activity there is
                // nothing to finish.
                if (getActivity() == null || getActivity().isFinishing()) return;
                showToast("绑定成功");
                SPUtil.put("set_user_email", email);
                // Setting user_is_password to 1 makes BindEmailFirstFragment hide its password
                // field next time, because it reads the same key.
                SPUtil.put("user_is_password", 1);
                getActivity().finish();
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mResend.setText("获取验证码");
            mResend.setEnabled(true);
            mResend.setOnClickListener(BindEmailCheckFragment.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms remaining shows as 59.
            mResend.setText(MessageFormat.format("重新获取({0})", millisUntilFinished / 1000));
        }
    }
}
