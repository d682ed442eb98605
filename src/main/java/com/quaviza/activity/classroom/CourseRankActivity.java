/*
 * Shows course training leaderboards as a ViewPager of CourseRankFragment pages, with one page per
 * button in the radio group. onCreate builds one fragment for each radio child, mapping the child
 * index to a rank type, and binds the fragments to the pager adapter. It then registers the check
 * listener and checks the first button. onCheckedChanged moves the pager to the page that matches
 * the checked button.
 */
package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.classroom.fragment.CourseRankFragment;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class CourseRankActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    RadioGroup radioGroup;
    TextView tvTitleContent;
    Scroll_ViewPager mViewPager;
    SimpleBaseFragmentAdapter adapter;
    private String classNum;
    public static void launch(Context context, String classNum) {
        Intent i = new Intent(context, CourseRankActivity.class);
        i.putExtra("class_num", classNum);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_leader_board);
        tvTitleContent = (TextView) findViewById(R.id.title_content);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        mViewPager = (Scroll_ViewPager) findViewById(R.id.viewPager);
        findViewById(R.id.title_goback).setOnClickListener(v -> finish());
        classNum = getIntent().getStringExtra("class_num");
        tvTitleContent.setText("课程训练榜单");
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        mViewPager.setLocked(true);
        mViewPager.setAdapter(adapter);
        List fragments = new ArrayList<>();
        // The page count equals the number of radio children. Indices map to types 0→0, 1→1, 2→3
        // and 3→5, and any higher index passes through unchanged. For example, the third button
        // gets type 3 and the fourth gets type 5.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            int type = i;
            if (type == 2) {
                type = 3;
            } else if (type == 3) {
                type = 5;
            }
            fragments.add(CourseRankFragment.newInstance(type, classNum));
        }
        adapter.bindData(true, fragments);
        // The listener is set before check is called, so a change of the checked button to type1
        // reaches onCheckedChanged and selects page 0.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.type1);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Button ids map to pager positions 0 to 3 with no scroll animation. Any other id leaves
        // the current page as it is. The order here has to match the order in which the fragments
        // were built above.
        switch (i) {
            default:
                break;
            case R.id.type1:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.type2:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.type3:
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.type4:
                mViewPager.setCurrentItem(3, false);
                break;
        }
    }
}
