/*
 * Hosts one CourseFinishFragment built from the mKeyId extra, under a fixed title, with a back
 * button that closes the screen.
 */
package com.quaviza.activity.course.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.velviria.R;

public class CourseFinishActivity extends BaseActivity {
    public static void launch(Context context, int mKeyId) {
        Intent intent = new Intent(context, CourseFinishActivity.class);
        intent.putExtra("mKeyId", mKeyId);
        context.startActivity(intent);
    }

    TextView titleContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_finish);
        titleContent = (TextView) findViewById(R.id.title_content);
        findViewById(R.id.title_goback).setOnClickListener(v -> onClick());
        // A missing extra gives 0, which is still passed to the fragment.
        int mKeyId = getIntent().getIntExtra("mKeyId", 0);
        titleContent.setText("已完成课程");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, CourseFinishFragment.getFragment(mKeyId));
        // commitAllowingStateLoss lets the replace go through even if state has already been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    public void onClick() {
        finish();
    }

}
