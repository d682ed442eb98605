/*
 * Shows the contact-us screen: onCreate sets a light status bar, inflates the layout, titles the
 * page and routes four rows through onVIewCLick. That handler opens the customer service centre,
 * the feedback screen or business cooperation, or finishes on the back button.
 */
package com.quaviza.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.FeedbackTransparentActivity;
import com.quaviza.qiyu.activity.CustomServiceCenterActivity2;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

public class ConstantUsActivity extends BaseActivity {

    TextView titleContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_constant_us);
        titleContent = findViewById(R.id.title_content);
        findViewById(R.id.rl_constant_customer_service).setOnClickListener(this::onVIewCLick);
        findViewById(R.id.rl_advice).setOnClickListener(this::onVIewCLick);
        findViewById(R.id.rl_business_cooperation).setOnClickListener(this::onVIewCLick);
        findViewById(R.id.title_goback).setOnClickListener(this::onVIewCLick);
        titleContent.setText("联系我们");
    }

    /**
     * All four listeners set in onCreate share this method and are told apart by view id; any
     * other id does nothing.
     */
    void onVIewCLick(View v) {
        int id = v.getId();
        if (id == R.id.rl_constant_customer_service) {
            CustomServiceCenterActivity2.launch(this, "客服中心");
        } else if (id == R.id.rl_advice) {
            startActivity(FeedbackTransparentActivity.newIntent(this));
        } else if (id == R.id.rl_business_cooperation) {
            BusinessCooperationActivity.launch(this);
        } else if (id == R.id.title_goback) {
            finish();
        }
    }
}
