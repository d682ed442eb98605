/*
 * Shows the two conditions a user must meet before creating a group: a bound phone number and a
 * level of at least 2. The confirm button is enabled only when both hold. onCreate wires the views
 * and registers with EventBus, then getData asks the server for the current conditions and sets
 * the check marks, the bind-phone label and the level text. Later bind or unbind events from the
 * bus update the phone condition without another request. onDestroy unregisters the subscriber
 * that initView registered.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.quaviza.entity.CreateGroupCondition;
import com.quaviza.entity.EventBindPhone;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.velviria.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class GroupCreateGuideActivity extends BaseActivity implements View.OnClickListener {
    private CheckedTextView action_bind_phone, ctv_phone, ctv_level;
    private Button bt_ok;
    private TextView tv_level;

    /**
     * Returns without starting anything when context is null.
     */
    public static void launch(Context context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, GroupCreateGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create_guide);
        initView();
        getData();
    }

    private void initView() {
        EventBus.getDefault().register(this);
        findViewById(R.id.title_goback).setOnClickListener(this);
        action_bind_phone = findViewById(R.id.action_bind_phone);
        action_bind_phone.setOnClickListener(this);
        bt_ok = findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(this);
        // Starts disabled so the user cannot continue before a server response has confirmed both
        // conditions.
        bt_ok.setEnabled(false);
        ctv_phone = findViewById(R.id.ctv_phone);
        ctv_level = findViewById(R.id.ctv_level);
        tv_level = findViewById(R.id.tv_level);
    }

    private void getData() {
        RetrofitService.getInstance().checkGroupCreateCondition().enqueue(new SimpleCallBack<CreateGroupCondition>() {
            @Override
            public void onSuccess(Call<ResEntity<CreateGroupCondition>> call, Response<ResEntity<CreateGroupCondition>> response) {
                // A missing body or data leaves every check unset and the confirm button disabled;
                // a failed request only goes through the base callback's handling.
                if (response.body() != null && response.body().data != null) {
                    ctv_phone.setChecked(!TextUtils.isEmpty(response.body().data.mobile));
                    // The level counts only at 2 or above: level 1 or a null levelinfo leaves this
                    // unchecked, while level 3 checks it.
                    ctv_level.setChecked(response.body().data.levelinfo != null && response.body().data.levelinfo.level >= 2);
                    // The bind action mirrors the phone check, which picks its label here and, in
                    // onClick, decides whether tapping it opens the binding screen.
                    action_bind_phone.setChecked(ctv_phone.isChecked());
                    action_bind_phone.setText(action_bind_phone.isChecked() ? "已绑定手机" : "去绑定手机号>");
                    // A null levelinfo is shown as level 0.
                    tv_level.setText(String.format("您的等级是LV%S", response.body().data.levelinfo == null ? 0 : response.body().data.levelinfo.level));
                    bt_ok.setEnabled(ctv_phone.isChecked() && ctv_level.isChecked());
                }
            }

            @Override
            public void onFailure(Call<ResEntity<CreateGroupCondition>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * ACTION_BINDING marks the phone as bound and ACTION_UNBINDING as unbound. Other values are
     * ignored. The level check keeps its value from the last server response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBindPhone event) {
        if (event == null)
            return;
        if (event.actionState == EventBindPhone.ACTION_BINDING) {
            ctv_phone.setChecked(true);
            action_bind_phone.setChecked(ctv_phone.isChecked());
            action_bind_phone.setText(action_bind_phone.isChecked() ? "已绑定手机" : "去绑定手机号>");
            bt_ok.setEnabled(ctv_phone.isChecked() && ctv_level.isChecked());
        } else if (event.actionState == EventBindPhone.ACTION_UNBINDING) {
            ctv_phone.setChecked(false);
            action_bind_phone.setChecked(ctv_phone.isChecked());
            action_bind_phone.setText(action_bind_phone.isChecked() ? "已绑定手机" : "去绑定手机号>");
            bt_ok.setEnabled(ctv_phone.isChecked() && ctv_level.isChecked());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bind_phone:
                // Only an unbound phone opens the binding screen; this activity waits for no
                // result, and its phone state changes only through the EventBindPhone subscriber
                // or a server response.
                if (!((CheckedTextView) view).isChecked())
                    BindMobileActivity.launch(this);
                break;
            case R.id.bt_ok:
                // The guide finishes after launching group creation, so going back from there
                // skips it.
                GroupCreateActivity.launchCreate(context);
                finish();
                break;
            case R.id.title_goback:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what initView registered, so the bus stops delivering bind events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
