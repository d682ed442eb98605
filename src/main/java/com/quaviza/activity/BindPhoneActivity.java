/*
 * Hosts the phone or email binding flow in one container, choosing the first fragment from the int
 * extra set by launch. A type of 1 gets the phone flow, and a missing extra also defaults to 1.
 * Any other value gets the email flow.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.fragment.BindEmailFirstFragment;
import com.quaviza.fragment.BindPhoneFirstFragment;
import com.velviria.R;

public class BindPhoneActivity extends BaseActivity{

    private static final String BIND_TYPE = "bind_type";

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(BIND_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        final TextView tvTitle = findViewById(cn.smssdk.R.id.title);
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        int bindType = getIntent().getIntExtra(BIND_TYPE, 1);
        if (bindType == 1) {
            tvTitle.setText("手机绑定");
            replaceFragment(new BindPhoneFirstFragment(), false);
        } else {
            tvTitle.setText("邮箱绑定");
            replaceFragment(new BindEmailFirstFragment(), false);
        }
    }

    /**
     * With isAdd, the transaction goes on the back stack, so Back returns to the earlier fragment.
     * The first fragment is committed without it, so Back from there finishes the activity.
     */
    public void replaceFragment(Fragment fragment, boolean isAdd) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        if (isAdd) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }
}
