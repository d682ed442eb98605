/*
 * Screen where a user enters an activation code. When it opens, it fetches a description from the
 * server and shows it. The submit button sends the typed code together with this device's id.
 * Clicks on submit and back both go through onClick and are told apart by view id.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.DevicesId;
import com.velviria.R;
import com.velviria.databinding.ActivityActivationBinding;

public class ActivationFriendActivity extends BaseActivity implements View.OnClickListener {
    private ActivityActivationBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActivationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.submit.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        loadInfo();
    }

    private void loadInfo() {
        JVolleyUtils.getInstance().send("friend_activatemessage", new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                JsonElement info = responseInfo.result;
                // The whole JSON element is shown through toString, so the text appears in its raw
                // JSON form rather than as a parsed field.
                binding.actionDesc.setText(info.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) {
            submit();
        }else if (id == R.id.back_btn){
            finish();
        }
    }

    private void submit() {
        String appKey = DevicesId.getDevicesId(this);
        String authcode = binding.activationCode.getText().toString().trim();
        // The code is trimmed first, so blank or whitespace-only input stops here with a tip and
        // no request is sent.
        if (TextUtils.isEmpty(authcode)) {
            showTipsDefault("请输入激活码");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("authcode", authcode);
        // The device id is sent as appkey, which ties the activation request to this device.
        json.addProperty("appkey", appKey);
        JVolleyUtils.getInstance().send("friend_activateauthcode",json, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                showToast("激活成功，可可豆已发送到你与你的朋友账户");
            }
        });
    }
}
