/*
 * Collects an email, username, password and emailed verification code, requests that code, then
 * registers the account with the server. Tapping the send button runs sendEmail, whose success
 * starts a 60-second TimeCount that disables and relabels that button. Tapping register runs
 * checkRegister on the trimmed fields and calls sendRegister only when it returns an empty string.
 * A successful registration decodes and stores the session key, optional token and profile fields,
 * then opens the study-difficulty screen and finishes the host activity. The view fields are bound
 * in onCreateView, and the listeners that read them are attached afterwards in onViewCreated.
 */
package com.quaviza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.Locale;
import java.util.regex.Pattern;

public class EmailRegisterFragment extends BaseFragment {
    /**
     * View references bound in onCreateView; the listeners, network callbacks and timer all read
     * them, so none of those may run before that method.
     */
    AutoCompleteTextView mUserEmail;
    EditText mUserName;
    EditText mUserPassword;
    TextView mRegisterNext;
    View mClearEdit;
    EditText mCheckNum;
    TextView mSendNum;
    CheckBox mHidePassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_register, container, false);
        mUserEmail = view.findViewById(R.id.user_email);
        mUserName = view.findViewById(R.id.user_name);
        mUserPassword = view.findViewById(R.id.user_password);
        mRegisterNext = view.findViewById(R.id.register_next);
        mClearEdit = view.findViewById(R.id.clear_edit);
        mCheckNum = view.findViewById(R.id.check_num);
        mSendNum = view.findViewById(R.id.send_num);
        mHidePassword = view.findViewById(R.id.hide_password);
        // All three buttons share onClick, which switches on the view id.
        mClearEdit.setOnClickListener(this::onClick);
        mSendNum.setOnClickListener(this::onClick);
        mRegisterNext.setOnClickListener(this::onClick);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUserEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the email field has text; INVISIBLE keeps its
                // layout space so the row does not shift.
                if (TextUtils.isEmpty(s))
                    mClearEdit.setVisibility(View.INVISIBLE);
                else mClearEdit.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !mUserEmail.getText().toString().
                        matches("^[a-z0-9A-Z]([-_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")) {
                    Toast toast = Toast.makeText(context, "邮件地址格式不正确", Toast.LENGTH_SHORT);
                    // Shows the warning at the top of the screen, offset 50 pixels down.
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                }
            }
        });
        mHidePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                mUserPassword.setSelection(mUserPassword.length());
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Stops the countdown so its ticks no longer write to the button of a destroyed view.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns the first validation message, or an empty string when all input passes. Emptiness is
     * checked first, for username, password, email and code in that order. Then come username
     * characters, password length and email format, so an empty username and empty password report
     * only the username. The username may use letters, digits, _, @ and .: bob_1 passes, bob 1
     * fails. A password of 5 characters is rejected and one of 6 is accepted.
     */
    public static String checkRegister(String email, String userName, String userPwd, String checkNum) {
        if (TextUtils.isEmpty(userName)) {
            return "请输入用户名";
        }
        if (TextUtils.isEmpty(userPwd)) {
            return "请输入密码";
        }
        if (TextUtils.isEmpty(email)) {
            return "请输入邮箱";
        }
        if (TextUtils.isEmpty(checkNum)) {
            return "请输入验证码";
        }
        try {
            Pattern pat = Pattern.compile("[a-z0-9A-Z_@\\.]+");
            if (!pat.matcher(userName).matches()) {
                return "请输入正确用户名";
            }
        } catch (Exception e) {
            return "请输入正确用户名";
        }
        if (userPwd.length() < 6) {
            return "密码必须大于6位";
        }
        try {
            Pattern pat = Pattern.compile("^[a-z0-9A-Z]([-_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
            if (!pat.matcher(email).matches()) {
                return "请输入正确邮箱";
            }
        } catch (Exception e) {
            return "请输入正确邮箱";
        }
        return "";
    }

    private void sendEmail(String email) {
        // The text arrives untrimmed, so surrounding spaces make this check fail.
        if (!email.matches("^[a-z0-9A-Z]([-_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")) {
            showToast("请输入正确的邮箱");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("isnew", 1);
        jsonObject.addProperty("flag", "register");
        JVolleyUtils.getInstance().send("customer_sendemailcode", jsonObject, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement result) {
                // The button is disabled only after the server accepts the request; the timer's
                // onFinish enables it again.
                mSendNum.setEnabled(false);
                timeCount = new TimeCount(60 * 1000, 1000);
                timeCount.start();
                showToast("已发送验证码到您的手机");
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // Leaves the button usable so the user can retry after a failed send.
                mSendNum.setEnabled(true);
            }
        });
    }

    /**
     * Posts the registration; the response is handled in the ResponseInfo overload, which sees
     * both the result body and the response entity that carries the token.
     */
    private void sendRegister(String email, String userName, String password, String emailCode) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("username", userName);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("emailcode", emailCode);
        jsonObject.addProperty("isnew", 1);
        jsonObject.addProperty("flag", 1);
        JVolleyUtils.getInstance().send("customer_register", jsonObject, new AutoDialogCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
            }

            @Override
            public void onSuccess(ResponseInfo<UserInfo> responseInfo) {
                try {
                    // The server returns the session key and token encrypted; both must decode before login is stored
                    String decodeKey = Aes.desEncrypt(responseInfo.result.key, "1", "");
                    // An empty decoded key counts as failure and jumps to the catch, which shows
                    // the failure message instead of logging in.
                    if (TextUtils.isEmpty(decodeKey)) throw new RuntimeException();
                    // The encoded key is persisted, while the decoded form is kept only in memory
                    // on JVolleyUtils.
                    SPUtil.put("DECODE_KEY_K", responseInfo.result.key);
                    JVolleyUtils.getInstance().decodeKey = decodeKey;
                    JVolleyUtils.getInstance().userId = responseInfo.result.uid;

                    // The token is optional: when it is absent, only the key and profile are
                    // stored.
                    if (!TextUtils.isEmpty(responseInfo.responseEntity.token)) {
                        String decodeToken = Aes.desEncrypt(responseInfo.responseEntity.token, "1", "");
                        if (TextUtils.isEmpty(decodeToken)) throw new RuntimeException();
                        SPUtil.put("USER_TOKEN_K", responseInfo.responseEntity.token);
                        JVolleyUtils.getInstance().token = decodeToken;
                    }

                    SPUtil.put("set_user_id", responseInfo.result.uid);
                    SPUtil.put("set_user_name", responseInfo.result.username);
                    SPUtil.put("set_user_middle", responseInfo.result.icon);
                    SPUtil.put("set_user_email", responseInfo.result.email);
                    SPUtil.put("user_is_password", responseInfo.result.ispassword);

                    // Copies the same profile values into the app object as well as the
                    // preferences.
                    app.userID = responseInfo.result.uid;
                    app.userName = responseInfo.result.username;
                    app.userIcon = responseInfo.result.icon;
                    showToast("注册成功");
                    Intent intent = new Intent(getActivity(), StudyDifficultyActivity.class);
                    // The host activity is finished after the next screen starts, which takes the
                    // registration screen off the back stack.
                    startActivity(intent);
                    ((BaseActivity) getActivity()).finish(false);
                } catch (Exception e) {
                    showToast("注册失败，请稍后重试");
                }
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_edit:
                mUserEmail.setText("");
                break;
            case R.id.register_next:
                // Fields are trimmed before validation and sending, so a password's leading or
                // trailing spaces are dropped.
                String email = mUserEmail.getText().toString().trim();
                String checkNum = mCheckNum.getText().toString().trim();
                String userName = mUserName.getText().toString().trim();
                String userPwd = mUserPassword.getText().toString().trim();
                String text = checkRegister(email, userName, userPwd, checkNum);
                if (!TextUtils.isEmpty(text)) {
                    showTipsDefault(text);
                    return;
                }
                sendRegister(email, userName, userPwd, checkNum);
                break;
            case R.id.send_num:
                sendEmail(mUserEmail.getText().toString());
                break;
        }
    }

    /**
     * Current countdown, or null when none has started or the view was destroyed; each successful
     * send assigns a new one.
     */
    private TimeCount timeCount = null;

    /**
     * Counts down the resend delay on the send button, from 60 seconds in 1-second ticks.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onFinish() {
            mSendNum.setText("获取验证码");
            mSendNum.setEnabled(true);
        }

        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, e.g. 45500 ms displays 45.
            mSendNum.setText(String.format(Locale.getDefault(), "重新获取(%d)", millisUntilFinished / 1000));
        }
    }
}
