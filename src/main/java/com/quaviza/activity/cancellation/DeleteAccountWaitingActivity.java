/*
 * Status screen shown after DeleteAccount2Activity's cancellation request succeeds. It sets the
 * title, and its only interaction is the back button, which finishes it.
 */
package com.quaviza.activity.cancellation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.BaseActivity;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

/**
 * 注销账号审核中
 */
public class DeleteAccountWaitingActivity extends BaseActivity {

    TextView mTitleContent;

    public static void launch(Context context) {
        context.startActivity(new Intent(context,DeleteAccountWaitingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_delete_account_waiting);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClicked);
        mTitleContent.setText("注销账号");
    }


    /**
     * Only title_goback is handled; any other view routed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
        }
    }
}
