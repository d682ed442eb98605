/*
 * Homework screen for one class: it sets the title and places MyOperationFragment in the
 * container. launch stores the class number under "classNum", not "class_num" as the ranking
 * screens do, and all the intent extras are passed on to the fragment.
 */
package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.classroom.fragment.MyOperationFragment;
import com.velviria.R;

/**
 * 我的作业
 */
public class ClassOperationActivity extends BaseActivity {

    TextView titleContent;

    public static void launch(Context context, String class_num) {
        Intent intent = new Intent(context, ClassOperationActivity.class);
        intent.putExtra("classNum", class_num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_operation);
        titleContent = (TextView) findViewById(R.id.title_content);
        findViewById(R.id.title_goback).setOnClickListener(v -> {
            finish();
        });

        titleContent.setText("我的作业");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace discards any fragment already in the container before this one is added.
        fragmentTransaction.replace(R.id.container, MyOperationFragment.newInstance(getIntent().getExtras()));
        // commitAllowingStateLoss commits even if the activity state has already been saved,
        // accepting that the transaction may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
