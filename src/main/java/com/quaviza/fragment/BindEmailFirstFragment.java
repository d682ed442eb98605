/*
 * Collects the address, plus a password when user_is_password is 0, and validates both only when
 * Next is tapped. It then asks customer_sendemailcode to mail a code with flag "bind". On success
 * it swaps in BindEmailCheckFragment, carrying the address and password. The host must be a
 * BindPhoneActivity, because the switch goes through its replaceFragment.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BindPhoneActivity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

/**
 * First step of binding an email: the user enters the address, plus a password if none is set.
 * It asks the server to mail a code, then switches to BindEmailCheckFragment.
 */
public class BindEmailFirstFragment extends BaseFragment implements View.OnClickListener {
    private static final String EMAIL_PATTERN = "^[a-z0-9A-Z]([-_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    private EditText mEditEmail;
    private EditText mPassword;
    private View mBindNext;
    /**
     * Copy of the stored user_is_password flag, 0 when it is unset; 0 means a password has to be
     * entered here.
     */
    private int isPassword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_email_first, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEditEmail = view.findViewById(R.id.edit_email);
        mPassword = view.findViewById(R.id.password);
        mBindNext = view.findViewById(R.id.bind_next);
        TextView descView = view.findViewById(R.id.bind_desc);
        // Read once when the view is built; it decides both the field's visibility and the
        // password check in onClick.
        isPassword = SPUtil.get("user_is_password", 0);
        if (isPassword == 0) {
            mPassword.setVisibility(View.VISIBLE);
            descView.setText("您还未设置密码，请输入密码");
        } else {
            mPassword.setVisibility(View.GONE);
            descView.setText("绑定邮箱可找回密码");
        }
        mBindNext.setEnabled(false);
        mEditEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next stays off while the field is blank after trimming; the address format is
                // checked only on click.
                if (s.toString().trim().length() > 0) {
                    mBindNext.setEnabled(true);
                    mBindNext.setOnClickListener(BindEmailFirstFragment.this);
                } else {
                    mBindNext.setEnabled(false);
                    mBindNext.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        String email = mEditEmail.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        if (!email.matches(EMAIL_PATTERN)) {
            showToast("请输入正确的邮箱");
            return;
        }
        // With no stored password, fewer than six characters after trimming is refused. When a
        // password exists this check is skipped, and whatever the hidden field holds is still
        // passed on.
        if (isPassword == 0 && password.length() < 6) {
            showToast("请输入密码");
            return;
        }
        bindEmail(email, password);
    }

    private void bindEmail(final String email, final String password) {
        JsonObject object = new JsonObject();
        object.addProperty("email", email);
        object.addProperty("flag", "bind");
        JVolleyUtils.getInstance().send("customer_sendemailcode", object, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                FragmentActivity activity = getActivity();
                // The callback can arrive after the user has left; the cast that follows assumes a
                // BindPhoneActivity host.
                if (activity == null || activity.isFinishing()) return;
                ((BindPhoneActivity) activity).replaceFragment(BindEmailCheckFragment.newInstance(email, password), false);
                showToast("已发送验证码到您的邮箱");
            }
        });
    }
}
