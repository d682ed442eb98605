/*
 * Lets the user change the account name. commit checks the typed name against a pattern, and
 * sendChangeUserName sends it encrypted to customer_setprofile. On success the name is saved with
 * SPUtil, a UserInfoUpdate event is posted, and the screen closes.
 */
package com.quaviza.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.message.UserInfoUpdate;
import com.quaviza.utils.Aes;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ChangeUserNameActivity extends BaseActivity {
    TextView mTitleContent;
    EditText mUserName;

    private String userName;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ChangeUserNameActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user);
        mTitleContent = findViewById(R.id.title_content);
        mUserName = findViewById(R.id.user_name);
        // The back button goes through onClick, which closes the screen.
        findViewById(R.id.title_goback).setOnClickListener(view -> onClick());
        mTitleContent.setText("修改账号");
    }

    public void onClick() {
        finish();
    }

    /**
     * The pattern needs 4 to 40 characters from the CJK range, letters, digits or underscore.
     * "ab_1" passes, while "abc" and "a b c d" fail. The text is not trimmed, so a leading space
     * also fails.
     */
    public void commit(View v) {
        // Kept in a field so the success callback can save the same value.
        userName = mUserName.getText().toString();
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5_a-zA-Z0-9]{4,40}");
        if (!p.matcher(userName).matches()) {
            showToast("请输入正确的账号");
            return;
        }
        sendChangeUserName(userName);
    }

    private void sendChangeUserName(final String userName) {
        showProgressDialog();
        JsonObject params = new JsonObject();
        params.addProperty("newsusername", Aes.encrypt(userName, "", ""));

        JVolleyUtils.getInstance().send("customer_setprofile", params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                closeProgressDialog();
                showToast(responseInfo.result);
                // Saves the validated name from the field and posts it to EventBus so other
                // screens can refresh.
                SPUtil.put("set_user_name", ChangeUserNameActivity.this.userName);
                EventBus.getDefault().post(UserInfoUpdate.getUserNameEntity(ChangeUserNameActivity.this.userName));
                finish();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }
        });
    }


}
