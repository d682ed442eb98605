/*
 * Ranking screen with two tabs. A RadioGroup chooses the page of a locked Scroll_ViewPager. The
 * pager's adapter holds one CheckInRankFragment per radio child, and each gets the class_num
 * passed in by launch. onCheckedChanged maps type1 to page 0 and type2 to page 1.
 */
package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.classroom.fragment.CheckInRankFragment;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级 班级排行榜
 */
public class CheckInRankActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    TextView titleContent;
    RadioGroup radioGroup;
    Scroll_ViewPager mViewPager;

    SimpleBaseFragmentAdapter adapter;

    public static void launch(Context context, String class_num) {
        Intent intent = new Intent(context, CheckInRankActivity.class);
        intent.putExtra("class_num", class_num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_rank);
        titleContent = (TextView) findViewById(R.id.title_content);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        mViewPager = (Scroll_ViewPager) findViewById(R.id.viewPager);

        findViewById(R.id.title_goback).setOnClickListener(v -> {
            finish();
        });

        String class_num = getIntent().getStringExtra("class_num");
        titleContent.setText("课程训练榜单");

        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        mViewPager.setLocked(true);
        mViewPager.setAdapter(adapter);

        List<Fragment> fragmentList = new ArrayList<>();
        // Loops from the last child to the first. With two children the list is [newInstance(1),
        // newInstance(0)], so page 0 gets index 1 and page 1 gets index 0.
        for (int i = radioGroup.getChildCount() - 1; i >= 0; i--) {
            fragmentList.add(CheckInRankFragment.newInstance(i, class_num));
        }

        adapter.bindData(true, fragmentList);
        radioGroup.setOnCheckedChangeListener(this);
        // Calling check after the listener is attached fires onCheckedChanged, so page 0 is
        // selected at start.
        radioGroup.check(R.id.type1);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.type1:
                // Passing false switches the page without the scroll animation.
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.type2:
                mViewPager.setCurrentItem(1, false);
                break;
        }
    }
}
