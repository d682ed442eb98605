/*
 * First step of phone binding: collects an 11-character phone number and, when SPUtil holds no
 * password flag, a password of at least six characters. Next stays disabled and without a listener
 * until the number field holds exactly 11 characters. Clicking Next posts customer_sendmsg with
 * the bind flag, and on success asks the host BindPhoneActivity to show BindPhoneCheckFragment
 * with the number and password, which then checks the code and completes the bind.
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

public class BindPhoneFirstFragment extends BaseFragment implements View.OnClickListener {
    private EditText mEditPhone;
    private EditText mPassword;
    private View mBindNext;
    /**
     * Copy of the user_is_password flag read in onViewCreated; 0, also the default when unset,
     * means no password exists yet and one must be entered here.
     */
    private int isPassword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_phone_first, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEditPhone =view.findViewById(R.id.edit_phone);
        mPassword =view.findViewById(R.id.password);
        mBindNext = view.findViewById(R.id.bind_next);
        TextView descView = view.findViewById(R.id.bind_desc);
        isPassword = SPUtil.get( "user_is_password",0);
        if(isPassword==0){
            mPassword.setVisibility(View.VISIBLE);
            String str = "您还未设置密码，请输入密码";
            descView.setText(str);
        }else {
            mPassword.setVisibility(View.GONE);
            String str = "绑定手机可找回密码";
            descView.setText(str);
        }
        // Disabled before any typing so an empty number can't be sent; the watcher toggles it
        // afterwards.
        mBindNext.setEnabled(false);
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int size = s.length();
                // Only a length of exactly 11 enables Next, e.g. 10 or 12 characters keep it off;
                // the characters themselves are not checked.
                if (size == 11) {
                    mBindNext.setEnabled(true);
                    mBindNext.setOnClickListener(BindPhoneFirstFragment.this);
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
        String phone = mEditPhone.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        // The six-character minimum applies only while the password field is shown; otherwise
        // whatever text it holds is passed on.
        if(isPassword==0&& password.length()<6){
            showToast("请输入密码");
            return;
        }
        bindPhone(phone,password);
    }

    private void bindPhone(final String phoneNum,final  String password) {
        JsonObject object = new JsonObject();
        object.addProperty("mobile", phoneNum);
        object.addProperty("flag", "bind");
        // The SMS goes out here so the next screen opens with its countdown already running and
        // resend disabled.
        JVolleyUtils.getInstance().send("customer_sendmsg",object,new AutoDialogCallBack<JsonElement>(){
            @Override
            public void onSuccess(JsonElement jsonElement) {
                FragmentActivity activity = getActivity();
                if (activity == null || activity.isFinishing()) return;
                ((BindPhoneActivity) activity).replaceFragment(BindPhoneCheckFragment.newInstance(phoneNum,password), false);
                showToast("已发送短信到您的手机");
            }
        });

    }
}
