/*
 * Shows the course page from its layout, with a visible search button that opens the home search
 * page, a back button that finishes, and a fixed title; StatusBarUtil.StatusBarLightMode is
 * applied before the layout is set.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

public class WeiClassroomActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, WeiClassroomActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_wei_classroom);
        View menuSearch = findViewById(R.id.menu_search);
        menuSearch.setVisibility(View.VISIBLE);
        menuSearch.setOnClickListener(view -> HomeSearchActivity.Companion.launch(this));
        findViewById(R.id.title_goback).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.title_content)).setText("精品课程");
    }
}
