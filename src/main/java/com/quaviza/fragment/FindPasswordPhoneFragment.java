/*
 * Second step of password recovery: the user enters the code just sent by email or SMS plus a new
 * password, and the pair is submitted to the server. The arguments set by newInstance are read in
 * onCreate. Through findType they decide which texts and fields the view shows, which request a
 * resend makes and which fields the submit sends. A 60-second TimeCount keeps the resend button
 * disabled and shows the seconds left. Each successful resend replaces and restarts the timer, and
 * a failed one re-enables the button at once.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import android.text.Html;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.UltimateError;
import com.velviria.R;

import java.util.Locale;

public class FindPasswordPhoneFragment extends BaseFragment implements View.OnClickListener {

    public static final String ARG_USER_NAME = "user_name";
    public static final String ARG_PHONE_NUM = "phone_num";
    public static final String ARG_FIND_TYPE = "find_type";

    /**
     * Holds the address the code went to: the email address when findType is 1, otherwise the
     * phone number.
     */
    private String phone;
    private int findType;
    private String userName;

    @InjectView(R.id.phone_desc)
    TextView mPhoneDesc;
    @InjectView(R.id.email_desc)
    TextView mEmailDesc;
    @InjectView(R.id.security_code)
    EditText mSecurityCode;
    @InjectView(R.id.resend)
    TextView mResend;
    @InjectView(R.id.password)
    EditText mPassword;
    @InjectView(R.id.hide_password)
    CheckBox mHidePassword;
    @InjectView(R.id.submit)
    TextView mSubmit;
    @InjectView(R.id.user_name)
    TextView mUserName;

    /**
     * The first placeholder takes the channel word and the second takes the address. The address
     * sits in a red font tag, which Html.fromHtml renders.
     */
    private String descriptionFormat = "已发送%s验证码到<font color='#FF0000'>%s</font>";

    /**
     * Created with the fragment but started only in onViewCreated: 60000 ms in total, ticking
     * every 1000 ms.
     */
    TimeCount countTimer = new TimeCount(60000, 1000);

    public static Fragment newInstance(String phoneOrEmail, int findType, String userName) {
        FindPasswordPhoneFragment fragment = new FindPasswordPhoneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE_NUM, phoneOrEmail);
        args.putString(ARG_USER_NAME, userName);
        args.putInt(ARG_FIND_TYPE, findType);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(String phoneOrEmail, int findType) {
        // Used by the SMS flow, which has no username, so an empty string is passed.
        return newInstance(phoneOrEmail, findType,"");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString(ARG_PHONE_NUM);
            findType = args.getInt(ARG_FIND_TYPE);
            userName = args.getString(ARG_USER_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_find_password_phone, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A findType of 1 is TYPE_EMAIL from the first step. The email flow also shows the email
        // hint and the username label, and any other value hides both.
        if (findType == 1) {
            descriptionFormat = String.format(Locale.CHINA, descriptionFormat, "邮件", phone);

            mEmailDesc.setVisibility(View.VISIBLE);
            mUserName.setVisibility(View.VISIBLE);
            mUserName.setText("用户名：" + userName);
        } else {

            descriptionFormat = String.format(Locale.CHINA, descriptionFormat, "短信", phone);

            mEmailDesc.setVisibility(View.GONE);
            mUserName.setVisibility(View.GONE);
        }

        mPhoneDesc.setText(Html.fromHtml(descriptionFormat));

        mSubmit.setOnClickListener(this);
        // Resend starts disabled with no listener. Only the timer's onFinish or a failed resend
        // makes it clickable.
        mResend.setOnClickListener(null);
        mResend.setEnabled(false);

        countTimer.start();
        mHidePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after switching between plain and
                // masked display.
                mPassword.setSelection(mPassword.length());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countTimer != null) {
            // Cancelled before the views are nulled so no later onTick or onFinish writes to
            // mResend.
            countTimer.cancel();
        }
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mHidePassword) {
            //显示或隐藏密码
        } else if (v == mResend) {
            //再次发送验证码
            if (findType == 1) {
                sendEmailCode(phone);
            } else {
                sendSmsCode(phone);
            }
            // The listener is dropped at once so repeated taps during the request send no extra
            // codes. The callbacks decide when it returns.
            mResend.setOnClickListener(null);
        } else if (v == mSubmit) {

            //1. 验证数据格式
            String securityCode = mSecurityCode.getText().toString().trim();
            String password = mPassword.getText().toString().trim();
            if (TextUtils.isEmpty(securityCode)) {
                showToast("验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showToast("密码不能为空");
                return;
            }
            // The checks run in order: empty code, empty password, then length. For example, the
            // trimmed password abc12 has five characters and is rejected.
            if (password.length() < 6) {
                showToast("密码不能小于六位");
                return;
            }
            if (findType == 1) {
                submitNewPasswordByEmail(phone, securityCode, password);
            } else {
                submitNewPasswordByMobile(phone, securityCode, password);
            }

        }
    }

    private void submitNewPasswordByEmail(String email, String emailCode, String password) {
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        data.addProperty("emailcode", emailCode);
        data.addProperty("password", password);
        // The email submit sends flag 1 with the chosen username. The mobile submit sends flag 2
        // and no username.
        data.addProperty("flag", 1);
        data.addProperty("username", userName);
        JVolleyUtils.getInstance().send("customer_forgetpassword", data, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement dt) {
                if (getActivity() != null) {
                    showToast("设置密码成功");
                    // Finishing the host activity ends the whole recovery flow, not only this
                    // step.
                    getActivity().finish();
                }
            }
        });
    }

    private void submitNewPasswordByMobile(String mobile, String mobileCode, String password) {
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.addProperty("mobilecode", mobileCode);
        data.addProperty("password", password);
        data.addProperty("flag", 2);
        JVolleyUtils.getInstance().send("customer_forgetpassword", data, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement dt) {
                if (getActivity() != null) {
                    showToast("设置密码成功");
                    getActivity().finish();
                }

            }
        });
    }

    private void sendEmailCode(String email) {
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        JVolleyUtils.getInstance().send("customer_sendemailcode", data, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement dt) {
                // mResend is null once onDestroyView has run, so a late reply leaves the screen
                // alone.
                if (mResend == null) {
                    return;
                }
                mResend.setOnClickListener(null);
                mResend.setEnabled(false);
                // A fresh timer restarts the full 60 seconds. Resend was clickable only after an
                // earlier onFinish or error, so no countdown is still running.
                countTimer = new TimeCount(60000, 1000);
                countTimer.start();
                showToast("已发送验证码到您的邮箱");
            }

            @Override
            public void onError(UltimateError error) {
                super.onError(error);
                if (mResend == null) {
                    return;
                }
                // On failure the button becomes clickable immediately instead of waiting for a
                // countdown.
                mResend.setOnClickListener(FindPasswordPhoneFragment.this);
                mResend.setEnabled(true);
            }
        });
    }

    /**
     * Unlike the email resend, this request carries the forget flag, as the first step's SMS
     * request does.
     */
    private void sendSmsCode(final String phone) {
        JsonObject data = new JsonObject();
        data.addProperty("mobile", phone);
        data.addProperty("flag", "forget");
        JVolleyUtils.getInstance().send("customer_sendmsg", data, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement dt) {

                if (mResend == null) {
                    return;
                }
                mResend.setOnClickListener(null);
                mResend.setEnabled(false);
                countTimer = new TimeCount(60000, 1000);
                countTimer.start();
                showToast("已发送验证码到您的手机");

            }

            @Override
            public void onError(UltimateError error) {
                super.onError(error);
                if (mResend == null) {
                    return;
                }
                mResend.setOnClickListener(FindPasswordPhoneFragment.this);
                mResend.setEnabled(true);
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label, enabled state and listener that each countdown start removed.
            mResend.setText("获取验证码");
            mResend.setEnabled(true);
            mResend.setOnClickListener(FindPasswordPhoneFragment.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division rounds down, so 59400 ms left shows 59.
            mResend.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }
    }
}
