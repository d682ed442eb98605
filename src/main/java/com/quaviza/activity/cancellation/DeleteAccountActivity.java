/*
 * First screen of account cancellation. The next button opens DeleteAccount2Activity and finishes
 * this screen, so going back from the verification step does not return here. The back button just
 * finishes it.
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
 * 注销账号
 */
public class DeleteAccountActivity extends BaseActivity {

    TextView mTitleContent;
    TextView mNext;

    public static void launch(Context context) {
        context.startActivity(new Intent(context,DeleteAccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_delete_account);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mNext = (TextView) findViewById(R.id.next);
        findViewById(R.id.next).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClicked);
        mTitleContent.setText("注销账号");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                DeleteAccount2Activity.launch(this);
                // Finishing after the launch removes this screen from the back stack.
                finish();
                break;
            case R.id.title_goback:
                finish();
                break;
        }
    }
}
